/*
 * Connects MyVideoActivity's annotated fields and its click handler to views inside the given root
 * view, and undoes that connection in unbind. The constructor looks up four views for the fields
 * and one close button whose clicks call closeTip. unbind clears all of them and may run only
 * once.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.NoScrollViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;

public class MyVideoActivity_ViewBinding implements Unbinder {
    private MyVideoActivity activity;

    private View tipCloseView;

    public MyVideoActivity_ViewBinding(final MyVideoActivity activity, View source) {
        this.activity = activity;

        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has a different type.
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.video_pager, "field 'viewPager'", NoScrollViewPager.class);
        activity.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
        activity.tip = Utils.findRequiredViewAsType(source, R.id.video_tip, "field 'tip'", RelativeLayout.class);

        tipCloseView = Utils.findRequiredView(source, R.id.video_tip_close, "method 'closeTip'");
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not
        // call closeTip twice.
        tipCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.closeTip();
            }
        });
    }

    @Override
    public void unbind() {
        MyVideoActivity activity = this.activity;
        // A null activity means unbind has already run, so a second call throws instead of
        // clearing the fields again.
        if (activity == null) {throw new IllegalStateException("Bindings already cleared.");}

        this.activity = null;

        activity.viewPager = null;
        activity.tabs = null;
        activity.title = null;
        activity.tip = null;

        // Removing the listener means the close button no longer holds a reference that leads back
        // to the activity.
        tipCloseView.setOnClickListener(null);
        tipCloseView = null;
    }

}
