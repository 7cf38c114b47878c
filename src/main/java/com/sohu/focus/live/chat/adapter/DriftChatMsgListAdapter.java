/*
 * Binds MessageInfo items to rows of the item_drift_chat layout, showing each message's sender
 * nickname beside its text. Every row uses one holder type. Its constructor finds the two text
 * views once, and its setData fills them for each bound message.
 */
package com.sohu.focus.live.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.chat.model.MessageInfo;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Message list built on RecyclerArrayAdapter. OnCreateViewHolder() returns a new DriftChatViewHolder whatever the
 * viewType.
 */
public class DriftChatMsgListAdapter extends RecyclerArrayAdapter<MessageInfo> {

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriftChatViewHolder(parent);
    }

    public class DriftRecommendViewHolder extends RecyclerView.ViewHolder {

        protected DriftRecommendViewHolder() {
            super(null);
        }
    }

    protected DriftChatMsgListAdapter() {
        super(null);
    }

    public class DriftChatViewHolder extends BaseViewHolder<MessageInfo> {
        TextView nickView;
        TextView contentView;

        public DriftChatViewHolder(ViewGroup parent) {
            // Inflates item_drift_chat and looks up the nick and content views.
            super(parent, R.layout.item_drift_chat);
            nickView = (TextView) $(R.id.chat_nick);
            contentView = (TextView) $(R.id.chat_content);
        }

        @Override
        public void setData(MessageInfo messageInfo) {
            // getNickName falls back to the default nick name string when the sender has none, and
            // getMsgContent turns null into an empty string, so neither view is given null.
            nickView.setText(messageInfo.getNickName());
            contentView.setText(messageInfo.getMsgContent());
        }
    }
}
