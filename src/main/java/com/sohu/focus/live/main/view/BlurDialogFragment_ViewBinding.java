/*
 * Connects the views of the dialog layout to BlurDialogFragment's fields and click methods, and
 * undoes that in unbind. The constructor looks up each id in source and fails if a required view
 * is missing or has the wrong type. Each click handler is wrapped in a DebouncingOnClickListener.
 * The clicked views are also kept in private fields so unbind can remove their listeners.
 */
package com.sohu.focus.live.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class BlurDialogFragment_ViewBinding implements Unbinder {
    private BlurDialogFragment target;

    public BlurDialogFragment_ViewBinding(BlurDialogFragment target, View source) {
        this.target = target;

        // blur_layout and close both call target.close(), so tapping the background or the icon
        // behaves the same.
        View view = Utils.findRequiredView(source, R.id.blur_layout, "field 'bg' and method 'close'");
        target.bg = Utils.castView(view, R.id.blur_layout, "field 'bg'", RelativeLayout.class);
        viewBlurLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.create_live_layout, "field 'createLive' and method 'createLive'");
        target.createLive = Utils.castView(view, R.id.create_live_layout, "field 'createLive'", LinearLayout.class);
        viewCreateLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createLive();
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_video_layout, "field 'publishVideo' and method 'publishVideo'");
        target.publishVideo = Utils.castView(view, R.id.publish_video_layout, "field 'publishVideo'", LinearLayout.class);
        viewPublishVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // contentBg is bound without a listener here; the fragment sets its click handler itself.
        target.contentBg = Utils.findRequiredView(source, R.id.content, "field 'contentBg'");
    }

    @Override
    public void unbind() {
        BlurDialogFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.createLive = null;
        target.publishVideo = null;
        target.close = null;
        target.contentBg = null;

        // Listeners are removed through the stored views rather than the fragment fields, which
        // were nulled just above.
        viewBlurLayout.setOnClickListener(null);
        viewBlurLayout = null;
        viewCreateLive.setOnClickListener(null);
        viewCreateLive = null;
        viewPublishVideo.setOnClickListener(null);
        viewPublishVideo = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }

    private View viewBlurLayout;

    private View viewCreateLive;

    private View viewPublishVideo;

    private View viewClose;
}
