/*
 * Tests RequestManager.execute and cancel with BuildingLicenseRequest answers. A 200 answer
 * reaches onSuccess on the main thread, a 404 answer reaches onFailure with the data and the
 * server's message, and a 400 answer reaches onError with the data, not onFailure with a
 * Throwable. Each callback writes to an AtomicReference, and the test waits with idleUntil until
 * the value it needs is set. Cancelling by tag stops the callbacks of requests under that tag and
 * leaves requests under other tags alone.
 */
package com.sohu.focus.live.network;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.building.model.LicenseModel;
import com.sohu.focus.live.building.request.BuildingLicenseRequest;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Requests through RequestManager to the stand-in API server, answered on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once before the class's tests.
        StandInServer.forTests();
    }


    @Test
    public void answerReachesOnSuccessOnTheMainThread() throws Exception {
        AtomicReference<LicenseModel> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        // Building 2001 has two licences; the first is BJ-2021-0001.
        RequestManager.getInstance().execute(new BuildingLicenseRequest("2001"), new HttpCallback<LicenseModel>() {
            @Override
            public void onSuccess(LicenseModel data, String msg) {
                thread.set(Thread.currentThread());
                result.set(data);
            }
        });
        idleUntil(() -> result.get() != null);

        // The thread recorded in onSuccess must be the main looper's, whichever thread did the
        // request.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(200, result.get().getCode());
        assertEquals(2, result.get().getData().size());
        assertEquals("BJ-2021-0001", result.get().getData().get(0).getLicenceNo());
        assertEquals(2001, result.get().getData().get(0).getPid());
    }

    @Test
    public void serverErrorCodeReachesOnFailureWithTheServersMessage() throws Exception {
        AtomicReference<LicenseModel> failed = new AtomicReference<>();
        AtomicReference<String> message = new AtomicReference<>();
        AtomicReference<LicenseModel> succeeded = new AtomicReference<>();
        // Building 9999 is unknown, so the 404 goes to onFailure with the server's message and
        // onSuccess is never called.
        RequestManager.getInstance().execute(new BuildingLicenseRequest("9999"), new HttpCallback<LicenseModel>() {
            @Override
            public void onSuccess(LicenseModel data, String msg) {
                succeeded.set(data);
            }

            @Override
            public void onFailure(LicenseModel data, String msg) {
                message.set(msg);
                failed.set(data);
            }
        });
        idleUntil(() -> failed.get() != null);

        assertNull(succeeded.get());
        assertEquals(404, failed.get().getCode());
        assertEquals("no such building 9999", message.get());
    }

    @Test
    public void serverErrorReachesACallbackThatNamesItOnError() throws Exception {
        AtomicReference<String> message = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // An empty pid is answered with 400; it reaches onError with the data, and onFailure with
        // a Throwable stays unused.
        RequestManager.getInstance().execute(new BuildingLicenseRequest(""), new HttpCallback<LicenseModel>() {
            @Override
            public void onError(LicenseModel data, String msg) {
                message.set(data.getCode() + " " + msg);
            }

            @Override
            public void onFailure(Throwable e) {
                failure.set(e);
            }
        });
        idleUntil(() -> message.get() != null);

        assertEquals("400 missing parameter pid", message.get());
        assertNull(failure.get());
    }

    @Test
    public void cancelledRequestNeverCallsBack() throws Exception {
        AtomicReference<String> called = new AtomicReference<>();
        BuildingLicenseRequest cancelled = new BuildingLicenseRequest("2001");
        // The tag is set before execute so that cancel("detail") right after it finds this request
        // before any answer is delivered.
        cancelled.setTag("detail");
        RequestManager.getInstance().execute(cancelled, new HttpCallback<LicenseModel>() {
            @Override
            public void onSuccess(LicenseModel data, String msg) {
                called.set("success");
            }

            @Override
            public void onFailure(LicenseModel data, String msg) {
                called.set("failure");
            }

            @Override
            public void onError(Throwable e) {
                called.set("error " + e);
            }
        });
        RequestManager.getInstance().cancel("detail");

        // a request sent after it is answered: the server has had the time to answer both
        AtomicReference<LicenseModel> later = new AtomicReference<>();
        // The second request, for 2002, serves as a marker: once it has been answered, the
        // cancelled one has had time to be answered too.
        RequestManager.getInstance().execute(new BuildingLicenseRequest("2002"), new HttpCallback<LicenseModel>() {
            @Override
            public void onSuccess(LicenseModel data, String msg) {
                later.set(data);
            }
        });
        idleUntil(() -> later.get() != null);
        // The sleep and the extra idle give a late callback of the cancelled request the chance to
        // run before the test asserts that none came.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // Building 2002 has no licences, so its answer is an empty list.
        assertTrue(later.get().getData().isEmpty());
        assertNull(called.get());
    }

    @Test
    public void cancelLeavesRequestsUnderOtherTagsAlone() throws Exception {
        AtomicReference<LicenseModel> kept = new AtomicReference<>();
        BuildingLicenseRequest request = new BuildingLicenseRequest("2001");
        request.setTag("kept");
        RequestManager.getInstance().execute(request, new HttpCallback<LicenseModel>() {
            @Override
            public void onSuccess(LicenseModel data, String msg) {
                kept.set(data);
            }
        });
        // Cancelling the tag "other" must not touch the request tagged "kept".
        RequestManager.getInstance().cancel("other");
        idleUntil(() -> kept.get() != null);

        // The answer for 2001 still arrives with its licences.
        assertFalse(kept.get().getData().isEmpty());
    }
}
