package com.sohu.focus.live.plus;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.plus.contract.PlusBuyHouseView;
import com.sohu.focus.live.plus.presenter.PlusPresenter;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Job 32: a housing demand published through PlusPresenter as the Plus*Activity forms use it: the
 * form's choices, the image captcha, the SMS code proving a phone that is not the user's own, and
 * the demand kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusDemandTest {

    private static StandInServer server;
    /**
     * Callback words in arrival order; the tests look for one word or read the first.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A new presenter for each test instance, so no token or proved phone carries over between
     * tests.
     */
    private final PlusPresenter presenter = new PlusPresenter();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    @Before
    public void loggedInUserWithAForm() {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);
        // Only the four callbacks this test follows record anything.
        presenter.attachView(new PlusBuyHouseView() {
            public void getSmsCodeSucceed() { events.add("sms sent"); }
            public void getSmsCodeFailed() { events.add("sms failed"); }
            public void checkSmsCodeSucceed() { events.add("sms checked"); }
            public void commitActivityDateSucceed() { events.add("committed"); }
        });
    }


    /** Loads the captcha picture as the form's image view does, and reads the code it shows. */
    private String captcha() throws Exception {
        // Opening the image URL makes the server draw a code for the presenter's token. The code
        // is then read from the store row for that token.
        try (InputStream png = new URL(presenter.getImageCodeUrl()).openStream()) {
            assertTrue(png.readAllBytes().length > 0);
        }
        return server.getStore().find("plus_captchas", "token", presenter.getImageCodeToken()).path("code").asText();
    }

    @Test
    public void aDemandForAnotherPhoneIsPublishedOnceThePhoneIsProved() throws Exception {
        presenter.loadData();
        // Waits for the price list; the district list is checked alongside it, with 2 districts
        // and 4 prices.
        idleUntil(() -> presenter.priceList != null);
        assertEquals(2, presenter.districtList.getDistrict().size());
        assertEquals(4, presenter.priceList.size());

        String phone = "13900000009";
        // The captcha code and its token must be sent as a pair.
        presenter.requestSmsCode(phone, captcha(), presenter.getImageCodeToken());
        idleUntil(() -> events.contains("sms sent"));
        presenter.checkSmsCode(server.getStore().find("plus_sms", "phone", phone).path("code").asText(), phone);
        idleUntil(() -> events.contains("sms checked"));
        // The third argument, 7, comes back as the demand's placeId below.
        presenter.commitActivityData(5, "12", "7", phone, "300-500万", "两居");
        idleUntil(() -> events.contains("committed"));

        ObjectNode demand = server.getStore().find("plus_demands", "phone", phone);
        assertNotNull(demand);
        assertEquals("1001", demand.path("userId").asText());
        assertEquals("7", demand.path("placeId").asText());
    }

    @Test
    public void aWrongCaptchaSendsNoCode() throws Exception {
        // Called only so a captcha exists for the token; its code is ignored in favour of "wrong".
        captcha();
        presenter.requestSmsCode("13900000008", "wrong", presenter.getImageCodeToken());
        idleUntil(() -> !events.isEmpty());

        assertEquals("sms failed", events.get(0));
        // No SMS row is created for a number whose captcha failed.
        assertNull(server.getStore().find("plus_sms", "phone", "13900000008"));
    }

    @Test
    public void anUnprovedPhoneIsRefused() throws Exception {
        presenter.commitActivityData(5, "12", "7", "13900000007", "200万以下", "");
        // Waits for the toast that asks for phone verification first.
        idleUntil(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
        // No callback fired, so the commit never reported success or failure.
        assertTrue(events.isEmpty());
    }
}
