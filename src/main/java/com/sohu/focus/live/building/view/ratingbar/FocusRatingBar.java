package com.sohu.focus.live.building.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The stars of a comment's score: five, in half stars, shown and not touched.
 */
public class FocusRatingBar extends AppCompatRatingBar {

    public FocusRatingBar(Context context) {
        this(context, null);
    }

    public FocusRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }
}
