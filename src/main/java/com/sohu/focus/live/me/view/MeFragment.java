/*
 * Drives the personal-centre tab: it shows either a login prompt or the signed-in user's avatar,
 * name, id and host tools, and routes taps to follow lists, history, live, video, fans, feedback,
 * settings, scanning and QR sharing. The views are drawn by setupUserInfo from the user cached in
 * AccountManager. reloadUserInfo asks AccountManager to fetch fresh data and post to
 * RefreshHandler, which calls setupUserInfo again while the fragment is still added. Reloads come
 * from onResume when logged in, login success, delayRefresh and an "update" string on RxBus. The
 * RxBus subscription is made in onFragmentResume and cancelled in onDestroyView.
 */
package com.sohu.focus.live.me.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.databinding.FragmentMeBinding;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.ChangeTabListener;
import com.sohu.focus.live.me.followed.view.MyFollowedActivity;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.util.ActionGuard;
import com.sohu.focus.live.webview.model.WebViewCookie;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.zxing.QRScanActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import rx.Subscription;

public class MeFragment extends FocusBaseFragment {

  /**
   * String posted on RxBus that makes this fragment refetch user info; the listener compares it
   * with equals, so the exact text matters.
   */
  public static final String UPDATE_USER_INFO_EVENT = "update";
  private static final String TAG = "MeFragment";

  private FragmentMeBinding binding;

  /**
   * Kept so registerRxBus can skip subscribing again while one is live, and so onDestroyView can
   * cancel it.
   */
  private Subscription rxBusSubscription;

  /**
   * Passed to AccountManager.requestUserInfo; it holds the fragment only weakly, so a reply that
   * arrives after the fragment is gone does nothing.
   */
  private RefreshHandler refreshHandler = new RefreshHandler(this);

  /**
   * Weak so the fragment does not hold its host activity strongly; it is set only when the host
   * implements ChangeTabListener and otherwise stays null.
   */
  private WeakReference<ChangeTabListener> changeTabListener;

