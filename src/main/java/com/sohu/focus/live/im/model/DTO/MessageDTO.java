/*
 * Carries one chat message as received in a message list and turns it into a Message through
 * MessageFactory. Fields are filled by deserialization, and the string getters return empty text
 * in place of null. Identity for equals and hashCode is the message id alone, so two DTOs with the
 * same id count as the same object in hash-based collections.
 */
package com.sohu.focus.live.im.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.im.model.factory.MessageFactory;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 对应{@link MessageListDTO}中messages字段
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDTO implements Serializable {
    /*消息类型*/
    public static final int HTTP_MSG_TYPE_TEXT = 1;
    public static final int HTTP_MSG_TYPE_CUSTOM = 2;
    public static final int HTTP_MSG_TYPE_IMAGE = 3;

    //消息id
    private String id = "";
    //发送方id
    private String fromUid;
    //接收方id
    private String toUid;
    //私信内容
    private String content;
    //消息类型，默认为1(文本)
    private int type = HTTP_MSG_TYPE_TEXT;
    //跳转地址
    private String redirectUrl;
    //消息时间
    private String createTime;
    //其他数据
    private Map<String, Object> data;
    //头像路径
    private String headPictureUrl;

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUid() {
        return StringUtils.nullToEmpty(fromUid);
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getToUid() {
        return StringUtils.nullToEmpty(toUid);
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getContent() {
        return StringUtils.nullToEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returned as stored; when the JSON has no type field, the initializer leaves
     * HTTP_MSG_TYPE_TEXT.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRedirectUrl() {
        return StringUtils.nullToEmpty(redirectUrl);
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getCreateTime() {
        return StringUtils.nullToEmpty(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public String getHeadPictureUrl() {
        return StringUtils.nullToEmpty(headPictureUrl);
    }

    public void setHeadPictureUrl(String headPictureUrl) {
        this.headPictureUrl = headPictureUrl;
    }

    public Message transform(){
        // The concrete Message built depends on MessageFactory; MessageListDTO drops the result
        // when it is an UnknownMessage.
        return MessageFactory.createMessage(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageDTO that = (MessageDTO) o;

        // Equality rests on the raw id field alone, so messages with equal ids but different
        // content compare equal. hashCode uses the same field to keep the equals/hashCode
        // contract.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

}
