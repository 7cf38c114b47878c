/*
 * Backs a ListView of chat lines drawn over the live video. Each row is a plain TextView holding
 * "nickname: text"; the nickname and colon are yellow when the sender's user id matches the host
 * given to setHost, white otherwise. The message list belongs to the caller and is read live, so
 * the caller notifies the adapter after changing it. setHost redraws the rows so their colours
 * follow a new host.
 */
package com.sohu.focus.live.live.chat.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.listener.ItemClickListener;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.util.LinkedList;

/**
 * The room's chat over the video, one "name: text" row a message, the anchor's name in its own
 * colour; a tap on a row hands its message on. In landscape (mode 2) a row keeps to one line.
 */
public class DriftChatAdapter extends BaseAdapter {

    private final Context context;
    private final ListView listView;
    private final LinkedList<MessageInfo> messages;
    private final int screenMode;
    private ItemClickListener listener;
    private RoomModel.Account host;

    public DriftChatAdapter(Context context, ListView listView, LinkedList<MessageInfo> messages, int screenMode) {
        this.context = context;
        this.listView = listView;
        this.messages = messages;
        this.screenMode = screenMode;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
        // This replaces any click listener already on the ListView; the tapped row's position,
        // view and message are handed on, with 0 as the last argument.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (this.listener != null) {
                this.listener.onItemClick(position, view, messages.get(position), 0);
            }
        });
    }

    public void setHost(RoomModel.Account host) {
        this.host = host;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public MessageInfo getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are only ever TextViews, so a recycled one is reused as it is; screenMode is fixed
        // per adapter, so a reused row never needs its single-line setting undone.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        if (screenMode == 2) {
            row.setSingleLine(true);
        }
        MessageInfo message = messages.get(position);
        String name = StringUtils.nullToEmpty(message.getNickName());
        SpannableStringBuilder text = new SpannableStringBuilder(name).append(": ").append(StringUtils.nullToEmpty(message.getMsgContent()));
        // A message with no user id never counts as the host's.
        boolean fromHost = host != null && StringUtils.isNotEmpty(message.getUserId()) && message.getUserId().equals(host.getId());
        // The span ends at name.length() + 1, covering the name and its colon but not the space:
        // for "Tom: hi" it colours "Tom:", and the message text keeps the TextView's own colour.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, fromHost ? R.color.text_name_yellow : R.color.white)),
                0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        row.setText(text);
        return row;
    }
}
