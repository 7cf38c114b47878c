/*
 * Binds FocusWebViewFragment's progress bar and content layout from the inflated source view into
 * the fragment's fields, then clears them again in unbind(), which can succeed only once per
 * binding.
 */
package com.sohu.focus.live.base.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class FocusWebViewFragment_ViewBinding<T extends FocusWebViewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FocusWebViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'progressBar'", ProgressBar.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means this binding was already unbound, so a second call fails here
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressBar = null;
        target.contentLayout = null;

        this.target = null;
    }
}
