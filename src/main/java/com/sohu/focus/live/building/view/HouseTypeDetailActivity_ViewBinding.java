/*
 * Assigns the twelve views that HouseTypeDetailActivity reads from its layout, each looked up by
 * id, and unbind sets them all back to null. onCreate binds before its first use of title, and
 * every lookup here throws if the layout has no view with that id.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.StandardTitle;

public class HouseTypeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private HouseTypeDetailActivity target;

    public HouseTypeDetailActivity_ViewBinding(HouseTypeDetailActivity target, View source) {
        this.target = target;

        // The message string names the field, so a layout missing this id fails with that name in
        // the exception.
        target.name = Utils.findRequiredViewAsType(source, R.id.house_type_name, "field 'name'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total'", TextView.class);
        target.single = Utils.findRequiredViewAsType(source, R.id.single_price, "field 'single'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.inner = Utils.findRequiredViewAsType(source, R.id.inner, "field 'inner'", TextView.class);
        target.orientation = Utils.findRequiredViewAsType(source, R.id.orientation, "field 'orientation'", TextView.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
        target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.status_contain, "field 'container'", FlowLayout.class);
        target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoViewPager'", ViewPager.class);
        target.photoPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'photoPosition'", TextView.class);
        // title is assigned last, yet onCreate styles it only after binding returns, so every
        // assignment is complete before any use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    }

    @Override
    public void unbind() {
        HouseTypeDetailActivity target = this.target;
        // Calling unbind twice throws rather than clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these fields in the activity sees null, so nothing may touch
        // the views once unbind has run.
        target.name = null;
        target.total = null;
        target.single = null;
        target.area = null;
        target.inner = null;
        target.orientation = null;
        target.height = null;
        target.analysis = null;
        target.container = null;
        target.photoViewPager = null;
        target.photoPosition = null;
        target.title = null;
    }
}
