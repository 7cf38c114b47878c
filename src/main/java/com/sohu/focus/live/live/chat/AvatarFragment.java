/*
 * Shows a horizontal strip of audience avatars for a live room, built from an AccountList and an
 * anchor id passed in the arguments Bundle. On activity creation it sets up the RecyclerView,
 * creates and attaches the AvatarAdapter, then loads the initial accounts, leaving out the anchor.
 * Later join and leave events arrive through the refresh overloads, which add or remove adapter
 * items. mUserList and myJoinInfo let data that comes before the view, or before the initial list,
 * be applied once the view and list exist. The click listener has to be set before
 * onActivityCreated.
 */
package com.sohu.focus.live.live.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.adapter.AvatarAdapter;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.player.listener.ItemClickListener;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户头像列表Fragment
 */
public class AvatarFragment extends FocusBaseFragment {

    public static final String EXTRA_ACCOUNTS = "accounts";
    public static final String EXTRA_ANCHOR_ID = "anchorId";

    private RecyclerView mAvatarRecyclerView;
    private Context mContext;
    private AvatarAdapter mAvatarAdapter;
    private ItemClickListener mItemClickListener;
    private List<SimpleUserInfo> mUserList;
    private AccountList accounts;
    private SimpleUserInfo myJoinInfo;
    private String anchorId;

    /**
     * Callers put an AccountList under EXTRA_ACCOUNTS and the anchor id under EXTRA_ANCHOR_ID;
     * initData reads both back.
     */
    public static AvatarFragment newInstance(Bundle bundle) {
        AvatarFragment fragment = new AvatarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_avator, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to run first, because initData attaches the new adapter to the RecyclerView
        // that initView looks up. The initial accounts are loaded after that, so they reach the
        // adapter straight away.
        initView();
        initData();

        if (accounts != null && StringUtils.isNotEmpty(accounts.getList())) {
            initAvatar(accounts.getList(), anchorId);
        }

        // The listener is handed to the adapter only here, so a listener set after this point
        // never reaches the adapter.
        if (mItemClickListener != null && mAvatarAdapter != null) {
            mAvatarAdapter.setOnRecyclerItemClickListener(mItemClickListener);
        }
    }

    private void initView() {
        mAvatarRecyclerView = (RecyclerView) getView().findViewById(R.id.chat_user_avatar);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAvatarRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * Appends to mUserList rather than replacing it, so each call adds its accounts again. It also
     * works before the view exists: the list is kept and passed to the adapter in initData. A join
     * of the current user that was parked in myJoinInfo is added at the end, after the other
     * viewers.
     */
    public void initAvatar(List<RoomModel.Account> list, String anchorId) {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        for (RoomModel.Account account : list) {
            if (account.getId().equals(anchorId)) {
                continue;
            }
            SimpleUserInfo spectatorInfo = account.transform();
            mUserList.add(spectatorInfo);
        }
        if (mAvatarAdapter != null) {
            mAvatarAdapter.setListData(mUserList);
        }
        if (myJoinInfo != null) {
            refresh(3, myJoinInfo);
        }
    }

    /**
     * Scrolls to the start and adds the users as type 1. The list overload skips the own-identity
     * check that the single-user overload makes.
     */
    public void refreshSome(List<SimpleUserInfo> mList) {
        if (mAvatarRecyclerView != null && mAvatarAdapter != null) {
            mAvatarRecyclerView.scrollToPosition(0);
            refresh(1, mList);
        }
    }

    private void initData() {
        if (getArguments() != null) {
            accounts = (AccountList) getArguments().getSerializable(EXTRA_ACCOUNTS);
            anchorId = getArguments().getString(EXTRA_ANCHOR_ID);
        }
        mAvatarAdapter = new AvatarAdapter(getActivity());
        if (StringUtils.isNotEmpty(mUserList)) {
            mAvatarAdapter.setListData(mUserList);
        }
        mAvatarRecyclerView.setAdapter(mAvatarAdapter);
    }

    /**
     * Type 1 is a join, type 3 adds without checks, and type 2 removes by id. Other types, or any
     * call made before the adapter exists, do nothing. For example, if type 1 carries the current
     * IM identity while mUserList is still empty, the user is stored and later added by initAvatar
     * through type 3.
     */
    public void refresh(int type, SimpleUserInfo mUserInfo) {
        if (mAvatarAdapter != null) {
            if (type == 1) {
                if (mUserInfo != null &&
                        mUserInfo.getId().equals(IMAccountInfo.INSTANCE.getIdentify())) {
                    // Deferring the user here keeps their own avatar from being added before the
                    // initial viewer list has loaded.
                    if (StringUtils.isEmpty(mUserList)) {//头像列表的数据未拿到
                        myJoinInfo = mUserInfo;
                    } else {
                        refresh(3, mUserInfo);
                    }
                    return;
                }
                List<SimpleUserInfo> spectatorInfos = new ArrayList<>();
                spectatorInfos.add(mUserInfo);
                refresh(type, spectatorInfos);
            } else if (type == 3) {
                List<SimpleUserInfo> spectatorInfos = new ArrayList<>();
                spectatorInfos.add(mUserInfo);
                refresh(type, spectatorInfos);
            } else if (type == 2) {
                mAvatarAdapter.removeItem(mUserInfo.id);
            }
        }
    }

    /**
     * Null or empty lists are ignored, and only types 1 and 3 add items. Removal happens only
     * through the single-user overload.
     */
    public void refresh(int type, List<SimpleUserInfo> mList) {
        if (StringUtils.isNotEmpty(mList)) {
            if (mAvatarAdapter != null) {
                if (type == 1 || type == 3) {
                    mAvatarAdapter.addItem(mList);
                }
            }
        }
    }

    public void setRecyclerItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Wraps the account list so it can travel through a Bundle as a Serializable.
     */
    public static class AccountList implements Serializable {

        public AccountList(List<RoomModel.Account> list) {
            this.list = list;
        }

        private List<RoomModel.Account> list;

        public List<RoomModel.Account> getList() {
            return list;
        }

        public void setList(List<RoomModel.Account> list) {
            this.list = list;
        }
    }

}
