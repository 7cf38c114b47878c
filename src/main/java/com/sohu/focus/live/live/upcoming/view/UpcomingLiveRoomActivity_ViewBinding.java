/*
 * ButterKnife binding for `UpcomingLiveRoomActivity`. The constructor looks up the required views
 * by id, stores them in the activity's fields, and wires the retry view to `connect()` through a
 * debouncing listener. `unbind` clears all of these, and it may run only once.
 */
package com.sohu.focus.live.live.upcoming.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class UpcomingLiveRoomActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by `unbind`, which also uses it to detect a second call.
     */
    private UpcomingLiveRoomActivity target;

    /**
     * Kept only so `unbind` can detach its click listener.
     */
    private View viewClickConnection;

    public UpcomingLiveRoomActivity_ViewBinding(final UpcomingLiveRoomActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout or the view has another type; the quoted text
        // names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.buildingliveroom_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
        target.tip1 = Utils.findRequiredViewAsType(source, R.id.building_empty_tip1, "field 'tip1'", TextView.class);
        target.tip2 = Utils.findRequiredViewAsType(source, R.id.building_empty_tip2, "field 'tip2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
        viewClickConnection = view;
        // ButterKnife's debouncing listener ignores a repeat click delivered in the same frame, so
        // `connect` is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connect();
            }
        });
    }

    @Override
    public void unbind() {
        UpcomingLiveRoomActivity target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.title = null;
        target.tip1 = null;
        target.tip2 = null;

        // Removing the listener releases the anonymous class that holds `target`.
        viewClickConnection.setOnClickListener(null);
        viewClickConnection = null;
    }
}
