/*
 * Connects PublishFragment's view fields to views found in a given source view, and sends clicks
 * from seven of those views to the fragment's single onClick method. The constructor looks up each
 * view, assigns the typed fields on the target and keeps its own references to the clickable
 * views. unbind later uses those references to detach the listeners, then clears every field it
 * set. One instance covers one binding: unbind may run once, and a second call throws.
 */
package com.sohu.focus.live.live.publisher.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.chat.widget.dumuku.PopDanmukuLayout;
import com.sohu.focus.live.live.chat.widget.floatheart.FloatHeartLayout;
import com.sohu.focus.live.live.gift.widget.PopGiftLayout;

public class PublishFragment_ViewBinding<T extends PublishFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other View fields below
   * serve the same purpose.
   */
  private View switchBeautyView;

  private View mirrorButton;

  private View shareButton;

  private View switchCamButton;

  private View flashButton;

  private View closeButton;

  private View messageInputButton;

  @UiThread
  public PublishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPusherInfoRoomNum = Utils.findRequiredViewAsType(source, R.id.pusher_info_room_num, "field 'mPusherInfoRoomNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publisher_switch_beauty, "field 'mBeautyView' and method 'onClick'");
    target.mBeautyView = Utils.castView(view, R.id.publisher_switch_beauty, "field 'mBeautyView'", ImageView.class);
    switchBeautyView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a rapid double tap calls onClick once. All these views share one onClick, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publisher_mirror_btn, "field 'mMirrorView' and method 'onClick'");
    target.mMirrorView = Utils.castView(view, R.id.publisher_mirror_btn, "field 'mMirrorView'", ImageView.class);
    mirrorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.publisher_like_count_tv, "field 'mLikeCount'", TextView.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.publisher_like_bt, "field 'mLikeView'", ImageView.class);
    target.mFloatHeart = Utils.findRequiredViewAsType(source, R.id.float_heart_layout, "field 'mFloatHeart'", FloatHeartLayout.class);
    target.mWatchPersonText = Utils.findRequiredViewAsType(source, R.id.pusher_info_person_num, "field 'mWatchPersonText'", TextView.class);
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.pusher_live_time, "field 'mLiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publisher_share_bt, "field 'mShareIV' and method 'onClick'");
    target.mShareIV = Utils.castView(view, R.id.publisher_share_bt, "field 'mShareIV'", ImageView.class);
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popDanmukuLayout = Utils.findRequiredViewAsType(source, R.id.danmuku_layout, "field 'popDanmukuLayout'", PopDanmukuLayout.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.pop_gift_layout, "field 'giftLayout'", PopGiftLayout.class);
    // The camera switch, flash, close and message input views have no field on the target and are
    // bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.publisher_switch_cam, "method 'onClick'");
    switchCamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publisher_flash_btn, "method 'onClick'");
    flashButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_publisher_close_bt, "method 'onClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publisher_message_input_bt, "method 'onClick'");
    messageInputButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking the stored target first makes a repeated unbind fail at once instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the fragment from holding on to views after the binding is
    // released.
    target.mPusherInfoRoomNum = null;
    target.mBeautyView = null;
    target.mMirrorView = null;
    target.mLikeCount = null;
    target.mLikeView = null;
    target.mFloatHeart = null;
    target.mWatchPersonText = null;
    target.mLiveTime = null;
    target.mShareIV = null;
    target.popDanmukuLayout = null;
    target.giftLayout = null;

    // Removing each listener breaks the link from the view back to the target before the view
    // reference is dropped.
    switchBeautyView.setOnClickListener(null);
    switchBeautyView = null;
    mirrorButton.setOnClickListener(null);
    mirrorButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    switchCamButton.setOnClickListener(null);
    switchCamButton = null;
    flashButton.setOnClickListener(null);
    flashButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    messageInputButton.setOnClickListener(null);
    messageInputButton = null;

    // Final step; after this, any further unbind throws.
    this.target = null;
  }
}
