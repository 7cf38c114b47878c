/*
 * Binds a VodVideoPlayer to the views of its layout and routes taps to its methods. The
 * constructor finds each view in the source hierarchy by id, casts it to the field's type and
 * stores it in the target. For seven clickable views it also keeps its own reference and attaches
 * a debounced listener that calls a target method. unbind reverses both steps, nulling the
 * target's fields and detaching those listeners, and can run only once per binding.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VodVideoPlayer_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private VodVideoPlayer target;
    /**
     * These fields hold the views that got a click listener so that unbind can remove it. Back,
     * check-original and share have no field in the target, so these are the only handles to them.
     */
    private View playBtnView;
    private View likeBtnView;
    private View fullBtnView;
    private View smallBtnView;
    private View backView;
    private View checkOriginalView;
    private View shareView;

    /**
     * Each findRequired call throws IllegalStateException, quoting the field or method text, if
     * the id is absent from source. castView throws if the view is not of the given class, so a
     * layout missing or mistyping any of these views fails here instead of later inside the
     * player.
     */
    public VodVideoPlayer_ViewBinding(final VodVideoPlayer target, View source) {
        this.target = target;
        View view;
        // Each lookup runs in its own step, so one missing id aborts the rest and leaves the
        // target partly bound.
        target.bottomDisplaySeek = Utils.findRequiredViewAsType(source, R.id.bottom_display_seek, "field 'bottomDisplaySeek'", SeekBar.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
        target.touchBg = Utils.findRequiredView(source, R.id.touch_bg, "field 'touchBg'");
        target.panelLayout = Utils.findRequiredViewAsType(source, R.id.panel_layout, "field 'panelLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.video_btn, "field 'playBtn' and method 'play'");
        target.playBtn = Utils.castView(view, R.id.video_btn, "field 'playBtn'", ImageView.class);
        playBtnView = view;
        // After a click the debounced listener ignores further clicks on any debounced view until
        // the main thread runs the re-enable it posts, so a fast double tap calls play only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.play();
            }
        });
        target.speedTxt = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speedTxt'", TextView.class);
        // The like button is stored in likeBtn and also dispatches clickLikeBtn, so one lookup
        // serves both the field and the handler.
        view = Utils.findRequiredView(source, R.id.like, "field 'likeBtn' and method 'clickLikeBtn'");
        target.likeBtn = Utils.castView(view, R.id.like, "field 'likeBtn'", ImageView.class);
        likeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLikeBtn();
            }
        });
        target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", FrameLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        target.smallTopPanel = Utils.findRequiredViewAsType(source, R.id.small_video_top_panel_layout, "field 'smallTopPanel'", RelativeLayout.class);
        target.smallBottomPanel = Utils.findRequiredViewAsType(source, R.id.small_video_bottom_panel_layout, "field 'smallBottomPanel'", RelativeLayout.class);
        target.smallTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'smallTitle'", TextView.class);
        target.smallCreateTime = Utils.findRequiredViewAsType(source, R.id.video_create_time, "field 'smallCreateTime'", TextView.class);
        target.smallProgressLayout = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'smallProgressLayout'", RelativeLayout.class);
        target.smallProgressTxt = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'smallProgressTxt'", TextView.class);
        target.smallSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'smallSeekbar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.full, "field 'fullBtn' and method 'full'");
        target.fullBtn = Utils.castView(view, R.id.full, "field 'fullBtn'", ImageView.class);
        fullBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.full();
            }
        });
        target.fullTopPanel = Utils.findRequiredViewAsType(source, R.id.full_video_top_panel_layout, "field 'fullTopPanel'", RelativeLayout.class);
        target.fullBottomPanel = Utils.findRequiredViewAsType(source, R.id.full_video_bottom_panel_layout, "field 'fullBottomPanel'", RelativeLayout.class);
        target.fullTitle = Utils.findRequiredViewAsType(source, R.id.full_video_title, "field 'fullTitle'", TextView.class);
        target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
        target.fullProgressLayout = Utils.findRequiredViewAsType(source, R.id.full_play_progress, "field 'fullProgressLayout'", RelativeLayout.class);
        target.fullProgressTxt = Utils.findRequiredViewAsType(source, R.id.full_video_progress, "field 'fullProgressTxt'", TextView.class);
        target.fullSeekbar = Utils.findRequiredViewAsType(source, R.id.full_seekbar, "field 'fullSeekbar'", SeekBar.class);
        // The small button and the back button below both call quitFull, giving two separate
        // controls for leaving full screen.
        view = Utils.findRequiredView(source, R.id.small, "field 'smallBtn' and method 'quitFull'");
        target.smallBtn = Utils.castView(view, R.id.small, "field 'smallBtn'", ImageView.class);
        smallBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.quitFull();
            }
        });
        target.likeCountText = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCountText'", TextView.class);
        // This view has no target field: only its click is bound, and backView is the only
        // reference kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'quitFull'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.quitFull();
            }
        });
        // Only the click is bound here too, forwarding to gotoOriginal.
        view = Utils.findRequiredView(source, R.id.check_original_video, "method 'gotoOriginal'");
        checkOriginalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoOriginal();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'share'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        VodVideoPlayer target = this.target;
        // A second unbind fails fast with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the target usable for the clearing below while the field already
        // marks the binding as cleared.
        this.target = null;
        target.bottomDisplaySeek = null;
        target.loadingLayout = null;
        target.touchBg = null;
        target.panelLayout = null;
        target.playBtn = null;
        target.speedTxt = null;
        target.likeBtn = null;
        target.likeLayout = null;
        target.videoView = null;
        target.smallTopPanel = null;
        target.smallBottomPanel = null;
        target.smallTitle = null;
        target.smallCreateTime = null;
        target.smallProgressLayout = null;
        target.smallProgressTxt = null;
        target.smallSeekbar = null;
        target.fullBtn = null;
        target.fullTopPanel = null;
        target.fullBottomPanel = null;
        target.fullTitle = null;
        target.recordTime = null;
        target.fullProgressLayout = null;
        target.fullProgressTxt = null;
        target.fullSeekbar = null;
        target.smallBtn = null;
        target.likeCountText = null;

        // Removing the listeners drops the anonymous classes' captured reference to target, so the
        // views no longer keep the player reachable. Nulling the fields afterwards means this
        // block cannot run twice.
        playBtnView.setOnClickListener(null);
        playBtnView = null;
        likeBtnView.setOnClickListener(null);
        likeBtnView = null;
        fullBtnView.setOnClickListener(null);
        fullBtnView = null;
        smallBtnView.setOnClickListener(null);
        smallBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
        checkOriginalView.setOnClickListener(null);
        checkOriginalView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
