/*
 * Binds the chat screen's title, message list, input widget, system-message panel views, phone tip
 * and login text into the target activity's fields. Construction fails with an exception if any id
 * is absent from the source view. Only the input widget gets a click handler, a debounced listener
 * that calls input. unbind nulls all nine fields, removes that listener through the saved
 * reference and clears target, so it works once.
 */
package com.sohu.focus.live.im.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.ChatInput;

public class IMChatActivity_ViewBinding<T extends IMChatActivity> implements Unbinder {
    protected T target;

    /**
     * Used only by unbind to detach the input widget's click listener.
     */
    private View inputViewRef;

    @UiThread
    public IMChatActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.im_chat_title, "field 'title'", StandardTitle.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.im_chat_list, "field 'listView'", RecyclerView.class);
        // Looked up as a plain View first because the same view serves the field and the click
        // binding. castView then verifies that it is a ChatInput.
        View view = Utils.findRequiredView(source, R.id.im_chat_input, "field 'inputView' and method 'input'");
        target.inputView = Utils.castView(view, R.id.im_chat_input, "field 'inputView'", ChatInput.class);
        inputViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.input();
            }
        });
        target.systemMessageLayout = Utils.findRequiredViewAsType(source, R.id.im_chat_system_message, "field 'systemMessageLayout'", RelativeLayout.class);
        target.roomTitle = Utils.findRequiredViewAsType(source, R.id.im_chat_system_title, "field 'roomTitle'", TextView.class);
        target.roomCover = Utils.findRequiredViewAsType(source, R.id.im_chat_system_img, "field 'roomCover'", ImageView.class);
        target.roomTime = Utils.findRequiredViewAsType(source, R.id.im_chat_system_time, "field 'roomTime'", TextView.class);
        target.phoneTip = Utils.findRequiredViewAsType(source, R.id.im_chat_private_phone, "field 'phoneTip'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.im_recommend_login, "field 'login'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target;
        // A second unbind throws instead of passing, since every field it clears is already null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = this.target;
        }
        target.title = null;
        target.listView = null;
        target.inputView = null;
        target.systemMessageLayout = null;
        target.roomTitle = null;
        target.roomCover = null;
        target.roomTime = null;
        target.phoneTip = null;
        target.login = null;
        inputViewRef.setOnClickListener(null);
        inputViewRef = null;
        this.target = null;
    }
}
