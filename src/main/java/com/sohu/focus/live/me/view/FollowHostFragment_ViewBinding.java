/*
 * Connects FollowHostFragment to its view: the constructor fills recyclerView and attaches
 * debounced click listeners that call connect and gotoLiving, and unbind clears the field,
 * detaches both listeners and drops target.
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

public class FollowHostFragment_ViewBinding<T extends FollowHostFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View connectView;

    private View gotoLivingView;

    @UiThread
    public FollowHostFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the field or method if the id is missing
        // from the inflated layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
        connectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connect();
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_living, "method 'gotoLiving'");
        gotoLivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoLiving();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call sets target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        connectView.setOnClickListener(null);
        connectView = null;
        gotoLivingView.setOnClickListener(null);
        gotoLivingView = null;

        this.target = null;
    }
}
