/*
 * ButterKnife binding for BDHouseTypeListActivity: the constructor injects the StandardTitle with
 * id title into the activity, and unbind clears both that field and its own activity reference.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class BDHouseTypeListActivity_ViewBinding implements Unbinder {

    private BDHouseTypeListActivity activity;

    public BDHouseTypeListActivity_ViewBinding(BDHouseTypeListActivity activity, View view) {
        this.activity = activity;
        activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", StandardTitle.class);
    }

    @Override
    public void unbind() {
        BDHouseTypeListActivity target = this.activity;
        // A second unbind finds the reference already nulled and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.title = null;
    }
}
