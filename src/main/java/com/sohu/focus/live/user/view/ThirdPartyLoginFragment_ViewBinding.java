/*
 * Binds the third-party login fragment's content layout and progress bar, and routes taps on the
 * back view to its back method through ButterKnife. The back view is kept here so unbind can
 * remove its listener; unbind throws if called twice.
 */
package com.sohu.focus.live.user.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class ThirdPartyLoginFragment_ViewBinding<T extends ThirdPartyLoginFragment> implements Unbinder {
    protected T target;

    private View viewBack;

    /**
     * Must run on the UI thread with the fragment's root view; a missing id or wrong type throws
     * from ButterKnife's Utils.
     */
    @UiThread
    public ThirdPartyLoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'mProgressBar'", ProgressBar.class);
        // Only the click is bound; the fragment has no field for the back view, so this binding
        // holds the only reference.
        View view = Utils.findRequiredView(source, R.id.login_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mContentLayout = null;
        target.mProgressBar = null;

        // Removing the listener drops the anonymous class that captures the fragment.
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
