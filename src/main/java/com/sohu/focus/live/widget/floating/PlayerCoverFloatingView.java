/*
 * Shows a round cover image as its own overlay window while the live player is minimized, held as
 * a single shared instance. showCover adds the window once at PlayerFloatingView's current window
 * position, and loadCover fills the image through Glide. visible follows every setVisibility call.
 * showView works only while PlayerFloatingView is in use, taps resume that player, and touches are
 * also forwarded to it. dismiss removes the window and clears both flags, so the next showCover
 * adds it again.
 */
package com.sohu.focus.live.widget.floating;

import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @des 直播封面悬浮窗
 */
public class PlayerCoverFloatingView extends BaseFloatingView {

    @BindView(R.id.cover_img)
    CircleImageView coverImg;
    public boolean addedToWindow = false;
    public boolean visible = false;
    private View contentView;
    private String coverUrl;

    /**
     * Built from the application context, because the instance lives in a static holder.
     */
    private PlayerCoverFloatingView() {
        super(FocusApplication.getInstance());
        if (contentView == null) {
            contentView = View.inflate(FocusApplication.getInstance(), R.layout.layout_player_floating_close, this);
            ButterKnife.bind(this, contentView);
        }
    }

    public static PlayerCoverFloatingView getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder-class idiom creates the instance on the first getInstance call, with class
     * initialisation guarding it.
     */
    private static class InstanceHolder {
        private static PlayerCoverFloatingView instance = new PlayerCoverFloatingView();
    }

    public void loadCover(String url) {
        this.coverUrl = url;
        Glide.with(FocusApplication.getInstance()).load(coverUrl).into(coverImg);
    }

    public void showCover() {
        setVisibility(VISIBLE);
        if (!addedToWindow) {
            // PlayerFloatingView's window params must already exist, since their x and y are read
            // here. The window is square, with floating_cover_size on each side.
            super.addToWindow(this, getResources().getDimensionPixelOffset(R.dimen.floating_cover_size), getResources().getDimensionPixelOffset(R.dimen.floating_cover_size), PlayerFloatingView.getInstance().getWindowLayoutParams().x, PlayerFloatingView.getInstance().getWindowLayoutParams().y);
            addedToWindow = true;
        }
    }

    /**
     * Keeping visible in sync here covers the calls from showCover, hideView, showView and the
     * base class.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            visible = true;
        } else {
            visible = false;
        }
    }

    @Override
    public void hideView() {
        if (addedToWindow) {
            if (visible) {
                visible = false;
            }
            setVisibility(GONE);
        }
    }

    @Override
    public void showView() {
        if (addedToWindow && PlayerFloatingView.getInstance().isUsing()) {
            if (!visible) {
                visible = true;
            }
            setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // 点击了悬浮窗控件则显示播放器
        PlayerFloatingView.getInstance().resumeFromMinimized();
        // 统计事件
        MobclickAgent.onEvent(getContext(), "zhiboxuanfuchuangmini");
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (visible) {
            // While the cover is visible, the same events also reach PlayerFloatingView, and then
            // this view's own detector handles the drag and tap.
            PlayerFloatingView.getInstance().onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void dismiss() {
        super.removeFromWindow();
        addedToWindow = false;
        visible = false;
    }
}
