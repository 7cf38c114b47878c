/*
 * Connects CancelAccountActivity to its layout. The constructor finds the title and the cancel
 * button in the given root view, sets the title field and sends button clicks to cancelAccount
 * through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.sohu.focus.live.me.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class CancelAccountActivity_ViewBinding implements Unbinder {
    private CancelAccountActivity target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    private View cancelButton;

    public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
        View view = Utils.findRequiredView(source, R.id.cancel_account, "method 'cancelAccount'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelAccount();
            }
        });
    }

    @Override
    public void unbind() {
        CancelAccountActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
