/*
 * Drives the account page shown in a tab. It builds its view once and keeps it, binds click
 * handlers through ButterKnife, and shows or hides the phone-binding prompt and the host-only
 * entries from the inherited userInfo. Most entry clicks launch another activity, while the
 * profile entry first fetches the current user's profile and opens a QR share screen with it. A
 * "clean_success" string on RxBus reloads user info and asks the host activity to switch to tab 0;
 * while paused, this is deferred through needsRefresh and replayed in onFragmentResume.
 */
package com.sohu.focus.live.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.feedback.view.FeedBackActivity;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.main.ChangeTabListener;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.user.view.FocusBindMobileFragment;
import com.sohu.focus.live.user.view.LoginNativeActivity;

import rx.Subscription;

public class MeEntranceFragment extends AbsUserFragment {
    public static final String TAG = MeEntranceFragment.class.getSimpleName();

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.bind_phone_layout)
    RelativeLayout bindPhoneLayout;
    @BindView(R.id.divide1)
    View divideView;
    @BindView(R.id.divide2)
    View divideView2;
    @BindView(R.id.my_live_layout)
    RelativeLayout livesLayout;
    @BindView(R.id.my_video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.my_message_layout)
    RelativeLayout messageLayout;
    @BindView(R.id.my_setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.my_look_history_layout)
    RelativeLayout lookHistoryLayout;
    @BindView(R.id.version)
    TextView versionTxt;

    /**
     * Inflated layout kept for the fragment's whole life, so repeated onCreateView calls return
     * the same bound view instead of inflating again.
     */
    private View rootView;
    /**
     * Bus subscription made in onCreateView and cancelled in onDestroyView; it is re-created only
     * when absent or already unsubscribed.
     */
    private Subscription busSubscription;
    /**
     * Set when a clean event arrives while paused; consumed and reset by onFragmentResume.
     */
    public boolean needsRefresh = false;
    /**
     * True between onFragmentPause and onFragmentResume; decides whether a clean event is handled
     * now or deferred.
     */
    private boolean paused = false;
    /**
     * Set only when the host context implements ChangeTabListener, so it can stay null and each
     * use checks it first.
     */
    private ChangeTabListener activityListener;

    public static MeEntranceFragment newInstance(UserInfoModel.UserInfoData userInfoData) {
        MeEntranceFragment fragment = new MeEntranceFragment();
        Bundle args = new Bundle();
        // The user data goes into the arguments under "user" as a Serializable; nothing in this
        // class reads it back.
        args.putSerializable("user", userInfoData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeTabListener) {
            activityListener = (ChangeTabListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and binds, so the version text is set once. Later calls,
        // for example after the view was destroyed and recreated, reuse rootView as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me_entrance, container, false);
            ButterKnife.bind(this, rootView);
            // The version string's placeholder gets the app version name with AppUrls' suffix
            // appended directly, with no separator.
            versionTxt.setText(String.format(getString(R.string.version_str), StringUtils.getVersionName(getActivity()) + AppUrls.getVersionSuffix()));
        }
        // This runs on every view creation because onDestroyView cancels the subscription; the
        // guard inside prevents a second live subscription.
        subscribeCleanEvent();
        // userInfo may not be available yet; updateUserInfo applies the same layout once it
        // arrives.
        if (userInfo != null) {
            updateLayoutVisibility();
        }
        return rootView;
    }

    public void scrollToTop() {
        // Posting defers the scroll until pending layout passes have run, so fullScroll works on
        // measured content.
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        paused = false;
        // Replays at most one deferred refresh, however many clean events arrived while paused,
        // because the flag is cleared after handling.
        if (needsRefresh) {
            refreshUserInfo();
            if (activityListener != null) {
                activityListener.changeTo(0);
            }
            needsRefresh = false;
        }
    }

    private void subscribeCleanEvent() {
        if (busSubscription == null || busSubscription.isUnsubscribed()) {
            busSubscription = RxBus.getInstance().subscribe(String.class, new RxBus.RxEventListener<String>() {
                @Override
                public void onEvent(String event) {
                    // Any other string posted on the bus is ignored here.
                    if (event.equals("clean_success")) {
                        // While hidden, defer the refresh until the page is shown again
                        if (paused) {
                            needsRefresh = true;
                        } else {
                            refreshUserInfo();
                            if (activityListener != null) {
                                activityListener.changeTo(0);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void updateUserInfo(UserInfoModel.UserInfoData user) {
        // userInfo is read after the superclass call, so the layout reflects what that call left
        // in it.
        super.updateUserInfo(user);
        if (userInfo != null) {
            updateLayoutVisibility();
        }
    }

    /**
     * Callers check that userInfo is non-null before calling. An empty mobile, or one that fails
     * isPhoneNumber, shows the prompt and both dividers; a valid number hides all three.
     */
    private void updateLayoutVisibility() {
        // Offer phone binding only while no valid mobile number is set
        if (StringUtils.isEmpty(userInfo.getMobile()) || !StringUtils.isPhoneNumber(userInfo.getMobile())) {
            bindPhoneLayout.setVisibility(View.VISIBLE);
            divideView.setVisibility(View.VISIBLE);
            divideView2.setVisibility(View.VISIBLE);
        } else {
            bindPhoneLayout.setVisibility(View.GONE);
            divideView.setVisibility(View.GONE);
            divideView2.setVisibility(View.GONE);
        }

        // When the user is a host, both the live and video entries end visible; otherwise both are
        // hidden.
        if (userInfo.isHost() && livesLayout != null) {
            livesLayout.setVisibility(View.VISIBLE);
        }

        if (userInfo.isHost() && videoLayout != null) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            livesLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bind_phone_layout)
    void bind() {
        // The extra tells the login screen to open on the bind-mobile fragment. Request code 1 is
        // shared with setup().
        Intent intent = new Intent(getActivity(), LoginNativeActivity.class);
        intent.putExtra("login_native_first_add_tag", FocusBindMobileFragment.Companion.getTag());
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.my_setting_layout)
    void setup() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        // The current userInfo is passed to the profile editor with request code 1.
        intent.putExtra("user", userInfo);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.my_look_history_layout)
    void lookHistory() {
        Intent intent = new Intent(getActivity(), MyLookHistoryActivity.class);
        // The activity starts this request, so the result with code 100 goes to the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, 100);
    }

    @OnClick(R.id.my_follow_layout)
    void collection() {
        startActivity(new Intent(getActivity(), MyFollowActivity.class));
    }

    @OnClick(R.id.my_live_layout)
    void live() {
        startActivity(new Intent(getActivity(), MyLiveActivity.class));
    }

    @OnClick(R.id.my_video_layout)
    void video() {
        startActivity(new Intent(getActivity(), MyVideoActivity.class));
    }

    @OnClick(R.id.my_feedback_layout)
    void feedback() {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    /**
     * Hides the prompt only until updateLayoutVisibility runs again and shows it for a user who
     * still has no valid number.
     */
    @OnClick(R.id.close_tip)
    void close() {
        bindPhoneLayout.setVisibility(View.GONE);
        divideView.setVisibility(View.GONE);
        divideView2.setVisibility(View.GONE);
    }

    @OnClick(R.id.my_profile_layout)
    void share() {
        // A click that isFastClick(800) reports as too quick sends no request.
        if (!ClickThrottle.isFastClick(800)) {
            String userId = AccountManager.INSTANCE.getUserId();
            OtherUserInfoRequest userInfoRequest = new OtherUserInfoRequest(userId);
            // The profile request may be served from cache. Only a success with non-null data
            // opens the share screen; failures and errors do nothing.
            userInfoRequest.setCacheable(true);
            RequestManager.getInstance().execute(userInfoRequest, new HttpCallback<OtherUserInfoModel>() {

                @Override
                public void onSuccess(OtherUserInfoModel model, String message) {
                    if (null != model && null != model.getData()) {
                        ShareQRCodeActivity.ShareQRParams params = new ShareQRCodeActivity.ShareQRParams();
                        params.setId(model.getData().getId());
                        params.setName(model.getData().getNickName());
                        params.setAvatar(model.getData().getAvatar());
                        params.setGender(model.getData().getGender());
                        params.setShareUrl(model.getData().getProfileUrl());

                        ShareQRCodeActivity.start(getContext(), params, 0);
                    }
                }

                @Override
                public void onFailed(OtherUserInfoModel model, String message) {
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }
    }

    @OnClick(R.id.my_follower_layout)
    void follow() {
        startActivity(new Intent(getActivity(), MyFollowerActivity.class));
    }

    @OnClick(R.id.logout)
    void logout() {
        // Shows a confirmation dialog that cannot be dismissed by cancel; only its right button
        // logs out.
        new CommonDialog.Builder(getActivity())
                .setMessage("确定退出吗？")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Local user data is cleared before AccountManager logs the account out.
                        clearUserData();
                        AccountManager.INSTANCE.logout(getActivity(), true);

                    }
                })
                .setCancelable2(false)
                .build()
                .show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // From here on, clean events are deferred rather than handled.
        paused = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops bus events from reaching this fragment while it has no view;
        // rootView itself is kept for the next onCreateView.
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
    }
}
