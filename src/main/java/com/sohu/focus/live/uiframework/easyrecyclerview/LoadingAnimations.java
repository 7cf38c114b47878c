package com.sohu.focus.live.uiframework.easyrecyclerview;

import com.sohu.focus.live.uiframework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames the header, footer and progress image views loop, and the layout EasyRecyclerView
 * inflates (a PullRefreshWrapper ptr_layout around android:id/list, and the progress, empty and
 * error containers).
 */
public class LoadingAnimations {

    public static int layoutResId = R.layout.ui_framework_easy_recycler_view;

    public static final List<AnimationFrame> headerFrames = new ArrayList<>();
    public static final List<AnimationFrame> footerFrames = new ArrayList<>();
    public static final List<AnimationFrame> progressFrames = new ArrayList<>();

    static {
        HeaderImageView.generateDefaultHeaderFrame(headerFrames);
        FooterImageView.generateDefaultFooterFrame(footerFrames);
        ProgressImageView.generateDefaultFooterFrame(progressFrames);
    }

    /**
     * One frame: a drawable shown for duration milliseconds.
     */
    public static class AnimationFrame {
        public final int duration;
        public final int drawableId;

        public AnimationFrame(int duration, int drawableId) {
            this.duration = duration;
            this.drawableId = drawableId;
        }
    }
}
