/*
 * Rewrites the view's text so that any source line wider than the content area is broken into
 * several lines, by inserting '\n' before the first character that would overflow. onMeasure runs
 * the rewrite only when both measure specs are EXACTLY, the view already has a non-zero size from
 * an earlier layout, and autoSplitEnabled is set. The split text replaces the current text before
 * the normal measure runs. Breaks fall between single characters, not at word boundaries.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoSplitTextView extends TextView {
    //是否开启自动分行
    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否开启自动分行
     * @param autoSplitEnabled 默认 true 自动分行
     */
    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //宽高都为确定值时才进行分行
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) {
            // getWidth and getHeight come from the previous layout, so the first measure, before
            // any layout, leaves the text untouched.
            String text = splitTextToFit(this);
            // An empty result, such as from empty text, keeps the current text.
            if (!TextUtils.isEmpty(text)) {
                setText(text);
            }
        }
        // The parent measures whatever text is now set, so the new line breaks are included in the
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 进行分行
     * @param textView textView
     * @return 分行完成的文本
     */
    private String splitTextToFit(TextView textView) {
        String originalText = textView.getText().toString();
        Paint paint = textView.getPaint();
        //获取TextView的范围
        float targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        //清除\r
        String cleanedText = originalText.replaceAll("\r", "");
        //获取分行字符串
        String[] originalTextLines = cleanedText.split("\n", -1);
        StringBuilder newTextBuilder = new StringBuilder();
        //遍历每一行
        for (String originalTextLine : originalTextLines) {
            // A line that fits is copied unchanged, so text that was already split passes through
            // a later measure as it is.
            if (paint.measureText(originalTextLine) <= targetWidth) {
                //TextView可以放得下 输出
                newTextBuilder.append(originalTextLine);
            } else {
                //TextView放不下 逐个添加字符，超出宽度时换行
                float currentLineWidth = 0;
                for (int i = 0; i != originalTextLine.length(); i++) {
                    char c = originalTextLine.charAt(i);
                    currentLineWidth += paint.measureText(String.valueOf(c));
                    // The second test places a character alone on a fresh line even when it is
                    // wider than targetWidth; without it that character would force a break on
                    // every pass and never be placed. Example: targetWidth 100 and chars 40 wide:
                    // 40 and 80 fit, 120 breaks.
                    if (currentLineWidth <= targetWidth || currentLineWidth == paint.measureText(String.valueOf(c))) {
                        //输出字符
                        newTextBuilder.append(c);
                    } else {
                        //换行
                        newTextBuilder.append("\n");
                        currentLineWidth = 0;
                        // Stepping back makes the loop retry the same character as the first one
                        // on the new line, with the width counted from 0.
                        i--;
                    }
                }
            }
            //由于源文本采用\n分行，所以新的文本每行后也要加上\n
            newTextBuilder.append("\n");
        }
        // Every source line gets a trailing '\n'. Example: "a" builds "a\n" and the last char is
        // removed; "a\n" splits to ["a", ""], builds "a\n\n", and the last char is removed.
        if (newTextBuilder.length() > 0) {
            //删除最后多加的\n
            newTextBuilder.deleteCharAt(newTextBuilder.length() - 1);
        }
        // Lines are joined with '\n' in source order, with '\r' removed.
        return newTextBuilder.toString();
    }
}
