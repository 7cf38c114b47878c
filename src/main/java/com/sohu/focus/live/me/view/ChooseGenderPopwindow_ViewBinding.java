/*
 * Binds the two option views of a ChooseGenderPopwindow by id and routes their clicks to setMale
 * and setFemale. On unbind it clears both fields and detaches both click listeners.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class ChooseGenderPopwindow_ViewBinding implements Unbinder {
    private ChooseGenderPopwindow target;

    private View maleView;
    private View femaleView;

    public ChooseGenderPopwindow_ViewBinding(final ChooseGenderPopwindow target, View view) {
        this.target = target;

        // The view is kept in a field so unbind can remove its click listener; castView then
        // checks that it is a TextView.
        View maleView = Utils.findRequiredView(view, R.id.set_male, "field 'male' and method 'setMale'");
        target.male = Utils.castView(maleView, R.id.set_male, "field 'male'", TextView.class);
        this.maleView = maleView;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its pending reset
        // runs, which damps rapid repeated taps.
        maleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setMale();
            }
        });
        View femaleView = Utils.findRequiredView(view, R.id.set_female, "field 'female' and method 'setFemale'");
        target.female = Utils.castView(femaleView, R.id.set_female, "field 'female'", TextView.class);
        this.femaleView = femaleView;
        femaleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setFemale();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseGenderPopwindow target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.male = null;
        target.female = null;

        // Detaching the listeners stops clicks after unbind from reaching the popup whose fields
        // were just cleared.
        maleView.setOnClickListener(null);
        maleView = null;
        femaleView.setOnClickListener(null);
        femaleView = null;
    }
}
