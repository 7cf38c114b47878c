/*
 * ButterKnife binder for EditVideoActivity: the constructor finds each required view in source,
 * casts it into the activity's fields and attaches debounced click listeners that forward to the
 * activity's handler methods. Clickable views are also kept in this binder's own fields, including
 * the tag and build layouts that have no activity field, so unbind can detach their listeners.
 * unbind clears the target reference first, then nulls the activity's view fields and removes
 * every listener it set; a second unbind throws IllegalStateException.
 */
package com.sohu.focus.live.live.videoedit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.DoubleSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class EditVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses it as the marker for whether
     * bindings were already cleared.
     */
    private EditVideoActivity target;

    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View viewEditVideo;

    private View viewDone;

    private View viewPlay;

    private View viewPause;

    public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is absent from source, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.edit_video_view, "field 'videoView' and method 'showControl'");
        // castView checks the found view against TXCloudVideoView and throws with the given
        // description on a mismatch.
        target.videoView = Utils.castView(view, R.id.edit_video_view, "field 'videoView'", TXCloudVideoView.class);
        viewEditVideo = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls showControl once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showControl();
            }
        });
        // Lookup and cast in one call, used for views that are bound as fields but have no click
        // handler.
        target.buildName = Utils.findRequiredViewAsType(source, R.id.edit_video_build_name, "field 'buildName'", TextView.class);
        target.tagName = Utils.findRequiredViewAsType(source, R.id.edit_video_tag_name, "field 'tagName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_video_done, "field 'done' and method 'confirm'");
        target.done = Utils.castView(view, R.id.edit_video_done, "field 'done'", TextView.class);
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        target.videoName = Utils.findRequiredViewAsType(source, R.id.edit_video_name, "field 'videoName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_video_play, "field 'play' and method 'playVideo'");
        target.play = Utils.castView(view, R.id.edit_video_play, "field 'play'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_video_pause, "field 'pause' and method 'pausePlay'");
        target.pause = Utils.castView(view, R.id.edit_video_pause, "field 'pause'", ImageView.class);
        viewPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pausePlay();
            }
        });
        target.doubleSeekBar = Utils.findRequiredViewAsType(source, R.id.edit_video_seek, "field 'doubleSeekBar'", DoubleSeekBar.class);
        target.tagType = Utils.findRequiredViewAsType(source, R.id.edit_video_tag_left, "field 'tagType'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.edit_video_hint, "field 'hint'", TextView.class);
        // Bound only for its click; the activity has no field for this layout, so the view is held
        // solely in viewTagLayout.
        view = Utils.findRequiredView(source, R.id.edit_video_tag_layout, "method 'chooseLabel'");
        viewTagLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseLabel();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_video_build_layout, "method 'selectBuild'");
        viewBuildLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectBuild();
            }
        });
    }

    @Override
    public void unbind() {
        EditVideoActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the view fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so any later unbind call fails the guard above.
        this.target = null;

        // Dropping the activity's view references lets the views be collected once the layout is
        // gone.
        target.videoView = null;
        target.buildName = null;
        target.tagName = null;
        target.done = null;
        target.videoName = null;
        target.play = null;
        target.pause = null;
        target.doubleSeekBar = null;
        target.tagType = null;
        target.hint = null;

        // Each anonymous listener captures target, so removing them breaks the path from the views
        // back to the activity.
        viewEditVideo.setOnClickListener(null);
        viewEditVideo = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewPause.setOnClickListener(null);
        viewPause = null;
        viewTagLayout.setOnClickListener(null);
        viewTagLayout = null;
        viewBuildLayout.setOnClickListener(null);
        viewBuildLayout = null;
    }

    /**
     * Declared after the methods but assigned in the constructor like the other view fields.
     */
    private View viewTagLayout;

    private View viewBuildLayout;
}
