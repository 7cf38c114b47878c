/*
 * Classifies a text message as plain text or a broker card and extracts its content, working from
 * either a MessageDTO or an SDK TIMMessage. Both paths fill a ParsedTextMsg: a card carries the
 * raw string stored under the "managerCard" key, and plain text carries the message's text. For a
 * TIMMessage, the custom elements are joined and parsed as a JSON map. When that yields no card,
 * the text, image and face elements are rendered through getString instead. An unknown result
 * becomes plain text, except for null input or a TIMMessage with neither text nor custom elements,
 * which stay unknown with empty content.
 */
package com.sohu.focus.live.im.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 解析文本消息：普通文本或经纪人名片等自定义消息
 */
public enum TextMessageHelper {
    INSTANCE;
    public static final int CUSTOM_TYPE_TEXT = 0;
    public static final int CUSTOM_TYPE_BROKER_CARD = 1;
    /**
     * Key, in a DTO's data map or in a custom element's JSON, whose value is the broker card
     * payload; that value is passed on unparsed.
     */
    public static final String CUSTOM_KEY_BROKER_CARD = "managerCard";
    public static final int CUSTOM_TYPE_UNKNOWN = -1;

    /**
     * A null DTO gives unknown with empty content. When data is present and holds managerCard, the
     * result is a card carrying that value; every other case, including empty data, is plain text
     * with msg.getContent().
     */
    public ParsedTextMsg getParsedTextMessage(MessageDTO msg) {
        ParsedTextMsg parsedTextMsg = new ParsedTextMsg();

        if (msg == null) {
            parsedTextMsg.type = CUSTOM_TYPE_UNKNOWN;
            parsedTextMsg.content = "";
        } else if (StringUtils.isEmpty(msg.getData())) {
            parsedTextMsg.type = CUSTOM_TYPE_TEXT;
            parsedTextMsg.content = msg.getContent();
        } else {
            if (msg.getData().containsKey(CUSTOM_KEY_BROKER_CARD)) {
                parsedTextMsg.type = CUSTOM_TYPE_BROKER_CARD;
                parsedTextMsg.content = msg.getData().get(CUSTOM_KEY_BROKER_CARD);
            } else {
                parsedTextMsg.type = CUSTOM_TYPE_UNKNOWN;
            }
            if (parsedTextMsg.type == CUSTOM_TYPE_UNKNOWN) {
                parsedTextMsg.type = CUSTOM_TYPE_TEXT;
                parsedTextMsg.content = msg.getContent();
            }

        }
        return parsedTextMsg;
    }

    /**
     * Copies the elements into a list while noting whether any Text or Custom element exists. For
     * example, one Text plus one Custom element whose JSON lacks managerCard is first classed
     * unknown, then becomes text with only the Text element rendered, since getString ignores
     * Custom elements.
     */
    public ParsedTextMsg getParsedTextMessage(TIMMessage timMessage, Context context) {
        ParsedTextMsg parsedTextMsg = new ParsedTextMsg();
        if (timMessage == null) {
            parsedTextMsg.type = CUSTOM_TYPE_UNKNOWN;
            parsedTextMsg.content = "";
        } else {
            List<TIMElem> elements = new ArrayList<>();
            boolean hasText = false;
            boolean hasCustom = false;
            for (int i = 0; i < timMessage.getElementCount(); i++) {
                elements.add(timMessage.getElement(i));
                if (timMessage.getElement(i).getType() == TIMElemType.Text) {
                    hasText = true;
                } else if (timMessage.getElement(i).getType() == TIMElemType.Custom) {
                    hasCustom = true;
                }
            }
            if (hasCustom) {
                // parseCustomType sets content itself, and does so only for a card.
                parsedTextMsg.type = parseCustomType(getCustomString(elements, context).toString(), parsedTextMsg);
            } else {
                parsedTextMsg.type = CUSTOM_TYPE_TEXT;
                parsedTextMsg.content = getString(elements, context).toString();
            }
            if (parsedTextMsg.type == CUSTOM_TYPE_UNKNOWN) {
                parsedTextMsg.type = CUSTOM_TYPE_TEXT;
                parsedTextMsg.content = getString(elements, context).toString();
            }
            // This check runs last, so a message of only faces or images ends up unknown with
            // empty content even though getString has already run.
            if(!hasText && !hasCustom){
                parsedTextMsg.type = CUSTOM_TYPE_UNKNOWN;
                parsedTextMsg.content = "";
            }
        }
        return parsedTextMsg;
    }

