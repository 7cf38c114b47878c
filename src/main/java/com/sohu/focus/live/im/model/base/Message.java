/*
 * Base for chat messages built from either a MessageDTO fetched over HTTP or a Tencent IM
 * TIMMessage, each subclass paired with its own MessageHolder. Accessors such as isSelf, getSender
 * and getCreateTime read the DTO when isHttpData reports true, otherwise fall back to the
 * TIMMessage, and give empty string, false or 0 when neither applies. Equality and hashing rest on
 * the DTO alone, and setHasTime compares creation times with the previous message to decide
 * whether a time label is shown.
 */
package com.sohu.focus.live.im.model.base;

import android.content.Context;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.adapter.holder.contract.MessageHolder;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Description: IM消息，消息有自己的holder:MessageHolder
 */
public abstract class Message<T extends MessageHolder> extends HybridData {

    /**
     * SDK message; remains null unless a subclass assigns it, so remove and isSendFail check it
     * first.
     */
    protected TIMMessage message;
    protected int type;

    private int status = 0;

    private String desc;

    private boolean hasTime;//显示的布尔判断

    protected MessageDTO httpMsg;

    /**
     * 指定的时间间隔不显示时间
     */
    public static final long SHOW_THRESHOLD = 15 * 60 * 1000L;

    /**
     * A non-null DTO marks the message with data type 100 and status 2; a null DTO gives data type
     * 102 and leaves status at 0.
     */
    public Message(MessageDTO httpMsg) {
        this.httpMsg = httpMsg;
        if(httpMsg != null){
            setDataType(100);
            setStatus(2);
        }else {
            setDataType(102);
        }
    }

    public ItemListener mItemListener;

    public void setImItemListner(ItemListener listener) {
        this.mItemListener = listener;
    }

    public void remove() {
        if (null != message) {
            message.remove();
        }
    }

    public boolean getHasTime() {
        return this.hasTime;
    }

    public void setHasTime(Message preMessage) {
        // A null predecessor means this is the first message, so its time is always shown.
        if (preMessage == null) {
            hasTime = true;
            return;
        }
        // Example: messages 20 minutes apart differ by 1,200,000 ms, above the 900,000 ms
        // threshold, so hasTime is true; exactly 15 minutes gives false because the test is
        // strict.
        hasTime = getCreateTime() - preMessage.getCreateTime() > SHOW_THRESHOLD;
    }

    public TIMMessage getTIMMessage() {
        return message;
    }

    public MessageDTO getHttpMsg() {
        return httpMsg;
    }

    public boolean isSelf() {
        if (isHttpData()) {
            // The DTO sender uid is compared with the logged-in IM identity, a null identity read
            // as empty; for SDK messages the SDK's own flag decides.
            return getFromUid().equals(StringUtils.nullToEmpty(IMAccountInfo.INSTANCE.getIdentify()));
        }

        if (message != null) {
            return message.isSelf();
        }

        return false;
    }

    public boolean isSendFail() {
        // Only an SDK message can fail to send; DTO-only messages report false.
        if (message == null) return false;
        return message.status() == TIMMessageStatus.SendFail;
    }


    /**
     * 获取消息源发送者
     *
     * @return id
     */
    public String getSender() {
        if (isHttpData()) {
            return httpMsg.getFromUid();
        } else if (message != null && message.getSender() != null) {
            return message.getSender();
        } else
            return "";
    }

    public abstract String getContent(Context context);

    public abstract String getSummary();

    public abstract void showMessage(T messageHolder, Context activity);


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public interface ItemListener {
        void onClickBrokerCard();
    }

    public String getId() {
        return getHttpMsg() != null ? getHttpMsg().getId() : "";
    }

    private String getFromUid() {
        return getHttpMsg() != null ? getHttpMsg().getFromUid() : "";
    }

    private String getToUid() {
        return getHttpMsg() != null ? getHttpMsg().getToUid() : "";
    }

    protected String getHttpContent() {
        return getHttpMsg() != null ? getHttpMsg().getContent() : "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRedirectUrl() {
        return getHttpMsg() != null ? getHttpMsg().getRedirectUrl() : "";
    }

    public String getHeadAvatarUrl() {
        return getHttpMsg() != null ? getHttpMsg().getHeadPictureUrl() : "";
    }

    public long getCreateTime() {
        if (isHttpData()) {
            // The DTO keeps creation time as a string, parsed with 0 passed as the fallback.
            return getHttpMsg() != null ? NumberUtils.parseLong(getHttpMsg().getCreateTime(), 0L) : 0;
        } else if (message != null) {
            // SDK timestamps are in seconds and are scaled to milliseconds, the unit
            // SHOW_THRESHOLD uses; e.g. 90 s becomes 90,000 ms.
            return message.timestamp() * 1000;
        } else
            return 0;
    }


    /*******
     * extra字段URL解码后的内容
     *******/
    public String getExtra() {
        // Yields empty when there is no DTO, no data map or no extra entry; a decode failure is
        // logged and also yields empty.
        if (getHttpMsg() != null && !StringUtils.isEmpty(getHttpMsg().getData())) {
            if (StringUtils.isNotEmpty((String) getHttpMsg().getData().get("extra"))) {
                try {
                    return URLDecoder.decode((String) getHttpMsg().getData().get("extra"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Logger.getInstance().error(new Throwable(e));
                }
            }
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Message message = (Message) o;
        // Messages of the same class are equal only when both carry equal DTOs; instances without
        // a DTO match only themselves.
        if (getHttpMsg() != null && message.getHttpMsg() != null) {
            return getHttpMsg().equals(message.getHttpMsg());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the DTO, in step with equals; every DTO-less message hashes to 31.
        return 31 + (httpMsg != null ? httpMsg.hashCode() : 0);
    }
}
