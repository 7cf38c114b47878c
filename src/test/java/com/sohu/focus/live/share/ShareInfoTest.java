/*
 * Asks the server for what live room 5001 shares on each platform, through a ShareRequest sent by
 * Calls.send. Wechat gets a card whose title, page URL and cover image URL come as separate
 * fields, and its description leaves the link out. Weibo's description ends with the page link
 * instead. Room 999 is unknown and is answered with code 404.
 */
package com.sohu.focus.live.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 66: what BaseShareActivity shares of a live room (its platform names wechat, qq, weibo), as
 * ShareRequest asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Sets both the platform and the room id on the request; the tests then read either getData or
     * getCode from the returned model.
     */
    private static ShareInfoModel ask(String platform, String id) throws Exception {
        ShareRequest request = new ShareRequest();
        request.setPlatform(platform);
        request.setId(id);
        return Calls.send(request);
    }

    @Test
    public void wechatGetsTheRoomsCardWithItsPage() throws Exception {
        ShareInfoModel.ShareInfoData data = ask("wechat", "5001").getData();
        assertEquals("Riverside Garden show flat", data.getTitle());
        assertEquals("http://127.0.0.1/m/live/5001", data.getUrl());
        // The cover URL is built on the server's own base URL, read again through forTests(),
        // while the page URL keeps its fixed host.
        assertEquals(StandInServer.forTests().getBaseUrl() + "/images/cover/5001.jpg", data.getImgUrl());
        // The card carries the link in its own field, so the text must not repeat it.
        assertFalse(data.getDesc().contains(data.getUrl()));
    }

    @Test
    public void weiboCarriesTheLinkInItsText() throws Exception {
        ShareInfoModel.ShareInfoData data = ask("weibo", "5001").getData();
        // Weibo has no card link, so the page URL is appended at the end of the text.
        assertTrue(data.getDesc().endsWith("http://127.0.0.1/m/live/5001"));
    }

    @Test
    public void anUnknownRoomIsNotFound() throws Exception {
        assertEquals(404, ask("qq", "999").getCode());
    }
}
