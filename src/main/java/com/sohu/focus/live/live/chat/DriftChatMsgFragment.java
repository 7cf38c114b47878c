/*
 * Shows live-room chat messages in a FadingListView whose top and bottom edges fade. The message
 * list is owned by the caller: it is passed in with setDriftChatList, shared by reference with the
 * DriftChatAdapter, and redrawn when freshDriftChatList is called after the caller changes it. The
 * display mode and the click listener must be supplied before onActivityCreated, where the adapter
 * is built.
 */
package com.sohu.focus.live.live.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.live.chat.adapter.DriftChatAdapter;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.widget.FadingListView;
import com.sohu.focus.live.live.player.listener.ItemClickListener;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.util.LinkedList;

public class DriftChatMsgFragment extends FocusBaseFragment {

    private Context mContext;
    private DriftChatAdapter mDriftChatAdapter;
    private FadingListView mDriftChatListView;
    private ItemClickListener mItemClickListener;
    /**
     * The adapter keeps this same list object from initView onward. If the field is replaced after
     * that, the adapter does not see the new list.
     */
    private LinkedList<MessageInfo> mChatData = new LinkedList<MessageInfo>();
    private int mScreenMode = 0;

    public static DriftChatMsgFragment newInstance(Bundle bundle) {
        DriftChatMsgFragment fragment = new DriftChatMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drift_chat, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, getInt returns 0, which matches the field's default. The
            // value is passed to the adapter as its screen mode.
            mScreenMode = bundle.getInt("drift_mode");
        }

        initView();
    }

    private void initView() {
        mDriftChatListView = (FadingListView) getView().findViewById(R.id.drift_chat_listview);
        mDriftChatListView.setVerticalFadingEdgeEnabled(true);
        // Sets the fade length to 40 pixels.
        mDriftChatListView.setFadingEdgeLength(40);
        mDriftChatAdapter = new DriftChatAdapter(getActivity(), mDriftChatListView, mChatData, mScreenMode);
        mDriftChatListView.setAdapter(mDriftChatAdapter);
        if (mItemClickListener != null && mDriftChatAdapter != null) {
            mDriftChatAdapter.setOnItemClickListener(mItemClickListener);
        }
    }

    /**
     * The adapter exists only after onActivityCreated, so this and freshDriftChatList must not be
     * called earlier.
     */
    public void setHost(RoomModel.Account host) {
        mDriftChatAdapter.setHost(host);
    }

    public void freshDriftChatList() {
        mDriftChatAdapter.notifyDataSetChanged();
    }

    /**
     * Call this before onActivityCreated so the adapter is built over the caller's list.
     */
    public void setDriftChatList(LinkedList<MessageInfo> chatList) {
        mChatData = chatList;
    }

    /**
     * Read only once in initView, so it must be set before the view is initialized.
     */
    public void setRecyclerItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
