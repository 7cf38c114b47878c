package com.sohu.focus.live.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A conversation's name on one line, followed by the short name of the building it is about.
 */
public class FocusConversationAutoTextView extends AppCompatTextView {

    public FocusConversationAutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNames(String name, String shortName) {
        setText(TextUtils.isEmpty(shortName) ? name : name + " · " + shortName);
    }
}
