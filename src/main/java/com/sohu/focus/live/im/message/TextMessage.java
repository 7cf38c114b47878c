/*
 * Chat message of type 1 that carries text, emoticon faces and an optional custom JSON element.
 * Outgoing messages are built as IM SDK elements from a plain string, a saved draft, or an edit
 * field in which each emoticon ImageSpan covers that emoticon's index digits. getString does the
 * reverse, turning SDK elements into a spannable with scaled emoticon images laid over those same
 * digits. Display and content text come from MessageDataParser, which reads the server DTO when
 * present and the SDK message otherwise. getSummary reads the SDK elements directly.
 */
package com.sohu.focus.live.im.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.sohu.focus.live.im.Emoticons;
import com.sohu.focus.live.im.adapter.ChatAdapter;
import com.sohu.focus.live.im.adapter.holder.contract.TextMessageView;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextMessage extends Message<TextMessageView> {

    public TextMessage(MessageDTO dto) {
        super(dto);
        setType(1);
    }

    public TextMessage(TIMMessage message) {
        super(null);
        this.message = message;
        setType(1);
    }

    /**
     * Builds a one-element SDK message that holds just the text.
     */
    public TextMessage(String text) {
        super(null);
        this.message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        setType(1);
    }

    public TextMessage(String text, Map<String, String> like, Map<String, Object> extension) {
        super(null);
        this.message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        // The custom element is JSON with an extension key plus an optional like key; a like map
        // passed with a null extension is dropped.
        if(extension != null){
            TIMCustomElem customElem = new TIMCustomElem();
            Map<String, Object> ext = new HashMap<>();
            ext.put("extension", extension);
            if(like != null){
                ext.put("like", like);
            }
            customElem.setData(StringUtils.toJson(ext).getBytes());
            this.message.addElement(customElem);
        }
        setType(1);
    }

    /**
     * Copies the draft's elements, in order, into a new SDK message.
     */
    public TextMessage(TIMMessageDraft draft) {
        super(null);
        this.message = new TIMMessage();
        for (TIMElem elem: draft.getElems()) {
            this.message.addElement(elem);
        }
        setType(1);
    }

    /**
     * Splits the edit field at each emoticon span: text before a span becomes a text element, the
     * span becomes a face element, and trailing text is added last. For example, hi, a span over
     * 5, then there give text hi, face 5, text there.
     */
    public TextMessage(Editable editable, Map<String, Object> extension) {
        super(null);
        this.message = new TIMMessage();
        int curIndex = 0;
        // Spans are sorted by start position, so the split walks left to right and curIndex only
        // moves forward.
        List<ImageSpan> spans = sortByIndex(editable, editable.getSpans(0, editable.length(), ImageSpan.class));
        for (ImageSpan imageSpan : spans) {
            int start = editable.getSpanStart(imageSpan);
            int end = editable.getSpanEnd(imageSpan);
            if (curIndex < start) {
                TIMTextElem elem = new TIMTextElem();
                elem.setText(editable.subSequence(curIndex, start).toString());
                this.message.addElement(elem);
            }
            TIMFaceElem elem = new TIMFaceElem();
            // The spanned characters are the emoticon's index digits; text that is not numeric
            // gives index 0.
            int index = NumberUtils.parseInt(editable.subSequence(start, end).toString(), 0);
            elem.setIndex(index);
            // An index past the end of the emoticon table gets no data, so getSummary shows
            // nothing for that face.
            if(index < Emoticons.emoticons.length) {
                elem.setData(Emoticons.emoticons[index].getBytes(Charset.forName("UTF-8")));
            }
            this.message.addElement(elem);
            curIndex = end;
        }

        if (curIndex < editable.length()) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(editable.subSequence(curIndex, editable.length()).toString());
            this.message.addElement(elem);
        }

        // Unlike the text-with-like constructor, only the extension is written here.
        if(extension != null){
            TIMCustomElem customElem = new TIMCustomElem();
            Map<String, Object> ext = new HashMap<>();
            ext.put("extension", extension);
            customElem.setData(StringUtils.toJson(ext).getBytes());
            this.message.addElement(customElem);
        }
        setType(1);
    }


    @Override
    public void showMessage(TextMessageView holder, Context context) {
        holder.showSystemTimeView(getHasTime() ? TimeUtils.formatTime(getCreateTime(), context) : null);
        holder.showSendingStatus(getStatus());
        holder.showMsgDesc(getDesc());
        // The message is parsed on every display; nothing is cached.
        MessageDataParser.ParsedMsg parsedMessage;
        if (httpMsg != null) {
            parsedMessage = MessageDataParser.parseDto(httpMsg, getType());
        } else {
            parsedMessage = MessageDataParser.parseMessage(message, context, getType());
        }
        int pos = isSelf() ? 2 : 1;

        // A received message whose content has a like key, while the adapter's like flag is still
        // false, posts an update_user_like_status event on the bus so listeners can refresh the
        // like state.
        if(!isSelf() && !ChatAdapter.isLike() && parsedMessage != null && parsedMessage.contentMap != null
                && parsedMessage.contentMap.containsKey("like")){
            RxEvent event = new RxEvent();
            event.setTag("update_user_like_status");
            RxBus.getInstance().post(event);
        }

        // Only content parsed as type 1 is shown; for other types this call leaves the bubble text
        // untouched.
        if(parsedMessage.type == 1){
            holder.showMsg(pos, parsedMessage.content);
        }

    }


    @Override
    public String getContent(Context context) {
        // Text supplied by the server wins; otherwise the SDK message is parsed, and a missing
        // message or a non-text parse gives an empty string.
        if(StringUtils.isNotEmpty(getHttpContent())){
            return getHttpContent();
        }
        if (message == null) {
            return "";
        }
        MessageDataParser.ParsedMsg parsedMessage = MessageDataParser.parseMessage(message, context, getType());
        if (parsedMessage.type == 1) {
            return parsedMessage.content;
        } else {
            return "";
        }
    }

    /**
     * Walks the elements in order and appends each one to a single spannable. A face inserts its
     * index digits covered by a 2x-scaled emoticon image, text is appended as is, and an image
     * appends its path. A custom element replaces everything built so far with its UTF-8 data.
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context) {

        SpannableStringBuilder message = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); i++) {
            switch (elems.get(i).getType()) {
                case Face:// 表情
                    TIMFaceElem elem = (TIMFaceElem) elems.get(i);
                    int index = message.length();

                    InputStream is = null;
                    try {
                        is = context.getAssets().open(String.format("emoticon/%d.gif", elem.getIndex()));// 指定图片的路径
                    } catch (IOException e1) {
                        // missing asset: the face is skipped below
                    }

                    // A face with no matching asset adds nothing to the result.
                    if (is == null) {
                        break;
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(is); // 读入图片

                    // 对图片大小进行调整
                    Matrix matrix = new Matrix();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    matrix.postScale(2f, 2f);// 长和宽放大缩小的比例
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                            true);

                    ImageSpan imageSpan = new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE);
                    // The digits, e.g. 12 for index 12, are what the ImageSpan covers (two
                    // characters here) and what the Editable constructor reads back as the index.
                    message.append(String.valueOf(elem.getIndex()));
                    message.setSpan(imageSpan, index, index + getNumLength(elem.getIndex()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                    break;
                case Text:// 普通文本
                    message.append(((TIMTextElem) elems.get(i)).getText());
                    break;
                case Image: {
                    TIMImageElem timImageElem = (TIMImageElem) elems.get(i);
                    message.append(timImageElem.getPath());
                    break;
                }
                case Custom:{
                    TIMCustomElem customElem = (TIMCustomElem) elems.get(i);
                    // Clearing drops every element before a custom one, e.g. text a followed by
                    // custom data yields only the data; later elements still append after it.
                    message.clear();
                    try {
                        message.append(new String(customElem.getData(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        return message;
    }

    private List<ImageSpan> sortByIndex(Editable editable, ImageSpan[] spans) {
        List<ImageSpan> list = new ArrayList<>();
        for (ImageSpan span : spans) {
            list.add(span);
        }
        // Orders spans by start offset; offsets are bounded by the text length, so the subtraction
        // cannot overflow.
        Collections.sort(list, (o1, o2) -> {
            return editable.getSpanStart(o1) - editable.getSpanStart(o2);
        });
        return list;
    }

    /**
     * Builds a plain-text preview from the SDK elements only: text elements as is and faces as
     * their stored UTF-8 data. Custom, image and other elements are skipped.
     */
    @Override
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            switch (message.getElement(i).getType()) {
                case Face:// 表情
                    byte[] data = ((TIMFaceElem)message.getElement(i)).getData();
                    if(data != null){
                        sb.append(new String(data, Charset.forName("UTF-8")));
                    }
                    break;
                case Text:// 普通文本
                    sb.append(((TIMTextElem) message.getElement(i)).getText());
                    break;
                default:
                    break;
            }
        }

        return sb.toString();
    }

    /**
     * Counts the characters of the decimal form, e.g. 7 gives 1 and 123 gives 3.
     */
    private static int getNumLength(int input) {
        return String.valueOf(input).length();
    }


    public void save() {
    }
}
