package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import androidx.appcompat.app.AppCompatActivity;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.view.MeEntranceFragment;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.zxing.QRScanActivity;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.me.view.ShareQRCodeActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 65: "my QR code" as the me tab opens it (MeFragment.share: the user's own profile from the
 * server, then ShareQRCodeActivity.start with it): the card's code, drawn with ZXing, reads back
 * as the profile link the server gave. (The tab itself can't be switched to here: the main page's
 * four tab tags are blanked to one empty string, so its tab host never leaves the first tab.)
 */
@RunWith(RobolectricTestRunner.class)
public class MyQRCodeTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    @Test
    public void myQRCodeCarriesTheProfileLink() throws Exception {
        Calls.loginAs("1203");
        OtherUserInfoRequest own = new OtherUserInfoRequest("1203");
        own.setSelf(true);
        OtherUserInfoModel.DataBean profile = Calls.<OtherUserInfoModel>send(own).getData();
        ShareQRCodeActivity.ShareQRParams params = new ShareQRCodeActivity.ShareQRParams();
        params.setId(profile.getId());
        params.setName(profile.getNickName());
        params.setAvatar(profile.getAvatar());
        params.setGender(profile.getGender());
        params.setShareUrl(profile.getProfileUrl());
        ShareQRCodeActivity.start(RuntimeEnvironment.getApplication(), params, 0);

        Intent next = nextStarted();
        assertEquals(ShareQRCodeActivity.class.getName(), next.getComponent().getClassName());
        ShareQRCodeActivity card = Robolectric.buildActivity(ShareQRCodeActivity.class, next).setup().get();
        assertEquals("Anna", ((TextView) card.findViewById(R.id.qr_name)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(server.getBaseUrl() + "/h5/profile/1203", text);
    }

    /**
     * The older me entrance's 我的二维码 row opens the card, whose save icon saves it to the
     * gallery, whose send icon opens the share dialog and whose 扫一扫 opens the scanner.
     */
    @Test
    public void theEntrancesQRCodeRowOpensTheCardWhoseIconsSaveAndSendItAndWhoseScanWordOpensTheScanner() throws Exception {
        Calls.loginAs("1203");
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MeEntranceFragment.newInstance(AccountManager.INSTANCE.getUserData())).commitNow();
        StartTestSupport.tapOn(Calls.find(host.getWindow().getDecorView(), "我的二维码"));
        Intent next = nextStarted();
        assertEquals(ShareQRCodeActivity.class.getName(), next.getComponent().getClassName());
        ShareQRCodeActivity card = Robolectric.buildActivity(ShareQRCodeActivity.class, next).setup().get();
        StartTestSupport.tapOn(card.findViewById(R.id.qr_iv_save));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        StartTestSupport.tapOn(card.findViewById(R.id.qr_iv_send));
        assertTrue(card.getSupportFragmentManager().findFragmentByTag("share") instanceof ShareDialogFragment);
        StartTestSupport.tapOn(Calls.find(card.getWindow().getDecorView(), "扫一扫"));
        assertEquals(QRScanActivity.class.getName(), nextStarted().getComponent().getClassName());
        StartTestSupport.tapOn(card.findViewById(R.id.standard_img_back)); // the title's back arrow leaves
        assertTrue(card.isFinishing());
    }
}
