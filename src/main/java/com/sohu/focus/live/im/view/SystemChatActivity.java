/*
 * Shows one system conversation as a paged list in one of three layouts, chosen by the sysType
 * extra. navToSysChat packs the peer, conversation type and sysType into the intent, and onCreate
 * reads them back, builds a ChatPresenter and asks it to load. The presenter answers through the
 * ChatView callbacks onRecentMessages, onMoreMessages and onNoMoreMessages. These keep the raw
 * messages in messageList and rebuild the adapter from that list. For sysType 3 and 4, each
 * message's extra is parsed as JSON into a typed message, and each row then parses that message's
 * content again for the fields it shows.
 */
package com.sohu.focus.live.im.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.im.presenter.ChatPresenter;
import com.sohu.focus.live.im.contract.ChatView;
import com.sohu.focus.live.im.model.ChatDetailModel;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.InteractMessage;
import com.sohu.focus.live.im.model.LivingRoomMessage;
import com.sohu.focus.live.im.model.VO.BrokerCardVO;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.me.view.MyFollowerActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SystemChatActivity extends FocusBaseFragmentActivity implements ChatView {

    private static final String TAG = "SystemChatActivity";

    public static final String EXTRA_SYS_TYPE = "sys_type";

    private ChatPresenter chatPresenterProxy;

    private String conversationPeer;
    private ConversationType type;
    /**
     * Selects the adapter, the title and how messages become rows: 2 uses SysConversationAdapter
     * with raw messages, 3 uses LiveRoomConversationAdapter with LivingRoomMessage, and 4 uses
     * InteractConversationAdapter with InteractMessage.
     */
    private int sysType;

    /**
     * Holds the raw messages: the first page, then each later page appended in arrival order. The
     * last entry is the anchor passed to loadMoreMessages, so it stays raw even when some entries
     * fail to convert into rows.
     */
    private List<Message> messageList = new ArrayList<Message>();

    /**
     * Left as a raw type because its element type depends on sysType: Message, LivingRoomMessage
     * or InteractMessage.
     */
    private RecyclerArrayAdapter adapter;

    @BindView(R.id.im_sys_chat_list)
    EasyRecyclerView listView;
    @BindView(com.sohu.focus.live.im.R.id.title)
    StandardTitle title;

    /**
     * The extra keys here must match the ones initDefaultData reads. The type is read back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void navToSysChat(Context context, String conversationPeer, ConversationType type, int sysType) {
        Intent intent = new Intent(context, SystemChatActivity.class);
        intent.putExtra("conversationPeer", conversationPeer);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_SYS_TYPE, sysType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_chat);
        // Must run after setContentView and before initDefaultData, which uses listView and title
        // straight away.
        ButterKnife.bind(this);
        title.applyDefaultStyle();
        initDefaultData();
        setAutoHideKeyboard(true);
    }

    private void initDefaultData() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.getRecyclerView().setHasFixedSize(true);
        listView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh asks the presenter to load the chat info again.
        listView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                chatPresenterProxy.loadChatInfo();
            }
        });
        conversationPeer = getIntent().getStringExtra("conversationPeer");
        // When the extra is missing, 2 is used, so the plain system-message layout is the
        // fallback.
        sysType = getIntent().getIntExtra(SystemChatActivity.EXTRA_SYS_TYPE, 2);
        type = (ConversationType) getIntent().getSerializableExtra("type");
        // The presenter receives the same peer, type and sysType that this screen uses to pick its
        // adapter.
        chatPresenterProxy = new ChatPresenter(this, conversationPeer, type, sysType);

        chatPresenterProxy.loadChatInfo();

        switch (sysType) {
            case 2:
                adapter = new SysConversationAdapter(this);
                title.setTitleText(getString(R.string.sys_conversation_title));
                break;
            case 3:
                adapter = new LiveRoomConversationAdapter(this);
                title.setTitleText(getString(R.string.living_room_conversation_title));
                break;
            case 4:
                // Only the interact layout (4) gets a divider between rows, including after the
                // last item and around the header and footer.
                DividerDecoration decoration = new DividerDecoration(Color.parseColor("#03000000"),
                        getResources().getDimensionPixelOffset(R.dimen.margin_small_xxx), 0, 0);
                decoration.setDrawLastItem(true);
                decoration.setDrawHeaderFooter(true);
                listView.addItemDecoration(decoration);
                adapter = new InteractConversationAdapter(this);
                title.setTitleText(getString(R.string.interact_conversation_title));
                // The extra title action that opens MyFollowerActivity is shown only to a
                // logged-in user and is hidden otherwise.
                if (AccountManager.INSTANCE.isLogin()) {
                    title.setMoreTextContext("我的粉丝");
                    title.setMoreShowOrNot(true);
                    title.setMoreTextColor(getResources().getColor(R.color.color_6D6D73));
                    title.setMoreListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SystemChatActivity.this, MyFollowerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    title.setMoreShowOrNot(false);
                }
                break;
        }

        // Each time the "more" footer comes into view, the page after the last raw message in
        // messageList is requested.
        adapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                chatPresenterProxy.loadMoreMessages(messageList.get(messageList.size() - 1));
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Tapping the "no more" footer re-enables the "more" footer, so paging can start again
        // after onNoMoreMessages.
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        listView.setAdapterWithProgress(adapter);
    }

    @Override
    public void onRecentMessages(List<Message> messages) {
        // On a null list, an empty list is added without clearing messageList or the adapter, so
        // rows already shown stay.
        if (messages == null) {
            adapter.addAll(new ArrayList<Message>());
            return;
        }
        // A non-null first page replaces everything, both the raw list and the adapter's rows.
        messageList.clear();
        messageList.addAll(messages);
        adapter.clear();
        switch (sysType) {
            case 2:
                adapter.addAll(messageList);
                break;
            case 3:
                adapter.addAll(msg2spe(LivingRoomMessage.class));
                break;
            case 4:
                adapter.addAll(msg2spe(InteractMessage.class));
                break;
        }
    }

    /**
     * Parses each raw message's extra as JSON into tClass and keeps only the results that are not
     * null, in messageList order. For example, 5 messages where 2 extras fail to parse give 3
     * rows.
     */
    private <T> List<T> msg2spe(Class<T> tClass) {
        List<T> specialMessageList = new ArrayList<T>();
        for (Message message : messageList) {
            T specialMessage = StringUtils.fromJson(message.getExtra(), tClass);
            if (specialMessage != null) {
                specialMessageList.add(specialMessage);
            }
        }
        return specialMessageList;
    }

    @Override
    public void onMoreMessages(List<Message> messages) {
        // Appends the page, then rebuilds the adapter from the whole list instead of adding only
        // the new rows. Every earlier message is converted again on each page.
        messageList.addAll(messages);
        adapter.clear();
        switch (sysType) {
            case 2:
                adapter.addAll(messageList);
                break;
            case 3:
                adapter.addAll(msg2spe(LivingRoomMessage.class));
                break;
            case 4:
                adapter.addAll(msg2spe(InteractMessage.class));
                break;
        }
    }

    @Override
    public void onNoMoreMessages() {
        // Once paging stops, the "no more" footer's click handler (resumeMore) is the only way
        // this screen turns paging back on.
        adapter.stopMore();
    }

    /**
     * This and the other sending, new-message and user-info callbacks down to onProgressDismiss
     * have empty bodies, so those presenter events change nothing on this screen.
     */
    @Override
    public void sendText() {

    }

    public void sendFile() {

    }

    public void sendPhoto() {

    }

    public void sendImage() {

    }

    public void startSendVoice() {

    }

    public void endSendVoice() {

    }

    public void cancelSendVoice() {

    }

    public void sendVideo(String videoPath) {

    }

    @Override
    public void sending() {

    }

    public void clearAllMessage() {

    }

    public void onNewMessage(List<TIMMessage> msgs) {
    }

    @Override
    public void onNewMessage(TIMMessage msg) {
    }

    public void onNotifyChanged() {
    }

    @Override
    public void onSendMessageSuccess(TIMMessage msg) {
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage msg) {
    }

    @Override
    public void onRightInfo(UserInfoModel.UserInfoData userInfo) {
    }

    @Override
    public void onLeftInfo(UserInfoModel.UserInfoData userInfo) {
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
    }

    @Override
    public void onProgressDismiss() {
    }

    /**
     * App System Conversation
     */
    private class SysConversationViewHolder extends BaseViewHolder<Message> {
        CircleImageView avatar;
        TextView date;
        TextView content;

        public SysConversationViewHolder(ViewGroup parent) {
            super(parent, R.layout.im_conversation_text_holder);
            avatar = findView(R.id.sys_avatar);
            date = findView(R.id.sys_date);
            content = findView(R.id.sys_content);
        }

        @Override
        public void setData(final Message message) {
            // The time comes from the message's create time, and the body text is produced by the
            // message itself with this activity as its context.
            date.setText(TimeUtils.formatTime(message.getCreateTime(), getContext()));
            content.setText(message.getContent(SystemChatActivity.this));
            // A new listener is set on every bind. It opens the web view only when an HTTP payload
            // exists and its redirect URL is valid; otherwise a tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (message.getHttpMsg() != null && StringUtils.isValidUrl(message.getHttpMsg().getRedirectUrl())) {
                        FocusWebViewActivity.naviToWebView(SystemChatActivity.this,
                                new WebViewParams
                                        .Builder()
                                        .title(FocusApplication.getInstance().getString(R.string.default_web_view_title))
                                        .url(message.getHttpMsg().getRedirectUrl())
                                        .build());
                    }
                }
            });
        }
    }

    /**
     * Has one view type, so every row is a SysConversationViewHolder bound to a raw Message.
     */
    private class SysConversationAdapter extends RecyclerArrayAdapter<Message> {

        public SysConversationAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SysConversationViewHolder(parent);
        }
    }

    /**
     * 直播间私信item
     */
    private class LiveRoomConversationViewHolder extends BaseViewHolder<LivingRoomMessage> {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView date;

        public LiveRoomConversationViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_conversation_liveroom);
            avatar = findView(R.id.liveroom_avatar);
            name = findView(R.id.liveroom_name);
            content = findView(R.id.liveroom_content);
            date = findView(R.id.liveroom_date);
        }

        @Override
        public void setData(final LivingRoomMessage liveRoomMessage) {
            // The row's fields come from the message content parsed as JSON. If it does not parse,
            // the row's texts are cleared and its click listener is removed.
            final LivingRoomMessage.LivingRoomData data
                    = StringUtils.fromJson(liveRoomMessage.getContent(), LivingRoomMessage.LivingRoomData.class);
            if (data == null) {
                name.setText("");
                content.setText("");
                date.setText("");
                itemView.setOnClickListener(null);
                return;
            }
            // The placeholder and the error image are the same default icon, so a missing or
            // failing avatar URL shows that icon.
            Glide.with(SystemChatActivity.this.mContext)
                    .load(data.getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(avatar);
            name.setText(data.getNickName());
            String title = data.getLiveroomTitle();
            // Titles longer than 6 characters are cut to 6 plus "...". For example, a 9-character
            // title "ABCDEFGHI" prints as "ABCDEF...", and a 6-character title prints unchanged.
            String printTitle = title.length() > 6 ? (title.substring(0, 6) + "...") : title;
            content.setText("在直播间 [" + printTitle + "] 评论 \"" + data.getComment() + "\"");
            // The create time is a string parsed to a long, with 1 used when it is not a number.
            date.setText(TimeUtils.formatTime(NumberUtils.parseLong(data.getCreateTime(), 1L), getContext()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens a private chat with the commenter as peer, passing extraAction
                    // 10 and the live room id from the same parsed data.
                    IMChatActivity.navToChat(SystemChatActivity.this,
                            new IMChatParams.Builder()
                                    .peer(data.getUserId())
                                    .extraAction(10)
                                    .liveRoomId(data.getLiveroomId())
                                    .build());
                }
            });
        }
    }

    /**
     * Creates only LiveRoomConversationViewHolder rows, bound to the LivingRoomMessage objects
     * made by msg2spe.
     */
    private class LiveRoomConversationAdapter extends RecyclerArrayAdapter<LivingRoomMessage> {

        public LiveRoomConversationAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new LiveRoomConversationViewHolder(parent);
        }
    }

    /**
     * 加关注
     */
    private class InteractConversationViewHolder extends BaseViewHolder<InteractMessage> {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView date;
        View line;

        public InteractConversationViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_conversation_interact);
            avatar = findView(R.id.interact_avatar);
            name = findView(R.id.interact_name);
            content = findView(R.id.interact_content);
            date = findView(R.id.interact_date);
            line = findView(R.id.head_line);
        }

        @Override
        public void setData(final InteractMessage interactMessage) {
            // Same rule as the live room rows: content that does not parse clears the row's texts
            // and removes its click listener.
            final InteractMessage.InteractData data =
                    StringUtils.fromJson(interactMessage.getContent(), InteractMessage.InteractData.class);
            if (data == null) {
                name.setText("");
                content.setText("");
                date.setText("");
                itemView.setOnClickListener(null);
                return;
            }
            Glide.with(SystemChatActivity.this.mContext)
                    .load(data.getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(avatar);
            name.setText(data.getNickName());
            // Here the fallback for a create time that is not a number is -1.
            date.setText(TimeUtils.formatTime(NumberUtils.parseLong(data.getCreateTime(), -1L), getContext()));
            content.setText("关注了你");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a profile account from the row's parsed data. The gender string is
                    // parsed to an int, with 1 used when it is not a number.
                    RoomModel.Account account = new RoomModel.Account();
                    account.setNickName(data.getNickName());
                    account.setAvatar(data.getAvatar());
                    account.setId(data.getUserId());
                    account.setGender(NumberUtils.parseInt(data.getGender(), 1));
                    UserProfileActivity.naviToProfileActivity(SystemChatActivity.this, account);
                }
            });
        }
    }

    private class InteractConversationAdapter extends RecyclerArrayAdapter<InteractMessage> {

        public InteractConversationAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new InteractConversationViewHolder(parent);
        }

        @Override
        public void OnBindViewHolder(BaseViewHolder holder, int position) {
            // The cast holds because OnCreateViewHolder in this adapter creates only
            // InteractConversationViewHolder.
            InteractConversationViewHolder interactHolder = (InteractConversationViewHolder) holder;
            // Both visibilities are set because holders are recycled. A holder that once showed
            // row 0 must hide the line again at any other position.
            interactHolder.line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            super.OnBindViewHolder(holder, position);
        }
    }

    /**
     * These callbacks, like the ones above, have empty bodies in this screen.
     */
    @Override
    public void onGetChatDetail(ChatDetailModel chatDetailModel) {
    }

    @Override
    public void onCheckBlacklist(BlackDetailModel blackDetailModel) {
    }

    @Override
    public void onAddToBlacklist() {

    }

    @Override
    public void onGetRoomDetail(RoomModel detail) {

    }

    public void onGetBrokerInfo(BrokerCardVO brokerInfo) {

    }

    @Override
    public void onUserLike(BaseModel baseModel) {

    }
}
