/*
 * Shows the users in a live room as a horizontal strip of avatars in a RecyclerView. The arguments
 * Bundle supplies a serialized AccountList under "accounts" and the anchor's id under "anchorId".
 * onActivityCreated builds the view and adapter, turns every account except the anchor's into a
 * SimpleUserInfo, and hands the collected users to the adapter. Later arrivals and departures go
 * through handleUser and handleUsers, which do nothing until the adapter exists. If the current IM
 * user arrives while no users are loaded, it is parked in pendingHost and added when addAccounts
 * next runs.
 */
package com.sohu.focus.live.chat;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.chat.adapter.AvatarAdapter;
import com.sohu.focus.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.listener.UserClickListener;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AvatarFragment extends FocusBaseFragment {

    private RecyclerView recyclerView;
    private AvatarAdapter adapter;
    private List<SimpleUserInfo> users;
    private String anchorId;
    /**
     * Filled from the arguments in initAdapter, and stays null when no Bundle was given.
     */
    private AccountList accountList;
    /**
     * Holds the current IM user when it arrives while users is still empty; addAccounts replays
     * it.
     */
    private SimpleUserInfo pendingHost;
    private UserClickListener listener;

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
        // The RecyclerView must exist first, because initAdapter attaches the adapter to it and
        // reads the arguments that addAccounts needs below.
        initRecyclerView();
        initAdapter();
        if (accountList != null && StringUtils.isNotEmpty(accountList.getList())) {
            addAccounts(accountList.getList(), anchorId);
        }
        // setListener may be called before the view exists, so the stored listener is handed over
        // here once the adapter is built.
        if (listener != null && adapter != null) {
            adapter.setListener(listener);
        }
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.chat_user_avatar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化列表
     *
     * @param accounts 初始化数据
     * @param anchorId 主播id
     */
    public void addAccounts(List<RoomModel.Account> accounts, String anchorId) {
        // users is appended to and never cleared, so each call adds to the users from earlier
        // calls.
        if (users == null) {
            users = new ArrayList<>();
        }
        SimpleUserInfo info;
        for (RoomModel.Account account : accounts) {
            // The anchor is left out of the strip by id. For example, with anchorId "42" only the
            // account whose getId() is "42" is skipped.
            if (!account.getId().equals(anchorId)) {
                // The cast needs Account.transform() to return a SimpleUserInfo; any other type
                // throws ClassCastException.
                info = (SimpleUserInfo) account.transform();
                users.add(info);
            }
        }

        // Before onActivityCreated the adapter is null, and initAdapter passes the collected users
        // on instead.
        if (adapter != null) {
            adapter.setUsers(users);
        }

        // Type 3 adds without the identity check of type 1, so the parked host is added rather
        // than parked again.
        if (pendingHost != null) {
            handleUser(3, pendingHost);
        }
    }

    /**
     * 添加用户到列表头部
     *
     * @param users 用户列表
     */
    public void prependUsers(List<SimpleUserInfo> users) {
        // Does nothing before the view and adapter exist. It scrolls to the start of the strip and
        // then adds the users as type 1.
        if (recyclerView != null && adapter != null) {
            recyclerView.scrollToPosition(0);
            handleUsers(1, users);
        }
    }

    private void initAdapter() {
        // The arguments are read here, so accountList and anchorId are only set once the activity
        // is created.
        if (getArguments() != null) {
            accountList = (AccountList) getArguments().getSerializable("accounts");
            anchorId = getArguments().getString("anchorId");
        }

        adapter = new AvatarAdapter(getActivity());
        // Users collected by addAccounts before the view existed are passed on now.
        if (StringUtils.isNotEmpty(users)) {
            adapter.setUsers(users);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * 添加用户,可以为空
     *
     * @param type 类型:1 添加,2 移除,3 直接添加
     * @param info 用户信息
     */
    public void handleUser(int type, SimpleUserInfo info) {
        // With no adapter, every call is ignored, including the host check below. Types other than
        // 1, 2 and 3 also do nothing.
        if (adapter != null) {
            if (type == 1) {
                // For type 1, a user whose id equals the logged-in IM identity is treated as the
                // host. It is parked in pendingHost while users is empty, and otherwise added at
                // once as type 3.
                if (info != null && info.getId().equals(IMAccountInfo.INSTANCE.getIdentify())) {
                    if (StringUtils.isEmpty(users)) {
                        pendingHost = info;
                    } else {
                        handleUser(3, info);
                    }
                } else {
                    List<SimpleUserInfo> infoList = new ArrayList<>();
                    infoList.add(info);
                    handleUsers(type, infoList);
                }
            } else if (type == 2) {
                // Removal goes by id, so type 2 needs a non-null info.
                adapter.removeUser(info.id);
            } else if (type == 3) {
                List<SimpleUserInfo> infoList = new ArrayList<>();
                infoList.add(info);
                handleUsers(type, infoList);
            }
        }
    }

    /**
     * 添加用户,可以为空
     *
     * @param type 添加类型
     * @param list 用户信息
     */
    public void handleUsers(int type, List<SimpleUserInfo> list) {
        // A null or empty list and a missing adapter are ignored. Only types 1 and 3 add, so type
        // 2 passed here does nothing.
        if (StringUtils.isNotEmpty(list) && adapter != null) {
            if (type == 1 || type == 3) {
                adapter.addUsers(list);
            }
        }
    }

    public void setListener(UserClickListener l) {
        listener = l;
    }

    /**
     * Wraps the account list so it can travel in the arguments Bundle and be read back with
     * getSerializable under "accounts".
     */
    public static class AccountList implements Serializable {
        private List<RoomModel.Account> list;

        public AccountList(List<RoomModel.Account> list) {
            this.list = list;
        }

        public List<RoomModel.Account> getList() {
            return list;
        }

        public void setList(List<RoomModel.Account> list) {
            this.list = list;
        }
    }

}
