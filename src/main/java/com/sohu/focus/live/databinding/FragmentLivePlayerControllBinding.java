/*
 * Builds a typed holder for the views of the fragment_live_player_controll layout. Its fields mix
 * stock widgets, the app's own custom views, a Tencent video view and one nested binding for an
 * included header layout. inflate creates the layout and passes its root to bind. bind looks up
 * every required id in a fixed order and only then calls the private constructor, so callers never
 * see a partly filled instance. The root view also serves as bgLayout, so the layout's root must
 * be a RelativeLayout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.chat.widget.dumuku.PopDanmukuLayout;
import com.sohu.focus.live.live.chat.widget.floatheart.FloatHeartLayout;
import com.sohu.focus.live.live.gift.widget.PopGiftLayout;
import com.sohu.focus.live.live.lottery.widget.LotteryBoxView;
import com.sohu.focus.live.live.player.view.LiveSeekControllView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentLivePlayerControllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View assitLine;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final PopDanmukuLayout danmakuPersonJoin;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flCommentArea;

  @NonNull
  public final ImageView full;

  @NonNull
  public final PopGiftLayout giftLayout;

  @NonNull
  public final LotteryBoxView lotteryBoxView;

  @NonNull
  public final TextView playControlAudienceNum;

  @NonNull
  public final TextView playControlBuildDetail;

  @NonNull
  public final ImageView playControlContactWay;

  @NonNull
  public final LinearLayout playControlDetailArea;

  @NonNull
  public final TextView playControlEndDate;

  @NonNull
  public final FloatHeartLayout playControlFloatHeartLayout;

  @NonNull
  public final ImageView playControlGift;

  @NonNull
  public final LinearLayout playControlHeaderArea;

  @NonNull
  public final RelativeLayout playControlLikeArea;

  @NonNull
  public final TextView playControlLikeCount;

  @NonNull
  public final ImageView playControlMessageCount;

  @NonNull
  public final RelativeLayout playControlMessageRl;

  @NonNull
  public final ImageView playControlMore;

  @NonNull
  public final ImageView playControlRecommend;

  @NonNull
  public final LinearLayout playControlRightOperation;

  @NonNull
  public final ImageView playControlRoomClose;

  @NonNull
  public final LiveSeekControllView playControlSeekView;

  @NonNull
  public final TextView playControlSendMessageArea;

  @NonNull
  public final ImageView playControlShare;

  @NonNull
  public final RelativeLayout playControlToolbar;

  @NonNull
  public final LayoutLivePlayHeaderInfoBinding playControlUserInfo;

  @NonNull
  public final ImageView playControlWechat;

  @NonNull
  public final TXCloudVideoView txMiniLivePusherView;

  private FragmentLivePlayerControllBinding(@NonNull RelativeLayout rootView,
      @NonNull View assitLine, @NonNull RelativeLayout bgLayout,
      @NonNull PopDanmukuLayout danmakuPersonJoin, @NonNull FrameLayout flAvatar,
      @NonNull FrameLayout flCommentArea, @NonNull ImageView full, @NonNull PopGiftLayout giftLayout,
      @NonNull LotteryBoxView lotteryBoxView, @NonNull TextView playControlAudienceNum,
      @NonNull TextView playControlBuildDetail, @NonNull ImageView playControlContactWay,
      @NonNull LinearLayout playControlDetailArea, @NonNull TextView playControlEndDate,
      @NonNull FloatHeartLayout playControlFloatHeartLayout, @NonNull ImageView playControlGift,
      @NonNull LinearLayout playControlHeaderArea, @NonNull RelativeLayout playControlLikeArea,
      @NonNull TextView playControlLikeCount, @NonNull ImageView playControlMessageCount,
      @NonNull RelativeLayout playControlMessageRl, @NonNull ImageView playControlMore,
      @NonNull ImageView playControlRecommend, @NonNull LinearLayout playControlRightOperation,
      @NonNull ImageView playControlRoomClose, @NonNull LiveSeekControllView playControlSeekView,
      @NonNull TextView playControlSendMessageArea, @NonNull ImageView playControlShare,
      @NonNull RelativeLayout playControlToolbar,
      @NonNull LayoutLivePlayHeaderInfoBinding playControlUserInfo,
      @NonNull ImageView playControlWechat, @NonNull TXCloudVideoView txMiniLivePusherView) {
    this.rootView = rootView;
    this.assitLine = assitLine;
    this.bgLayout = bgLayout;
    this.danmakuPersonJoin = danmakuPersonJoin;
    this.flAvatar = flAvatar;
    this.flCommentArea = flCommentArea;
    this.full = full;
    this.giftLayout = giftLayout;
    this.lotteryBoxView = lotteryBoxView;
    this.playControlAudienceNum = playControlAudienceNum;
    this.playControlBuildDetail = playControlBuildDetail;
    this.playControlContactWay = playControlContactWay;
    this.playControlDetailArea = playControlDetailArea;
    this.playControlEndDate = playControlEndDate;
    this.playControlFloatHeartLayout = playControlFloatHeartLayout;
    this.playControlGift = playControlGift;
    this.playControlHeaderArea = playControlHeaderArea;
    this.playControlLikeArea = playControlLikeArea;
    this.playControlLikeCount = playControlLikeCount;
    this.playControlMessageCount = playControlMessageCount;
    this.playControlMessageRl = playControlMessageRl;
    this.playControlMore = playControlMore;
    this.playControlRecommend = playControlRecommend;
    this.playControlRightOperation = playControlRightOperation;
    this.playControlRoomClose = playControlRoomClose;
    this.playControlSeekView = playControlSeekView;
    this.playControlSendMessageArea = playControlSendMessageArea;
    this.playControlShare = playControlShare;
    this.playControlToolbar = playControlToolbar;
    this.playControlUserInfo = playControlUserInfo;
    this.playControlWechat = playControlWechat;
    this.txMiniLivePusherView = txMiniLivePusherView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayerControllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayerControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // itself, which bind needs, while still taking layout params from parent.
    View root = inflater.inflate(R.layout.fragment_live_player_controll, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayerControllBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Here id is set only inside each failing branch. Java's definite-assignment rule still
    // guarantees a value at every break, because the block can only leave normally through its
    // return.
    missingId: {
      // This lookup runs before the bgLayout cast. A root missing assit_line therefore reports the
      // missing view even when the root is not a RelativeLayout.
      View assitLine = rootView.findViewById(R.id.assit_line);
      if (assitLine == null) {
        id = R.id.assit_line;
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the root is
      // another ViewGroup type.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      // findViewById is generic, so assigning to PopDanmukuLayout casts implicitly. If a view with
      // this id exists but is another class, a ClassCastException is thrown instead of the
      // missing-view error; the same holds for every typed lookup here.
      PopDanmukuLayout danmakuPersonJoin = rootView.findViewById(R.id.danmakuPersonJoin);
      if (danmakuPersonJoin == null) {
        id = R.id.danmakuPersonJoin;
        break missingId;
      }

      FrameLayout flAvatar = rootView.findViewById(R.id.flAvatar);
      if (flAvatar == null) {
        id = R.id.flAvatar;
        break missingId;
      }

      FrameLayout flCommentArea = rootView.findViewById(R.id.flCommentArea);
      if (flCommentArea == null) {
        id = R.id.flCommentArea;
        break missingId;
      }

      ImageView full = rootView.findViewById(R.id.full);
      if (full == null) {
        id = R.id.full;
        break missingId;
      }

      PopGiftLayout giftLayout = rootView.findViewById(R.id.gift_layout);
      if (giftLayout == null) {
        id = R.id.gift_layout;
        break missingId;
      }

      LotteryBoxView lotteryBoxView = rootView.findViewById(R.id.lotteryBoxView);
      if (lotteryBoxView == null) {
        id = R.id.lotteryBoxView;
        break missingId;
      }

      // Checks proceed strictly in this order. If, say, both play_control_audience_num and
      // play_control_wechat are absent, only play_control_audience_num is named in the exception.
      TextView playControlAudienceNum = rootView.findViewById(R.id.play_control_audience_num);
      if (playControlAudienceNum == null) {
        id = R.id.play_control_audience_num;
        break missingId;
      }

      TextView playControlBuildDetail = rootView.findViewById(R.id.play_control_build_detail);
      if (playControlBuildDetail == null) {
        id = R.id.play_control_build_detail;
        break missingId;
      }

      ImageView playControlContactWay = rootView.findViewById(R.id.play_control_contact_way);
      if (playControlContactWay == null) {
        id = R.id.play_control_contact_way;
        break missingId;
      }

      LinearLayout playControlDetailArea = rootView.findViewById(R.id.play_control_detail_area);
      if (playControlDetailArea == null) {
        id = R.id.play_control_detail_area;
        break missingId;
      }

      TextView playControlEndDate = rootView.findViewById(R.id.play_control_end_date);
      if (playControlEndDate == null) {
        id = R.id.play_control_end_date;
        break missingId;
      }

      FloatHeartLayout playControlFloatHeartLayout = rootView.findViewById(R.id.play_control_float_heart_layout);
      if (playControlFloatHeartLayout == null) {
        id = R.id.play_control_float_heart_layout;
        break missingId;
      }

      ImageView playControlGift = rootView.findViewById(R.id.play_control_gift);
      if (playControlGift == null) {
        id = R.id.play_control_gift;
        break missingId;
      }

      LinearLayout playControlHeaderArea = rootView.findViewById(R.id.play_control_header_area);
      if (playControlHeaderArea == null) {
        id = R.id.play_control_header_area;
        break missingId;
      }

      RelativeLayout playControlLikeArea = rootView.findViewById(R.id.play_control_like_area);
      if (playControlLikeArea == null) {
        id = R.id.play_control_like_area;
        break missingId;
      }

      TextView playControlLikeCount = rootView.findViewById(R.id.play_control_like_count);
      if (playControlLikeCount == null) {
        id = R.id.play_control_like_count;
        break missingId;
      }

      ImageView playControlMessageCount = rootView.findViewById(R.id.play_control_message_count);
      if (playControlMessageCount == null) {
        id = R.id.play_control_message_count;
        break missingId;
      }

      RelativeLayout playControlMessageRl = rootView.findViewById(R.id.play_control_message_rl);
      if (playControlMessageRl == null) {
        id = R.id.play_control_message_rl;
        break missingId;
      }

      ImageView playControlMore = rootView.findViewById(R.id.play_control_more);
      if (playControlMore == null) {
        id = R.id.play_control_more;
        break missingId;
      }

      ImageView playControlRecommend = rootView.findViewById(R.id.play_control_recommend);
      if (playControlRecommend == null) {
        id = R.id.play_control_recommend;
        break missingId;
      }

      LinearLayout playControlRightOperation = rootView.findViewById(R.id.play_control_right_operation);
      if (playControlRightOperation == null) {
        id = R.id.play_control_right_operation;
        break missingId;
      }

      ImageView playControlRoomClose = rootView.findViewById(R.id.play_control_room_close);
      if (playControlRoomClose == null) {
        id = R.id.play_control_room_close;
        break missingId;
      }

      // LiveSeekControllView is another custom class, and it is matched the same way as the stock
      // widgets: by id, then by an implicit cast.
      LiveSeekControllView playControlSeekView = rootView.findViewById(R.id.play_control_seek_view);
      if (playControlSeekView == null) {
        id = R.id.play_control_seek_view;
        break missingId;
      }

      TextView playControlSendMessageArea = rootView.findViewById(R.id.play_control_send_message_area);
      if (playControlSendMessageArea == null) {
        id = R.id.play_control_send_message_area;
        break missingId;
      }

      ImageView playControlShare = rootView.findViewById(R.id.play_control_share);
      if (playControlShare == null) {
        id = R.id.play_control_share;
        break missingId;
      }

      RelativeLayout playControlToolbar = rootView.findViewById(R.id.play_control_toolbar);
      if (playControlToolbar == null) {
        id = R.id.play_control_toolbar;
        break missingId;
      }

      // The included layout's root is fetched as a plain View, because its concrete type is set by
      // the included layout, not by this class.
      View playControlUserInfo = rootView.findViewById(R.id.play_control_user_info);
      if (playControlUserInfo == null) {
        id = R.id.play_control_user_info;
        break missingId;
      }
      // The nested bind runs before play_control_wechat and txMiniLivePusherView are checked.
      // Anything it throws therefore surfaces ahead of a missing-view error for those two ids.
      LayoutLivePlayHeaderInfoBinding binding_playControlUserInfo = LayoutLivePlayHeaderInfoBinding.bind(playControlUserInfo);

      ImageView playControlWechat = rootView.findViewById(R.id.play_control_wechat);
      if (playControlWechat == null) {
        id = R.id.play_control_wechat;
        break missingId;
      }

      // This is the final lookup; reaching the return below means every required id was found
      // under the root.
      TXCloudVideoView txMiniLivePusherView = rootView.findViewById(R.id.txMiniLivePusherView);
      if (txMiniLivePusherView == null) {
        id = R.id.txMiniLivePusherView;
        break missingId;
      }

      // The returned binding stores rootView both as its root and as bgLayout. For the header it
      // keeps the nested binding, not the included View.
      return new FragmentLivePlayerControllBinding((RelativeLayout) rootView, assitLine, bgLayout,
          danmakuPersonJoin, flAvatar, flCommentArea, full, giftLayout, lotteryBoxView,
          playControlAudienceNum, playControlBuildDetail, playControlContactWay,
          playControlDetailArea, playControlEndDate, playControlFloatHeartLayout, playControlGift,
          playControlHeaderArea, playControlLikeArea, playControlLikeCount, playControlMessageCount,
          playControlMessageRl, playControlMore, playControlRecommend, playControlRightOperation,
          playControlRoomClose, playControlSeekView, playControlSendMessageArea, playControlShare,
          playControlToolbar, binding_playControlUserInfo, playControlWechat, txMiniLivePusherView);
    }
    // id holds the constant from whichever branch broke out. For example, a layout without
    // play_control_share produces a message with the resource name of R.id.play_control_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
