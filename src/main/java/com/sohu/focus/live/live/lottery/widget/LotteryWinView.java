/*
 * Holds the win layout: a title and a GoldenTicketView. setData fills both. Each window focus
 * change replays a 500 ms animation that stretches the ticket horizontally from zero to full width
 * around its centre.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sohu.focus.live.R;

public class LotteryWinView extends ConstraintLayout {

    private GoldenTicketView goldenTicketView;

    public LotteryWinView(@NonNull Context context) {
        this(context, null);
    }

    public LotteryWinView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryWinView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_win, this);
        goldenTicketView = findViewById(R.id.goldenTicketView);
    }

    public void setData(String lotteryTitle, String avatarUrl, String nickName, String id, String phone) {
        TextView tvLotteryTitle = findViewById(R.id.tvLotteryTitle);
        tvLotteryTitle.setText(lotteryTitle);

        goldenTicketView.setData(avatarUrl, nickName, id, phone);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs both on gaining and on losing focus, because hasWindowFocus is not checked.
        startAnimation();
    }

    private void startAnimation() {
        // X scales from 0 to 1 and Y stays at 1. The pivot is the ticket's centre in pixels at the
        // time of the call, so a ticket that is not yet laid out pivots on its top-left corner.
        Animation animation = new ScaleAnimation((float) 0, (float) 1,
                (float) 1, (float) 1, goldenTicketView.getWidth() / 2f,
                goldenTicketView.getHeight() / 2f);
        animation.setDuration(500);
        goldenTicketView.startAnimation(animation);
    }
}
