/*
 * Fills the activity's title field from the view with id title, failing if that view is missing or
 * has another type. Unbind clears that field and the stored target.
 */
package com.sohu.focus.live.im.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.im.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind hit the exception above.
        this.target = null;

        target.title = null;
    }
}
