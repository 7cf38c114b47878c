/*
 * Shows one ad image in the home header and routes taps on it by the ad's data. Live ads open a
 * live room; red-packet ads ask for login and then open the red-packet page with the user's phone
 * and id appended; other ads open their link in a web view. The ad can arrive before or after the
 * view exists: createView binds and draws whatever advData holds, and setAdvData redraws only once
 * the image is bound. onRecycle and onDestroy clear advData, which makes later taps do nothing.
 */
package com.sohu.focus.live.homepage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

public class ActivityHeaderView extends BaseHeaderView {

    @BindView(R.id.activity_img)
    ImageView activityImg;

    @BindView(R.id.shadow)
    ImageView shadowImg;

    private AdvModel.AdvData advData;
    private HomePageFragment fragment;

    public ActivityHeaderView(HomePageFragment fragment) {
        this.fragment = fragment;
        setType(4);
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        View contentView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_home_activity_header, viewGroup, false);
        // Binding must come before updateBanner, which uses activityImg.
        ButterKnife.bind(this, contentView);
        updateBanner();
        return contentView;
    }

    @Override
    public void onViewAttached(View view) {

    }

    public void setAdvData(AdvModel.AdvData advData) {
        this.advData = advData;
        // activityImg stays null until createView binds it, and data set earlier is drawn there
        // instead.
        if (activityImg != null) {
            updateBanner();
        }
    }

    private void updateBanner() {
        // Without an ad an empty url is loaded, and placeholder and error use the same drawable,
        // so that drawable shows either way.
        Glide.with(fragment.getContext()).load(advData != null ? advData.getCoverUrl() : "")
                .placeholder(R.drawable.icon_placeholder_750_220)
                .error(R.drawable.icon_placeholder_750_220)
                .into(activityImg);
        activityImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads advData at tap time, so a later setAdvData changes the target
                // and a cleared one makes the tap a no-op.
                if(advData == null) {
                    return;
                }
                if(advData.getSupport_type().equals("live")) {
                    if (StringUtils.isEmpty(advData.getLive_id())) {
                        ToastUtil.show(fragment.getString(R.string.get_room_detail_error));
                        return;
                    }
                    new LiveRoomLauncher(fragment.getActivity()).launch(advData.getLive_id(), 3);
                } else {
                    if (advData.isIf_red_packet()) {
                        if (!AccountManager.INSTANCE.isLogin()) {
                            // After starting login the tap ends, so the user has to tap again once
                            // signed in.
                            AccountManager.INSTANCE.startLogin(fragment.getActivity());
                            return;
                        }
                        FocusWebViewActivity.naviToWebView(
                                fragment.getActivity(),
                                new WebViewParams.Builder().url(appendUserParams(advData.getRed_packet_url())).build());
                    } else {
                        FocusWebViewActivity.naviToWebView(
                                fragment.getActivity(),
                                new WebViewParams.Builder().url(advData.getLink()).build());
                    }
                }
            }
        });
    }

    /**
     * Appends after "?", or after "&" when the url has a query string. For example "u" becomes
     * "u?phoneNum=<mobile>&userId=<id>".
     */
    private String appendUserParams(String url) {
        return url + (url.contains("?") ? "&" : "?") + "phoneNum=" + AccountManager.INSTANCE.getUserMobile()
                + "&userId=" + AccountManager.INSTANCE.getUserId();
    }

    public AdvModel.AdvData getAdvData() {
        return advData;
    }

    @Override
    protected void onDestroy() {
        advData = null;
        // After this, createView and updateBanner must not run again, since both use fragment.
        fragment = null;
    }

    @Override
    protected void onRecycle() {
        advData = null;
    }
}
