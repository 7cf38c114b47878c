/*
 * Connects ForeshowPorActivity's bound fields to the views found by id in source. It also routes
 * clicks on the back button to closeForBack and clicks on choose_avatar to avatar. The constructor
 * runs when the activity calls ButterKnife.bind, before its fields are used. unbind reverses this
 * by clearing every field and detaching both click listeners.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForeshowPorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private ForeshowPorActivity target;

  /**
   * The back and avatar views are kept only so unbind can detach their listeners.
   */
  private View backButtonView;

  private View avatarView;

  public ForeshowPorActivity_ViewBinding(final ForeshowPorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has a different type; the quoted name appears in that message.
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", CircleImageView.class);
    target.mPusherName = Utils.findRequiredViewAsType(source, R.id.pusher_name, "field 'mPusherName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mBuildName = Utils.findRequiredViewAsType(source, R.id.builds_name, "field 'mBuildName'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", TextView.class);
    target.mShareFriend = Utils.findRequiredViewAsType(source, R.id.share_friend, "field 'mShareFriend'", ImageView.class);
    target.mShareWX = Utils.findRequiredViewAsType(source, R.id.share_weixin, "field 'mShareWX'", ImageView.class);
    target.mShareSina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'mShareSina'", ImageView.class);
    target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'mShareQQ'", ImageView.class);
    target.mShareQZone = Utils.findRequiredViewAsType(source, R.id.share_qzone, "field 'mShareQZone'", ImageView.class);
    // The back view is fetched once and then cast, because the same view both fills mBackIV and
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.foreshow_por_back_iv, "field 'mBackIV' and method 'closeForBack'");
    target.mBackIV = Utils.castView(view, R.id.foreshow_por_back_iv, "field 'mBackIV'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeForBack();
      }
    });
    target.dayStrTxt = Utils.findRequiredViewAsType(source, R.id.day_str, "field 'dayStrTxt'", TextView.class);
    target.secondStrTxt = Utils.findRequiredViewAsType(source, R.id.second_str, "field 'secondStrTxt'", TextView.class);
    // choose_avatar has a click handler but no field, so it is looked up with findRequiredView
    // alone.
    view = Utils.findRequiredView(source, R.id.choose_avatar, "method 'avatar'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
  }

  @Override
  public void unbind() {
    ForeshowPorActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImg = null;
    target.mPusherName = null;
    target.mTitle = null;
    target.mTime = null;
    target.mBuildName = null;
    target.mDay = null;
    target.mHour = null;
    target.mMinute = null;
    target.mSecond = null;
    target.mShareFriend = null;
    target.mShareWX = null;
    target.mShareSina = null;
    target.mShareQQ = null;
    target.mShareQZone = null;
    target.mBackIV = null;
    target.dayStrTxt = null;
    target.secondStrTxt = null;

    // Removing the listeners stops these views from calling back into an activity that has been
    // unbound.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
