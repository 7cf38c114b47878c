/*
 * Connects FocusBuildNewsFragment to its inflated layout. The constructor assigns the list view
 * and routes taps on the refresh, back and share views to reconnect, back and share. unbind
 * reverses all of this. The constructor must run before the fragment touches mRecyclerView, and
 * unbind may run only once.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class FocusBuildNewsFragment_ViewBinding implements Unbinder {
    private FocusBuildNewsFragment target;

    /**
     * The clicked views are kept so that unbind can remove their listeners later.
     */
    private View btnRefreshView;

    private View ivBackView;

    private View ivShareView;

    public FocusBuildNewsFragment_ViewBinding(final FocusBuildNewsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id; the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", EasyRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'reconnect'");
        btnRefreshView = view;
        // A debounced listener, so near-simultaneous taps don't call the target repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reconnect();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'share'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        FocusBuildNewsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment sees a null list view, which its lazyLoadData check relies on.
        target.mRecyclerView = null;

        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
