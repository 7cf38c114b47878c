/*
 * Hosts two pop-up notices inflated from layout_danmuku: a join notice and a shared-item notice,
 * each sliding in from the left and back out after a delay. Each show method rebinds its child,
 * cancels the animator stored in that child's view tag, starts a slide-in, stores it under the
 * same tag and posts a delayed hide message. HideHandler answers the message with a slide-out,
 * which it stores under the tag too, so the next show can stop it. Message 1 and tag_person belong
 * to the join notice; message 2 and tag_push belong to the shared-item notice. Taps on the
 * shared-item notice go to a weakly held DanmukuClickListener.
 */
package com.sohu.focus.live.chat.widget.dumuku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.publisher.model.LiveBuildingListModel;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.util.animation.AnimatorUtil;
import com.sohu.focus.live.util.animation.EaseEnum;
import com.sohu.focus.live.util.animation.EaseInterpolators;

import java.lang.ref.WeakReference;

/**
 * 描述：弹幕
 */

public class PopDanmukuLayout extends LinearLayout {

    PersonJoinView personJoinView;
    BuildPushView buildPushView;
    HideHandler handler;
    Context context;
    /**
     * Weak, so the layout does not keep the listener alive; the caller must hold its own
     * reference, or taps are silently dropped.
     */
    WeakReference<DanmukuClickListener> listener;

