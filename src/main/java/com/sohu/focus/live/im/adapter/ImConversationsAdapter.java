/*
 * Feeds Conversation rows to the list and holds the one swipe row that is currently open. Each
 * ImConversationItemHolder it creates gets this adapter and the shared ConversationProxy, so any
 * row can close the open one when another row is touched.
 */
package com.sohu.focus.live.im.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.sohu.focus.live.im.presenter.ConversationProxy;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.uiframework.SwipeListLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ImConversationsAdapter extends RecyclerArrayAdapter<Conversation> {

    private static final String TAG = "ImConversationsAdapter";
    private ConversationProxy proxy;

    /**
     * 记录打开的Item
     */
    private SwipeListLayout openedSll;

    public ImConversationsAdapter(ConversationProxy proxy, Context context) {
        super(context);
        this.proxy = proxy;
    }

    @Override
    public ImConversationItemHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreate ImConversation ViewHolder ");
        return new ImConversationItemHolder(this, parent, getContext(), proxy);
    }

    public void removeAndNotify(Conversation conversation) {
        // notifyDataSetChanged redraws every row, not only the removed one.
        super.remove(conversation);
        notifyDataSetChanged();
    }

    public SwipeListLayout getOpenedSll() {
        return openedSll;
    }

    public void setOpenedSll(SwipeListLayout openedSll) {
                this.openedSll = openedSll;
    }

    /**
     * 关闭打开了的SLL
     */
    public void closeOpenedSll() {
        if (openedSll != null) {
            openedSll.setStatus(SwipeListLayout.Status.Close, true);
            // Clearing the field after closing keeps getOpenedSll null until a row reports Open
            // again.
            openedSll = null;
        }
    }
}
