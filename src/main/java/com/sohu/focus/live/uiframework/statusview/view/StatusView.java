/*
 * Covers a content container with one of three states: the spinner for LOADING or DIALOG_LOADING,
 * a message with a retry button for ERROR, and a message alone for EMPTY. setStatus shows just the
 * parts of the chosen state and hides the whole layer for any other status. create adds a new one
 * filling the container.
 */
package com.sohu.focus.live.uiframework.statusview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sohu.focus.live.uiframework.statusview.ViewStatus;

/**
 * A layer over a content container that shows the state of its loading: a spinner while loading, a
 * message with a retry button on an error, a message when there is nothing; hidden otherwise.
 */
public class StatusView extends FrameLayout {

    private final ProgressBar progress;
    private final TextView message;
    private final Button retry;

    public StatusView(Context context) {
        super(context);
        // Being clickable, the layer takes the touches while shown, so they do not reach the
        // content underneath.
        setClickable(true);
        // Opaque white hides the content beneath.
        setBackgroundColor(0xFFFFFFFF);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        retry = new Button(context);
        retry.setText("重试");
        column.addView(progress);
        column.addView(message);
        column.addView(retry);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A new layer starts hidden.
        setStatus(ViewStatus.NORMAL);
    }

    /** A status view laid over the container, filling it. */
    public static StatusView create(Context context, ViewGroup container) {
        StatusView view = new StatusView(context);
        // Appended after the container's existing children, so in a FrameLayout it is drawn over
        // them.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setStatus(ViewStatus status) {
        boolean loading = status == ViewStatus.LOADING || status == ViewStatus.DIALOG_LOADING;
        boolean error = status == ViewStatus.ERROR;
        boolean empty = status == ViewStatus.EMPTY;
        setVisibility(loading || error || empty ? VISIBLE : GONE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setVisibility(error || empty ? VISIBLE : GONE);
        // The text is set even when the message is hidden; EMPTY and every non-error status get
        // the second text.
        message.setText(error ? "加载失败" : "暂无数据");
        retry.setVisibility(error ? VISIBLE : GONE);
    }

    public void setOnRetryBtnClickListener(View.OnClickListener listener) {
        // The button is visible only for ERROR, so this listener can fire only in that state.
        retry.setOnClickListener(listener);
    }
}
