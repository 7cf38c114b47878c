/*
 * Connects the floating player's layout to its fields: each required view is looked up by id and
 * cast to the field type, and the play and close views get debounced click listeners that call
 * play() and close(). unbind() clears all of these fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.sohu.focus.live.widget.floating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PlayerFloatingView_ViewBinding implements Unbinder {
    private PlayerFloatingView target;

    private View playView;
    private View closeView;

    /**
     * findRequiredViewAsType fails if an id is missing from the inflated layout or has the wrong
     * type, so the layout must contain all these views.
     */
    public PlayerFloatingView_ViewBinding(PlayerFloatingView target, View source) {
        this.target = target;
        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.live_view_container, "field 'videoContainer'", FrameLayout.class);
        target.bgView = Utils.findRequiredViewAsType(source, R.id.video_loading_area, "field 'bgView'", LinearLayout.class);
        target.loadingTxt = Utils.findRequiredViewAsType(source, R.id.video_loading_text_tv, "field 'loadingTxt'", TextView.class);
        target.finishTxt = Utils.findRequiredViewAsType(source, R.id.video_finish_tv, "field 'finishTxt'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
        target.speedTxt = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speedTxt'", TextView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.floating_close, "field 'closeImg'", ImageView.class);
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", FrameLayout.class);
        View view;
        // One lookup serves both the playImg field and the play click, and the view is kept so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.icon_play, "field 'playImg' and method 'play'");
        target.playImg = Utils.castView(view, R.id.icon_play, "field 'playImg'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.play();
            }
        });
        // close_layout has no field; it is kept only so that its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.close_layout, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        PlayerFloatingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a second unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.videoContainer = null;
        target.bgView = null;
        target.loadingTxt = null;
        target.finishTxt = null;
        target.loadingLayout = null;
        target.speedTxt = null;
        target.closeImg = null;
        target.bgLayout = null;
        target.playImg = null;

        playView.setOnClickListener(null);
        playView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
