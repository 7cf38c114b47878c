/*
 * Turns a received message into one of the app's message classes, for IM SDK messages and server
 * records alike, by parsing its kind with MessageDataParser (defaulting to text) and switching on
 * it. Outgoing messages are built the other way: a field map with "type", an optional "content"
 * and "extension", plus the kind's own fields, is serialized to JSON and placed in a single custom
 * element of a new TIMMessage. Image and voice messages can be rebuilt in place once their upload
 * yields a URL.
 */
package com.sohu.focus.live.im.model.factory;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.message.BrokerCardMessage;
import com.sohu.focus.live.im.message.ImageMessage;
import com.sohu.focus.live.im.message.InvitationMessage;
import com.sohu.focus.live.im.message.NewProjectCardMessage;
import com.sohu.focus.live.im.message.ProjectCardMessage;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.message.TypingMessage;
import com.sohu.focus.live.im.message.UnknownMessage;
import com.sohu.focus.live.im.message.VoiceMessage;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the app's message kinds from IM SDK messages and server messages, and makes the IM messages the chat sends
 * (the wire form is MessageDataParser's).
 */
public final class MessageFactory {
    /**
     * Kind numbers carried under "type". Each one is a case of both createMessage switches except
     * 5, which only the IM switch handles.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_BROKER_CARD = 3;
    public static final int TYPE_PROJECT_CARD = 4;
    public static final int TYPE_TYPING = 5;
    public static final int TYPE_VOICE = 6;
    public static final int TYPE_NEW_PROJECT_CARD = 7;
    public static final int TYPE_INVITATION = 8;

    private MessageFactory() {
    }

    public static Message createMessage(TIMMessage message) {
        // Parsing happens only to read the kind; each message class is handed the raw TIMMessage.
        // A message naming no kind counts as text, and an unknown kind yields an UnknownMessage
        // with nothing attached.
        switch (MessageDataParser.parseMessage(message, FocusApplication.getInstance(), TYPE_TEXT).type) {
            case TYPE_TEXT:
                return new TextMessage(message);
            case TYPE_IMAGE:
                return new ImageMessage(message);
            case TYPE_BROKER_CARD:
                return new BrokerCardMessage(message);
            case TYPE_PROJECT_CARD:
                return new ProjectCardMessage(message);
            case TYPE_TYPING:
                return new TypingMessage(message);
            case TYPE_VOICE:
                return new VoiceMessage(message);
            case TYPE_NEW_PROJECT_CARD:
                return new NewProjectCardMessage(message);
            case TYPE_INVITATION:
                return new InvitationMessage(message);
            default:
                return new UnknownMessage();
        }
    }

    public static Message createMessage(MessageDTO dto) {
        // Same dispatch for server records, but kind 5 has no case here, so a typing record
        // becomes an UnknownMessage that carries the record.
        switch (MessageDataParser.parseDto(dto, TYPE_TEXT).type) {
            case TYPE_TEXT:
                return new TextMessage(dto);
            case TYPE_IMAGE:
                return new ImageMessage(dto);
            case TYPE_BROKER_CARD:
                return new BrokerCardMessage(dto);
            case TYPE_PROJECT_CARD:
                return new ProjectCardMessage(dto);
            case TYPE_VOICE:
                return new VoiceMessage(dto);
            case TYPE_NEW_PROJECT_CARD:
                return new NewProjectCardMessage(dto);
            case TYPE_INVITATION:
                return new InvitationMessage(dto);
            default:
                return new UnknownMessage(dto);
        }
    }

    /** A picture to send; filled with its URL once uploaded. */
    public static ImageMessage createImageMessage(String content, String imgUrl, Map<String, Object> extension) {
        // Built empty first and filled through the same path fillImageMessage uses, so a later
        // refill with the uploaded URL yields the same field layout.
        ImageMessage message = new ImageMessage();
        fillImageMessage(message, content, imgUrl, extension);
        return message;
    }

    public static void fillImageMessage(ImageMessage message, String content, String imgUrl, Map<String, Object> extension) {
        Map<String, Object> fields = fields(TYPE_IMAGE, content, extension);
        // Added after the common fields. An empty imgUrl is still stored, unlike an empty content,
        // which fields() omits.
        fields.put("imgUrl", imgUrl);
        message.setTIMMessage(build(fields));
    }

    /** A recording of duration seconds to send; filled with its URL once uploaded. */
    public static VoiceMessage createVoiceMessage(String content, String audioUrl, int duration, Map<String, Object> extension) {
        VoiceMessage message = new VoiceMessage(build(voiceFields(content, audioUrl, duration, extension)));
        // The duration is also set on the object itself, separately from the duration field in the
        // JSON.
        message.setLocalDuration(duration);
        return message;
    }

    public static void fillVoiceMessage(VoiceMessage message, String content, String audioUrl, int duration, Map<String, Object> extension) {
        // Rebuilds the payload from scratch, so every argument, not just the new URL, must be
        // passed again.
        message.setTIMMessage(build(voiceFields(content, audioUrl, duration, extension)));
    }

    /** The card of the building the chat is about. */
    public static NewProjectCardMessage createProjectCardMessage(Map<String, Object> card, Map<String, Object> extension) {
        Map<String, Object> fields = fields(TYPE_NEW_PROJECT_CARD, null, extension);
        // The card's keys are copied after the common ones, so they win on any clash. Passing null
        // content keeps "content" out and leaves the card's fields at the top level.
        fields.putAll(card);
        return new NewProjectCardMessage(build(fields));
    }

    /** The realtor asks the user for praise. */
    public static InvitationMessage createPraiseMessage(String realtorId, Map<String, Object> extension) {
        // The invitation's text comes from string resources, so it is stored in the device's
        // language at send time.
        Map<String, Object> fields = fields(TYPE_INVITATION, FocusApplication.getInstance().getString(R.string.send_like), extension);
        fields.put("like", realtorId);
        return new InvitationMessage(build(fields));
    }

    /** The realtor offers the user a call; hasMobile: whether the realtor left a number. */
    public static InvitationMessage createTelMessage(String realtorId, boolean hasMobile, Map<String, Object> extension) {
        Map<String, Object> fields = fields(TYPE_INVITATION, FocusApplication.getInstance().getString(R.string.send_tel), extension);
        fields.put("realtorId", realtorId);
        // A boolean, not a number: whether the realtor has a phone number to offer.
        fields.put("tel", hasMobile);
        return new InvitationMessage(build(fields));
    }

    /** The realtor offers the user its WeChat account. */
    public static InvitationMessage createWechatMessage(String realtorId, String wxAccount, Map<String, Object> extension) {
        Map<String, Object> fields = fields(TYPE_INVITATION, FocusApplication.getInstance().getString(R.string.send_wx), extension);
        fields.put("realtorId", realtorId);
        fields.put("wechat", wxAccount);
        return new InvitationMessage(build(fields));
    }

    private static Map<String, Object> voiceFields(String content, String audioUrl, int duration, Map<String, Object> extension) {
        Map<String, Object> fields = fields(TYPE_VOICE, content, extension);
        fields.put("audioUrl", audioUrl);
        fields.put("duration", duration);
        return fields;
    }

    private static Map<String, Object> fields(int type, String content, Map<String, Object> extension) {
        Map<String, Object> fields = new HashMap<>();
        // Example: fields(TYPE_VOICE, "", null) gives just {"type": 6}, since an empty content and
        // a null extension are both left out.
        fields.put("type", type);
        if (StringUtils.isNotEmpty(content)) {
            fields.put("content", content);
        }
        if (extension != null) {
            fields.put("extension", extension);
        }
        return fields;
    }

    private static TIMMessage build(Map<String, Object> fields) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The whole map becomes one UTF-8 JSON string in a single custom element. No text element
        // is added, so the parser reads content back from the "content" key.
        elem.setData(StringUtils.toJson(fields).getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        return message;
    }
}
