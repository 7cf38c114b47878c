/*
 * Shows an anchor's profile in a cancelable dialog and lets the user follow the anchor or open
 * their profile page. The static show method puts a serialized user record into the arguments
 * under "user_info", and initDefaultData reads it back into mUserData, which initView and both
 * click handlers rely on having already been set. initView fills the avatar, the nickname with a
 * gender icon, the live and building counts, and an optional title badge. The follow button
 * requires a logged-in account and sends an asynchronous follow request that dismisses the dialog
 * on success.
 */
package com.sohu.focus.live.building.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.model.UserInfoModel;

/**
 * 主播信息对话框，可关注主播或进入主播主页
 */
public class BuildPayAttentionAnchorDialogFragment extends BaseDialogFragment {

    private static final String TAG = BuildPayAttentionAnchorDialogFragment.class.getSimpleName();

    /**
     * Anchor being shown, or null when the arguments carried no record; every consumer checks for
     * null before use.
     */
    private UserInfoModel.UserInfoData mUserData;

    @BindView(R.id.pay_attention_rank)
    TextView mRankTV;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.describe)
    TextView mDescribe;


    /**
     * Stores the record in the arguments bundle rather than a field, so the framework restores it
     * when it re-creates the fragment; the key "user_info" must match the one read in
     * initDefaultData.
     */
    public static void showPayAttentionAnchorDialog(FragmentManager fragmentManager, UserInfoModel.UserInfoData mUserData) {
        BuildPayAttentionAnchorDialogFragment recommendAnchorDialogFragment = new BuildPayAttentionAnchorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", mUserData);
        recommendAnchorDialogFragment.setArguments(bundle);
        recommendAnchorDialogFragment.show(fragmentManager, TAG);
    }

    @Override
    protected void initDefaultData() {
        // Assumes the fragment was built by showPayAttentionAnchorDialog, since that is where the
        // arguments are set.
        mUserData = (UserInfoModel.UserInfoData) getArguments().getSerializable("user_info");
    }

    @Override
    protected void initView() {
        // Without a record the bound views keep whatever the layout defines.
        if (null == mUserData) {
            return;
        }
        Glide.with(getActivity()).load(mUserData.getAvatar()).error(R.drawable.icon_user_no_avatar).into(mAvatar);
        mName.setText(mUserData.getNickName());
        // Gender code 1 puts the male icon to the right of the name and 2 the female icon, each
        // with a 6 dp gap; any other value removes both the icon and the gap.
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
        // For example, a live count of 3 and a related-building count of 5 give "直播 3  |  楼盘 5".
        mDescribe.setText("直播 " + mUserData.getLiveCount() + "  |  楼盘 " + mUserData.getRelateBuildingCount());


        // The title badge is shown only for a non-empty title and is otherwise removed from the
        // layout.
        if (StringUtils.isNotEmpty(mUserData.getTitle())) {
            mRankTV.setText(mUserData.getTitle());
            mRankTV.setVisibility(View.VISIBLE);
        } else {
            mRankTV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.recommend_now_btn)
    void toPayAttentionAnchor() {
        // A guest is sent to login and nothing is followed; the user has to tap again after
        // logging in.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
            return;
        }

        if (mUserData == null || StringUtils.isEmpty(mUserData.getId())) return;

        // The request is asynchronous, and its outcome reaches the UI only through the callbacks
        // below.
        RequestManager.getInstance().execute(new FollowAnchorRequest(mUserData.getId()), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel, String s) {
                onFollowSuccess(baseModel, s);
            }

            @Override
            public void onError(BaseModel baseModel, String s) {
                onFollowError(baseModel, s);
            }

            // A transport failure is ignored: no toast appears and the dialog stays open.
            @Override
            public void onFailure(Throwable throwable) {
            }

            public void onFollowSuccess(BaseModel baseModel, String s) {
                ToastUtil.show(FocusApplication.getInstance().getString(R.string.followSuccess));
                // The dialog closes only after a confirmed follow, so an error leaves it open for
                // another try.
                dismiss();
            }

            public void onFollowError(BaseModel data, String msg) {
                // The server's message is shown only when an error body exists; otherwise the
                // error is silent.
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.flAvatar)
    void toAnchorProfile() {

        if (mUserData == null || StringUtils.isEmpty(mUserData.getId())) return;

        UserProfileActivity.naviToProfileActivity(getActivity(), mUserData.getId());
    }

    @Override
    protected int getDialogLayoutId() {
        // This layout must contain every view id the binding class looks up as required, or
        // binding throws.
        return R.layout.dialog_fragment_recommend_anchor;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }
}
