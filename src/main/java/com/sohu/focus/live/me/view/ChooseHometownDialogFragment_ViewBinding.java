/*
 * Finds the province and city wheels by id in the given root view and assigns them to the
 * fragment's fields. unbind clears both fields and may be called only once.
 */
package com.sohu.focus.live.me.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.wheelview.WheelView;

public class ChooseHometownDialogFragment_ViewBinding implements Unbinder {

    private ChooseHometownDialogFragment target;

    public ChooseHometownDialogFragment_ViewBinding(ChooseHometownDialogFragment target,
                                                    View source) {
        this.target = target;

        target.provinceWheel = Utils.findRequiredViewAsType(source, R.id.province, "field 'provinceWheel'", WheelView.class);
        target.cityWheel = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityWheel'", WheelView.class);
    }

    @Override
    public void unbind() {
        ChooseHometownDialogFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.provinceWheel = null;
        target.cityWheel = null;
    }

}
