package com.sohu.focus.live.live.publisher.manager;

import android.content.Context;

import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.request.RoomStatusRequest;

/**
 * What the anchor answers when the app finds his room still open: finish it, or go into it.
 */
public class LiveRoomController {

    private static final LiveRoomController INSTANCE = new LiveRoomController();

    public static LiveRoomController getInstance() {
        return INSTANCE;
    }

    public void stopRoom(String roomId) {
        PusherManager.getInstance().changeLiveStatus(roomId, RoomStatusRequest.STATUS_FINISH);
    }

    public void startRoom(Context context, String roomId) {
        new LiveRoomLauncher(context).launch(roomId, 0);
    }
}
