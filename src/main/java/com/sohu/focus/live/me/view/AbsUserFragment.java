package com.sohu.focus.live.me.view;

import android.os.Bundle;

import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.user.model.UserInfoModel;

/**
 * 我的页面标签对应的Fragment基类
 */

public class AbsUserFragment extends FocusBaseFragment {

    /**
     * Read from the required Serializable "user" argument in onCreate. updateUserInfo replaces it
     * later.
     */
    protected UserInfoModel.UserInfoData user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (UserInfoModel.UserInfoData) getArguments().getSerializable("user");
    }

    public void updateUserInfo(UserInfoModel.UserInfoData user) {
        this.user = user;
    }
}
