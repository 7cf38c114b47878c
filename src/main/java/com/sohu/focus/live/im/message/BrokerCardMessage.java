/*
 * Chat message of type 3 that shows a broker card. The card data is parsed lazily into a
 * BrokerCardVO, from the server DTO when one is held and otherwise from the IM SDK message, and is
 * then bound to the view. A click on the card records an analytics event, chosen by whether the
 * broker deals in second-hand housing, and then notifies the item listener. It supplies no summary
 * text and an empty content string.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;

import com.sohu.focus.live.im.adapter.holder.contract.BrokerCardView;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.VO.BrokerCardVO;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.tencent.imsdk.TIMMessage;
import com.umeng.analytics.MobclickAgent;

public class BrokerCardMessage extends Message<BrokerCardView> {

    private BrokerCardVO mBrokerModel;

    public BrokerCardMessage(TIMMessage message) {
        super(null);
        this.message = message;
        setType(3);
    }

    public BrokerCardMessage(MessageDTO dto) {
        super(dto);
        setType(3);
    }

    @Override
    public void showMessage(BrokerCardView holder, Context context) {
        parseCardData(context);
        holder.bindBroker(mBrokerModel);
        // While no item listener is set, a click does nothing, not even the analytics event; a
        // missing model is counted as the non-second-hand case.
        holder.bindClickListener(v -> {
            if (mItemListener != null) {
                if (mBrokerModel != null && mBrokerModel.isSecondHouse) {
                    MobclickAgent.onEvent(context, "jingjirenkapian_ershoufang");
                } else {
                    MobclickAgent.onEvent(context, "jingjirenkapian_xinfang");
                }
                mItemListener.onClickBrokerCard();
            }
        });
    }

    private void parseCardData(Context context) {
        // The model is cached after the first parse; if the JSON yields null, the next call parses
        // again.
        if (mBrokerModel != null) {
            return;
        }
        MessageDataParser.ParsedMsg parsedMessage;
        if (httpMsg != null) {
            parsedMessage = MessageDataParser.parseDto(httpMsg, getType());
        } else {
            parsedMessage = MessageDataParser.parseMessage(message, context, getType());
        }
        mBrokerModel = StringUtils.fromJson(parsedMessage.content, BrokerCardVO.class);
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public String getContent(Context context) {
        return "";
    }
}
