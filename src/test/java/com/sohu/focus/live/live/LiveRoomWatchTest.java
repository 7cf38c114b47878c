/*
 * Sends the requests the player makes (room detail, room brief, replay view count and member
 * count) through LiveTestSupport.send to StandInServer and checks the parsed answers. Each request
 * takes its parameters from a one-entry map built by params. Room 5001, whose brief reports status
 * 1, 5003 and the unknown 9999 pick the cases; failures are read from the Answer's success flag,
 * message and model code.
 */
package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.live.player.api.MemberCountRequest;
import com.sohu.focus.live.live.player.model.RoomMemberCountModel;
import com.sohu.focus.live.live.player.request.VodCountRequest;
import com.sohu.focus.live.live.publisher.model.RoomBriefUnit;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.request.RoomBriefRequest;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 41, watching a room: the requests the player sends as the app builds them (its parameters
 * put by the screens' keys) against the stand-in server; the screens wait on their pending
 * base classes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomWatchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test, so every request here is answered by it.
        StandInServer.forTests();
    }

    /**
     * A new map on each call, holding the single parameter a request takes under the key its
     * screen uses.
     */
    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    @Test
    public void roomDetailGivesTheAnchorStreamAndBuildings() throws Exception {
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(params("id", "5001"));
        LiveTestSupport.Answer<RoomModel> answer = LiveTestSupport.send(request);
        // The room's fields sit under the response's data, in its liveroom.
        RoomModel.RoomData room = answer.model.getData().getLiveroom();
        assertEquals("Anchor Li", room.getHost().getNickName());
        assertEquals("rtmp://127.0.0.1/live/5001", room.getLiveRtmpUrl());
        assertEquals("Riverside Garden", room.getBuildings().get(0).getProjName());
    }

    @Test
    public void livingRoomsBriefGivesItsStatusAndChatGroup() throws Exception {
        RoomBriefRequest request = new RoomBriefRequest();
        request.setParams(params("id", "5001"));
        LiveTestSupport.Answer<RoomBriefUnit> answer = LiveTestSupport.send(request);
        assertTrue(answer.msg, answer.success);
        // Status 1 is the living state, and the chat group id is what a viewer would join.
        assertEquals(1, answer.model.getData().getLiveroom().getStatus());
        assertEquals("@TGS#room5001", answer.model.getData().getLiveroom().getChatroomId());
    }

    @Test
    public void replayViewIsCountedAndALivingRoomHasNoReplay() throws Exception {
        VodCountRequest replay = new VodCountRequest();
        replay.setParams(params("liveroomId", "5003"));
        LiveTestSupport.Answer<HttpResult<Integer>> counted = LiveTestSupport.send(replay);
        assertTrue(counted.success);
        // Counting a view of room 5003 answers with 8 as the data.
        assertEquals(8, counted.model.getData().intValue());

        VodCountRequest living = new VodCountRequest();
        living.setParams(params("liveroomId", "5001"));
        // The same request for room 5001 fails, yet the model still carries code 400, since
        // onFailure passes the parsed body along with its message.
        LiveTestSupport.Answer<HttpResult<Integer>> refused = LiveTestSupport.send(living);
        assertFalse(refused.success);
        assertEquals(400, refused.model.getCode());
    }

    @Test
    public void audienceOfAnUnknownRoomIsAServerError() throws Exception {
        MemberCountRequest request = new MemberCountRequest();
        request.setParams(params("liveroomId", "9999"));
        LiveTestSupport.Answer<RoomMemberCountModel> answer = LiveTestSupport.send(request);
        // An unknown room id fails, and msg holds the server's text naming the room.
        assertFalse(answer.success);
        assertEquals("no such live room 9999", answer.msg);
    }
}
