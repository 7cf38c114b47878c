/*
 * Animates a prize box image with a scale pop and then a damped wobble, and hides the status text
 * under the box while the box scales. setLotteryStatus only sets that text. playBoxAnimation
 * builds new animators on each call and gives the scale and rotation sets fixed start delays
 * inside one parent set, so the two sets overlap briefly.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sohu.focus.live.R;

public class LotteryBoxView extends LinearLayout {

    private ImageView ivLotteryBox;
    private TextView tvLotteryStatus;

    public LotteryBoxView(Context context) {
        this(context, null);
    }

    public LotteryBoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_lottery_box, this);
        ivLotteryBox = findViewById(R.id.ivLotteryBox);
        tvLotteryStatus = findViewById(R.id.tvLotteryStatus);
    }

    public void setLotteryStatus(String status) {
        tvLotteryStatus.setText(status);
    }

    /**
     * Timeline from the call: the scale runs from 467 to 751 ms (217 ms up, then 67 ms back), and
     * the rotation runs from 717 to 1734 ms (183+217+183+217+217 ms). The wobble therefore begins
     * 34 ms before the scale settles.
     */
    public void playBoxAnimation() {
        // Hidden here and shown again only from the scale set's end callback, so the text stays
        // hidden for about the first 751 ms.
        tvLotteryStatus.setVisibility(INVISIBLE);

        // Set scale value
        PropertyValuesHolder scaleXValuesHolder =
                PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f);
        PropertyValuesHolder scaleYValuesHolder =
                PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.3f);
        // One animator drives both axes so X and Y stay equal, and the decelerate interpolator
        // makes the growth fast at first and slow near 1.3.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(ivLotteryBox,
                scaleXValuesHolder, scaleYValuesHolder);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.setDuration(217);

        // Set scale value
        PropertyValuesHolder scaleXValuesHolder2 =
                PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1.0f);
        PropertyValuesHolder scaleYValuesHolder2 =
                PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1.0f);
        ObjectAnimator scaleAnimator2 = ObjectAnimator.ofPropertyValuesHolder(ivLotteryBox,
                scaleXValuesHolder2, scaleYValuesHolder2);
        scaleAnimator2.setDuration(67);

        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        // Sequential play makes the shrink start at 1.3, where the grow ended, and finish at
        // normal size.
        scaleAnimatorSet.playSequentially(scaleAnimator, scaleAnimator2);
        scaleAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvLotteryStatus.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Set rotation value
        ObjectAnimator rotateAnimator1 =
                ObjectAnimator.ofFloat(ivLotteryBox, "rotation", 0f, -20f);
        rotateAnimator1.setDuration(183);
        ObjectAnimator rotateAnimator2 =
                ObjectAnimator.ofFloat(ivLotteryBox, "rotation", -20f, 20f);
        rotateAnimator2.setDuration(217);
        ObjectAnimator rotateAnimator3 =
                ObjectAnimator.ofFloat(ivLotteryBox, "rotation", 20f, -15f);
        rotateAnimator3.setDuration(183);
        ObjectAnimator rotateAnimator4 =
                ObjectAnimator.ofFloat(ivLotteryBox, "rotation", -15f, 15f);
        rotateAnimator4.setDuration(217);
        ObjectAnimator rotateAnimator5 =
                ObjectAnimator.ofFloat(ivLotteryBox, "rotation", 15f, 0f);
        rotateAnimator5.setDuration(217);

        AnimatorSet rotateAnimatorSet = new AnimatorSet();
        // Each step starts at the angle the previous one ended on: 0, -20, 20, -15, 15 and back to
        // 0 degrees. The swing damps and leaves the box upright.
        rotateAnimatorSet.playSequentially(rotateAnimator1, rotateAnimator2,
                rotateAnimator3, rotateAnimator4, rotateAnimator5);

        AnimatorSet animatorSet = new AnimatorSet();
        // after(long) sets a start delay counted from when animatorSet starts; it does not wait on
        // another animator.
        animatorSet.play(scaleAnimatorSet).after(467);
        animatorSet.play(rotateAnimatorSet).after(717);
        animatorSet.start();
    }
}
