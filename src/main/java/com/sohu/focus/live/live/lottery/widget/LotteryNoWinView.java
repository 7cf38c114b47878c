/*
 * Lays out the no-win card: a title, a background image, and a winner list that slides down into
 * view once after construction. A style attribute chooses vertical or horizontal spacing in dp,
 * converted to pixels once. onMeasure uses that spacing to grow the card so it fits the list, and
 * startAnimation uses it to set where the list's scroll starts and ends.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sohu.focus.live.R;
import com.sohu.focus.live.util.DensityUtils;

import java.util.ArrayList;

public class LotteryNoWinView extends ConstraintLayout {

    /**
     * Spacing in dp for styleType 1; the HORIZONTAL_ set is used for any other value.
     */
    private final int VERTICAL_LIST_DISTANCE = 274;
    private final int VERTICAL_LIST_TITLE_DISTANCE = 30;
    private final int VERTICAL_LIST_BOTTOM_DISTANCE = 23;
    private final int HORIZONTAL_LIST_DISTANCE = 176;
    private final int HORIZONTAL_LIST_TITLE_DISTANCE = 26;
    private final int HORIZONTAL_LIST_BOTTOM_DISTANCE = 17;

    private ImageView ivNoWinBackground;
    private TextView tvLotteryTitle;
    private LotteryWinnerListView winnerListView;

    private int listDistance;
    private int listTitleDistance;
    private int listBottomDistance;

    private View heightCalculator;

    public LotteryNoWinView(@NonNull Context context) {
        this(context, null);
    }

    public LotteryNoWinView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryNoWinView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LotteryNoWinView);
        // Index 0 is the first entry of the LotteryNoWinView styleable. If it is not set, the
        // default 1 selects the vertical spacing.
        int styleType = a.getInt(0, 1);
        a.recycle();

        if (styleType == 1) {
            listDistance = DensityUtils.dpToPx(context, VERTICAL_LIST_DISTANCE);
            listTitleDistance = DensityUtils.dpToPx(context, VERTICAL_LIST_TITLE_DISTANCE);
            listBottomDistance = DensityUtils.dpToPx(context, VERTICAL_LIST_BOTTOM_DISTANCE);
        }
        else {
            listDistance = DensityUtils.dpToPx(context, HORIZONTAL_LIST_DISTANCE);
            listTitleDistance = DensityUtils.dpToPx(context, HORIZONTAL_LIST_TITLE_DISTANCE);
            listBottomDistance = DensityUtils.dpToPx(context, HORIZONTAL_LIST_BOTTOM_DISTANCE);
        }

        LayoutInflater.from(context).inflate(R.layout.layout_no_win, this);
        heightCalculator = findViewById(R.id.heightCalculator);
        ivNoWinBackground = findViewById(R.id.ivNoWinBackground);
        tvLotteryTitle = findViewById(R.id.tvLotteryTitle);
        winnerListView = findViewById(R.id.winnerListView);

        // post defers the start until after construction, so the end position reads the recycler's
        // height later. If layout has not run by then, that height is 0.
        this.post(this::startAnimation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int recyclerViewHeight = winnerListView.getRvWinnerList().getMeasuredHeight();
        int heightCalculatorHeight = heightCalculator.getMeasuredHeight();
        int backgroundHeight = ivNoWinBackground.getMeasuredHeight();
        // The width is kept, and the height becomes the larger of the list stack and the
        // background. For example, if the spacings convert to 60 and 46 px, a 300 px list and a
        // 100 px calculator give 506 px, which beats a 450 px background.
        setMeasuredDimension(width, Math.max(recyclerViewHeight + heightCalculatorHeight + listTitleDistance + listBottomDistance, backgroundHeight));
    }

    public void startAnimation() {
        // Jumps straight to scrollY = listDistance, so the list is already offset before the first
        // frame of the animation.
        winnerListView.scrollTo(0, listDistance);
        int startPos = listDistance;
        // Example: listDistance 548, title 60 and list height 300 give an end of 188. scrollY then
        // falls by 360 over 500 ms, and the content moves down by the title spacing plus the list
        // height.
        int endPos = listDistance - listTitleDistance - winnerListView.getRvWinnerList().getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startPos, endPos);
        valueAnimator.setDuration(500L);
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(animation -> {
            int moveY = (int) animation.getAnimatedValue();
            winnerListView.scrollTo(0, moveY);
        });
        valueAnimator.start();
    }

    public void setLotteryTitle(String title) {
        tvLotteryTitle.setText(title);
    }

    public void setWinners(ArrayList<String> winners) {
        winnerListView.setWinners(winners);
    }
}
