/*
 * Connects the dialog's layout to its fields and click handlers in the ButterKnife style: the
 * constructor finds the three wheels by id and assigns them to the package-visible fields, then
 * wires the two buttons to chooseNow and chooseConfirm. unbind reverses this and can run only
 * once.
 */
package com.sohu.focus.live.live.publisher.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.wheelview.WheelView;

public class ChooseTimeDialogFragment_ViewBinding implements Unbinder {
    private ChooseTimeDialogFragment target;
    private View chooseNowButton;
    private View chooseConfirmButton;

    public ChooseTimeDialogFragment_ViewBinding(final ChooseTimeDialogFragment target, View source) {
        this.target = target;
        // The quoted names label the field or method in the error reported when a required view is
        // missing from source.
        target.dayWheel = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayWheel'"
                , WheelView.class);
        target.hourWheel = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hourWheel'"
                , WheelView.class);
        target.minuteWheel = Utils.findRequiredViewAsType(source, R.id.minute
                , "field 'minuteWheel'", WheelView.class);
        chooseNowButton = Utils.findRequiredView(source, R.id.choose_now, "method 'chooseNow'");
        // The debouncing listener filters rapid repeat taps before calling the handler.
        chooseNowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseNow();
            }
        });
        chooseConfirmButton = Utils.findRequiredView(source, R.id.choose_confirm
                , "method 'chooseConfirm'");
        chooseConfirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseTimeDialogFragment target = this.target;
        // A second unbind throws, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dayWheel = null;
        target.hourWheel = null;
        target.minuteWheel = null;
        // Clearing the click listeners drops the buttons' references back to the fragment.
        chooseNowButton.setOnClickListener(null);
        chooseNowButton = null;
        chooseConfirmButton.setOnClickListener(null);
        chooseConfirmButton = null;
    }
}
