/*
 * Draws a lottery box image with a status label over it and plays a timed opening sequence on the
 * box. The constructor inflates layout_lottery_box and caches the box image, the status container
 * and its text. setLotteryStatus changes only the text. playOpenAnimation hides the status
 * container, runs a scale bounce and a side-to-side swing on the box image, and shows the
 * container again when the bounce ends.
 */
package com.sohu.focus.live.live.player.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;

/**
 * 抽奖盒子
 * 可控制展示状态
 * 且有打开的动画
 */

public class LotteryBoxView extends LinearLayout {

  private ImageView boxImage;

  private FrameLayout statusLayout;

  private TextView statusText;

  public LotteryBoxView(Context context) {
    this(context, null);
  }

  public LotteryBoxView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LotteryBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.layout_lottery_box, this);

    boxImage = (ImageView) findViewById(R.id.ivLotteryBox);
    statusLayout = (FrameLayout) findViewById(R.id.flLotteryStatus);
    statusText = (TextView) findViewById(R.id.tvLotteryStatus);
  }

  /**
   * Only the label text changes here; the surrounding container's visibility is driven by
   * playOpenAnimation.
   */
  public void setLotteryStatus(String lotteryStatus) {
    statusText.setText(lotteryStatus);
  }

  /**
   * Each call builds fresh animators and starts them at once; none of them is stored in a field.
   */
  public void playOpenAnimation() {
    //1.隐藏状态
    statusLayout.setVisibility(View.INVISIBLE);

    //2.打开动画
    //放大到1.3倍
    PropertyValuesHolder scaleXValuesHolder1 = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f);
    PropertyValuesHolder scaleYValuesHolder1 = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.3f);
    ObjectAnimator scaleAnimator1 = ObjectAnimator.ofPropertyValuesHolder(boxImage, scaleXValuesHolder1, scaleYValuesHolder1);
    scaleAnimator1.setInterpolator(new DecelerateInterpolator());
    // The grow phase runs from 0.8x to 1.3x over 217 ms and slows toward its end. The 67 ms settle
    // back to 1x follows in sequence, giving 284 ms for the pair.
    scaleAnimator1.setDuration(217);

    //回复原尺寸
    PropertyValuesHolder scaleXValuesHolder2 = PropertyValuesHolder.ofFloat("scaleX", 1.3f, 1f);
    PropertyValuesHolder scaleYValuesHolder2 = PropertyValuesHolder.ofFloat("scaleY", 1.3f, 1f);
    ObjectAnimator scaleAnimator2 = ObjectAnimator.ofPropertyValuesHolder(boxImage, scaleXValuesHolder2, scaleYValuesHolder2);
    scaleAnimator2.setDuration(67);

    AnimatorSet scaleAnimatorSet = new AnimatorSet();
    scaleAnimatorSet.playSequentially(scaleAnimator1, scaleAnimator2);
    scaleAnimatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      // Fires when the grow-and-settle pair finishes, about 467 + 284 = 751 ms after start. It
      // brings back the status that was hidden at the top of the method.
      @Override
      public void onAnimationEnd(Animator animation) {
        //显示状态
        statusLayout.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }

    });

    //左右摇摆
    ObjectAnimator rotateAnimator1 = ObjectAnimator.ofFloat(boxImage, "rotation", 0f, -20f);
    rotateAnimator1.setDuration(183);

    ObjectAnimator rotateAnimator2 = ObjectAnimator.ofFloat(boxImage, "rotation", -20f, 20f);
    rotateAnimator2.setDuration(217);

    ObjectAnimator rotateAnimator3 = ObjectAnimator.ofFloat(boxImage, "rotation", 20f, -15f);
    rotateAnimator3.setDuration(183);

    ObjectAnimator rotateAnimator4 = ObjectAnimator.ofFloat(boxImage, "rotation", -15f, 15f);
    rotateAnimator4.setDuration(217);

    ObjectAnimator rotateAnimator5 = ObjectAnimator.ofFloat(boxImage, "rotation", 15f, 0f);
    rotateAnimator5.setDuration(217);

    AnimatorSet rotateAnimatorSet = new AnimatorSet();
    // The swing angles run 0 → -20 → 20 → -15 → 15 → 0 degrees, one leg after another. The leg
    // durations add up to 1017 ms.
    rotateAnimatorSet.playSequentially(rotateAnimator1, rotateAnimator2, rotateAnimator3, rotateAnimator4, rotateAnimator5);

    AnimatorSet animatorSet = new AnimatorSet();
    // Both groups run on one timeline: the bounce begins after 467 ms and the swing after 717 ms.
    // The swing therefore overlaps the last 34 ms of the bounce and ends at 1734 ms. The two
    // groups drive different properties (scale and rotation), so they don't overwrite each other.
    animatorSet.play(scaleAnimatorSet).after(467);
    animatorSet.play(rotateAnimatorSet).after(717);
    animatorSet.start();
  }

}
