/*
 * Connects LoginNativeActivity's two layout fields to views found under the given source view and
 * fails if either view is missing or of the wrong type. unbind clears both fields and works once;
 * a second call throws IllegalStateException.
 */
package com.sohu.focus.live.user.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LoginNativeActivity_ViewBinding implements Unbinder {
    private LoginNativeActivity target;

    public LoginNativeActivity_ViewBinding(LoginNativeActivity target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.login_native_root_layout, "field 'mRootLayout'", FrameLayout.class);
        target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.login_native_parent_layout, "field 'mParentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginNativeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLayout = null;
        target.mParentLayout = null;
    }
}
