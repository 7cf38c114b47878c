/*
 * Dialog that shows an anchor's name, gender icon and avatar, and lets the viewer follow them.
 * showPayAttentionAnchorDialog stores the account under "user_info" and shows the dialog.
 * initDefaultData reads the account back, and initView, which relies on that field, fills the
 * views. Tapping the follow button, or calling reWatchUser, requires a login. It then sends a
 * FollowAnchorRequest, and on success posts two RxBus events and closes the dialog. Tapping the
 * avatar opens the anchor's profile.
 */
package com.sohu.focus.live.live.player.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.AccountManager;
import com.umeng.analytics.MobclickAgent;

public class LivePayAttentionAnchorDialogFragment extends BaseDialogFragment {
    private static final String TAG =LivePayAttentionAnchorDialogFragment.class.getSimpleName();
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.recommend_now_btn)
    TextView mPayAttentionNowTV;
    @BindView(R.id.avatar_img)
    ImageView mAvatarIV;

    private RoomModel.Account mUserData;

    /**
     * This is the only place shown that sets the arguments. initDefaultData depends on it, since
     * it reads getArguments() without a null check.
     */
    public static LivePayAttentionAnchorDialogFragment showPayAttentionAnchorDialog(FragmentManager fm, RoomModel.Account userData) {
        LivePayAttentionAnchorDialogFragment payAttentionAnchorDialogFragment = new LivePayAttentionAnchorDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("user_info", userData);
        payAttentionAnchorDialogFragment.setArguments(args);
        payAttentionAnchorDialogFragment.show(fm, TAG);
        return payAttentionAnchorDialogFragment;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_recommend_other_anchor;
    }

    @Override
    protected void initDefaultData() {
        mUserData = (RoomModel.Account)getArguments().getSerializable("user_info");
    }

    @Override
    protected void initView() {
        if (mUserData != null) {
            mName.setText(mUserData.getNickName());
            // A gender of 1 shows the user_profile_gender_man drawable and a gender of 2 shows the
            // woman drawable, each with 6dp padding after the name. Any other value removes both
            // the icon and the padding.
            if (mUserData.getGender() == 1) {
                mName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.user_profile_gender_man, 0);
                mName.setCompoundDrawablePadding(ScreenUtil.dpToPx(getActivity(), 6.0F));
            } else if (mUserData.getGender() == 2) {
                mName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.user_profile_gender_woman, 0);
                mName.setCompoundDrawablePadding(ScreenUtil.dpToPx(getActivity(), 6.0F));
            } else {
                mName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mName.setCompoundDrawablePadding(0);
            }
            // If the avatar fails to load, the placeholder icon for a user with no avatar is
            // shown.
            Glide.with(getActivity()).load(mUserData.getAvatar()).error(R.drawable.icon_user_no_avatar).into(mAvatarIV);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    /**
     * Public entry that runs the same follow flow as the button, including the login check.
     */
    public void reWatchUser() {
        toPayAttentionAnchor();
    }

    @OnClick(R.id.recommend_now_btn)
    void toPayAttentionAnchor() {
        // A logged-out user is sent to login instead, and no request is made on this tap.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
            return;
        }
        // An absent account or an empty id sends no request.
        if (mUserData != null && !StringUtils.isEmpty(mUserData.getId())) {
            FollowAnchorRequest request = new FollowAnchorRequest(mUserData.getId());
            RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel baseModel, String message) {
                    onFollowSuccess(baseModel, message);
                }

                @Override
                public void onError(BaseModel baseModel, String message) {
                    onFollowFailure(baseModel, message);
                }

                @Override
                public void onFailure(Throwable throwable) {

                }

                // Success shows a toast, posts "to_pay_attention_build" and
                // "to_add_pay_attention_msg" on RxBus, then dismisses the dialog.
                public void onFollowSuccess(BaseModel baseModel, String message) {
                    ToastUtil.show(FocusApplication.getInstance().getString(R.string.followSuccess));
                    RxBus.getInstance().post("to_pay_attention_build");
                    RxBus.getInstance().post("to_add_pay_attention_msg");
                    dismiss();
                }

                public void onFollowFailure(BaseModel baseModel, String message) {
                    // A server error shows the server's message, or nothing if no model came back.
                    if (baseModel != null) {
                        ToastUtil.show(baseModel.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @OnClick({R.id.avatar_container})
    void toAnchorProfile() {
        // The analytics event is reported before the id check, so it is sent even when navigation
        // does not happen.
        MobclickAgent.onEvent(getActivity(), "tuijianguanzhu_zhibojiantankuang_zhubo");
        if (mUserData != null && !StringUtils.isEmpty(mUserData.getId())) {
            UserProfileActivity.naviToProfileActivity(getActivity(), mUserData.getId());
        }
    }
}
