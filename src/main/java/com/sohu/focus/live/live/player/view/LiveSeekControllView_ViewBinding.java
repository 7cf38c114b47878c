/*
 * Binds LiveSeekControllView's three view fields to views found by id in the inflated layout. Taps
 * on the play-status view are routed to changePlayStatus through a debouncing click listener.
 * unbind reverses this once, nulling the fields and detaching the click listener.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.FixedSeekBar;

public class LiveSeekControllView_ViewBinding implements Unbinder {
    private LiveSeekControllView mTarget;

    private View mPlayStatusView;

    public LiveSeekControllView_ViewBinding(final LiveSeekControllView target, View source) {
        mTarget = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and the method in the
        // message.
        view = Utils.findRequiredView(source, R.id.live_controll_play_status, "field 'mControllPlayStateIV' and method 'changePlayStatus'");
        target.mControllPlayStateIV = Utils.castView(view, R.id.live_controll_play_status, "field 'mControllPlayStateIV'", ImageView.class);
        mPlayStatusView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not toggle the
        // play state twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePlayStatus();
            }
        });
        target.mControllSeekBar = Utils.findRequiredViewAsType(source, R.id.live_controll_seek_bar, "field 'mControllSeekBar'", FixedSeekBar.class);
        target.mControllProgressTimeTV = Utils.findRequiredViewAsType(source, R.id.live_controll_progress_time, "field 'mControllProgressTimeTV'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveSeekControllView target = mTarget;
        // A second unbind call fails here because the first one clears mTarget.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mControllPlayStateIV = null;
        target.mControllSeekBar = null;
        target.mControllProgressTimeTV = null;

        mPlayStatusView.setOnClickListener(null);
        mPlayStatusView = null;

    }
}
