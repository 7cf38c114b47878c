/*
 * Chat message of type 2 for a picture. A picture the user is sending can carry a local file path,
 * which is shown directly without parsing. Otherwise the image URL is read from the imgUrl entry
 * of the parsed content map. That map is parsed once, from the server DTO or the IM SDK message,
 * and cached. The no-argument constructor starts with no SDK message, which setTIMMessage can
 * attach later.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.adapter.holder.contract.ImageMessageView;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.tencent.imsdk.TIMMessage;

public class ImageMessage extends Message<ImageMessageView> {

    private MessageDataParser.ParsedMsg parsedMessage;
    private String localImagePath;

    public ImageMessage() {
        super(null);
        setType(2);
    }

    public ImageMessage(MessageDTO dto) {
        super(dto);
        setType(2);
    }

    public ImageMessage(TIMMessage message) {
        super(null);
        this.message = message;
        setType(2);
    }

    @Override
    public void showMessage(ImageMessageView holder, Context context) {
        holder.showSystemTimeView(getHasTime() ? TimeUtils.formatTime(getCreateTime(), context) : null);
        holder.showSendingStatus(getStatus());
        holder.showMsgDesc(getDesc());

        int pos = isSelf() ? 2 : 1;
        // Only the user's own messages use the local path; a non-null but empty path still takes
        // this branch, unlike in getImageUrl.
        if (isSelf() && localImagePath != null) {

            holder.showLocalImage(pos, localImagePath);
            return;
        }
        parseMessage();
        // A content map without imgUrl, or no content map at all, yields an empty URL.
        holder.showImage(pos, parsedMessage.contentMap != null ? (String) parsedMessage.contentMap.getOrDefault("imgUrl", "") : "");
    }


    private void parseMessage() {
        if (parsedMessage != null) {
            return;
        }
        if (httpMsg != null) {
            parsedMessage = MessageDataParser.parseDto(httpMsg, getType());
        } else {
            // The application context is used because this parse can also run from getImageUrl,
            // which has no context.
            parsedMessage = MessageDataParser.parseMessage(message, FocusApplication.getInstance(), getType());
        }
    }

    public void setTIMMessage(TIMMessage message) {
        this.message = message;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getImageUrl() {
        // An empty or missing local path falls back to the parsed remote URL.
        if (!StringUtils.isEmpty(localImagePath)) {
            return localImagePath;
        }
        parseMessage();
        return parsedMessage.contentMap != null ? (String) parsedMessage.contentMap.getOrDefault("imgUrl", "") : "";
    }

    @Override
    public String getSummary() {
        return "图片消息";
    }

    @Override
    public String getContent(Context context) {
        return "图片消息";
    }
}
