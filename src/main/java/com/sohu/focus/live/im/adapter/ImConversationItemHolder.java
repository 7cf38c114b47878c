/*
 * Binds one row of the conversation list inside a SwipeListLayout that can slide open to show a
 * delete button. The shared ImConversationsAdapter remembers which row is open: the status
 * listener records or clears it, and the pre-dispatch listener closes that row when a touch starts
 * on a different one. setData fills the nested ConversationHolder with avatar, names, last
 * message, time and unread dot, and wires the delete and open-chat clicks to the bound
 * Conversation.
 */
package com.sohu.focus.live.im.adapter;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.presenter.ConversationProxy;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.im.widget.FocusConversationAutoTextView;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.uiframework.SwipeListLayout;
import com.sohu.focus.live.uiframework.dot.DismissListener;
import com.sohu.focus.live.uiframework.dot.DotView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class ImConversationItemHolder extends BaseViewHolder<Conversation> {


    private static final String TAG = ImConversationItemHolder.class.getSimpleName();

    ImageView del;

    Context mContext;
    ConversationProxy proxy;
    private ImConversationsAdapter adapter;
    SwipeListLayout swipeLayout;
    ConversationHolder conversationHolder;


    public ImConversationItemHolder(ImConversationsAdapter adapter, ViewGroup parent, Context context, ConversationProxy proxy) {
        super(parent, R.layout.item_conversation_user);
        this.adapter = adapter;
        this.proxy = proxy;
        mContext = context;
        swipeLayout = (SwipeListLayout) itemView;
        del = findView(R.id.conversation_del);
        // The row content is the swipe layout's item view, separate from the delete button found
        // on itemView itself.
        conversationHolder = new ConversationHolder(mContext, (ViewGroup) ((SwipeListLayout) this.itemView).getItemView());

        /* 这个是实现关键 */
        swipeLayout.setPreDispatchEventListener((viewGroup, event) -> {
            // Only the first touch of a gesture is checked, and only while some row is recorded as
            // open.
            if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) && adapter.getOpenedSll() != null) {
                if (viewGroup != adapter.getOpenedSll()) {
                    // 该Item不是记录的openedItem
                    // 应该先关闭openedItem，并且跳过该事件
                    Log.d(TAG, "close other slls");
                    adapter.closeOpenedSll();
                    // This swallows the rest of the gesture on this row: its children stop
                    // receiving touches and the parent list is asked not to intercept, so the tap
                    // closes the other row instead of acting on this one.
                    viewGroup.setDisableChildrenTouchEvent(true);

                    // 请求父布局不要拦截后续触摸事件
                    viewGroup.getParent().requestDisallowInterceptTouchEvent(true);
                    return;
                }
            }
        });

        swipeLayout.setOnSwipeStatusListener(new SwipeListLayout.SwipeStatusListener() {
            @Override
            public void onStatusChanged(SwipeListLayout viewGroup, SwipeListLayout.Status status) {
                if (status == SwipeListLayout.Status.Open) {
                    // 记录一下该Item被打开了呀，打开了就记录一下，要不然复用的时候不知道到底是该显示关闭还是显示打开状态
                    adapter.setOpenedSll(viewGroup);
                } else {
                    // 关闭了？置空
                    if (adapter.getOpenedSll() == viewGroup) {
                        // Cleared only when this row is the recorded one, so a late close of
                        // another row cannot wipe a newer open record.
                        adapter.setOpenedSll(null);
                    }
                }
            }

            @Override
            public void onCloseStart(SwipeListLayout viewGroup) {

            }

            @Override
            public void onOpenStart(SwipeListLayout viewGroup) {

            }
        });
    }

    @Override
    public void setData(Conversation bean) {

        // Every listener and view state is set again on each bind because holders are reused
        // across conversations; the lambdas capture this bean.
        conversationHolder.loadAvatar(bean.getAvatar());
        conversationHolder.setName(bean.getName(), bean.getBuildName());
        conversationHolder.setContent(bean.getLastMessageForShow());
        conversationHolder.setDate(TimeUtils.formatTime((bean).getLastMessageTime(),getContext()));
        // The count is turned into a string here and parsed back by setUnreadNum, where an
        // unparseable value becomes 0.
        conversationHolder.setUnreadNum(""+(bean).getUnreadNum());
        // Dismissing the dot marks the whole conversation read.
        conversationHolder.setDotListener(bean::readAllMessage);

        del.setOnClickListener(v -> {
            // Deletes on the IM side through the proxy, drops the row locally, then lowers the
            // global unread total by this conversation's count, narrowed from long to int; 3
            // unread lowers it by 3.
            proxy.deleteConversation(bean.getType(), bean.getConversationId());
            adapter.removeAndNotify(bean);
            IMSdkUtils.decreaseUnreadCount((int) bean.getUnreadNum());

        });
        swipeLayout.getItemView().setOnClickListener(v -> {
            bean.readAllMessage();
            // The dot is reset right away because the bean is not rebound; an empty string parses
            // to 0.
            conversationHolder.setUnreadNum("");
            IMChatParams.Builder builder = new IMChatParams.Builder()
                    .peer((bean).getPeer())
                    .buildProjectName((bean).getBuildName())
                    .buildTitleName((bean).getName());
            // Sticky conversations without an underlying TIM conversation pass extra action 11 to
            // the chat screen.
            if(bean.isSticky() && bean.isTIMConversationNull()){
                builder.extraAction(11);
            }
            IMChatActivity.navToChat(mContext,builder.build());
        });

        // Both branches set the background and the scroll state so a reused holder does not keep
        // the sticky look. Sticky rows cannot be swiped open, so their delete button is never
        // reachable.
        if (bean.isSticky()) {
            swipeLayout.getItemView().setBackgroundColor(0xfffff6f6);
            swipeLayout.setEnableScroll(false);
        }
        else{
            swipeLayout.getItemView().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ui_framework_touch_bg));
            swipeLayout.setEnableScroll(true);
        }

    }


    /**
     * Wraps the views of one conversation row so they can be filled without the swipe holder;
     * getContainer exposes the row root.
     */
    public static class ConversationHolder {

        Context context;
        ViewGroup container;
        ImageView avatar;
        FocusConversationAutoTextView name;
        TextView date;
        DotView dotView;
        TextView content;

        public ConversationHolder(Context context, ViewGroup view) {
            this.context = context;
            this.container = view;
            avatar = view.findViewById(R.id.conversation_avatar);
            name = view.findViewById(R.id.conversation_name);
            date = view.findViewById(R.id.conversation_date);
            dotView = view.findViewById(R.id.dot_view);
            dotView.setEnabled(false);
            content = view.findViewById(R.id.conversation_content);
        }

        public void setAvatarResource(@DrawableRes int res){
            avatar.setImageResource(res);
        }

        public void loadAvatar(String url){
            // The default avatar shows while the image loads and again if loading fails.
            Glide.with(context).load(url).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(avatar);
        }

        public void setName(String _name,String shortName){
            name.setNames(_name,shortName);
        }

        public void setContent(String _content){
            content.setText(_content);
        }

        public void setDate(String _date){
            date.setText(_date);
        }

        public void setUnreadNum(String _unreadNum){
            // reset clears the previous count before the new one is shown, since the dot view is
            // reused; a value that does not parse shows 0.
            dotView.reset();
            dotView.showNum(NumberUtils.parseInt(_unreadNum,0));
        }

        public void setDotListener(DismissListener listener){
            dotView.setListener(listener);
        }

        public ViewGroup getContainer(){
            return container;
        }
    }

}
