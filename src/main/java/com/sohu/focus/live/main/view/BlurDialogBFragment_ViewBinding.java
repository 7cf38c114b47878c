/*
 * Finds each view of the fragment's layout by id, assigns it to the matching fragment field and
 * attaches debounced click listeners that call the fragment's six option methods and close().
 * unbind() reverses this once: it nulls the fields, detaches the listeners and drops the views it
 * kept.
 */
package com.sohu.focus.live.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class BlurDialogBFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a second unbind finds it null and throws.
     */
    private BlurDialogBFragment target;

    /**
     * The clickable views are kept only so unbind() can detach their listeners.
     */
    private View createLiveView;
    private View publishVideoView;
    private View buyHouseView;
    private View rentHouseView;
    private View sellHouseView;
    private View rentOutHouseView;
    private View closeView;

    public BlurDialogBFragment_ViewBinding(final BlurDialogBFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, naming the field in the
        // message.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        view = Utils.findRequiredView(source, R.id.create_live_layout, "field 'createLive' and method 'createLive'");
        // castView checks that the found view is a LinearLayout, failing with the field name
        // otherwise.
        target.createLive = Utils.castView(view, R.id.create_live_layout, "field 'createLive'", LinearLayout.class);
        createLiveView = view;
        // The debouncing listener ignores a click that follows another before it has been
        // released, so a quick double tap does not launch a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createLive();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_video_layout, "field 'publishVideo' and method 'publishVideo'");
        target.publishVideo = Utils.castView(view, R.id.publish_video_layout, "field 'publishVideo'", LinearLayout.class);
        publishVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.publishVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_house_layout, "field 'buyHouse' and method 'buyHouse'");
        target.buyHouse = Utils.castView(view, R.id.buy_house_layout, "field 'buyHouse'", LinearLayout.class);
        buyHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyHouse();
            }
        });
        view = Utils.findRequiredView(source, R.id.rent_house_layout, "field 'rentHouse' and method 'rentHouse'");
        target.rentHouse = Utils.castView(view, R.id.rent_house_layout, "field 'rentHouse'", LinearLayout.class);
        rentHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rentHouse();
            }
        });
        view = Utils.findRequiredView(source, R.id.sell_house_layout, "field 'sellHouse' and method 'sellHouse'");
        target.sellHouse = Utils.castView(view, R.id.sell_house_layout, "field 'sellHouse'", LinearLayout.class);
        sellHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sellHouse();
            }
        });
        view = Utils.findRequiredView(source, R.id.rent_out_house_layout, "field 'rentOutHouse' and method 'rentOutHouse'");
        target.rentOutHouse = Utils.castView(view, R.id.rent_out_house_layout, "field 'rentOutHouse'", LinearLayout.class);
        rentOutHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rentOutHouse();
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // contentBg and mask get no listener here; the fragment attaches the content click handler
        // itself in onCreateView.
        target.contentBg = Utils.findRequiredView(source, R.id.content, "field 'contentBg'");
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    }

    @Override
    public void unbind() {
        BlurDialogBFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind() fails fast.
        this.target = null;

        target.bg = null;
        target.createLive = null;
        target.publishVideo = null;
        target.buyHouse = null;
        target.rentHouse = null;
        target.sellHouse = null;
        target.rentOutHouse = null;
        target.close = null;
        target.contentBg = null;
        target.mask = null;

        // Detaching each listener drops its reference to the fragment before the view reference is
        // released.
        createLiveView.setOnClickListener(null);
        createLiveView = null;
        publishVideoView.setOnClickListener(null);
        publishVideoView = null;
        buyHouseView.setOnClickListener(null);
        buyHouseView = null;
        rentHouseView.setOnClickListener(null);
        rentHouseView = null;
        sellHouseView.setOnClickListener(null);
        sellHouseView = null;
        rentOutHouseView.setOnClickListener(null);
        rentOutHouseView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
