package com.sohu.focus.live.live;

import android.os.Bundle;

import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.user.CreateLivingRoomManager;

/**
 * Base of the screens an anchor publishes from (a live room, a video): on opening it asks the
 * server whether the user may publish (CreateLivingRoomManager). A room still running or a state
 * that stops the user (not certified, frozen, protocol) comes back as the events
 * FocusBaseFragmentActivity answers; a user who may not publish leaves the screen.
 */
public class BaseLiveAuthActivity extends FocusBaseFragmentActivity implements CreateLivingRoomManager.PreCreateView {

    private CreateLivingRoomManager.PreCreateHandler preCreateHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preCreateHandler = new CreateLivingRoomManager.PreCreateHandler(this, this);
        new CreateLivingRoomManager().preCreate(preCreateHandler);
    }

    @Override
    public void onPreCreateSuccess() {
    }

    @Override
    public void onPreCreateError() {
        finish();
    }

    @Override
    public void onContinuePublish() {
    }

    @Override
    protected void onDestroy() {
        preCreateHandler.release();
        super.onDestroy();
    }
}
