/*
 * Connects LivePlayerControlFragment to its control-layer layout. The constructor assigns 28
 * fragment fields from views under source and puts a debouncing click listener on 16 views, each
 * of which calls one no-argument fragment method. Fourteen of the clicked views are also fields,
 * while the anchor icon and the send-message area are bound only for clicks. Each clicked view is
 * kept, in binding order, in view through view15 so that unbind can detach its listener. unbind
 * nulls every field and listener and works once per binding; after that the fragment's bound
 * fields read as null.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.chat.widget.dumuku.PopDanmukuLayout;
import com.sohu.focus.live.live.chat.widget.floatheart.FloatHeartLayout;
import com.sohu.focus.live.live.gift.widget.PopGiftLayout;
import com.sohu.focus.live.live.lottery.widget.LotteryBoxView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePlayerControlFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its nullness is the only marker that the binding
   * has been cleared.
   */
  private LivePlayerControlFragment target;

  public LivePlayerControlFragment_ViewBinding(LivePlayerControlFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong type throws during
    // construction, so any edit to the layout must keep all of these ids and types.
    target.mHostNameTV = Utils.findRequiredViewAsType(source, R.id.play_header_user_name, "field 'mHostNameTV'", TextView.class);
    target.mHostTitleTV = Utils.findRequiredViewAsType(source, R.id.play_header_title, "field 'mHostTitleTV'", TextView.class);
    // The head icon calls showAccountInfoDialogFragmentByHeader, while the live_anchor_icon click
    // near the end calls showAccountInfoDialogFragmentByText, so the two entry points stay
    // separate methods.
    view = Utils.findRequiredView(source, R.id.iv_head_icon, "field 'mHeadIconIV' and method 'showAccountInfoDialogFragmentByHeader'");
    target.mHeadIconIV = Utils.castView(view, R.id.iv_head_icon, "field 'mHeadIconIV'", CircleImageView.class);
    this.view = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick, so a double tap does not
    // run the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountInfoDialogFragmentByHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_watch, "field 'mAddWatch' and method 'addWatch'");
    target.mAddWatch = Utils.castView(view, R.id.iv_live_watch, "field 'mAddWatch'", ImageView.class);
    this.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWatch();
      }
    });
    target.flAvatar = Utils.findRequiredViewAsType(source, R.id.flAvatar, "field 'flAvatar'", FrameLayout.class);
    target.mWatchPersonText = Utils.findRequiredViewAsType(source, R.id.play_control_audience_num, "field 'mWatchPersonText'", TextView.class);
    // The close control is stored in view2, so its listener is the third one detached in unbind.
    view = Utils.findRequiredView(source, R.id.play_control_room_close, "field 'mRoomReturnIV' and method 'clickReturnBt'");
    target.mRoomReturnIV = Utils.castView(view, R.id.play_control_room_close, "field 'mRoomReturnIV'", ImageView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReturnBt();
      }
    });
    // play_control_wechat is cast to ImageView; if the layout used a different view class,
    // castView would throw with the field description given here.
    view = Utils.findRequiredView(source, R.id.play_control_wechat, "field 'mWechatNumTv' and method 'copyWechatNumber'");
    target.mWechatNumTv = Utils.castView(view, R.id.play_control_wechat, "field 'mWechatNumTv'", ImageView.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyWechatNumber();
      }
    });
    // Calls go to callForLiveHost on each debounced tap; the field and the listener share the
    // single view held in view4.
    view = Utils.findRequiredView(source, R.id.play_control_contact_way, "field 'mPhoneCallIV' and method 'callForLiveHost'");
    target.mPhoneCallIV = Utils.castView(view, R.id.play_control_contact_way, "field 'mPhoneCallIV'", ImageView.class);
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callForLiveHost();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_control_build_detail, "field 'mRecommendBuildTV' and method 'clickBuildDetail'");
    target.mRecommendBuildTV = Utils.castView(view, R.id.play_control_build_detail, "field 'mRecommendBuildTV'", TextView.class);
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuildDetail();
      }
    });
    // mEndDateTV and mSeekControlView are display-only, with no listener. The seek view must be
    // the LiveSeekControllView type from this package.
    target.mEndDateTV = Utils.findRequiredViewAsType(source, R.id.play_control_end_date, "field 'mEndDateTV'", TextView.class);
    target.mSeekControlView = Utils.findRequiredViewAsType(source, R.id.play_control_seek_view, "field 'mSeekControlView'", LiveSeekControllView.class);
    view = Utils.findRequiredView(source, R.id.play_control_more, "field 'mMoreIV' and method 'showPopMoreWindow'");
    target.mMoreIV = Utils.castView(view, R.id.play_control_more, "field 'mMoreIV'", ImageView.class);
    this.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopMoreWindow();
      }
    });
    // The whole message RelativeLayout is the click target, while mMessageCountIV, bound next,
    // gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.play_control_message_rl, "field 'mMessageRL' and method 'jumpToMessageList'");
    target.mMessageRL = Utils.castView(view, R.id.play_control_message_rl, "field 'mMessageRL'", RelativeLayout.class);
    this.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMessageList();
      }
    });
    target.mMessageCountIV = Utils.findRequiredViewAsType(source, R.id.play_control_message_count, "field 'mMessageCountIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_control_share, "field 'mShareIV' and method 'showShareDialog'");
    target.mShareIV = Utils.castView(view, R.id.play_control_share, "field 'mShareIV'", ImageView.class);
    this.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShareDialog();
      }
    });
    // The like area, not the count text or the heart layout bound after it, receives
    // clickLikeButton.
    view = Utils.findRequiredView(source, R.id.play_control_like_area, "field 'mLikeAreaRL' and method 'clickLikeButton'");
    target.mLikeAreaRL = Utils.castView(view, R.id.play_control_like_area, "field 'mLikeAreaRL'", RelativeLayout.class);
    this.view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLikeButton();
      }
    });
    target.mLikeCountTV = Utils.findRequiredViewAsType(source, R.id.play_control_like_count, "field 'mLikeCountTV'", TextView.class);
    // The float heart, danmaku and gift layouts are bound as fields only, so they take part in
    // unbind's field clearing but not in its listener removal.
    target.mFloatHeart = Utils.findRequiredViewAsType(source, R.id.play_control_float_heart_layout, "field 'mFloatHeart'", FloatHeartLayout.class);
    target.danmakuPersonJoin = Utils.findRequiredViewAsType(source, R.id.danmakuPersonJoin, "field 'danmakuPersonJoin'", PopDanmukuLayout.class);
    // The id is full and the fragment method is full(); the view is stored in view10.
    view = Utils.findRequiredView(source, R.id.full, "field 'fullImg' and method 'full'");
    target.fullImg = Utils.castView(view, R.id.full, "field 'fullImg'", ImageView.class);
    this.view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.full();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_control_gift, "field 'mGiftImage' and method 'showGiftWindow'");
    target.mGiftImage = Utils.castView(view, R.id.play_control_gift, "field 'mGiftImage'", ImageView.class);
    this.view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGiftWindow();
      }
    });
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", PopGiftLayout.class);
    target.rightOperationView = Utils.findRequiredViewAsType(source, R.id.play_control_right_operation, "field 'rightOperationView'", LinearLayout.class);
    // txMiniLivePusherView is a TXCloudVideoView from the Tencent SDK and is held only as a field
    // here.
    target.txMiniLivePusherView = Utils.findRequiredViewAsType(source, R.id.txMiniLivePusherView, "field 'txMiniLivePusherView'", TXCloudVideoView.class);
    // lotteryBoxView must be a LotteryBoxView; taps open showLotteryDialog through view12.
    view = Utils.findRequiredView(source, R.id.lotteryBoxView, "field 'lotteryBoxView' and method 'showLotteryDialog'");
    target.lotteryBoxView = Utils.castView(view, R.id.lotteryBoxView, "field 'lotteryBoxView'", LotteryBoxView.class);
    this.view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLotteryDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_control_recommend, "field 'recommendImage' and method 'onRecommendClick'");
    target.recommendImage = Utils.castView(view, R.id.play_control_recommend, "field 'recommendImage'", ImageView.class);
    this.view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick();
      }
    });
    target.flCommentArea = Utils.findRequiredViewAsType(source, R.id.flCommentArea, "field 'flCommentArea'", FrameLayout.class);
    // Bound only for the click: no fragment field receives this view, so view14 is its only holder
    // and unbind reaches it only through that field.
    view = Utils.findRequiredView(source, R.id.live_anchor_icon, "method 'showAccountInfoDialogFragmentByText'");
    this.view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountInfoDialogFragmentByText();
      }
    });
    // The send-message area is also click-only and calls seedInputMessage; it is the last of the
    // 16 listeners and sits in view15.
    view = Utils.findRequiredView(source, R.id.play_control_send_message_area, "method 'seedInputMessage'");
    this.view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seedInputMessage();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing below after this.target
    // has been set to null.
    LivePlayerControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 fields in the same order the constructor assigned them.
    target.mHostNameTV = null;
    target.mHostTitleTV = null;
    target.mHeadIconIV = null;
    target.mAddWatch = null;
    target.flAvatar = null;
    target.mWatchPersonText = null;
    target.mRoomReturnIV = null;
    target.mWechatNumTv = null;
    target.mPhoneCallIV = null;
    target.mRecommendBuildTV = null;
    target.mEndDateTV = null;
    target.mSeekControlView = null;
    target.mMoreIV = null;
    target.mMessageRL = null;
    target.mMessageCountIV = null;
    target.mShareIV = null;
    target.mLikeAreaRL = null;
    target.mLikeCountTV = null;
    target.mFloatHeart = null;
    target.danmakuPersonJoin = null;
    target.fullImg = null;
    target.mGiftImage = null;
    target.giftLayout = null;
    target.rightOperationView = null;
    target.txMiniLivePusherView = null;
    target.lotteryBoxView = null;
    target.recommendImage = null;
    target.flCommentArea = null;

    // Each stored view loses its listener before the reference is dropped. Every listener captures
    // target, so a remaining one would keep the fragment reachable from the view tree.
    this.view.setOnClickListener(null);
    this.view = null;
    this.view1.setOnClickListener(null);
    this.view1 = null;
    this.view2.setOnClickListener(null);
    this.view2 = null;
    this.view3.setOnClickListener(null);
    this.view3 = null;
    this.view4.setOnClickListener(null);
    this.view4 = null;
    this.view5.setOnClickListener(null);
    this.view5 = null;
    this.view6.setOnClickListener(null);
    this.view6 = null;
    this.view7.setOnClickListener(null);
    this.view7 = null;
    this.view8.setOnClickListener(null);
    this.view8 = null;
    this.view9.setOnClickListener(null);
    this.view9 = null;
    this.view10.setOnClickListener(null);
    this.view10 = null;
    this.view11.setOnClickListener(null);
    this.view11 = null;
    this.view12.setOnClickListener(null);
    this.view12 = null;
    this.view13.setOnClickListener(null);
    this.view13 = null;
    this.view14.setOnClickListener(null);
    this.view14 = null;
    this.view15.setOnClickListener(null);
    this.view15 = null;
  }
  /**
   * view through view15 follow binding order, from the head icon in view to the send-message area
   * in view15. unbind assumes all 16 are non-null, which holds whenever the constructor has
   * completed.
   */
  private View view;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;
  private View view14;
  private View view15;
}
