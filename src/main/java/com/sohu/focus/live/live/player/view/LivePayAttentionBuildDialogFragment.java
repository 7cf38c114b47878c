/*
 * Dialog that shows a building project's photo, name, district and address, and price. It offers a
 * follow button and a tap-through to the building's detail page. The factory stores the BuildInfo
 * under "user_info" and the forum URL under "extra_build_bbs_url". initDefaultData reads both
 * back, and initView fills the views from them. The follow button sends a
 * CancelBuildingFollowRequest with collect type 1. On success it posts a refresh event on RxBus
 * and closes the dialog. Tapping the building area opens FocusBuildDetailActivity, and first calls
 * showFloatView when the host is a LivePlayerActivity.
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
import com.sohu.focus.live.building.request.CancelBuildingFollowRequest;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.umeng.analytics.MobclickAgent;

public class LivePayAttentionBuildDialogFragment extends BaseDialogFragment {
    private static final String TAG =LivePayAttentionBuildDialogFragment.class.getSimpleName();
    @BindView(R.id.interest_home_img)
    ImageView mInterestHomeImgIV;
    @BindView(R.id.interest_home_title)
    TextView mTitleTV;
    @BindView(R.id.interest_home_district)
    TextView mDistrictTV;
    @BindView(R.id.interest_home_price)
    TextView mPriceTV;
    @BindView(R.id.recommend_now_btn)
    TextView mRecNowTV;

    private RoomModel.BuildInfo mBuildInfo;
    private String mBBsUrl;

    /**
     * The factory name is shared with the anchor dialog, but here it takes a BuildInfo and a forum
     * URL.
     */
    public static LivePayAttentionBuildDialogFragment showPayAttentionAnchorDialog(FragmentManager fm, RoomModel.BuildInfo coopInfo, String bbsUrl) {
        LivePayAttentionBuildDialogFragment payAttentionAnchorDialogFragment = new LivePayAttentionBuildDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("user_info", coopInfo);
        args.putString("extra_build_bbs_url", bbsUrl);
        payAttentionAnchorDialogFragment.setArguments(args);
        payAttentionAnchorDialogFragment.show(fm, TAG);
        return payAttentionAnchorDialogFragment;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_recommend_build;
    }

    @Override
    protected void initDefaultData() {
        mBuildInfo = (RoomModel.BuildInfo)getArguments().getSerializable("user_info");
        // A missing or null URL becomes "", so mBBsUrl is never null when it is passed on to
        // NaviBuildData.
        mBBsUrl = getArguments().getString("extra_build_bbs_url", "");
    }

    @Override
    protected void initView() {
        if (mBuildInfo != null) {
            mTitleTV.setText(mBuildInfo.getProjName());
            StringBuilder sb = new StringBuilder();
            // District and address are joined with a space. For example, district "A" with address
            // "B" gives "A B", and district only gives "A " with a trailing space. An empty
            // district gives just "B", and if both are empty the text is "".
            if (StringUtils.isNotEmpty(mBuildInfo.getDistrictName())) {
                sb.append(mBuildInfo.getDistrictName()).append(" ");
            }
            if (StringUtils.isNotEmpty(mBuildInfo.getProjAddress())) {
                sb.append(mBuildInfo.getProjAddress());
            }
            mDistrictTV.setText(sb.toString());
            mPriceTV.setText(mBuildInfo.getShowPriceDesc());
            // The same placeholder image shows while loading and if the load fails.
            Glide.with(getActivity()).load(mBuildInfo.getProjPhotoUrl()).error(R.drawable.icon_placeholder_220_165)
                    .placeholder(R.drawable.icon_placeholder_220_165).into(mInterestHomeImgIV);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    @OnClick(R.id.recommend_now_btn)
    void toPayAttentionBuild() {
        // The analytics event is sent on every tap, even when no request follows.
        MobclickAgent.onEvent(getActivity(), "tuijianguanzhu_zhibojiantankuang_loupan");
        // Without a BuildInfo or with an empty pid, the tap does nothing beyond the analytics
        // event.
        if (mBuildInfo != null && !StringUtils.isEmpty(mBuildInfo.getPid())) {
            CancelBuildingFollowRequest buildCollectRequest = new CancelBuildingFollowRequest();
            buildCollectRequest.setBuildingId(mBuildInfo.getPid());
            // The request is tagged with this class's simple name.
            buildCollectRequest.setTag(TAG);
            buildCollectRequest.setCollectType(1);
            RequestManager.getInstance().execute(buildCollectRequest, new HttpCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult buildCollectModel, String message) {
                    onCollectSuccess(buildCollectModel, message);
                }

                @Override
                public void onError(HttpResult buildCollectModel, String message) {
                    onCollectFailure(buildCollectModel, message);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // A transport failure is only logged. No toast appears, and the dialog stays
                    // open.
                    Logger.getInstance().log("Build Collect Fail");
                }

                // Success shows a toast, posts "to_refresh_build_follow_state" on RxBus and
                // dismisses the dialog.
                public void onCollectSuccess(HttpResult buildCollectModel, String message) {
                    ToastUtil.show(FocusApplication.getInstance().getString(R.string.collectSucc));
                    RxBus.getInstance().post("to_refresh_build_follow_state");
                    dismiss();
                }

                public void onCollectFailure(HttpResult buildCollectModel, String message) {
                    // A server error shows the server's message, or nothing if no result came
                    // back.
                    if (buildCollectModel != null) {
                        ToastUtil.show(buildCollectModel.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @OnClick({R.id.build_layout})
    void toJumpToBuildDetail() {
        if (mBuildInfo == null) {
            return;
        }
        // showFloatView runs only when this dialog is hosted in LivePlayerActivity. Navigation
        // still happens in any other host.
        if (getActivity() != null && getActivity() instanceof LivePlayerActivity) {
            LivePlayerActivity activity = (LivePlayerActivity)getActivity();
            activity.showFloatView();
        }
        // mBuildInfo is present here, as it is checked at the top of this method.
        NaviBuildData naviBuildData = new NaviBuildData();
        naviBuildData.pid = mBuildInfo.getPid();
        // The project's web page URL is passed as the share URL, and the forum URL comes from the
        // arguments.
        naviBuildData.shareUrl = mBuildInfo.getWebPageUrl();
        naviBuildData.bbsUrl = mBBsUrl;
        naviBuildData.projName = mBuildInfo.getProjName();
        FocusBuildDetailActivity.Companion.naviToBuildDetail(getActivity(), naviBuildData);
    }


}
