/*
 * Shows a lottery title, a hint with the winner count, a bouncing bubble and a four-digit
 * minutes-and-seconds countdown built from rolling text views. The constructor reads layoutMode,
 * inflates one of two layouts, caches the children and starts the looping bounce and the digit
 * timings. setCountdownSecond then starts or restarts a CountDownTimer whose callbacks rewrite
 * remainingSeconds and push it to the digits through updateDigits. The timer is cancelled when the
 * view is detached from the window.
 */
package com.sohu.focus.live.live.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public class LotteryCountdownView extends ConstraintLayout {

  private int layoutMode;

  private TextView titleText;

  private RollingTextView timerDigit1;

  private RollingTextView timerDigit2;

  private RollingTextView timerDigit3;

  private RollingTextView timerDigit4;

  private TextView tipsText;

  private ImageView bubbleImage;

  /**
   * Held so that a new countdown, or detachment from the window, can cancel the running one.
   */
  private CountDownTimer countDownTimer;

  /**
   * Shared by setCountdownSecond, the timer callbacks and updateDigits. It holds the starting
   * value until the first tick overwrites it.
   */
  private int remainingSeconds;

  /**
   * Read at click time, so a listener set after construction still takes effect. While it is null,
   * clicks on the go image do nothing.
   */
  private OnClickListener goOnClickListener;


  public LotteryCountdownView(Context context) {
    this(context, null);
  }

  public LotteryCountdownView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LotteryCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    //初始化数据
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LotteryCountdownView);
    //获取值
    layoutMode = typedArray.getInt(0, 1);
    //释放资源
    typedArray.recycle();

    // The views have to exist before startAnimations touches tipsText, bubbleImage and the digits,
    // hence this order.
    initViews(context);

    startAnimations();
  }

  private void initViews(Context context) {
    //创建布局
    if (layoutMode == 1) {
      LayoutInflater.from(context).inflate(R.layout.layout_lottery, this);
    } else {
      LayoutInflater.from(context).inflate(R.layout.layout_lottery_land, this);
    }

    titleText = (TextView) findViewById(R.id.tvLotteryTitle);
    timerDigit1 = (RollingTextView) findViewById(R.id.tvTimer1);
    timerDigit2 = (RollingTextView) findViewById(R.id.tvTimer2);
    timerDigit3 = (RollingTextView) findViewById(R.id.tvTimer3);
    timerDigit4 = (RollingTextView) findViewById(R.id.tvTimer4);
    tipsText = (TextView) findViewById(R.id.tvTips);
    bubbleImage = (ImageView) findViewById(R.id.ivBubble);
    ImageView goImageView = (ImageView) findViewById(R.id.ivGo);
    goImageView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (goOnClickListener != null) {
          goOnClickListener.onClick(v);
        }
      }
    });

  }

  private void startAnimations() {

    // One animation object drives both the hint and the bubble, so they move in step. It moves
    // them 20 px up and back, taking 1000 ms each way and repeating forever.
    Animation translateAnimation = new TranslateAnimation(0, 0, 0, -20);
    translateAnimation.setRepeatCount(Animation.INFINITE);
    translateAnimation.setRepeatMode(Animation.REVERSE);
    translateAnimation.setDuration(1000);
    tipsText.startAnimation(translateAnimation);
    bubbleImage.startAnimation(translateAnimation);

    //设置翻页动画时长
    timerDigit1.setAnimationDuration(300);
    timerDigit2.setAnimationDuration(300);
    timerDigit3.setAnimationDuration(300);
    timerDigit4.setAnimationDuration(300);

  }

  public void setLotteryTitle(String lotteryTitle) {
    titleText.setText(lotteryTitle);
  }

  public void setWinnerNumber(int number) {
    tipsText.setText("发表评论，抽取" + number + "人中奖");
  }

  /**
   * Calling this again cancels the running timer and counts down from the new value.
   */
  public void setCountdownSecond(int countdownSecond) {
    this.remainingSeconds = countdownSecond;
    startCountdown();
  }

  public void setGoOnClickListener(OnClickListener listener) {
    this.goOnClickListener = listener;
  }

  private void startCountdown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // The total length is remainingSeconds whole seconds, with one tick per second. For a value of
    // 0 or less, the timer goes straight to onFinish.
    countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // The counter is derived from millisUntilFinished, rounded up to whole seconds, so the
        // display follows the real remaining time.
        remainingSeconds = (int) ((millisUntilFinished + 999) / 1000);
        updateDigits();
      }

      @Override
      public void onFinish() {
        // Set to 0 explicitly because the last tick can arrive with time still left, so the
        // display ends on 0, 0, 0, 0.
        remainingSeconds = 0;
        updateDigits();
      }
    };
    countDownTimer.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops the callbacks once the view is gone, so the timer no longer updates the detached
    // digits.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDetachedFromWindow();
  }

  /**
   * Splits the seconds into minute tens, minute ones, second tens and second ones. Both branches
   * of the num2 ternary yield minutes % 10. For 754 s: 754 / 600 = 1, 754 / 60 = 12 gives num2 =
   * 2, and the leftover is 754 - 600 - 120 = 34, so the digits show 1, 2, 3, 4 (12:34).
   */
  private void updateDigits() {
    // Values of 6000 s and above leave the digits unchanged, because only two minute digits exist.
    if (remainingSeconds >= 6000) {//剩余时间大于100分钟
      return;
    }
    //剩余分钟整数十位
    int num1 = remainingSeconds / 600;
    //剩余分钟整数个位
    int num2 = remainingSeconds / 60 >= 10 ? (remainingSeconds / 60) % 10 : remainingSeconds / 60;

    int remainingSecondsLeft = remainingSeconds - num1 * 600 - num2 * 60;
    //剩余秒钟整数十位
    int num3 = remainingSecondsLeft / 10;
    //剩余秒钟整数个位
    int num4 = remainingSecondsLeft % 10;

    timerDigit1.setText(String.valueOf(num1));
    timerDigit2.setText(String.valueOf(num2));
    timerDigit3.setText(String.valueOf(num3));
    timerDigit4.setText(String.valueOf(num4));

  }

}
