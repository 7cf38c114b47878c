/*
 * Base class for the "me" page fragments that holds the current user's data. The data is read from
 * the "user" argument in onCreate, replaced through updateUserInfo, fetched again from
 * AccountManager by refreshUserInfo and set to null by clearUserData. Subclasses can override
 * updateUserInfo to react when the data changes.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.model.UserInfoModel;

/**
 * 我的页面标签对应的Fragment基类
 */

public class AbsUserFragment extends FocusBaseFragment {

    /**
     * Null after clearUserData, or when the "user" argument is absent.
     */
    protected UserInfoModel.UserInfoData userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, and "user" must hold a serialized UserInfoModel.UserInfoData.
        userInfo = (UserInfoModel.UserInfoData) getArguments().getSerializable("user");
    }

    public void updateUserInfo(UserInfoModel.UserInfoData user) {
        this.userInfo = user;
    }

    /**
     * Asks the server for the account's user data again; a successful reply goes to updateUserInfo.
     */
    protected void refreshUserInfo() {
        AccountManager.INSTANCE.requestUserInfo(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any reply other than NET_ERROR_MSG counts as success; the isAdded check skips
                // the update once the fragment is detached.
                if (msg.what != AccountManager.NET_ERROR_MSG && isAdded()) {
                    updateUserInfo(AccountManager.INSTANCE.getUserData());
                }
            }
        });
    }

    protected void clearUserData() {
        userInfo = null;
    }
}
