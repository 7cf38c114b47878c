/*
 * Binds and unbinds the list field of a BaseRegularDataFragment: the constructor finds the view by
 * id in the given root and casts it, failing if it is absent, and unbind clears both the target
 * and that field.
 */
package com.sohu.focus.live.base.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BaseRegularDataFragment_ViewBinding implements Unbinder {
    private BaseRegularDataFragment target;

    public BaseRegularDataFragment_ViewBinding(BaseRegularDataFragment target, View source) {
        this.target = target;

        target.mBaseEasyRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_regular_recycler_view, "field 'mBaseEasyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseRegularDataFragment target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBaseEasyRecyclerView = null;
    }
}
