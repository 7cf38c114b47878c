/*
 * Opens a user's profile: start() routes to the profile path with the account as a serializable
 * extra, and onCreate reads that same "account" key back. A missing account shows a toast and
 * closes the activity. Otherwise the account and the support fragment manager go to
 * UserProfileFragment.newInstance, and the activity finishes when that fragment reports dismissal.
 */
package com.sohu.focus.live.me.view;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

public class UserProfileActivity extends FocusBaseFragmentActivity {
    @SuppressWarnings("unused")
    public static void start(Context context, RoomModel.Account account) {
        ARouter.getInstance().build("/main/profile").withSerializable("account", account).navigation(context);
    }

    RoomModel.Account account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a result of -1 skips the tint; any other value sets the status bar to white.
        int statusBarColor = NotchHelper.getNotchType(this);
        if (statusBarColor != -1) {
            new StatusBarTinter(this).setStatusBarColor(R.color.white);
        }
        account = (RoomModel.Account) getIntent().getSerializableExtra("account");
        if (account == null) {
            ToastUtil.show("获取用户信息失败，请重新尝试");
            finish();
        } else {
            UserProfileFragment userProfileFragment = UserProfileFragment.newInstance(getSupportFragmentManager(), account);
            // Once an account is present, the profile fragment reporting dismissal is the only
            // path here that finishes this activity.
            userProfileFragment.setDismissListener(new UserProfileFragment.DismissListener() {
                @Override
                public void onProfileDismissed() {
                    finish();
                }
            });
        }

    }
}
