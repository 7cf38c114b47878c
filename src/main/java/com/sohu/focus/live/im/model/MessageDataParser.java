package com.sohu.focus.live.im.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a chat message, from the IM SDK or from the server, into its kind, its text and its fields.
 * <p>
 * On the IM side a message is text (text and face elements) with, for every kind but plain text, a custom element
 * holding a JSON object: "type" the kind (MessageFactory's TYPE_*), the kind's fields (imgUrl; audioUrl and duration;
 * a card's fields, or its JSON under "content"; tel, wechat or like with the invitation's text under "content"), and
 * the sender's "extension". On the server side a message has its content, and its fields under data.
 */
public final class MessageDataParser {

    private MessageDataParser() {
    }

    public static class ParsedMsg {
        /** The kind. */
        public int type;
        /** The text, or a card's JSON. */
        public String content = "";
        /** The fields; null when the message carries none. */
        public Map<String, Object> contentMap;
    }

    /** @param type the kind to assume when the message does not name one */
    public static ParsedMsg parseMessage(TIMMessage message, Context context, int type) {
        ParsedMsg parsed = new ParsedMsg();
        parsed.type = type;
        if (message == null) {
            return parsed;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            switch (message.getElement(i).getType()) {
                case Text:
                    text.append(((TIMTextElem) message.getElement(i)).getText());
                    break;
                case Face:
                    byte[] face = ((TIMFaceElem) message.getElement(i)).getData();
                    if (face != null) {
                        text.append(new String(face, StandardCharsets.UTF_8));
                    }
                    break;
                case Image:
                    putField(parsed, "imgUrl", ((TIMImageElem) message.getElement(i)).getPath());
                    break;
                case Custom:
                    byte[] data = ((TIMCustomElem) message.getElement(i)).getData();
                    Map<String, Object> fields = data == null ? null : toMap(new String(data, StandardCharsets.UTF_8));
                    if (fields != null) {
                        for (Map.Entry<String, Object> field : fields.entrySet()) {
                            putField(parsed, field.getKey(), field.getValue());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        readFields(parsed, text.toString());
        return parsed;
    }

    public static ParsedMsg parseDto(MessageDTO dto, int type) {
        ParsedMsg parsed = new ParsedMsg();
        parsed.type = type;
        if (dto.getData() != null) {
            parsed.contentMap = new HashMap<>(dto.getData());
        }
        if (dto.getType() == MessageDTO.HTTP_MSG_TYPE_IMAGE) {
            putField(parsed, "imgUrl", dto.getContent());
        }
        readFields(parsed, dto.getContent());
        return parsed;
    }

    /** The kind named in the fields, and the content: the "content" field (a card's as JSON), else the text. */
    private static void readFields(ParsedMsg parsed, String text) {
        parsed.content = StringUtils.nullToEmpty(text);
        if (parsed.contentMap == null) {
            return;
        }
        Object kind = parsed.contentMap.get("type");
        if (kind instanceof Number) {
            parsed.type = ((Number) kind).intValue();
        }
        Object content = parsed.contentMap.get("content");
        if (content instanceof String) {
            parsed.content = (String) content;
        } else if (content != null) {
            parsed.content = StringUtils.toJson(content);
        }
    }

    private static void putField(ParsedMsg parsed, String key, Object value) {
        if (parsed.contentMap == null) {
            parsed.contentMap = new HashMap<>();
        }
        parsed.contentMap.put(key, value);
    }

    private static Map<String, Object> toMap(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (RuntimeException e) {
            // not a JSON object: a custom element of another kind
            return null;
        }
    }
}
