/*
 * Chat message of type 4 that shows a property card for a new, second-hand or rental listing. The
 * card JSON is parsed once, from the server DTO or the IM SDK message, into an ImProjectModel.
 * That model feeds the card view, the summary and content text, and getProjectPid. The house type
 * decides the detail line and whether tapping the card opens the second-hand detail page.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.adapter.holder.contract.ProjectCardView;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.ImProjectModel;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.tencent.imsdk.TIMMessage;
import com.umeng.analytics.MobclickAgent;

public class ProjectCardMessage extends Message<ProjectCardView> {

    private ImProjectModel mProjectModel;

    /**
     * House-type codes that showMessage compares against the model's house type.
     */
    public static final int HOUSE_TYPE_NEW = 1;

    public static final int HOUSE_TYPE_SECOND = 2;

    public static final int HOUSE_TYPE_RENT = 3;

    public ProjectCardMessage(TIMMessage message) {
        super(null);
        this.message = message;
        setType(4);
    }

    public ProjectCardMessage(MessageDTO dto) {
        super(dto);
        setType(4);
    }

    @Override
    public void showMessage(ProjectCardView holder, Context context) {
        holder.showSendingStatus(getStatus());
        holder.showSystemTimeView(getHasTime() ? TimeUtils.formatTime(getCreateTime(), context) : null);
        holder.showMsgDesc(getDesc());
        parseCardData();
        int pos = isSelf() ? 2 : 1;
        // When the JSON parses to null, nothing is bound beyond the status, time and description.
        if (mProjectModel != null) {
            holder.bindPic(pos, mProjectModel.getCover());
            holder.bindFrom(pos);
            holder.bindName(pos, mProjectModel.getpName());
            holder.bindPrice(pos, mProjectModel.getPrice());
            switch (mProjectModel.getHouseType()) {
                case HOUSE_TYPE_NEW:
                    holder.bindDetail(pos, mProjectModel.getAddress());
                    break;
                // Rentals share the second-hand detail line and click handler; new houses show
                // only the address and get no click listener here.
                case HOUSE_TYPE_RENT:
                case HOUSE_TYPE_SECOND:
                    // The detail line joins four fields with slashes, e.g. layout 3B, area 90,
                    // orientation S and address A give 3B/90/S/A.
                    holder.bindDetail(pos, mProjectModel.getLayout() + "/" + mProjectModel.getAreaSize() + "/" +
                            mProjectModel.getOrientation() + "/" + mProjectModel.getAddress());
                    holder.bindClickListener(pos, v -> {
                        // A pid that is not a number opens the detail page with id 0.
                        SecondHouseDetailActivity.showSecondHouseDetail(context, NumberUtils.parseInt(mProjectModel.getPid(), 0));
                        MobclickAgent.onEvent(context, "jingjirenkapian_ershoufangloupan");
                    });
                    break;
                // Unknown house types bind no detail line and no click listener.
                default:
                    break;
            }
        }

    }


    private void parseCardData() {
        if (mProjectModel != null) {
            return;
        }
        MessageDataParser.ParsedMsg parsedMessage;
        if (httpMsg != null) {
            parsedMessage = MessageDataParser.parseDto(httpMsg, getType());
        } else {
            parsedMessage = MessageDataParser.parseMessage(message, FocusApplication.getInstance(), getType());
        }
        mProjectModel = StringUtils.fromJson(parsedMessage.content, ImProjectModel.class);
    }

    @Override
    public String getSummary() {
        parseCardData();
        if (mProjectModel != null) {
            // The summary and the content are the same fixed prefix followed by the project name
            // in square brackets, or an empty string when no model was parsed.
            return "当前正在浏览[" + mProjectModel.getpName() + "]";
        }
        return "";
    }

    @Override
    public String getContent(Context context) {
        parseCardData();
        if (mProjectModel != null) {
            return "当前正在浏览[" + mProjectModel.getpName() + "]";
        }
        return "";
    }

    public String getProjectPid() {
        parseCardData();
        if (mProjectModel == null) {
            return "";
        }
        return mProjectModel.getPid();
    }
}
