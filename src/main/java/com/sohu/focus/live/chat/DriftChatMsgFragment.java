/*
 * Shows chat messages in a ListView through a DriftChatAdapter. The adapter is built in
 * onActivityCreated from the messages list and the drift mode read from the "drift_mode" argument.
 * The adapter is given the messages list at construction, and refresh redraws it after callers
 * change the messages. addAccount and refresh use the adapter, so they only work after
 * onActivityCreated.
 */
package com.sohu.focus.live.chat;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.chat.adapter.DriftChatAdapter;
import com.sohu.focus.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.listener.UserClickListener;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.util.LinkedList;

public class DriftChatMsgFragment extends FocusBaseFragment {

    private ListView listView;
    private DriftChatAdapter adapter;
    private UserClickListener listener;
    /**
     * Passed to the adapter's constructor in initAdapter; replacing this field afterwards does not
     * change what was passed.
     */
    private LinkedList<MessageInfo> messages = new LinkedList<>();
    /**
     * Bundle.getInt returns 0 when "drift_mode" is absent, which matches this default.
     */
    private int driftMode = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drift_chat, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            driftMode = bundle.getInt("drift_mode");
        }
        initAdapter();
    }

    private void initAdapter() {
        listView = (ListView) getView().findViewById(R.id.drift_chat_listview);
        adapter = new DriftChatAdapter(getActivity(), listView, messages, driftMode);
        listView.setAdapter(adapter);
        // A listener set before this point is handed to the adapter here; one set later is only
        // stored.
        if (listener != null && adapter != null) {
            adapter.setListener(listener);
        }
    }

    public void addAccount(RoomModel.Account account) {
        adapter.addAccount(account);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Only affects what is shown if called before onActivityCreated, when the list is handed to
     * the adapter.
     */
    public void setMessages(LinkedList<MessageInfo> messages) {
        this.messages = messages;
    }

    public void setListener(UserClickListener l) {
        listener = l;
    }
}
