/*
 * Connects the views of the trailer preview screen to PublishTrailerActivity and sends their
 * clicks to its handlers, for the @BindView and @OnClick declarations that ButterKnife.bind pairs
 * with this class by name. The constructor fills five TextView fields, one of which,
 * mShowRtmpUrlTV, also receives clicks, and attaches a DebouncingOnClickListener to each clickable
 * view, storing those views privately. unbind clears the target's fields, removes each listener
 * and drops the stored views. A second call throws IllegalStateException.
 */
package com.sohu.focus.live.live.publisher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PublishTrailerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as released.
     */
    private PublishTrailerActivity target;

    /**
     * Nine clickable views kept only so unbind can remove their listeners; apart from rtmpUrlView,
     * the target has no field for any of them.
     */
    private View rtmpUrlView;
    private View wxView;
    private View lineView;
    private View qqView;
    private View qzoneView;
    private View sinaView;
    private View posterView;
    private View backView;
    private View closeView;

    /**
     * Every lookup is required, so a layout missing any of these ids raises an exception naming
     * the field or method from the quoted description.
     */
    public PublishTrailerActivity_ViewBinding(final PublishTrailerActivity target, View source) {
        this.target = target;

        target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publishTime'", TextView.class);
        target.roomTitle = Utils.findRequiredViewAsType(source, R.id.publish_room_title, "field 'roomTitle'", TextView.class);
        target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", TextView.class);
        target.land = Utils.findRequiredViewAsType(source, R.id.land, "field 'land'", TextView.class);

        // This view is both a field, so the activity can hide it, and a click source for
        // showRtmpUrl.
        View view8 = Utils.findRequiredView(source, R.id.preview_show_rtmp_url, "field 'mShowRtmpUrlTV' and method 'showRtmpUrl'");
        target.mShowRtmpUrlTV = Utils.castView(view8, R.id.preview_show_rtmp_url, "field 'mShowRtmpUrlTV'", TextView.class);
        rtmpUrlView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRtmpUrl();
            }
        });

        // The share buttons bind only a handler; each handler itself returns early when the
        // activity has no room.
        View view1 = Utils.findRequiredView(source, R.id.wx, "method 'wx'");
        wxView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wx();
            }
        });
        // The circle id routes to the method named line, not a method named after the id.
        View view2 = Utils.findRequiredView(source, R.id.circle, "method 'line'");
        lineView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.line();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.qq, "method 'qq'");
        qqView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qq();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.qzone, "method 'qzone'");
        qzoneView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qzone();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.sina, "method 'sina'");
        sinaView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sina();
            }
        });
        // Debouncing matters most here, since each accepted tap opens a loading dialog and sends a
        // poster request.
        View view9 = Utils.findRequiredView(source, R.id.btnGeneratePoster, "method 'generatePoster'");
        posterView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.generatePoster();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.back_mainpage, "method 'back'");
        backView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Close only finishes the activity, while back_mainpage above navigates to the main
        // screen.
        View view7 = Utils.findRequiredView(source, R.id.close, "method 'close'");
        closeView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        PublishTrailerActivity target = this.target;
        // Guards against a second unbind, after which the stored views below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publishTime = null;
        target.roomTitle = null;
        target.portrait = null;
        target.land = null;
        target.mShowRtmpUrlTV = null;

        // Removing the listener drops the anonymous class holding the activity, so the view no
        // longer keeps it reachable.
        rtmpUrlView.setOnClickListener(null);
        rtmpUrlView = null;

        wxView.setOnClickListener(null);
        wxView = null;
        lineView.setOnClickListener(null);
        lineView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        qzoneView.setOnClickListener(null);
        qzoneView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        posterView.setOnClickListener(null);
        posterView = null;
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
