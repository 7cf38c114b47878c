package com.sohu.focus.live.im.view;

import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.adapter.ImConversationItemHolder;
import com.sohu.focus.live.im.adapter.ImConversationsAdapter;
import com.sohu.focus.live.im.presenter.ConversationProxy;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.im.listener.ConversationListener;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.message.TypingMessage;
import com.sohu.focus.live.im.message.UnknownMessage;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.DTO.ConversationDTO;
import com.sohu.focus.live.im.model.NormalConversation;
import com.sohu.focus.live.im.model.SystemConversation;
import com.sohu.focus.live.im.model.VO.ChatListVO;
import com.sohu.focus.live.im.model.factory.MessageFactory;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.FooterView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Conversation list screen. It has an optional header with three fixed system rows under keys 2, 4
 * and 3, which is hidden when opened from a live room. Below it is a sorted, paged list of normal
 * conversations; from a live room the anchor's conversation is pinned as sticky.
 */
public class ConversationFragment extends FocusBaseFragment implements ConversationListener {

    private static final String TAG = "ConversationFragment";

    private ConversationProxy conversationPresenterProxy;
    private View contentView;
    private List<Conversation> conversationList = new LinkedList<>();

    ImConversationsAdapter adapter;

    @BindView(R.id.im_conversations_list)
    EasyRecyclerView conversationsRv;
    @BindView(com.sohu.focus.live.im.R.id.title)
    StandardTitle title;

    /**
     * Keyed by the parsed peer value. The header reads keys 2, 4 and 3.
     */
    private SparseArray<SystemConversation> sysConversation = new SparseArray<>(3);

    private Conversation stickyConversation;
    private boolean hasMore = false;

    private boolean isFromLive = false;

