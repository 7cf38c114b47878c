/*
 * Checks that a Huawei token broadcast to HWPushReceiver becomes IM's offline push token at once,
 * and that PushTokenManager.init gives IM that token again only after the HuaweiApiClient it was
 * handed has connected, tagged with PushConstants.BUSINESS_ID.
 */
package com.sohu.focus.live.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.PushReceiver;
import com.sohu.focus.live.push.huawei.PushConstants;
import com.sohu.focus.live.push.huawei.PushTokenManager;
import com.sohu.focus.live.push.receiver.HWPushReceiver;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 67: a Huawei push token reaches IM's offline pushes, through HWPushReceiver and, once the
 * Huawei client is connected, PushTokenManager.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPushTokenTest {

    @Test
    public void aTokenReceivedIsHandedToImAgainOnceTheClientConnects() {
        new HWPushReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(PushReceiver.ACTION_TOKEN).putExtra("token", "hw-token-1"));
        assertEquals("hw-token-1", TIMManager.getInstance().getOfflinePushToken().getToken());

        // The token is cleared first so that the null check after the first init proves init set
        // nothing; otherwise the receiver's token would still be there.
        TIMManager.getInstance().setOfflinePushToken(null, null);
        PushTokenManager manager = PushTokenManager.getInstance(RuntimeEnvironment.getApplication());
        HuaweiApiClient client = new HuaweiApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(HuaweiPush.PUSH_API).build();
        // The client goes to the manager before init; it is built but not yet connected here.
        manager.setHuaweiClient(client);
        manager.init(RuntimeEnvironment.getApplication());
        assertNull(TIMManager.getInstance().getOfflinePushToken());

        // After connect, the second init is expected to set the token received earlier by the
        // receiver, even though no new token was broadcast.
        client.connect();
        manager.init(RuntimeEnvironment.getApplication());
        assertEquals(PushConstants.BUSINESS_ID, TIMManager.getInstance().getOfflinePushToken().getBussid());
        assertEquals("hw-token-1", TIMManager.getInstance().getOfflinePushToken().getToken());
    }
}
