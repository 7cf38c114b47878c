/*
 * Binds FreezeActivity's mail text and title views by id; unbind clears both fields. A missing
 * view, or one of the wrong type, throws at bind time.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class FreezeActivity_ViewBinding implements Unbinder {
    private FreezeActivity target;

    public FreezeActivity_ViewBinding(FreezeActivity target, View source) {
        this.target = target;

        target.freeze = Utils.findRequiredViewAsType(source, R.id.mail_txt, "field 'freeze'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    }

    @Override
    public void unbind() {
        FreezeActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.freeze = null;
        target.title = null;
    }
}