    public PopDanmukuLayout(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_danmuku, this);
        initViews();
    }

    public PopDanmukuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_danmuku, this);
        initViews();
    }

    public PopDanmukuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_danmuku, this);
        initViews();
    }

    private void initViews() {
        // The handler holds the layout only weakly, so a pending hide message cannot keep a
        // detached layout alive.
        handler = new HideHandler(this);
        personJoinView = (PersonJoinView) findViewById(R.id.person_layout);
        buildPushView = (BuildPushView) findViewById(R.id.push_layout);
    }

    public void setDanmukuClickListener(DanmukuClickListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Start and end x for a slide-in: from fully past the left edge (width plus the small margin)
     * to the margin. For example, a width of 300 and a margin of 8px give {-308, 8}.
     */
    private float[] leftOffset(int width) {
        return new float[]{-width - getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx)};
    }

    /**
     * The reverse of leftOffset: from the margin to fully past the left edge, so despite its name
     * the exit also leaves to the left. A width of 300 and a margin of 8px give {8, -308}.
     */
    private float[] rightOffset(int width) {
        return new float[]{getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx), -width - getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx)};
    }

    public void showPerson(String avatar, String username) {
        // The container is made visible on every show; only the children are set INVISIBLE when
        // their exit ends.
        this.setVisibility(VISIBLE);
        personJoinView.updateData(avatar, username);
        // Cancelling an exit still stored in the tag fires its cancel and end callbacks, which
        // reset alpha and set the child INVISIBLE; the new slide-in's onAnimationStart then makes
        // it visible again.
        cancelTag(personJoinView, R.id.tag_person);
        final ObjectAnimator animator = AnimatorUtil.animate(personJoinView, "x", 1, 200,
                EaseInterpolators.get(EaseEnum.EaseOutBack), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        personJoinView.setVisibility(VISIBLE);
                    }
                }, leftOffset(personJoinView.getWidth()));
        saveAnimator(personJoinView, animator, R.id.tag_person);
        // Removing the pending message before posting restarts the 2-second countdown, so joins in
        // quick succession keep the notice up until 2 seconds after the last one.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 2000);

    }

    public void showNews(final LiveNewsListModel.LiveNewsInfoData news, String showName, int type) {
        this.setVisibility(VISIBLE);
        String typeValue = "";
        // Type 6 and type 5 choose between the two share labels; any other type leaves the label
        // empty.
        if (type == 6) {
            typeValue = getContext().getString(R.string.share_info_to_you);
        } else if (type == 5) {
            typeValue = getContext().getString(R.string.share_build_to_you);
        }
        buildPushView.update(news.getImageUrl(), showName, typeValue, news.getTitle());
        cancelTag(buildPushView, R.id.tag_push);
        final ObjectAnimator animator = AnimatorUtil.animate(buildPushView, "x", 1, 200,
                EaseInterpolators.get(EaseEnum.EaseOutBack), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        buildPushView.setVisibility(VISIBLE);
                        // Installing the click listener when the slide-in starts replaces the one
                        // from an earlier item, so taps report the item whose slide-in started
                        // last.
                        buildPushView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null && listener.get() != null) {
                                    listener.get().onNewsClick(news.getNewsUrl(), news.getTitle());
                                }
                            }
                        });
                    }
                }, leftOffset(buildPushView.getWidth()));
        saveAnimator(buildPushView, animator, R.id.tag_push);
        handler.removeMessages(2);
        // Shared-item notices stay for 3 seconds, restarted by each new one. News and building
        // items share message 2 and the same child, so either one replaces the other.
        handler.sendEmptyMessageDelayed(2, 3000);
    }

    public void showBuild(final LiveBuildingListModel.BuildLiveData build, String showName, int type) {
        this.setVisibility(VISIBLE);
        String typeValue = "";
        if (type == 6) {
            typeValue = getContext().getString(R.string.share_info_to_you);
        } else if (type == 5) {
            typeValue = getContext().getString(R.string.share_build_to_you);
        }
        buildPushView.update(build.getProjPhotoUrl(), showName, typeValue, build.getProjName());
        cancelTag(buildPushView, R.id.tag_push);
        final ObjectAnimator animator = AnimatorUtil.animate(buildPushView, "x", 1, 200,
                EaseInterpolators.get(EaseEnum.EaseOutBack), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        buildPushView.setVisibility(VISIBLE);
                        buildPushView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null && listener.get() != null) {
                                    // Passes the whole building object, unlike onNewsClick, which
                                    // receives only the URL and title.
                                    listener.get().onBuildClick(build);
                                }
                            }
                        });
                    }
                }, leftOffset(buildPushView.getWidth()));
        saveAnimator(buildPushView, animator, R.id.tag_push);
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 3000);
    }

    /**
     * 执行动画之前终止当前的动画
     */
    private void cancelTag(View target, int tagId) {
        // Reads whatever saveAnimator stored last, either a slide-in or a slide-out; it is null on
        // the first show, before anything has been tagged.
        ObjectAnimator animator = (ObjectAnimator) target.getTag(tagId);
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 保存正在执行的动画
     */
    private void saveAnimator(View target, ObjectAnimator animator, int tagId) {
        // View tags keyed by id let each child carry its own latest animator without extra fields
        // on this layout.
        target.setTag(tagId, animator);
    }

    public void reset() {
        // Dropping both message kinds keeps HideHandler from animating children after
        // removeAllViews below.
        handler.removeMessages(1);
        handler.removeMessages(2);
        if (listener != null && listener.get() != null) {
            listener.clear();
            listener = null;
        }
        removeAllViews();
        context = null;
    }

    static class HideHandler extends Handler {
        WeakReference<PopDanmukuLayout> layoutRef;

        public HideHandler(PopDanmukuLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            if (layoutRef.get() != null) {
                if (msg.what == 1) {
                    // The exit animator goes under the same tag, so a showPerson arriving
                    // mid-slide can cancel it.
                    final ObjectAnimator animator = AnimatorUtil.animate(layoutRef.get().personJoinView, "x", 1, 200,
                            EaseInterpolators.get(EaseEnum.EaseInBack), new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (layoutRef.get().personJoinView != null) {
                                        layoutRef.get().personJoinView.setVisibility(INVISIBLE);
                                        layoutRef.get().personJoinView.setAlpha(1);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    if (layoutRef.get().personJoinView != null) {
                                        layoutRef.get().personJoinView.setAlpha(1);
                                    }

                                }
                            }, layoutRef.get().rightOffset(layoutRef.get().personJoinView.getWidth()));
                    layoutRef.get().saveAnimator(layoutRef.get().personJoinView, animator, R.id.tag_person);
                } else if (msg.what == 2) {
                    final ObjectAnimator animator = AnimatorUtil.animate(layoutRef.get().buildPushView, "x", 1, 200,
                            EaseInterpolators.get(EaseEnum.EaseInBack), new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (layoutRef.get().buildPushView != null) {
                                        layoutRef.get().buildPushView.setVisibility(INVISIBLE);
                                        layoutRef.get().buildPushView.setAlpha(1);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    if (layoutRef.get().buildPushView != null) {
                                        layoutRef.get().buildPushView.setAlpha(1);
                                    }
                                }
                            }, layoutRef.get().rightOffset(layoutRef.get().buildPushView.getWidth()));
                    layoutRef.get().saveAnimator(layoutRef.get().buildPushView, animator, R.id.tag_push);
                }
            }
        }
    }

    /**
     * Implemented by the host to react to taps on the shared-item notice; the join notice has no
     * callback.
     */
    public interface DanmukuClickListener {
        void onNewsClick(String url, String title);

        void onBuildClick(LiveBuildingListModel.BuildLiveData build);
    }
}
