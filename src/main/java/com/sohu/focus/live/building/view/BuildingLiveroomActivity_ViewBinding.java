/*
 * Connects the activity to its layout: the constructor finds the list and title views and assigns
 * them to the activity's fields, then attaches click listeners to six views that forward to the
 * activity's handler methods. unbind reverses this by removing the listeners and clearing every
 * reference; it must be called only once.
 */
package com.sohu.focus.live.building.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

/**
 * Holds the target and each clicked view until unbind, so it can detach their listeners.
 */
public class BuildingLiveroomActivity_ViewBinding<T extends BuildingLiveroomActivity> implements Unbinder {
    protected T target;

    private View bbsBtnView;

    private View mainImgView;

    private View detailBtnView;

    private View emptyTipView;

    private View moreBtnView;

    private View connectionView;

    @UiThread
    public BuildingLiveroomActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so the layout must contain every view bound here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.buildingliveroom_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
        view = Utils.findRequiredView(source, R.id.bbsBtn, "method 'bbsBtn'");
        bbsBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bbsBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_img, "method 'jumpMain'");
        mainImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.detailBtn, "method 'detailBtn'");
        detailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.detailBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.building_empty_tip2, "method 'jump'");
        emptyTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jump();
            }
        });
        view = Utils.findRequiredView(source, R.id.standard_btn_more, "method 'collectView'");
        moreBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collectView();
            }
        });
        view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
        connectionView = view;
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
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.title = null;

        // Removing listeners stops these views from calling back into the activity after
        // unbinding.
        bbsBtnView.setOnClickListener(null);
        bbsBtnView = null;
        mainImgView.setOnClickListener(null);
        mainImgView = null;
        detailBtnView.setOnClickListener(null);
        detailBtnView = null;
        emptyTipView.setOnClickListener(null);
        emptyTipView = null;
        moreBtnView.setOnClickListener(null);
        moreBtnView = null;
        connectionView.setOnClickListener(null);
        connectionView = null;

        this.target = null;
    }
}
