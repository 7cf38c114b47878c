/*
 * Checks the server-side rules behind the two certifications through the app's request classes.
 * realName is package-visible so the screen test can reuse it. zhima builds the answer the
 * activity would send, encoding both values once more. The first test shows that a short ID number
 * and a sign altered by one character each give 400 and leave the user a non-host. The second
 * shows that the title certification needs a certificate file. The third opens the title screen
 * and taps a photo target to raise the album popup.
 */
package com.sohu.focus.live.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.payment.authentication.view.PublisherTitleCertificateActivity;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.model.CertifyRequest;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.payment.authentication.model.ZhiMaUrlResultModel;
import com.sohu.focus.live.payment.authentication.request.RealNameRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Job 49's rules: the quick anchor certification refuses a wrong ID number and an answer that
 * Zhima did not sign; the title certification of PublisherTitleCertificateActivity and
 * EditTitleActivity needs a title and a certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorCertificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Fills a fixed name and city 1 with the given ID number and sends the request synchronously
     * through Calls.
     */
    static ZhiMaUrlResultModel realName(String idNumber) throws Exception {
        RealNameRequest request = new RealNameRequest();
        request.setName("Wang Fang");
        request.setIdNumber(idNumber);
        request.setCityId("1");
        return Calls.send(request);
    }

    /** What the activity sends for Zhima's answer: both values URL-encoded once more. */
    private static HttpResult zhima(String bizNo, boolean passed, String sign) throws Exception {
        // Written in full because another class named CertifyRequest, for the title certification,
        // is imported above.
        com.sohu.focus.live.payment.authentication.request.CertifyRequest request =
                new com.sohu.focus.live.payment.authentication.request.CertifyRequest();
        // The JSON has the same shape as the link back, with biz_no and passed, and is URL-encoded
        // before sending.
        request.setBizContent(URLEncoder.encode("{\"biz_no\":\"" + bizNo + "\",\"passed\":" + passed + "}"));
        request.setSign(URLEncoder.encode(sign));
        return Calls.send(request);
    }

    @Test
    public void aWrongIdNumberOrAnAnswerWithAnotherSignIsRefused() throws Exception {
        Calls.loginAs("1204");
        // A four-digit ID number is rejected with code 400.
        assertEquals(400, realName("1101").getCode());

        Uri page = Uri.parse(realName("110101199003071234").getData().getCertifyUrl());
        // Appending "0" to the page's sign keeps the biz_no valid but breaks the signature, so the
        // answer is refused.
        assertEquals(400, zhima(page.getQueryParameter("biz_no"), true, page.getQueryParameter("sign") + "0").getCode());
        // After the refused answer, user 1204 is still not a host.
        assertFalse(Calls.<OtherUserInfoModel>send(new OtherUserInfoRequest("1204")).getData().isIsHost());
    }

    @Test
    public void titleCertificationNeedsATitleAndACertificate() throws Exception {
        Calls.loginAs("1203");
        CertifyRequest noPhoto = new CertifyRequest();
        noPhoto.setTitle("资深置业顾问");
        // A title with no certificate attached gets 400.
        assertEquals(400, Calls.<HttpResult>send(noPhoto).getCode());

        File photo = File.createTempFile("cert", ".jpg");
        // Any small file with a .jpg name serves as the certificate photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        CertifyRequest request = new CertifyRequest();
        request.setTitle("资深置业顾问");
        request.addCertificate(photo);
        assertEquals(200, Calls.<HttpResult>send(request).getCode());
        // Exactly one certification row is stored for user 1203.
        assertEquals(1, StandInServer.forTests().getStore().select("titleCertifications", "userId", "1203").size());
    }

    /** Before any photo the title certificate offers its photo targets without the re-upload tips; a tap on one opens the photo chooser. */
    @Test
    public void aTapOnACertificatePhotoTargetOpensThePhotoChooser() throws Exception {
        Calls.loginAs("1203");
        PublisherTitleCertificateActivity screen = Robolectric.buildActivity(PublisherTitleCertificateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublisherTitleCertificateActivity.class)).setup().get();
        // Both re-upload tips stay hidden while no photo has been picked.
        assertEquals(View.GONE, screen.findViewById(R.id.photo1_tip).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.photo2_tip).getVisibility());
        assertTrue(screen.findViewById(R.id.standard_img_back).isShown()); // its title heads it, with a back arrow
        StartTestSupport.tapOn(screen.findViewById(R.id.certify_photo2));
        // Robolectric's shadow application records the latest popup, which must be an
        // AlbumPopWindow that is showing.
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AlbumPopWindow);
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
