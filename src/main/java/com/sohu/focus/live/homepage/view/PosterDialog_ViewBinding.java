/*
 * Binds the poster dialog's image and cancel button to its fields and routes cancel taps to close
 * through a debounced listener. unbind clears both fields, detaches the listener and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.sohu.focus.live.homepage.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PosterDialog_ViewBinding<T extends PosterDialog> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View cancelView;

    @UiThread
    public PosterDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.poster_img = Utils.findRequiredViewAsType(source, R.id.poster_img, "field 'poster_img'", ImageView.class);
        // Fetched once as a plain View because it serves both the field and the click binding. The
        // cast then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.poster_cancel, "field 'poster_cancel' and method 'close'");
        target.poster_cancel = Utils.castView(view, R.id.poster_cancel, "field 'poster_cancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target;
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = this.target;
        }
        target.poster_img = null;
        target.poster_cancel = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        this.target = null;
    }
}
