/*
 * Shows a no-win card with a lottery title and a winner list that scrolls into place, sizing
 * itself to fit the list. The constructor picks the portrait or landscape offsets from the
 * layoutMode attribute and inflates the matching layout. onMeasure grows the height to cover the
 * list plus a spacer and the margins, and every window focus change replays a scroll animation on
 * the list view. setLotteryTitle and setWinners forward their data to child views.
 */
package com.sohu.focus.live.live.player.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.util.DensityUtils;

import java.util.ArrayList;

public class LotteryNoWinView extends ConstraintLayout {

    /**
     * These six constants are in dp. The constructor converts one set of three, portrait for
     * layoutMode 1 or landscape otherwise, through DensityUtils.dp2px into scrollOffset, topMargin
     * and bottomMargin.
     */
    private final int portraitScrollOffset = 270;

    private final int portraitTopMargin = 30;

    private final int portraitBottomMargin = 23;

    private final int landscapeScrollOffset = 174;

    private final int landscapeTopMargin = 26;

    private final int landscapeBottomMargin = 17;

    private ImageView backgroundImage;

    private TextView titleText;

    private LotteryWinnerListView winnerListView;

    private int scrollOffset;

    private int topMargin;

    private int bottomMargin;

    /**
     * A spacer from the layout; its measured height is added to the list height when this view's
     * height is computed.
     */
    private View heightCalculatorView;

    public LotteryNoWinView(Context context) {
        this(context, null);
    }

    public LotteryNoWinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryNoWinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化数据
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LotteryNoWinView);
        //获取值
        int layoutMode = typedArray.getInt(0, 1);
        //释放资源
        typedArray.recycle();

        if (layoutMode == 1) {
            //竖屏
            scrollOffset = DensityUtils.dp2px(context, portraitScrollOffset);
            topMargin = DensityUtils.dp2px(context, portraitTopMargin);
            bottomMargin = DensityUtils.dp2px(context, portraitBottomMargin);
            LayoutInflater.from(context).inflate(R.layout.layout_no_win, this);
        } else {
            //横屏
            scrollOffset = DensityUtils.dp2px(context, landscapeScrollOffset);
            topMargin = DensityUtils.dp2px(context, landscapeTopMargin);
            bottomMargin = DensityUtils.dp2px(context, landscapeBottomMargin);
            LayoutInflater.from(context).inflate(R.layout.layout_no_win_land, this);
        }

        heightCalculatorView = findViewById(R.id.heightCalculator);
        backgroundImage = (ImageView) findViewById(R.id.ivNoWinBackground);
        titleText = (TextView) findViewById(R.id.tvLotteryTitle);
        winnerListView = (LotteryWinnerListView) findViewById(R.id.winnerListView);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that their measured sizes can be read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //重新计算高度
        int width = getMeasuredWidth();

        int listHeight = winnerListView.getRvWinnerList().getMeasuredHeight();
        int space = heightCalculatorView.getMeasuredHeight();
        int backgroundHeight = backgroundImage.getMeasuredHeight();

        // Takes the larger of the content height and the background height. For example, a 300 px
        // list, a 100 px spacer and margins of 90 and 69 give 559 px; against a 600 px background
        // the view is 600 px tall. The width stays as super measured it.
        int height = Math.max(listHeight + space + topMargin + bottomMargin, backgroundHeight);

        //设置宽高
        setMeasuredDimension(width, height);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs when focus is gained and when it is lost, so each change restarts the scroll from
        // scrollOffset.
        startScrollAnimation();
    }

    public void startScrollAnimation() {
        winnerListView.scrollTo(0, scrollOffset);
        // Over 500 ms, played once, the scroll position moves from scrollOffset down by topMargin
        // plus the list's laid-out height. For example, with an offset of 810, a top margin of 90
        // and a 300 px list, scroll y goes from 810 to 420. Before layout getHeight returns 0,
        // which shortens the run.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(scrollOffset, scrollOffset - topMargin - winnerListView.getRvWinnerList().getHeight());
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                winnerListView.scrollTo(0, value);
            }
        });
        valueAnimator.start();

    }

    public void setLotteryTitle(String title) {
        titleText.setText(title);
    }

    public void setWinners(ArrayList<String> winners) {
        winnerListView.setWinners(winners);
    }

}
