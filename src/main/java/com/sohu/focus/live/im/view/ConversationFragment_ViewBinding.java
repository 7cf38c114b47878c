/*
 * Fills the fragment's list and title fields from the source view, and requires each id to exist
 * with the expected type. The list id comes from the app's R class and the title id from the im
 * module's R class. Unbind nulls both fields and forgets the target.
 */
package com.sohu.focus.live.im.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class ConversationFragment_ViewBinding implements Unbinder {
    private ConversationFragment target;

    public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
        this.target = target;
        target.conversationsRv = Utils.findRequiredViewAsType(source, R.id.im_conversations_list, "field 'conversationsRv'",  EasyRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, com.sohu.focus.live.im.R.id.title, "field 'title'", StandardTitle.class);
    }

    @Override
    public void unbind() {
        ConversationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With the target cleared, a second unbind throws instead of touching the fragment again.
        this.target = null;

        target.conversationsRv = null;
        target.title = null;
    }
}
