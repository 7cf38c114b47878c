/*
 * Shows an in-page holder with open and close entries that hand live playback over to the floating
 * PlayerFloatingView. Each new holder inflates a vertical or a horizontal layout according to the
 * static layoutStyle, so setScreenType must run before construction. attach stores the player
 * params and adds the holder to a container. Clicking either entry calls showPlayerFloating, which
 * configures the floating player singleton and then either requests overlay permission or shows
 * the player with a tap handler that reopens LivePlayerActivity. resetLayout resets
 * FloatingManager, sets create type 201 on the player and empties the holder.
 */
package com.sohu.focus.live.widget.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.util.permission.OverlayPermissionHelper;

public class FakeFloatingHolderLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Static, so it is shared by all holders; it is read only when a holder inflates.
     */
    private static int layoutStyle = 1;
    FrameLayout floatingLayout, openLayout, closeLayout;
    ImageView floatingImage, closeImage;
    PlayerPresenter.PlayerParams playerParams;
    private Context context;

    public FakeFloatingHolderLayout(Context context) {
        this(context, null);
    }

    public FakeFloatingHolderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeFloatingHolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 展示悬浮窗
     *
     * @param params     悬浮窗参数
     * @param activity   当前的Activity
     */
    public static void showPlayerFloating(PlayerPresenter.PlayerParams params, FragmentActivity activity) {
        // Type and params are set before the permission check, so the singleton holds them even
        // when only the permission request runs.
        PlayerFloatingView.getInstance().setCreateType(202);
        PlayerFloatingView.getInstance().setParams(params, null);
        // 以下为判断悬浮窗权限过程
        if (!OverlayPermissionHelper.hasPermission(activity)) {
            OverlayPermissionHelper.requestPermission(activity);
        } else {
            PlayerFloatingView.getInstance().show();
            // The tap handler reads params from the singleton when the tap happens, not the params
            // passed to this method, and starts the activity from the application context.
            PlayerFloatingView.getInstance().setOnTapListener(new FloatingTapCallbacks.OnTapListener() {
                @Override
                public void onTap() {
                    LivePlayerActivity.naviToLivePlayer(FocusApplication.getInstance(), PlayerFloatingView.getInstance().getParams(), 0);
                }
            });
        }
    }

    /** 1 picks the vertical layout for the holders made after, any other value the horizontal one. */
    public static void setScreenType(int screenType) {
        layoutStyle = screenType;
    }

    /** Shows the entries in container; they open the floating player with params. */
    public void attach(PlayerPresenter.PlayerParams params, ViewGroup container) {
        playerParams = params;
        container.addView(this);
    }

    private void initViews(Context context) {
        this.context = context;
        // The style is read once at inflation, so a later setScreenType does not change an
        // existing holder.
        LayoutInflater.from(context).inflate(layoutStyle == 1 ? R.layout.layout_fake_floating : R.layout.layout_fake_floating_horizontal, this);
        floatingLayout = findViewById(R.id.live_floating_layout);
        openLayout = findViewById(R.id.live_floating_layout_open);
        closeLayout = findViewById(R.id.live_floating_layout_close);
        floatingImage = findViewById(R.id.live_floating_img);
        closeImage = findViewById(R.id.live_floating_img_close);
        findViewById(R.id.floating_close).setOnClickListener(this);
        openLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floating_close:
                // The close button hands both entry layouts to FloatingManager.
                FloatingManager.closeFakeFloating(openLayout, closeLayout);
                break;
            case R.id.live_floating_layout_open:
            case R.id.live_floating_layout_close:
                // Both entries act the same way. The click is ignored unless attach has supplied
                // params and the holder sits in a FragmentActivity.
                if (playerParams != null && getContext() instanceof FragmentActivity) {
                    showPlayerFloating(playerParams, (FragmentActivity) getContext());
                }
                break;
        }
    }

    /**
     * Hides the floating and close layouts and leaves the open entry as it is.
     */
    public void hideLayouts() {
        if (floatingLayout != null) {
            floatingLayout.setVisibility(GONE);
        }
        if (closeLayout != null) {
            closeLayout.setVisibility(GONE);
        }
    }

    public void resetLayout() {
        FloatingManager.reset();
        PlayerFloatingView.getInstance().setCreateType(201);
        // Removes the inflated children too, so the holder shows nothing afterwards.
        removeAllViews();
    }
}
