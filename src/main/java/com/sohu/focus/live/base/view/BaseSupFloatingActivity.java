package com.sohu.focus.live.base.view;

import android.os.Bundle;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.util.permission.OverlayPermissionHelper;
import com.sohu.focus.live.widget.floating.PlayerFloatingView;
import com.sohu.focus.live.widget.floating.FloatingTapCallbacks;

public class BaseSupFloatingActivity extends FocusBaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the overlay permission up front when the floating player is still playing but
        // not shown.
        askForAlertWindow();
    }

    /**
     * ask for the alert window permission if the floating player is playing without it
     */
    public void askForAlertWindow() {
        // A floating view already on screen needs nothing more.
        if (PlayerFloatingView.getInstance().isShowing()) {
            return;
        }

        if (PlayerFloatingView.getInstance().isPlaying()) {
            //floating view is playing but the alert window permission is missing
            if (!OverlayPermissionHelper.hasPermission(this)) {
                OverlayPermissionHelper.requestPermission(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (PlayerFloatingView.getInstance().isShowing()) {

            return;
        }

        if (PlayerFloatingView.getInstance().isPlaying()) {
            // Without the permission nothing is shown here; the request is made only from
            // onCreate.
            if (OverlayPermissionHelper.hasPermission(this)) {
                onFloatingViewShow();

                PlayerFloatingView.getInstance().show();
                PlayerFloatingView.getInstance().setOnTapListener(new FloatingTapCallbacks.OnTapListener() {
                    @Override
                    public void onTap() {
                        // A tap returns to the player with the floating player's parameters and
                        // closes this activity.
                        LivePlayerActivity.backToLivePlayer(BaseSupFloatingActivity.this, PlayerFloatingView.getInstance().getParams());
                        BaseSupFloatingActivity.this.finish();
                    }
                });
            }
        }
    }

    /**
     * Taps on a floating player that outlives the screen which showed it: back to the player,
     * through the application, so that no destroyed screen is held.
     */
    private static final FloatingTapCallbacks.OnTapListener BACK_TO_PLAYER = new FloatingTapCallbacks.OnTapListener() {
        @Override
        public void onTap() {
            LivePlayerActivity.backToLivePlayer(FocusApplication.getInstance(), PlayerFloatingView.getInstance().getParams());
        }
    };

    @Override
    protected void onDestroy() {
        PlayerFloatingView.getInstance().setOnTapListener(BACK_TO_PLAYER);
        super.onDestroy();
    }

    protected void onFloatingViewShow() {

    }
}
