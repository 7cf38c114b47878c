/*
 * Wraps an IM SDK message of kind 5 as a typing notice: its content and summary are empty strings,
 * and showMessage draws nothing into the holder.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;

import com.sohu.focus.live.im.adapter.holder.contract.MessageHolder;
import com.sohu.focus.live.im.model.base.Message;
import com.tencent.imsdk.TIMMessage;

/**
 * The peer's state while it writes (kind 5): shown in the chat's title, never in the list.
 */
public class TypingMessage extends Message<MessageHolder> {

    public enum Type {
        TYPING
    }

    public TypingMessage(TIMMessage message) {
        super(null);
        this.message = message;
        // 5 equals MessageFactory.TYPE_TYPING, the kind that factory maps to this class.
        setType(5);
    }

    public Type getCustomType() {
        return Type.TYPING;
    }

    @Override
    public String getContent(Context context) {
        return "";
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void showMessage(MessageHolder messageHolder, Context activity) {
    }
}
