/*
 * Binds the title, image, text and delete-video views of CancelAccountResultActivity from a root
 * view. Taps on the delete-video view go to deleteVideo through a debouncing listener. The view
 * with id result_delete_video both fills the deleteVideo field and carries the click handler.
 * unbind clears the fields and the listener, and may run only once.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class CancelAccountResultActivity_ViewBinding implements Unbinder {
    private CancelAccountResultActivity target;
    private View deleteVideoView;

    public CancelAccountResultActivity_ViewBinding(final CancelAccountResultActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
        target.resultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImage'", ImageView.class);
        target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
        // The description names both the field and the method so a lookup failure reports what
        // needed the view; castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.result_delete_video, "field 'deleteVideo' and method 'deleteVideo'");
        target.deleteVideo = Utils.castView(view, R.id.result_delete_video, "field 'deleteVideo'", TextView.class);
        // Kept so that unbind can remove its click listener after the fields are cleared.
        deleteVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteVideo();
            }
        });
    }

    @Override
    public void unbind() {
        CancelAccountResultActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.resultImage = null;
        target.resultText = null;
        target.deleteVideo = null;

        deleteVideoView.setOnClickListener(null);
        deleteVideoView = null;
    }
}
