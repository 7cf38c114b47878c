/*
 * Displays a lottery title, a winner-count tip, an mm:ss countdown split across four rolling digit
 * views, and a go button whose clicks go to an optional listener. The constructor inflates the
 * layout and starts a looping bob on the tip and the bubble. setCountdownSecond starts a
 * CountDownTimer whose ticks write countdownSecond and redraw the digits. Detaching cancels and
 * clears the timer; attaching restarts it from the last stored seconds, so time spent detached is
 * not counted.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sohu.focus.live.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public class LotteryCountdownView extends ConstraintLayout {

    private TextView tvLotteryTitle;
    private ImageView ivBubble;
    private RollingTextView tvTimer1;
    private RollingTextView tvTimer2;
    private RollingTextView tvTimer3;
    private RollingTextView tvTimer4;
    private TextView tvTips;

    /**
     * Null before the first setCountdownSecond and after a detach; onAttachedToWindow restarts the
     * countdown only when this is null.
     */
    private CountDownTimer countDownTimer;
    private int countdownSecond;

    private OnClickListener onClickListener;

    public LotteryCountdownView(@NonNull Context context) {
        this(context, null);
    }

    public LotteryCountdownView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryCountdownView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        startAnimation();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_lottery, this);
        tvLotteryTitle = findViewById(R.id.tvLotteryTitle);
        tvTimer1 = findViewById(R.id.tvTimer1);
        tvTimer2 = findViewById(R.id.tvTimer2);
        tvTimer3 = findViewById(R.id.tvTimer3);
        tvTimer4 = findViewById(R.id.tvTimer4);
        tvTips = findViewById(R.id.tvTips);
        ivBubble = findViewById(R.id.ivBubble);

        ImageView ivGo = findViewById(R.id.ivGo);
        ivGo.setOnClickListener(view -> {
            // If no listener is set, the click is ignored.
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        });
    }

    private void startAnimation() {
        // Moves up 20 pixels (not dp) and back, taking one second each way, forever. The same
        // Animation object is started on both views, so they move in step.
        Animation animation = new TranslateAnimation(0, 0, 0, -20);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(1000);
        tvTips.startAnimation(animation);
        ivBubble.startAnimation(animation);

        // Each digit rolls to its new value over 300 ms, which is shorter than the one-second tick
        // interval.
        tvTimer1.setAnimationDuration(300);
        tvTimer2.setAnimationDuration(300);
        tvTimer3.setAnimationDuration(300);
        tvTimer4.setAnimationDuration(300);
    }

    public void setLotteryTitle(String title) {
        tvLotteryTitle.setText(title);
    }

    public void setWinnerNumber(int winnerNumber) {
        tvTips.setText("发表评论，抽取" + winnerNumber + "人中奖");
    }

    /**
     * This restarts the countdown. The field is set from the timer on each tick, so it always holds
     * the seconds remaining.
     */
    public void setCountdownSecond(int countdownSecond) {
        this.countdownSecond = countdownSecond;
        startCountdown();
    }

    public void setGoOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The multiplication is done in int, so values above 2147483 seconds overflow. For zero or
        // less, CountDownTimer finishes without ticking and the digits show 00:00.
        countDownTimer = new CountDownTimer(countdownSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The counter is derived from millisUntilFinished, rounded up to whole seconds, so
                // the display follows the real remaining time.
                countdownSecond = (int) ((millisUntilFinished + 999) / 1000);
                // With 4001 ms left the counter becomes 5, and with 4000 ms it becomes 4. So the
                // first tick, which comes almost at once, still shows the starting value.
                setTimerText();
            }

            @Override
            public void onFinish() {
                // Every tick rounds up to at least 1, so 00:00 is drawn only here.
                countdownSecond = 0;
                setTimerText();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a timer that setCountdownSecond started before attachment from
        // being started a second time.
        if (countDownTimer == null && countdownSecond > 0) {
            startCountdown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            // Cancelling stops further ticks, so the digits are not updated while the view is
            // detached.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void setTimerText() {
        // Only mm:ss below 100 minutes can be shown
        if (countdownSecond >= 100 * 60) {
            return;
        }

        // Example: 754 s gives m10 = 1, and m1 = 12, which is reduced to 2. The remainder is 754 -
        // 600 - 120 = 34, so s10 = 3 and s1 = 4, shown as 12:34.
        int m10 = countdownSecond / (60 * 10);
        int m1 = countdownSecond / 60;
        if (m1 >= 10) {
            m1 = m1 % 10;
        }
        int s10 = (countdownSecond - 60 * m10 * 10 - m1 * 60) / 10;
        int s1 = (countdownSecond - 60 * m10 * 10 - m1 * 60) % 10;

        tvTimer1.setText(String.valueOf(m10));
        tvTimer2.setText(String.valueOf(m1));
        tvTimer3.setText(String.valueOf(s10));
        tvTimer4.setText(String.valueOf(s1));
    }
}