    public static ConversationFragment newInstance(boolean isFromLive, RoomModel.Account anchor) {
        ConversationFragment fragment = new ConversationFragment();
        fragment.setFromLive(isFromLive);
        fragment.setAnchor(anchor);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once and reused across view recreations. The
        // presenter, the loads and the adapter below are still rebuilt on every call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_conversation, container, false);
            ButterKnife.bind(this, contentView);
            bindLoginStatus();
        }
        conversationPresenterProxy = new ConversationProxy(this);
        conversationPresenterProxy.loadConversations(false);
        conversationPresenterProxy.loadSysConversations(false);
        if (AccountManager.INSTANCE.isRealtorRole()) {
            conversationPresenterProxy.loadRealtorData();
        }
        initRecyclerView();
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the base-class flag; delayRefresh below reloads only when hosted by MainActivity.
        isNeedRefreshDelay = true;
    }

    @Override
    protected void onLoginSuccess() {
        // Both lists are emptied before the forced reloads, so data from the previous account is
        // never shown.
        if (adapter != null) {
            if (sysConversation != null) {
                sysConversation.clear();
            }
            adapter.clear();
        }
        if (null != conversationPresenterProxy) {
            conversationPresenterProxy.loadConversations(true);
            conversationPresenterProxy.loadSysConversations(true);
        }
        // header is null when opened from a live room.
        if (null != header) {
            header.setLoginHintVisible(false);
        }
    }

    @Override
    protected void onLogout() {
        if (adapter != null) {
            if (sysConversation != null) {
                sysConversation.clear();
            }
            adapter.clear();
        }
        if (null != header) {
            header.setLoginHintVisible(true);
        }
    }

    @Override
    protected void delayRefresh() {
        if (getActivity() instanceof MainActivity) {
            conversationPresenterProxy.loadSysConversations(true);
            conversationPresenterProxy.loadConversations(true);
            if (AccountManager.INSTANCE.isRealtorRole()){
                conversationPresenterProxy.loadRealtorData();
            }
            IMSdkUtils.refresh();
        }
    }

    public void refreshCache() {
        if (null != conversationPresenterProxy) {
            conversationPresenterProxy.saveCache();
        }
    }

    public void setFromLive(boolean fromLive) {
        isFromLive = fromLive;
    }

    /**
     * With a null anchor, stickyConversation stays null and the list is never pinned. The
     * placeholder takes the current time as its last time, so it sorts as if just updated.
     */
    public void setAnchor(RoomModel.Account anchor) {
        if (anchor == null) {
            return;
        }
        ConversationDTO httpConversation = new ConversationDTO();
        httpConversation.setLastContent(FocusApplication.getInstance().getString(R.string.speak_to_anchor));
        httpConversation.setAvatar(anchor.getAvatar());
        httpConversation.setToUid(anchor.getId());
        httpConversation.setNickname(anchor.getNickName());
        httpConversation.setLastTime(System.currentTimeMillis() + "");
        stickyConversation = new NormalConversation(httpConversation);
        stickyConversation.setSticky(true);
    }

    private ConversationHeader header;

    private void initRecyclerView() {
        if (!isFromLive) {
            title.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        conversationsRv.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.standard_line_light),
                getResources().getDimensionPixelOffset(R.dimen.line_little_x),
                getResources().getDimensionPixelOffset(R.dimen.conversation_line_padding_left), 0);
        itemDecoration.setDrawLastItem(false);
        conversationsRv.getRecyclerView().setHasFixedSize(true);
        if (conversationsRv.getRecyclerView().getItemDecorationCount() == 0) {
            conversationsRv.addItemDecoration(itemDecoration);
        }
        conversationsRv.setItemAnimator(new DefaultItemAnimator());

        conversationsRv.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                conversationPresenterProxy.loadConversations(true);
                conversationPresenterProxy.loadSysConversations(true);
            }
        });
        conversationsRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The adapter's closeOpenedSll() runs when scrolling stops or settles, not while
                // dragging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    adapter.closeOpenedSll();
                }
            }
        });
        adapter = new ImConversationsAdapter(conversationPresenterProxy, getContext());
        // The header and footer are added only outside the live room. Without the header,
        // sysConversation is never shown.
        if (!isFromLive) {
            header = new ConversationHeader();
            adapter.addHeader(header);
        }
        adapter.setMore(R.layout.recycler_view_more_with_bottom_large_space, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (hasMore) {
                    // Pages from the last loaded conversation. hasMore must only be true when
                    // conversationList is non-empty, because get(size - 1) throws on an empty
                    // list.
                    conversationPresenterProxy.loadMoreConversations(conversationList.get(conversationList.size() - 1));
                } else {
                    onNoMoreConversation();
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
        adapter.setNoMore(R.layout.recycler_view_nomore_with_bottom_space, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the "no more" footer retries paging.
                adapter.resumeMore();
            }
        });
        if (!isFromLive) {
            adapter.addFooter(new FooterView(getActivity(), getResources().getDimensionPixelOffset(R.dimen.margin_middle_xxxxx)));
        }
        conversationsRv.setAdapter(adapter);

    }

    public void getConversations(List<TIMConversation> imConversations) {

    }

    @Override
    public void getConversationsFromHttp(ChatListVO chatListVO) {
        // A null result adds nothing and leaves conversationList and hasMore unchanged.
        if (chatListVO == null) {
            adapter.addAll(new ArrayList<>());
            return;
        }
        // The list is rebuilt from scratch, and the sticky conversation always goes in first.
        conversationList.clear();
        if (isFromLive && stickyConversation != null) {
            conversationList.add(stickyConversation);
        }
        if (StringUtils.isNotEmpty(chatListVO.getChats())) {
            if (isFromLive && stickyConversation != null) {
                // A server chat equal to the sticky one is merged into it and removed from the
                // server list. The anchor therefore appears once, with server data. This mutates
                // chatListVO's list.
                Iterator<Conversation> iterator = chatListVO.getChats().iterator();
                while (iterator.hasNext()) {
                    Conversation temp = iterator.next();
                    if (stickyConversation.equals(temp)) {
                        stickyConversation.combineHTTPConversation(temp.getHttpConversation());
                        iterator.remove();
                    } else {
                        conversationList.add(temp);
                    }
                }
            } else {
                for (Conversation conversation : chatListVO.getChats()) {
                    conversationList.add(conversation);
                }
            }
        }
        this.hasMore = chatListVO.isHasNext();
        refresh();
    }

    @Override
    public void getMoreConversationsFromHttp(ChatListVO chatListVO) {
        if (StringUtils.isNotEmpty(chatListVO.getChats())) {
            if (isFromLive && stickyConversation != null) {
                // Same de-duplication against the sticky conversation, applied to every later
                // page.
                Iterator<Conversation> iterator = chatListVO.getChats().iterator();
                while (iterator.hasNext()) {
                    Conversation temp = iterator.next();
                    if (stickyConversation.equals(temp)) {
                        stickyConversation.combineHTTPConversation(temp.getHttpConversation());
                        iterator.remove();
                    } else {
                        conversationList.add(temp);
                    }
                }
            } else {
                // Appended; refresh() re-sorts the whole list anyway.
                conversationList.addAll(chatListVO.getChats());
            }
        }
        this.hasMore = chatListVO.isHasNext();
        refresh();
    }

    @Override
    public void onNoMoreConversation() {
        adapter.stopMore();
    }

    @Override
    public void getSysConversations(SparseArray<SystemConversation> sysConversations) {
        // The live-room view has no header, so system conversations are ignored there.
        if (isFromLive) {
            return;
        }
        // The adapter redraws the header from this map by reference.
        this.sysConversation = sysConversations;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateMessage(TIMMessage timMessage) {
        if (timMessage == null) {
            return;
        }
        // System and group conversations and typing or unknown messages never change this list.
        if (timMessage.getConversation().getType() == TIMConversationType.System
                || timMessage.getConversation().getType() == TIMConversationType.Group
                || MessageFactory.createMessage(timMessage) instanceof TypingMessage || MessageFactory.createMessage(timMessage) instanceof
                UnknownMessage) {
            return;
        }
        // Peer "3" is dropped here, so key 3 in the header is only filled by getSysConversations.
        if (timMessage.getConversation().getPeer().equals("3")) {
            return;
        }
        // Peers "2" and "4" replace their header entry with a new SystemConversation that counts
        // one unread message. If parsing fails, the fallback key is 2.
        if (timMessage.getConversation().getPeer().equals("2")
                || timMessage.getConversation().getPeer().equals("4")) {
            SystemConversation conversation = new SystemConversation(timMessage.getConversation(),
                    NumberUtils.parseInt(timMessage.getConversation().getPeer(), 2));
            conversation.increaseUnreadCount();
            conversation.setLastMessage(new TextMessage(timMessage));
            int keyType = NumberUtils.parseInt(timMessage.getConversation().getPeer(), 2);
            if (sysConversation == null) {
                sysConversation = new SparseArray<>(3);
            }
            sysConversation.put(keyType, conversation);
            // Position 0 is the header row when one was added.
            adapter.notifyItemChanged(0);
            return;
        }


        Conversation imConversation = new NormalConversation(timMessage.getConversation());
        boolean isExist = false;
        if (StringUtils.isNotEmpty(conversationList)) {
            Iterator<Conversation> iterator = conversationList.iterator();
            while (iterator.hasNext()) {
                Conversation conversation = iterator.next();
                // A matched conversation is removed and re-added further down, so sorting can move
                // it to its new place.
                if (imConversation.equals(conversation)) {
                    // The sticky entry is the stickyConversation object itself, so its HTTP last
                    // content is kept in step with live messages.
                    if (conversation.isSticky()) {
                        stickyConversation.getHttpConversation().setLastContent(MessageFactory.createMessage
                                (timMessage).getContent(getContext()));
                    }
                    conversation.combineTIMConversation(imConversation.getTIMConversation());
                    iterator.remove();
                    imConversation = conversation;
                    isExist = true;
                    break;
                }
            }
        }
        // A message from a peer not yet in the list triggers a full forced reload instead of a
        // local insert.
        if (!isExist) {
            conversationPresenterProxy.loadConversations(true);
            return;
        }
        imConversation.setLastMessage(MessageFactory.createMessage(timMessage));

        // The unread count is raised only for messages from others, and only when that peer's chat
        // is not the one currently open.
        if (!timMessage.isSelf()
                && !IMAccountInfo.INSTANCE.getCurConversationPeer().equals(imConversation.getPeer())) {
            imConversation.increaseUnreadCount();
        }
        imConversation.setDataType(102);
        conversationList.add(imConversation);
        // refresh() sorts again.
        Collections.sort(conversationList);
        refresh();
    }

    public void removeConversation(String peer) {
        conversationPresenterProxy.removeConversation(ConversationType.IM_C2C, peer);
    }

    public void scrollToTop() {
        if (conversationsRv != null) {
            LinearLayoutManager llm = (LinearLayoutManager) conversationsRv.getRecyclerView().getLayoutManager();
            int position = llm.findFirstVisibleItemPosition();
            // Scrolls only when the first visible item is not already the top.
            if (position != 0) {
                conversationsRv.getRecyclerView().scrollToPosition(0);
            }
        }
    }

    @Override
    public void refresh() {
        // refresh() always re-sorts, then replaces the adapter contents entirely. Every caller
        // gets a full redraw.
        if (StringUtils.isNotEmpty(conversationList)) {
            Collections.sort(conversationList);
        }
        if (adapter != null && conversationList != null) {
            adapter.clear();
            adapter.addAll(conversationList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is saved before release. The order matters if release clears presenter state.
        if (conversationPresenterProxy != null) {
            conversationPresenterProxy.saveCache();
            conversationPresenterProxy.release();
        }
    }

    /**
     * Header holding the login hint and three fixed rows: system (key 2), interaction (key 4) and
     * live room (key 3).
     */
    class ConversationHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {

        ImConversationItemHolder.ConversationHolder systemHolder;
        ImConversationItemHolder.ConversationHolder interactionHolder;
        ImConversationItemHolder.ConversationHolder liveRoomHolder;

        TextView loginHint;

        public void setLoginHintVisible(boolean visible) {
            if (null != loginHint) {
                if (visible) {
                    loginHint.setVisibility(View.VISIBLE);
                } else {
                    loginHint.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_conversation_header, parent, false);

            loginHint = convertView.findViewById(R.id.recommend_login);
            loginHint.setText(Html.fromHtml(loginHint.getContext().getString(R.string.recommend_login)));
            loginHint.setOnClickListener(v -> onLoginClick(v));
            // The initial visibility follows the current login state. Later changes come through
            // setLoginHintVisible.
            if (!AccountManager.INSTANCE.isLogin()) {
                loginHint.setVisibility(View.VISIBLE);
            } else {
                loginHint.setVisibility(View.GONE);
            }

            systemHolder = new ImConversationItemHolder.ConversationHolder(getActivity(), convertView.findViewById(R.id
                    .conversation_system));
            interactionHolder = new ImConversationItemHolder.ConversationHolder(getActivity(), convertView.findViewById(R
                    .id.conversation_interaction));

            liveRoomHolder = new ImConversationItemHolder.ConversationHolder(getActivity(), convertView.findViewById(R
                    .id.conversation_liveroom));

            systemHolder.getContainer().setOnClickListener(v -> onSystemClick(v));

            interactionHolder.getContainer().setOnClickListener(v -> onInteractionClick(v));

            liveRoomHolder.getContainer().setOnClickListener(v -> onLiveRoomClick(v));

            systemHolder.setAvatarResource(R.drawable.ic_conversation_system_avatar);
            interactionHolder.setAvatarResource(R.drawable.ic_conversation_interact_avatar);
            liveRoomHolder.setAvatarResource(R.drawable.ic_conversation_liveroom_avatar);
            return convertView;
        }

        private void onLoginClick(View v) {
            AccountManager.INSTANCE.startLogin(getActivity());
        }

        private void onSystemClick(View v) {
            // The unread display is reset immediately, even when key 2 has no conversation yet.
            systemHolder.setUnreadNum("0");
            if (sysConversation != null && sysConversation.get(2) != null) {
                sysConversation.get(2).readAllMessage();
            }
            FocusSysMsgListActivity.SysMsgListLauncher.start(getActivity());
        }

        private void onInteractionClick(View v) {
            interactionHolder.setUnreadNum("0");
            // Key 4 here matches the key passed to SystemChatActivity below.
            if (sysConversation != null && sysConversation.get(4) != null) {
                sysConversation.get(4).readAllMessage();
            }
            SystemChatActivity.navToSysChat(getActivity(), null, ConversationType.INTERACT, 4);
        }

        private void onLiveRoomClick(View v) {
            MobclickAgent.onEvent(getContext(), "tab_weiliao_zhibojian");
            liveRoomHolder.setUnreadNum("0");
            // Key 3 here matches the key passed to SystemChatActivity below.
            if (sysConversation != null && sysConversation.get(3) != null) {
                sysConversation.get(3).readAllMessage();
            }
            SystemChatActivity.navToSysChat(getActivity(), null, ConversationType.LIVING_ROOM, 3);
        }

        @Override
        public void onBindView(View headerView) {
            systemHolder.setName(getString(R.string.sys_conversation_title), "");
            interactionHolder.setName(getString(R.string.interact_conversation_title), "");
            liveRoomHolder.setName(getString(R.string.living_room_conversation_title), "");

            bindHolder(systemHolder, 2);
            bindHolder(interactionHolder, 4);
            bindHolder(liveRoomHolder, 3);

        }

        private void bindHolder(ImConversationItemHolder.ConversationHolder holder, int type) {
            // A missing entry shows a placeholder text with no date and zero unread.
            if (sysConversation == null || sysConversation.get(type) == null) {
                holder.setContent("暂无新消息");
                holder.setUnreadNum("0");
                holder.setDate("");
            } else {
                SystemConversation conversation = sysConversation.get(type);
                holder.setContent(conversation.getLastMessageForShow());
                holder.setDate(TimeUtils.formatTime(conversation.getLastMessageTime(), getContext()));
                // The holder gets "-1" whenever anything is unread, never the count itself.
                holder.setUnreadNum(conversation.getUnreadNum() > 0 ? "-1" : "0");
                // The listener captures this conversation object. If the map entry is replaced
                // later, the old object is the one marked read.
                holder.setDotListener(() -> readConversation(conversation));
            }
        }

        private void readConversation(SystemConversation conversation) {
            conversation.readAllMessage();
        }
    }
}
