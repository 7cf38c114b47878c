/*
 * Chat row holder typed to Message; one constructor takes a parent and a layout resource id, the
 * other an existing item view, and both pass them straight to the base holder.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class BaseChatHolder extends BaseViewHolder<Message> {

    public BaseChatHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public BaseChatHolder(View itemView) {
        super(itemView);
    }

}
