package com.sohu.focus.live.uiframework.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text of two parts, each in its own colour (e.g. "3" red and "/7" white).
 */
public class SpannableHelper {

    public static SpannableString buildTwoColorText(String first, String second, int firstColor, int secondColor) {
        SpannableString text = buildTwoColorText(first, second, secondColor);
        text.setSpan(new ForegroundColorSpan(firstColor), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Only the second part coloured; the first keeps the view's colour. */
    public static SpannableString buildTwoColorText(String first, String second, int secondColor) {
        SpannableString text = new SpannableString(first + second);
        text.setSpan(new ForegroundColorSpan(secondColor), first.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
