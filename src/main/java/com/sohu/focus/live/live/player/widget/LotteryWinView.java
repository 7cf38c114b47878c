/*
 * Shows a winner card: a lottery title above a GoldenTicketView, with a horizontal reveal of the
 * ticket on each window focus change. The constructor reads layoutMode, inflates one of two
 * layouts and caches the ticket view. setLotteryTitle and setTicketInfo forward data to the child
 * views.
 */
package com.sohu.focus.live.live.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.sohu.focus.live.R;

public class LotteryWinView extends ConstraintLayout {

    private GoldenTicketView ticketView;

    private int layoutMode;

    private Context context;

    public LotteryWinView(Context context) {
        this(context, null);
    }

    public LotteryWinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryWinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //初始化数据
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LotteryWinView);
        //获取值
        layoutMode = typedArray.getInt(0, 1);
        //释放资源
        typedArray.recycle();
        //创建布局
        if (layoutMode == 1) {
            LayoutInflater.from(context).inflate(R.layout.layout_win, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_win_land, this);
        }
        ticketView = (GoldenTicketView) findViewById(R.id.goldenTicketView);

    }

    /**
     * Looks the title view up on every call rather than caching it.
     */
    public void setLotteryTitle(String lotteryTitle) {
        TextView titleTextView = (TextView) findViewById(R.id.tvLotteryTitle);
        titleTextView.setText(lotteryTitle);
    }

    public void setTicketInfo(String avatarUrl, String nickName, String id, String phone) {
        ticketView.setTicketInfo(avatarUrl, nickName, id, phone);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs on focus gain and focus loss alike, so the reveal replays each time.
        startScaleAnimation();
    }

    private void startScaleAnimation() {
        // The width grows from 0 to full size while the height stays at 1x, pivoting on the
        // ticket's centre in pixels. Before layout the ticket's size is 0, so the pivot falls at
        // its top-left corner.
        Animation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, ticketView.getWidth() / 2.0f, ticketView.getHeight() / 2.0f);
        scaleAnimation.setDuration(500);
        ticketView.startAnimation(scaleAnimation);
    }

}
