/*
 * Shows a popup for a joining user. showPerson binds the user into the contained PersonJoinView,
 * plays a 200 ms entrance through AnimatorUtil.animate and schedules message 1 on AutoHideHandler.
 * Two seconds later the handler plays a 200 ms exit and hides the person view. Each running
 * animator is stored under the tag_person tag of the person view, so the next showPerson can
 * cancel whatever is still running. release drops the pending hide, the children and the context.
 */
package com.sohu.focus.live.live.chat.widget.dumuku;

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
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.util.animation.AnimatorUtil;
import com.sohu.focus.live.util.animation.EaseEnum;
import com.sohu.focus.live.util.animation.EaseInterpolators;

import java.lang.ref.WeakReference;

/**
 *  PopLayout 入场显示
 */

public class PopDanmukuLayout extends LinearLayout {

    /**
     * Milliseconds from the latest showPerson to the hide message. Repeated calls restart this
     * wait.
     */
    private static final int AUTO_HIDE_DELAY = 2000;
    Context context;
    PersonJoinView personView;
    AutoHideHandler handler;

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
        handler = new AutoHideHandler(this);
        personView = (PersonJoinView) findViewById(R.id.person_layout);
    }

    /**
     * Entrance value pair: one view width plus the margin_small_xxxxx dimension, negated, then
     * that margin. With a width of 300 px and a margin of 10 px this gives {-310, 10}. Before
     * layout, getWidth returns 0, which gives {-10, 10}.
     */
    private float[] getLeftOffsets(int width) {
        return new float[] {
                -width - getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx)
        };
    }

    /**
     * Exit pair, the entrance pair reversed: {10, -310} for the same numbers.
     */
    private float[] getRightOffsets(int width) {
        return new float[] {
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx),
                -width - getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx)
        };
    }

    public void showPerson(SimpleUserInfo simpleUserInfo) {
        if (simpleUserInfo == null) {
            return;
        }

        setVisibility(VISIBLE);
        personView.refreshUser(simpleUserInfo.getAvatar(), simpleUserInfo.getNickName());
        // Cancelling first keeps a running entrance or exit animator from fighting the new one.
        // Cancelling an exit fires its cancel and end callbacks, which restore alpha to 1 and make
        // the view invisible, and the new entrance's onAnimationStart makes it visible again.
        cancelAnimation(personView, R.id.tag_person);

        ObjectAnimator animator = AnimatorUtil.animate(personView, "", 1, 200,
                EaseInterpolators.get(EaseEnum.EaseOutBack),
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        personView.setVisibility(VISIBLE);
                    }

                }, getLeftOffsets(personView.getWidth()));

        setAnimationTag(personView, animator, R.id.tag_person);
        // message 1: hide the person view
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, AUTO_HIDE_DELAY);
    }

    private void cancelAnimation(View view, int tagId) {
        ObjectAnimator animator = (ObjectAnimator) view.getTag(tagId);
        if (animator != null) {
            animator.cancel();
        }
    }

    private void setAnimationTag(View view, ObjectAnimator animator, int tagId) {
        view.setTag(tagId, animator);
    }

    /**
     * A static nested handler that holds only a weak reference, so a queued hide message does not
     * keep the layout alive. It is created with the no-argument Handler constructor, so it uses
     * the Looper of the thread that builds the layout.
     */
    static class AutoHideHandler extends Handler {
        WeakReference<PopDanmukuLayout> layoutRef;
        public AutoHideHandler(PopDanmukuLayout layout) {
            layoutRef = new WeakReference<PopDanmukuLayout>(layout);
        }
        @Override
        public void handleMessage(Message msg) {
            if (layoutRef.get() == null) {
                return;
            }
            int delay = 200;
            if (msg.what == 1) {

                ObjectAnimator animator = AnimatorUtil.animate(layoutRef.get().personView, "", 1, delay,
                        EaseInterpolators.get(EaseEnum.EaseInBack),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (layoutRef.get().personView != null) {
                                    layoutRef.get().personView.setVisibility(INVISIBLE);
                                    layoutRef.get().personView.setAlpha(1);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (layoutRef.get().personView != null) {
                                    layoutRef.get().personView.setAlpha(1);
                                }
                            }
                        }, layoutRef.get().getRightOffsets(layoutRef.get().personView.getWidth()));

                // Storing the exit animator under the same tag lets showPerson cancel it if a new
                // user arrives during the exit.
                layoutRef.get().setAnimationTag(layoutRef.get().personView, animator, R.id.tag_person);

            }
        }
    }

    /**
     * Removing message 1 first keeps a pending hide from running after the children have been
     * removed.
     */
    public void release() {
        handler.removeMessages(1);
        this.removeAllViews();
        this.context = null;
    }
}
