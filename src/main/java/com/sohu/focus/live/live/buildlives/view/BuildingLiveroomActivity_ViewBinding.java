/*
 * Connects the activity's views and click handlers. The constructor finds required views by ID,
 * assigns the recycler view and title into the target's fields, and sends six buttons to the
 * target's handler methods through debouncing listeners. It keeps each button so unbind can remove
 * its listener and clear the fields.
 */
package com.sohu.focus.live.live.buildlives.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BuildingLiveroomActivity_ViewBinding<T extends BuildingLiveroomActivity> implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    protected T target;

    /**
     * The button views are kept only so unbind can remove their listeners.
     */
    private View bbsButton;
    private View jumpMainButton;
    private View detailButton;
    private View jumpButton;
    private View collectButton;
    private View connectButton;

    @UiThread
    public BuildingLiveroomActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or has the wrong type; the quoted field or
        // method name is used in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.buildingliveroom_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);

        View view = Utils.findRequiredView(source, R.id.bbsBtn, "method 'bbsBtn'");
        bbsButton = view;
        // The debouncing listener ignores a click that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bbsBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_img, "method 'jumpMain'");
        jumpMainButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.detailBtn, "method 'detailBtn'");
        detailButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.detailBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.building_empty_tip2, "method 'jump'");
        jumpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jump();
            }
        });
        view = Utils.findRequiredView(source, R.id.standard_btn_more, "method 'collectView'");
        collectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collectView();
            }
        });
        view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
        connectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connect();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.title = null;

        bbsButton.setOnClickListener(null);
        bbsButton = null;
        jumpMainButton.setOnClickListener(null);
        jumpMainButton = null;
        detailButton.setOnClickListener(null);
        detailButton = null;
        jumpButton.setOnClickListener(null);
        jumpButton = null;
        collectButton.setOnClickListener(null);
        collectButton = null;
        connectButton.setOnClickListener(null);
        connectButton = null;

        // Clearing the target last marks the bindings as released.
        this.target = null;
    }
}
