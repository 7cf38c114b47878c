/*
 * ButterKnife binder for MiniVideoListActivity: the constructor finds four required views into the
 * activity's fields and sets debounced click listeners on the create button and the
 * connection-retry view, which call doCreate and resumeNetWork. Those two clickable views are kept
 * here so unbind can detach their listeners. unbind works once: it clears target, nulls the
 * activity's fields and removes both listeners, and a second call throws IllegalStateException.
 */
package com.sohu.focus.live.live.videoedit.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MiniVideoListActivity_ViewBinding implements Unbinder {
    private MiniVideoListActivity target;

    /**
     * Kept only so unbind can remove the listener set on the create button.
     */
    private View viewCreate;

    private View viewClickConnection;

    public MiniVideoListActivity_ViewBinding(final MiniVideoListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.short_video_title, "field 'title'", StandardTitle.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.short_video_list, "field 'recyclerView'", EasyRecyclerView.class);
        target.pop = Utils.findRequiredViewAsType(source, R.id.short_video_pop, "field 'pop'", TextView.class);
        target.tipTop = Utils.findRequiredViewAsType(source, R.id.short_video_tip_top, "field 'tipTop'", TextView.class);
        // Bound only for its click, so the activity has no field for this view and this binder
        // holds it.
        view = Utils.findRequiredView(source, R.id.short_video_create, "method 'doCreate'");
        viewCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doCreate();
            }
        });
        view = Utils.findRequiredView(source, R.id.click_connection, "method 'resumeNetWork'");
        viewClickConnection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resumeNetWork();
            }
        });
    }

    @Override
    public void unbind() {
        MiniVideoListActivity target = this.target;
        // Stops a second unbind from dereferencing the view fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.pop = null;
        target.tipTop = null;

        // The anonymous listeners capture target, so removing them frees the activity from the
        // views.
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewClickConnection.setOnClickListener(null);
        viewClickConnection = null;
    }
}
