/*
 * Message subtype that carries no displayable content: getSummary and getContent return null, and
 * showMessage leaves the holder as it was.
 */
package com.sohu.focus.live.im.model;

import android.content.Context;

import com.sohu.focus.live.im.adapter.ChatAdapter;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.base.Message;

public class IllegalMessage extends Message {

    public IllegalMessage(MessageDTO msg) {
        super(msg);
    }

    /**
     * Builds an instance with no backing DTO; the base constructor receives null.
     */
    public IllegalMessage() {
        super(null);
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {

    }

    @Override
    public String getContent(Context context) {
        return null;
    }
}
