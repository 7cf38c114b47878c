package com.sohu.focus.live.live.publisher.contract;

import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What the publisher's fragments (preview, pushing) ask of the publisher screen that holds the
 * pusher and the room's chat.
 */
public interface LivePublisherControl {

    void preparePublish();

    void updatePushParams(RoomModel info);

    void joinRoom();

    void startPushStream();

    void switchCamera();

    void switchFlash();

    void switchMirror();

    void switchBeauty();

    void switchDefinition(int definition);

    void shareForPublish(SHARE_MEDIA platform, String shareUrl);

    void showRoomDetailFragment(RoomModel.RoomData roomData);

    void finishPublish();

    void exit();
}
