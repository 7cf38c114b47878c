/*
 * Binds the information list view and the reconnect button to a BuildInformationFragment. The
 * constructor looks both up in the source view, stores the list in the fragment's field and routes
 * debounced clicks to reconnect, and unbind undoes all of it.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BuildInformationFragment_ViewBinding implements Unbinder {
    private BuildInformationFragment target;

    private View clickView;

    public BuildInformationFragment_ViewBinding(final BuildInformationFragment target, View source) {
        this.target = target;

        // Throws if the id is not found or the view is not an EasyRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", EasyRecyclerView.class);
        clickView = Utils.findRequiredView(source, R.id.click_connection, "method 'reconnect'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.reconnect();
            }
        });
    }

    @Override
    public void unbind() {
        BuildInformationFragment target = this.target;
        // A second unbind throws, so each binding must be released exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
