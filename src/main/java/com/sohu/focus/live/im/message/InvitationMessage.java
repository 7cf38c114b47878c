/*
 * Chat message of type 8 that shows one kind of invitation card: a phone card, a WeChat card or a
 * like card. The kind is chosen by the keys of its parsed content map. The content is parsed once,
 * from the server DTO or the IM SDK message, and is reused for the display, the summary and the
 * content text.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.adapter.ChatAdapter;
import com.sohu.focus.live.im.adapter.holder.contract.InvitationView;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.tencent.imsdk.TIMMessage;

public class InvitationMessage extends Message<InvitationView> {

    private MessageDataParser.ParsedMsg parsedMessage;

    public InvitationMessage(MessageDTO dto) {
        super(dto);
        setType(8);
    }

    public InvitationMessage(TIMMessage message) {
        super(null);
        this.message = message;
        setType(8);
    }

    @Override
    public void showMessage(InvitationView holder, Context context) {
        holder.showSystemTimeView(getHasTime() ? TimeUtils.formatTime(getCreateTime(), context) : null);
        holder.showSendingStatus(getStatus());
        holder.showMsgDesc(getDesc());
        parsedMessage(context);
        int pos = isSelf() ? 2 : 1;
        // Without a content map, only the time, status and description are shown and no card is
        // bound.
        if (parsedMessage.contentMap == null) return;
        // tel is checked first, so a map holding both tel and wechat gets the phone card; the like
        // card reflects the adapter's shared like flag.
        if (parsedMessage.contentMap.containsKey("tel")) {
            holder.bindTel(pos, "");
        } else if (parsedMessage.contentMap.containsKey("wechat")) {
            holder.bindWechat(pos, "");
        } else {
            holder.bindPrise(pos, ChatAdapter.isLike());
        }
    }

    private void parsedMessage(Context context) {
        if (parsedMessage != null) return;
        if (httpMsg != null) {
            parsedMessage = MessageDataParser.parseDto(httpMsg, getType());
        } else {
            parsedMessage = MessageDataParser.parseMessage(message, context, getType());
        }
    }

    @Override
    public String getSummary() {
        // getSummary has no context parameter, so the application context is passed to the parser.
        parsedMessage(FocusApplication.getInstance());
        return parsedMessage.content;
    }

    @Override
    public String getContent(Context context) {
        parsedMessage(context);
        return parsedMessage.content;
    }
}