  /**
   * Last user read from AccountManager in setupUserInfo; onClick and setup read it, and it is null
   * until a cached user has been found.
   */
  private UserInfoModel.UserInfoData user;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ChangeTabListener) {
      changeTabListener = new WeakReference<>((ChangeTabListener) context);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // binding is created here, so setupUserInfo and setUserViewInit must not run before
    // onCreateView.
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
    binding.setFg(this);
    // Draws from cached data first; if nothing is cached, it starts a fetch and RefreshHandler
    // redraws when the reply arrives.
    setupUserInfo();
    bindLoginStatus();
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only signed-in users are refetched; the signed-out layout needs no request.
    if (AccountManager.INSTANCE.isLogin()) {
      reloadUserInfo();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected void onLoginSuccess() {
    reloadUserInfo();
  }

  @Override
  protected void onLogout() {
    setUserViewInit();
  }

  private void registerRxBus() {
    // Guard against a second live subscription when the tab is resumed again; after onDestroyView
    // cancels it, isUnsubscribed is true and a new one is made.
    if (rxBusSubscription == null || rxBusSubscription.isUnsubscribed()) {
      rxBusSubscription = RxBus.getInstance().subscribe(String.class, new RxBus.RxEventListener<String>() {
        @Override
        public void onEvent(String string) {
          // "clean_success" switches to the signed-out layout without any request; any other
          // string is ignored.
          if (string.equals(UPDATE_USER_INFO_EVENT)) {
            reloadUserInfo();
          } else if (string.equals("clean_success")) {
            setUserViewInit();
          }
        }
      });
    }
  }

  // 返回成功时稍后刷新用户信息，否则切换到第一个标签页
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      ActionGuard.runDelayed(200, new ActionCallback() {
        @Override
        public void onAction() {
          setupUserInfo();
        }
      });
    } else {
      // Both the reference and its target are checked, because the host may not implement the
      // listener or may already be collected; index 0 selects the first tab.
      if (changeTabListener != null && changeTabListener.get() != null) {
        changeTabListener.get().changeTo(0);
      }
    }
  }

  private void setupUserInfo() {
    // Signed out: show the login prompt and stop, so nothing below reads user data.
    if (!AccountManager.INSTANCE.isLogin()) {
      setUserViewInit();
      return;
    }

    user = AccountManager.INSTANCE.getUserData();
    // Signed in but nothing cached: fetch and return; RefreshHandler calls this method again on
    // reply, so no view is filled from a null user.
    if (user == null) {
      reloadUserInfo();
      return;
    }
    // Signed-in layout, the reverse of setUserViewInit.
    binding.rlUnLoginUser.setVisibility(View.GONE);
    binding.rlLoginUser.setVisibility(View.VISIBLE);
    binding.rlFollowUser.setVisibility(View.VISIBLE);
    binding.rlFollowNewHouse.setVisibility(View.VISIBLE);

    // The default drawable serves both while loading and on failure, so an empty or broken avatar
    // URL still shows an image.
    Glide.with(getActivity())
        .load(user.getAvatar())
        .placeholder(R.drawable.icon_login_default)
        .error(R.drawable.icon_login_default)
        .into(binding.ivHeader);
    // An empty nickname falls back to the default_nick_name string.
    if (StringUtils.isNotEmpty(user.getNickName())) {
      binding.tvName.setText(user.getNickName());
    } else binding.tvName.setText(getString(R.string.default_nick_name));
    // The id row is made visible only when the id is non-empty, and the id is inserted into the
    // me_id format string.
    if (StringUtils.isNotEmpty(user.getId())) {
      binding.tvID.setVisibility(View.VISIBLE);
      binding.tvID.setText(String.format(getString(R.string.me_id), user.getId()));
    }
    // Host badge and host operations appear only for host accounts and are hidden for everyone
    // else.
    if (user.isHost()) {
      binding.ivHost.setVisibility(View.VISIBLE);
      binding.llHostOperation.setVisibility(View.VISIBLE);
    } else {
      binding.ivHost.setVisibility(View.GONE);
      binding.llHostOperation.setVisibility(View.GONE);
    }
  }

  /**
   * Signed-out layout: login prompt visible, user row, host tools and both follow rows hidden. It
   * is used when not logged in, on logout and on "clean_success".
   */
  private void setUserViewInit() {
    binding.rlUnLoginUser.setVisibility(View.VISIBLE);
    binding.rlLoginUser.setVisibility(View.GONE);
    binding.llHostOperation.setVisibility(View.GONE);
    binding.rlFollowNewHouse.setVisibility(View.GONE);
    binding.rlFollowUser.setVisibility(View.GONE);
  }

  @Override
  public void onFragmentResume() {
    super.onFragmentResume();
    MobclickAgent.onEvent(getActivity(), "06");
    // Subscribed here instead of in onCreateView; the guard in registerRxBus keeps repeated
    // resumes down to one listener.
    registerRxBus();
  }

  @Override
  protected void delayRefresh() {
    reloadUserInfo();
  }

  public void onClick(View view) {
    // Dispatches taps by view id; ids not listed fall to the default branch and do nothing.
    switch (view.getId()) {
      case R.id.rlUnLoginUser:
        // 登录
        AccountManager.INSTANCE.startLogin(getActivity());
        break;
      case R.id.rlLoginUser:
        // user is null before setupUserInfo has found cached data, and then the tap is ignored.
        if (user != null) {
          UserProfileActivity.naviToProfileActivity(getActivity(), user.toAccount());
        }
        break;
      case R.id.ivScan:
        QRScanActivity.naviToScanQR(getActivity());
        break;
      case R.id.ivQrCode:
        share();
        break;
      case R.id.llVideos:
        video();
        break;
      case R.id.llLiving:
        live();
        break;
      case R.id.llFans:
        followFans();
        break;
      case R.id.rlScanHistory:
        lookHistory();
        break;
      case R.id.rlFollowUser:
        followedUser();
        break;
      case R.id.rlFollowNewHouse:
        followedNewHouse();
        break;
      case R.id.rlFeedBack:
        // 意见反馈
        feedback();
        break;
      case R.id.rlSetting:
        // 设置
        setup();
        break;
      default:
        break;
    }
  }
  void share() {
    // Sharing needs an account; signed-out users are sent to login instead.
    if (!AccountManager.INSTANCE.isLogin()) {
      AccountManager.INSTANCE.startLogin(getActivity());
      return;
    }
    // Returns early when ClickThrottle reports a fast click within the 800 window, so repeated
    // taps do not send several profile requests.
    if (ClickThrottle.isFastClick(800)) return;
    String userId = AccountManager.INSTANCE.getUserId();
    OtherUserInfoRequest model = new OtherUserInfoRequest(userId);
    // Asks for the current user's own profile, which supplies the share URL used below.
    model.setSelf(true);
    RequestManager.getInstance().execute(model, new HttpCallback<OtherUserInfoModel>() {

      // Failures and errors leave the screen unchanged and show nothing.
      @Override
      public void onFailure(OtherUserInfoModel modle, String errorMsg) {
        // do nothing
      }

      @Override
      public void onError(Throwable e) {
        // do nothing
      }

      @Override
      public void onSuccess(OtherUserInfoModel model, String errorMsg) {
        // The share screen opens only when a profile came back; its id, nickname, avatar, gender
        // and profile URL are copied into the QR parameters.
        if (model != null && model.getData() != null) {
          ShareQRCodeActivity.ShareQRParams qrParams = new ShareQRCodeActivity.ShareQRParams();
          qrParams.setId(model.getData().getId());
          qrParams.setName(model.getData().getNickName());
          qrParams.setAvatar(model.getData().getAvatar());
          qrParams.setGender(model.getData().getGender());
          qrParams.setShareUrl(model.getData().getProfileUrl());
          ShareQRCodeActivity.start(MeFragment.this.getContext(), qrParams, 0);
        }
      }

    });
  }
  void followedNewHouse() {
    // Both follow entries open MyFollowedActivity, with 10 here and 13 in followedUser choosing
    // the list.
    MyFollowedActivity.navi2FollowedActivity(getActivity(), 10);
    MobclickAgent.onEvent(getActivity(), "gerenzhongxin_woguanzhude_xinfang");
  }

  void followedUser() {
    MyFollowedActivity.navi2FollowedActivity(getActivity(), 13);
    MobclickAgent.onEvent(getActivity(), "gerenzhongxin_woguanzhude_yonghu");
  }

  public void reloadUserInfo() {
    // Nothing is returned; the result reaches setupUserInfo through refreshHandler.
    AccountManager.INSTANCE.requestUserInfo(refreshHandler);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancelled with the view so RxBus events no longer reach a fragment without a binding.
    if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
      rxBusSubscription.unsubscribe();
    }
  }

  void setup() {
    Intent t = new Intent(getActivity(), MySettingActivity.class);
    // user may still be null here, and then the extra is null too.
    t.putExtra("user", user);
    startActivity(t);
    MobclickAgent.onEvent(getActivity(), "wode_shezhi");
  }

  void lookHistory() {
    Intent t = new Intent(getActivity(), MyLookHistoryActivity.class);
    // Started through the host activity with request code 100, so the result is delivered to the
    // activity's onActivityResult, not this fragment's.
    getActivity().startActivityForResult(t, 100);
    MobclickAgent.onEvent(getActivity(), "wode_guankanjilu");
  }

  void live() {
    if (AccountManager.INSTANCE.isLogin()) {
      Intent t = new Intent(getActivity(), MyLiveActivity.class);
      startActivity(t);
      // Stores a true flag under this preference key each time the live screen is opened; video
      // does the same under its own key.
      PreferenceHelper.getInstance().putBoolean("preference_video_me_live_point", true);
      MobclickAgent.onEvent(getActivity(), "wode_wodezhibo");
    } else {
      AccountManager.INSTANCE.startLogin(getActivity());
    }
  }

  void video() {
    if (AccountManager.INSTANCE.isLogin()) {
      Intent t = new Intent(getActivity(), MyVideoActivity.class);
      startActivity(t);
      PreferenceHelper.getInstance().putBoolean("preference_video_me_video_point", true);
      MobclickAgent.onEvent(getActivity(), "wode_wodeshipin");
    } else {
      AccountManager.INSTANCE.startLogin(getActivity());
    }
  }

  void feedback() {
    // The cookie is built for the feedback URL even when signed out, and then carries no fields.
    WebViewCookie cookie = new WebViewCookie(AppUrls.getFeedbackUrl());
    if (AccountManager.INSTANCE.isLogin()) {
      // The city id is turned into a string by concatenating it with an empty string; the url
      // field becomes "AndroidV" followed by the app version name.
      cookie.addCookieData("cityId", "" + FocusApplication.getInstance().getCurrentCityId());
      cookie.addCookieData("contact", AccountManager.INSTANCE.getUserMobile());
      cookie.addCookieData("url", "AndroidV" + StringUtils.getVersionName(getContext()));
      cookie.addCookieData("from", "4");
    }

    FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder().cookie(cookie)
        .url(AppUrls.getFeedbackUrl())
        .build());
    // 意见反馈
    MobclickAgent.onEvent(getActivity(), "gerenzhongxin_bangzhuyufankui");
  }

  void followFans() {
    if (AccountManager.INSTANCE.isLogin()) {
      Intent t = new Intent(getActivity(), MyFollowerActivity.class);
      startActivity(t);
      MobclickAgent.onEvent(getActivity(), "wode_wodefensi");
    } else {
      AccountManager.INSTANCE.startLogin(getActivity());
    }
  }

  /**
   * Static with a weak reference, so a queued message never keeps the fragment alive.
   */
  private static class RefreshHandler extends Handler {

    WeakReference<MeFragment> fragmentRef;

    RefreshHandler(MeFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      // Drops messages whose what is -1, and any message once the fragment is collected or no
      // longer added, because setupUserInfo needs a live binding.
      if (msg.what == -1 || fragmentRef.get() == null || !fragmentRef.get().isAdded()) return;

      fragmentRef.get().setupUserInfo();
    }
  }
}
