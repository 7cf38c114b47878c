/*
 * Connects FollowBuildingFragment to its view: the constructor fills mRecyclerView and attaches
 * debounced click listeners that call connect and gotoBuild, and unbind reverses each step. The
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.sohu.focus.live.me.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class FollowBuildingFragment_ViewBinding<T extends FollowBuildingFragment> implements Unbinder {
    protected T target;

    private View connectView;

    private View gotoBuildView;

    @UiThread
    public FollowBuildingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType fail with an exception naming the field or
        // method when an id is absent from the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.building_recycler_view, "field 'mRecyclerView'", EasyRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
        connectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connect();
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_build, "method 'gotoBuild'");
        gotoBuildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoBuild();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        connectView.setOnClickListener(null);
        connectView = null;
        gotoBuildView.setOnClickListener(null);
        gotoBuildView = null;

        this.target = null;
    }
}
