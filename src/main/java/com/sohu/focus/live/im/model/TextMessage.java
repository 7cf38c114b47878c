/*
 * Builds and renders chat text messages on top of an IM SDK TIMMessage, whose element list holds
 * text, face (emoticon) and custom parts. The constructors fill that list from a plain string, a
 * draft, an existing message, or an Editable in which ImageSpans mark emoticons; the MessageDTO
 * constructor leaves setup to the base class. For display, showMessage and getContent hand either
 * the httpMsg DTO or the SDK message to TextMessageHelper. The helper classifies the message as
 * plain text or as a broker card, and the card's JSON is then parsed into ImBrokerCardModel.
 * getSummary and the static getString turn elements back into plain or spannable text.
 */
package com.sohu.focus.live.im.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.sohu.focus.live.im.Emoticons;
import com.sohu.focus.live.im.adapter.ChatAdapter;
import com.sohu.focus.live.im.model.DTO.MessageDTO;
import com.sohu.focus.live.im.model.base.Message;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.TIMTextElem;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TextMessage extends Message<ChatAdapter.TextViewHolder> {

    /**
     * Wraps the string as the single text element of a new message.
     */
    public TextMessage(String str) {
        super(null);
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(str);
        message.addElement(elem);
    }

    public TextMessage(MessageDTO msg) {
        super(msg);
    }

    /**
     * Uses the given message as is; no elements are copied.
     */
    public TextMessage(TIMMessage message) {
        super(null);
        this.message = message;
    }

    /**
     * Adds each element of the draft to a fresh message, in the draft's order.
     */
    public TextMessage(TIMMessageDraft draft) {
        super(null);
        message = new TIMMessage();
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /**
     * Splits the edited text into alternating text and face elements, with each ImageSpan covering
     * the digits of an emoticon index. For example, "hi" followed by a span over "5" followed by
     * "!" gives Text "hi", Face index 5, Text "!".
     */
    public TextMessage(Editable editable) {
        super(null);
        message = new TIMMessage();
        int start = 0;
        ImageSpan[] imageSpans = editable.getSpans(0, editable.length(), ImageSpan.class);
        // Spans are walked in position order, and start tracks the end of the previous span. The
        // range start..curStart is therefore the plain text between two emoticons, and it becomes
        // an element only when it is non-empty.
        List<ImageSpan> imageSpanList = sortByIndex(editable, imageSpans);
        for (ImageSpan span : imageSpanList) {
            int curStart = editable.getSpanStart(span);
            int curEnd = editable.getSpanEnd(span);
            if (start < curStart) {
                TIMTextElem textElem = new TIMTextElem();
                String str = editable.subSequence(start, curStart).toString();
                textElem.setText(str);
                message.addElement(textElem);
            }
            TIMFaceElem faceElem = new TIMFaceElem();
            String index = editable.subSequence(curStart, curEnd).toString();
            // Span text that does not parse as a number falls back to index 0.
            int indexInt = NumberUtils.parseInt(index, 0);
            faceElem.setIndex(indexInt);
            // Only indexes inside FACE_NAMES get that name stored as UTF-8 data. getSummary reads
            // this data back, so a face outside the table contributes nothing to the summary.
            if (indexInt < Emoticons.FACE_NAMES.length) {
                faceElem.setData(Emoticons.FACE_NAMES[indexInt].getBytes(Charset.forName("UTF-8")));
            }
            message.addElement(faceElem);
            start = curEnd;
        }
        // Adds the text after the last span, or the whole text when there were no spans.
        if (start < editable.length()) {
            TIMTextElem textElem = new TIMTextElem();
            String str = editable.subSequence(start, editable.length()).toString();
            textElem.setText(str);
            message.addElement(textElem);
        }
    }

    /**
     * Returns the digit count of i, e.g. 12 gives 2; this is the length of the placeholder text an
     * emoticon span covers.
     */
    private static int getNumLength(int i) {
        return String.valueOf(i).length();
    }

    /**
     * Rebuilds spannable text from elements: text is appended as is, an image as its path, and a
     * face as its index digits under an ImageSpan of asset emoticon/<index>.gif. A Custom element
     * clears everything appended before it and puts its UTF-8 payload in its place. Elements after
     * it are appended behind that payload.
     */
    public static SpannableStringBuilder getString(List<TIMElem> elements, Context context) {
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
                        // If the asset cannot be opened, the IOException is swallowed and the face
                        // adds no text at all.
                        InputStream is = context.getAssets().open(String.format("emoticon/%d.gif", faceElem.getIndex()));
                        if (is != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(is);

                            // 计算缩放比例
                            Matrix matrix = new Matrix();
                            // Both axes are doubled, so a 24x24 gif becomes a 48x48 bitmap.
                            float scaleWidht = 2;
                            float scaleHeight = 2;
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            matrix.postScale(scaleWidht, scaleHeight);

                            // 得到新的图片
                            Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                            ImageSpan imageSpan = new ImageSpan(context, newbmp, ImageSpan.ALIGN_BASELINE);
                            // The index digits act as the span's placeholder. For index 12
                            // appended at offset 5, the span covers offsets 5 to 7, exactly the
                            // two characters just appended.
                            spannableString.append(String.valueOf(faceElem.getIndex()));
                            spannableString.setSpan(imageSpan, start, start + getNumLength(faceElem.getIndex()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    break;
                case Custom:
                    final TIMCustomElem customElem = (TIMCustomElem) elements.get(i);
                    spannableString.clear();
                    try {
                        spannableString.append(new String(customElem.getData(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
            }
        }
        return spannableString;
    }

    /**
     * Copies the getSpans result into a list and orders it by span start offset. The Editable
     * constructor's gap logic depends on this left-to-right order.
     */
    private List<ImageSpan> sortByIndex(final Editable editable, ImageSpan[] imageSpans) {
        List<ImageSpan> list = new ArrayList<>();
        for (ImageSpan span : imageSpans) {
            list.add(span);
        }
        Collections.sort(list, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan o1, ImageSpan o2) {
                return editable.getSpanStart(o1) - editable.getSpanStart(o2);
            }
        });
        return list;
    }


    @Override
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            switch (message.getElement(i).getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) message.getElement(i);
                    sb.append(textElem.getText());
                    break;
                case Face:
                    TIMFaceElem faceElem = (TIMFaceElem) message.getElement(i);
                    if (faceElem.getData() != null) {
                        sb.append(new String(faceElem.getData(), Charset.forName("UTF-8")));
                    }
                    break;
            }
        }
        return sb.toString();
    }

    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.TextViewHolder holder, Context context) {
        // The timestamp row is shown or hidden on each call, according to getHasTime.
        if (getHasTime()) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(TimeUtils.formatTime(getCreateTime(), context));
        } else {
            holder.time.setVisibility(View.GONE);
        }

        // Own messages show the getContent text in the self bubble; other messages are classified
        // and shown in the other bubble.
        if (isSelf()) {
            holder.selfLayout.setVisibility(View.VISIBLE);
            holder.otherLayout.setVisibility(View.GONE);
            holder.selfText.setText(getContent(context));
        } else {
            TextMessageHelper.ParsedTextMsg parsedTextMessage;
            // When the DTO is present, it takes precedence over the SDK message for
            // classification.
            if (httpMsg != null) {
                parsedTextMessage = TextMessageHelper.INSTANCE.getParsedTextMessage(httpMsg);
            } else {
                parsedTextMessage = TextMessageHelper.INSTANCE.getParsedTextMessage(message, context);
            }

            switch (parsedTextMessage.type) {
                case TextMessageHelper.CUSTOM_TYPE_BROKER_CARD:
                    // A card whose JSON does not parse falls back to the plain text view with
                    // empty text.
                    ImBrokerCardModel brokerCardMsg = StringUtils.fromJson(parsedTextMessage.content, ImBrokerCardModel.class);
                    if (brokerCardMsg != null) {
                        holder.brokerCardLayout.setVisibility(View.VISIBLE);
                        holder.otherText.setVisibility(View.GONE);
                        loadBrokerCardInfo(holder, brokerCardMsg);
                    } else {
                        holder.otherText.setVisibility(View.VISIBLE);
                        holder.brokerCardLayout.setVisibility(View.GONE);
                        holder.otherText.setText("");
                    }
                    break;
                case TextMessageHelper.CUSTOM_TYPE_TEXT:
                    holder.otherText.setVisibility(View.VISIBLE);
                    holder.brokerCardLayout.setVisibility(View.GONE);
                    holder.otherText.setText(parsedTextMessage.content);
                    break;
                // Unknown types leave otherText and brokerCardLayout as they were; only the bubble
                // visibility below changes.
                default:
                    break;
            }
            holder.selfLayout.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getContent(Context context) {
        // Resolution order: non-empty HTTP content first, then "" when there is no SDK message,
        // then the parsed type. A broker card yields the card's content text, or "" if its JSON
        // fails to parse; plain text yields the text; anything else yields "".
        if (StringUtils.isNotEmpty(getHttpContent())) {
            return getHttpContent();
        }
        if (message == null) {
            return "";
        }
        TextMessageHelper.ParsedTextMsg parsedTextMessage = TextMessageHelper.INSTANCE.getParsedTextMessage(message, context);
        switch (parsedTextMessage.type) {
            case TextMessageHelper.CUSTOM_TYPE_BROKER_CARD:
                ImBrokerCardModel brokerCardMsg = StringUtils.fromJson(parsedTextMessage.content, ImBrokerCardModel.class);
                if (brokerCardMsg != null) {
                    return brokerCardMsg.getContent();
                } else {
                    return "";
                }
            case TextMessageHelper.CUSTOM_TYPE_TEXT:
                return parsedTextMessage.content;
            default:
                return "";
        }
    }

    /**
     * Fills the card's text fields. The "" + prefix turns each numeric getter result into a string
     * before it is set.
     */
    private void loadBrokerCardInfo(ChatAdapter.TextViewHolder holder, ImBrokerCardModel brokerCardMsg) {
        holder.brokerContent.setText(brokerCardMsg.getContent());
        holder.brokerManagerName.setText(brokerCardMsg.getManagerName());
        holder.brokerTitle.setText(brokerCardMsg.getTitle());
        holder.brokerZhiboNum.setText("" + brokerCardMsg.getZhiboNum());
        holder.brokerRelateBuildingCount.setText("" + brokerCardMsg.getZhiboRelateBuildingCount());
        holder.brokerMark.setText("" + brokerCardMsg.getMark());
        // Both activity rows start hidden, so a row is visible only if a matching activity below
        // sets it.
        holder.activityLayout1.setVisibility(View.GONE);
        holder.activityLayout2.setVisibility(View.GONE);
        // Only the first two activities are examined, and only those whose type equals "直播" get a
        // row, filled in order. For example, [other, 直播] puts activities[1] in row 1 and leaves
        // row 2 hidden, while [直播, 直播] fills both rows.
        if (!StringUtils.isEmpty(brokerCardMsg.getActivities())) {
            if (brokerCardMsg.getActivities().get(0).getType().equals("直播")) {
                holder.activityLayout1.setVisibility(View.VISIBLE);
                holder.activityTitle1.setText(brokerCardMsg.getActivities().get(0).getTitle());
                if (brokerCardMsg.getActivities().size() > 1 && brokerCardMsg.getActivities().get(1).getType().equals("直播")) {
                    holder.activityLayout2.setVisibility(View.VISIBLE);
                    holder.activityTitle2.setText(brokerCardMsg.getActivities().get(1).getTitle());
                }
            } else {
                if (brokerCardMsg.getActivities().size() > 1 && brokerCardMsg.getActivities().get(1).getType().equals("直播")) {
                    holder.activityLayout1.setVisibility(View.VISIBLE);
                    holder.activityTitle1.setText(brokerCardMsg.getActivities().get(1).getTitle());
                }
            }
        }
    }
}
