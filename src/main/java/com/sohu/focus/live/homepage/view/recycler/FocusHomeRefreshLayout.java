/*
 * Passes both constructors straight to SmartRefreshLayout and adds no behaviour of its own; all
 * refresh handling is the library's.
 */
package com.sohu.focus.live.homepage.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The home page's pull-to-refresh around its list.
 */
public class FocusHomeRefreshLayout extends SmartRefreshLayout {

    public FocusHomeRefreshLayout(Context context) {
        super(context);
    }

    public FocusHomeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
