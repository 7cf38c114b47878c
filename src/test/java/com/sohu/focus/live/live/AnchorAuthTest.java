package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.request.AuthRequest;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.view.authentication.TraditionalAnchorAuthActivity;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.stub.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 49, applying to be an anchor as TraditionalAnchorAuthActivity does: a wrong ID number is
 * refused, a right one is taken for review, and a second application waits for the first.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    private static LiveTestSupport.Answer<BaseModel> apply(String idCode) throws Exception {
        AuthRequest request = new AuthRequest();
        request.setRealName("Zhang Wei");
        request.setIdCode(idCode);
        request.setCityCode(1);
        request.setIdPic("http://127.0.0.1/id/1001.jpg");
        return LiveTestSupport.send(request);
    }

    @Test
    public void applicationIsTakenOnceWithARightIdNumber() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);

        assertEquals("wrong ID number", apply("1101011990").msg);
        assertTrue(apply("11010119900307123X").success);
        assertEquals(409, apply("11010119900307123X").model.getCode());
    }

    /**
     * 其他认证方式 opens the form; its ID photo target takes a photo from the album, which leaves 提交 on screen;
     * 提交 uploads the photo and sends its address, where the server serves it.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void theOtherCertificationSendsTheUploadedIdPhoto() throws Exception {
        TraditionalAnchorAuthActivity form = openForm("1002", R.id.select_photo);
        File photo = folder.newFile("id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        submitSendsTheUploadedPhoto(form, "1002");
    }

    /** An ID photo taken by 拍照, which the camera writes to the file provider's address, shows and is sent. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void theOtherCertificationSendsAPhotoTakenByTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TraditionalAnchorAuthActivity form = openForm("1204", R.id.take_photo);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        try (OutputStream out = form.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(1200, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        submitSendsTheUploadedPhoto(form, "1204");
    }

    /** The form as 其他认证方式 opens it for the user, filled in, with the photo chooser's choice tapped. */
    private static TraditionalAnchorAuthActivity openForm(String userId, int choice) throws Exception {
        Calls.loginAs(userId);
        Activity rapid = Robolectric.buildActivity(PublisherRapidCertificationActivity.class).setup().get();
        assertTrue(rapid.findViewById(R.id.standard_img_back).isShown()); // its title heads it, with a back arrow
        StartTestSupport.tapOn(rapid.findViewById(R.id.rapid_certification_other_tv));
        TraditionalAnchorAuthActivity form = Robolectric.buildActivity(TraditionalAnchorAuthActivity.class, StartTestSupport.nextStarted()).setup().visible().get();
        assertTrue(form.findViewById(R.id.standard_img_back).isShown()); // the form's title heads it, with a back arrow
        StartTestSupport.tapOn(form.findViewById(R.id.protocol)); // its protocol opens without 同意, which shows only where confirmation is asked
        assertEquals(android.view.View.GONE, Robolectric.buildActivity(com.sohu.focus.live.user.LivingProtocolWebViewActivity.class, StartTestSupport.nextStarted()).setup().get().findViewById(R.id.agree_protocol).getVisibility());
        ((EditText) form.findViewById(R.id.real_name)).setText("Zhang Wei");
        ((EditText) form.findViewById(R.id.id_edit)).setText("110101199003071233");
        StartTestSupport.tapOn(form.findViewById(R.id.id_photo));
        StartTestSupport.tapOn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice));
        return form;
    }

    /** The chosen photo shows; 提交 uploads it and sends its address, where the server serves it. */
    private static void submitSendsTheUploadedPhoto(TraditionalAnchorAuthActivity form, String userId) throws Exception {
        ImageView idPhoto = form.findViewById(R.id.id_photo);
        StartTestSupport.idleUntil(() -> idPhoto.getDrawable() != null);
        StartTestSupport.tapOn(form.findViewById(R.id.traditional_submit));
        Store store = StandInServer.forTests().getStore();
        StartTestSupport.idleUntil(() -> !store.select("anchorAuths", "userId", userId).isEmpty());
        String idPic = store.select("anchorAuths", "userId", userId).get(0).path("idPic").asText();
        assertTrue(idPic, idPic.startsWith(StandInServer.forTests().getBaseUrl() + "/images/upload/"));
        assertTrue(store.find("files", "path", idPic.substring(idPic.indexOf("images/"))).path("size").asInt() > 0);
    }
}
