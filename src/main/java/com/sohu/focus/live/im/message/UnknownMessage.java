/*
 * Fallback message with no payload: summary and content are null and showMessage draws nothing, so
 * callers must handle null text.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;

import com.sohu.focus.live.im.adapter.holder.contract.MessageHolder;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.base.Message;

/**
 * 未知消息
 */
public class UnknownMessage extends Message {

    public UnknownMessage(MessageDTO msg) {
        super(msg);
    }

    /**
     * Passes null to the base constructor, so no DTO backs this instance.
     */
    public UnknownMessage() {
        super(null);
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public String getContent(Context context) {
        return null;
    }

    @Override
    public void showMessage(MessageHolder holder, Context context) {

    }
}
