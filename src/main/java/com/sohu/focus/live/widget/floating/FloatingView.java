/*
 * Process-wide floating player window, built on the application context and handed out through a
 * holder-class singleton. show inflates the layout and creates the FloatingInfo player on first
 * use; on later calls it rebinds and re-enables the existing player. Each show then makes sure a
 * bus subscription exists that closes the player on a "close" event. The player is built with this
 * view, which implements FloatingLoadingListener, and updateLoading drives the loading overlay
 * through its three modes. release removes the window if shown, destroys the player and video
 * view, and drops the subscription.
 */
package com.sohu.focus.live.widget.floating;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.tencent.rtmp.ui.TXCloudVideoView;

import rx.Subscription;

/**
 * Description: 播放小窗
 */
public class FloatingView extends BaseFloatingView implements FloatingLoadingListener {

    public static final String TAG = FloatingView.class.getSimpleName();

    private View rootView;

    private RelativeLayout contentLayout;

    private TXCloudVideoView videoView;
    private ImageView coverImage;

    private LinearLayout loadingArea;
    private ImageView loadingImage;
    private TextView loadingText;

    private boolean shown = false;

    private boolean loadingShown = false;
    private boolean loadingLocked = false;

    private boolean released = false;

    private FloatingInfo player;

    private Subscription busSubscription;


    /**
     * Private so the only instance is the one created in SingletonHolder.
     */
    private FloatingView() {
        super(FocusApplication.getInstance());
    }

    public static FloatingView getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public FloatingInfo show(Context activity) {
        // rootView marks the first show: inflation, view lookup and player creation happen once,
        // and later shows reuse them.
        if (rootView == null) {
            rootView = inflate(activity, R.layout.layout_floating_player, this);

            findViews();

            player = new FloatingInfo(FloatingView.this, videoView);
        } else {
            // A repeat show rebinds the existing player and re-enables playback, which loading
            // mode 2 may have turned off.
            player.bindView(FloatingView.this);
            player.setAllowPlay(true);
        }

        // This runs on every show; subscribeEvents itself avoids a second subscription while one
        // is live.
        subscribeEvents();

        shown = true;
        return player;
    }

    private void findViews() {
        videoView = rootView.findViewById(R.id.live_player_video_view);
        contentLayout = rootView.findViewById(R.id.content_layout);
        coverImage = rootView.findViewById(R.id.video_cover_img);
        loadingArea = rootView.findViewById(R.id.video_loading_area);
        loadingImage = rootView.findViewById(R.id.video_loading_img_iv);
        loadingText = rootView.findViewById(R.id.video_loading_text_tv);

        if (videoView != null) {
            videoView.disableLog(true);
        }
    }

    private void subscribeEvents() {
        // A new subscription is made only when none exists or the last one was unsubscribed, as
        // release does, so repeated show calls add no duplicate close handlers.
        if (busSubscription == null || busSubscription.isUnsubscribed()) {
            busSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener<RxEvent>() {
                @Override
                public void onEvent(RxEvent o) {
                    // Events with any other tag are ignored, and nothing happens before show has
                    // created the player.
                    if (o.getTag().equals("close") && player != null) {
                        player.close();
                    }
                }
            });
        }
    }

    /**
     * 弹窗销毁，进行播放器资源的释放
     */
    public void release() {
        released = false;
        // removeFromWindow is called only while shown, so a release without a show, or a second
        // release, does not remove the window again.
        if (shown) {
            super.removeFromWindow();
        }
        shown = false;

        if (player != null) {
            // Playback is re-enabled before destroy, clearing any block set by loading mode 2.
            player.setAllowPlay(true);
            player.destroy();
        }

        if (videoView != null) {
            videoView.onDestroy();
        }

        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
    }

    @Override
    public void updateLoading(boolean show, int loadingMode, String viewerCount, boolean locked) {
        // When locked, the loading area is raised above its siblings before the state is applied,
        // so it draws over the video.
        if (locked) {
            loadingArea.bringToFront();
        }

        applyLoadingState(show, loadingMode, viewerCount);
    }

    /**
     * 更新loading栏状态显示
     */
    public void applyLoadingState(boolean statusFlag, int loadingMode, String viewerCount) {
        // A null loadingArea means show has not inflated the layout yet, so the call is ignored.
        if (loadingLocked || loadingArea == null) {
            return;
        }

        if (statusFlag) {
            // Mode 0 is applied once until a false call: a repeated mode-0 call is skipped while
            // loadingShown is set. Modes 1 and 2 always reapply. A false flag hides the area and
            // re-arms mode 0.
            if (loadingMode != 0 || !loadingShown) {
                loadingArea.setVisibility(View.VISIBLE);
                setLoadingMode(loadingMode, viewerCount);
            }
        } else {
            // 只要loading方法调用了false就清除loadingShown标志
            loadingShown = false;
            loadingArea.setVisibility(View.GONE);
        }
    }

    /**
     * 根据不同状态，显示不同loading样式
     * (1: 主播暂时离开, 2: 观看人数, 0: 直播即将开始)
     */
    private void setLoadingMode(int loadingMode, String viewerCount) {
        // Modes other than 0, 1 and 2 change nothing here, although applyLoadingState has already
        // made the area visible.
        if (loadingMode == 1) {
            loadingArea.setBackgroundResource(R.drawable.bg_live_loading_blank);
            loadingText.setText("请稍候\n主播马上回来哦~");
            contentLayout.findViewById(R.id.video_loading_title_tv).setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.drawable.icon_play_waiting_camera);
        } else if (loadingMode == 2) {
            // Example: mode 2 with viewerCount "35" blocks playback, shows the title, and sets the
            // text to "35人观看过".
            if (player != null) {
                player.setAllowPlay(false);
            }
            loadingArea.setBackgroundResource(R.color.standard_dark_background);
            loadingImage.setVisibility(View.GONE);
            contentLayout.findViewById(R.id.video_loading_title_tv).setVisibility(View.VISIBLE);
            loadingText.setText(viewerCount + "人观看过");
        } else if (loadingMode == 0) {
            loadingArea.setBackgroundResource(R.drawable.bg_live_loading_blank);
            contentLayout.findViewById(R.id.video_loading_title_tv).setVisibility(View.GONE);
            loadingText.setText("精彩直播马上就来\n请稍候~");
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.drawable.icon_play_loading_camera);

            // Only mode 0 sets this flag, which lets applyLoadingState skip repeated mode-0 calls.
            loadingShown = true;
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Single taps on the window are forwarded to the player and always reported as consumed.
        player.onSingleTap();
        return true;
    }

    /**
     * INSTANCE is created when getInstance first touches this class, and class initialization
     * makes that creation happen once.
     */
    private static class SingletonHolder {
        private static FloatingView INSTANCE = new FloatingView();
    }
}
