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

    /**
     * Whether opening runs the check; a subclass may turn it off in its onCreate (the album does
     * for a single picture, an avatar), as the check runs once onCreate is done.
     */
    protected boolean isNeedCheck = true;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isNeedCheck) {
            preCreateHandler = new CreateLivingRoomManager.PreCreateHandler(this, this);
            new CreateLivingRoomManager().preCreate(preCreateHandler);
        }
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
        if (preCreateHandler != null) {
            preCreateHandler.release();
        }
        super.onDestroy();
    }
}