    /**
     * Parses the joined custom payload as a JSON map. An empty string, or a map that
     * StringUtils.isEmpty rejects, gives unknown.
     */
    private int parseCustomType(String customStr, ParsedTextMsg parsedTextMsg) {
        int type;
        if (StringUtils.isEmpty(customStr)) {
            type = CUSTOM_TYPE_UNKNOWN;
        } else {
            Map<String, String> map = StringUtils.fromJson(customStr, Map.class);
            if (StringUtils.isEmpty(map)) {
                type = CUSTOM_TYPE_UNKNOWN;
            } else {
                if (map.containsKey(CUSTOM_KEY_BROKER_CARD)) {
                    type = CUSTOM_TYPE_BROKER_CARD;
                    parsedTextMsg.content = map.get(CUSTOM_KEY_BROKER_CARD);
                } else {
                    type = CUSTOM_TYPE_UNKNOWN;
                }
            }
        }
        return type;
    }


    /**
     * Renders elements the same way as TextMessage.getString, except that Custom elements are
     * skipped, so no payload replaces earlier text. Faces become their index digits under a
     * doubled-size emoticon/<index>.gif ImageSpan; for index 7 the span covers one character.
     */
    public SpannableStringBuilder getString(List<TIMElem> elements, Context context) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        for (int i = 0; i < elements.size(); ++i) {
            switch (elements.get(i).getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elements.get(i);
                    spannableString.append(textElem.getText());
                    break;
                case Image:
                    TIMImageElem imgElem = (TIMImageElem) elements.get(i);
                    spannableString.append(imgElem.getPath());
                    break;
                case Face:
                    final TIMFaceElem faceElem = (TIMFaceElem) elements.get(i);
                    int start = spannableString.length();
                    try {
                        // A missing asset throws IOException, which is ignored, so that face adds
                        // nothing.
                        InputStream is = context.getAssets().open(String.format("emoticon/%d.gif", faceElem.getIndex()));
                        if (is != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(is);

                            // 计算缩放比例
                            Matrix matrix = new Matrix();
                            float scaleWidht = 2;
                            float scaleHeight = 2;
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            matrix.postScale(scaleWidht, scaleHeight);

                            // 得到新的图片
                            Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                            ImageSpan imageSpan = new ImageSpan(context, newbmp, ImageSpan.ALIGN_BASELINE);
                            spannableString.append(String.valueOf(faceElem.getIndex()));
                            spannableString.setSpan(imageSpan, start, start + getNumLength(faceElem.getIndex()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    break;
            }

        }
        return spannableString;

    }

    /**
     * Joins the data of each Custom element, decoded as UTF-8, in element order and ignores other
     * types. Two payloads are joined with no separator, so the JSON parse sees them as a single
     * string.
     */
    public SpannableStringBuilder getCustomString(List<TIMElem> elements, Context context) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        for (int i = 0; i < elements.size(); ++i) {
            switch (elements.get(i).getType()) {
                case Custom:
                    final TIMCustomElem customElem = (TIMCustomElem) elements.get(i);
                    try {
                        spannableString.append(new String(customElem.getData(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return spannableString;
    }

    private int getNumLength(int i) {
        return String.valueOf(i).length();
    }

    /**
     * Holds the classification result. type defaults to plain text, and both getParsedTextMessage
     * methods assign content on every path.
     */
    public static class ParsedTextMsg implements Serializable {
        public int type = CUSTOM_TYPE_TEXT;
        public String content;
    }
}
