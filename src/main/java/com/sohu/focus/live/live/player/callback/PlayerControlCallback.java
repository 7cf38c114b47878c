package com.sohu.focus.live.live.player.callback;

/**
 * What RoomInfoControlPresenter tells the room's controls about following a building.
 */
public interface PlayerControlCallback {

    /** The building card opens once the follow state of its building is known. */
    void showRecommendBuildingPopupWindow(boolean isCollected);

    void refreshBuildCollectionStatus(String pid, boolean isSuccess, boolean isCollect);
}
