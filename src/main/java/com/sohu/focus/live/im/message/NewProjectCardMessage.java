/*
 * Chat message of type 7 that shows a new-project card. The first call that needs the data parses
 * the server DTO or the IM SDK message. It wraps the resulting content map in an
 * IMNewProjectModel, which is kept for later display calls and for getProjectPid. The card is
 * bound on the left for received messages and on the right for the user's own. The summary and
 * content are a fixed label.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.adapter.holder.contract.NewProjectCardView;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.tencent.imsdk.TIMMessage;

public class NewProjectCardMessage extends Message<NewProjectCardView> {

    private IMNewProjectModel projectModel;

    public NewProjectCardMessage(MessageDTO dto) {
        super(dto);
        setType(7);
    }

    public NewProjectCardMessage(TIMMessage message) {
        super(null);
        this.message = message;
        setType(7);
    }

    @Override
    public void showMessage(NewProjectCardView holder, Context context) {
        holder.showSendingStatus(getStatus());
        holder.showSystemTimeView(getHasTime() ? TimeUtils.formatTime(getCreateTime(), context) : null);
        holder.showMsgDesc(getDesc());
        parseCardData();
        // pos 2 is the right-hand side, used for the user's own messages; pos 1 is the left, used
        // for received ones.
        int pos = isSelf() ? 2 : 1;
        holder.bindFrom(pos);
        holder.bindName(pos, projectModel.getTitle());
        holder.bindPic(pos, projectModel.getPic());
        holder.bindDetail(pos, projectModel.getDistrict());
        holder.bindPrice(pos, projectModel.getPrice());
        holder.bindLabels(pos, projectModel.getFeature());
        holder.bindStatus(pos, projectModel.getStatus());
    }


    private void parseCardData() {
        if (projectModel != null) {
            return;
        }
        MessageDataParser.ParsedMsg parsedMessage;
        if (httpMsg != null) {
            parsedMessage = MessageDataParser.parseDto(httpMsg, getType());
        } else {
            parsedMessage = MessageDataParser.parseMessage(message, FocusApplication.getInstance(), getType());
        }
        // The model is built from the map alone, so it is non-null after this line and later calls
        // skip parsing.
        projectModel = new IMNewProjectModel(parsedMessage.contentMap);
    }

    @Override
    public String getSummary() {
        return "楼盘卡片";
    }

    @Override
    public String getContent(Context context) {
        return "楼盘卡片";
    }

    public String getProjectPid() {
        parseCardData();
        if (projectModel == null) {
            return "";
        }
        return projectModel.getPid();
    }
}
