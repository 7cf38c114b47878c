/*
 * Connects LiveGiftBottomSheetDialog's seven view fields to its layout and routes clicks: the
 * charge and ticket views both call toCharge, and the send view calls sendGift. Lookups fail when
 * an id is missing or a view has the wrong type. The three clickable views are kept in fields so
 * unbind can remove their listeners after clearing the target's fields; unbind works only once.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LiveGiftBottomSheetDialog_ViewBinding implements Unbinder {
  private LiveGiftBottomSheetDialog target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View liveGiftChargeView;

  private View liveGiftTicketView;

  private View liveGiftSendView;

  @UiThread
  public LiveGiftBottomSheetDialog_ViewBinding(final LiveGiftBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.liveGiftParent = Utils.findRequiredView(source, R.id.live_gift_parent, "field 'liveGiftParent'");
    target.liveGiftViewPager = Utils.findRequiredViewAsType(source, R.id.live_gift_view_pager, "field 'liveGiftViewPager'", ViewPager.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.live_gift_charge, "field 'liveGiftCharge' and method 'toCharge'");
    target.liveGiftCharge = Utils.castView(view, R.id.live_gift_charge, "field 'liveGiftCharge'", TextView.class);
    liveGiftChargeView = view;
    // ButterKnife's debouncing listener passes on one click and ignores further ones until the
    // main thread has run its re-enable step, which limits double taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_gift_ticket, "field 'liveGiftTicket' and method 'toCharge'");
    target.liveGiftTicket = Utils.castView(view, R.id.live_gift_ticket, "field 'liveGiftTicket'", TextView.class);
    liveGiftTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_gift_send, "field 'liveGiftSend' and method 'sendGift'");
    target.liveGiftSend = Utils.castView(view, R.id.live_gift_send, "field 'liveGiftSend'", TextView.class);
    liveGiftSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendGift();
      }
    });
    target.liveGiftLoadingLayout = Utils.findRequiredView(source, R.id.live_gift_loading_layout, "field 'liveGiftLoadingLayout'");
    target.liveGiftLoadingText = Utils.findRequiredViewAsType(source, R.id.live_gift_loading_text, "field 'liveGiftLoadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveGiftBottomSheetDialog target = this.target;
    // Clearing the target first makes unbind one-shot: any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveGiftParent = null;
    target.liveGiftViewPager = null;
    target.liveGiftCharge = null;
    target.liveGiftTicket = null;
    target.liveGiftSend = null;
    target.liveGiftLoadingLayout = null;
    target.liveGiftLoadingText = null;

    // Listeners are removed after the fields are nulled, so a click can no longer reach toCharge
    // or sendGift through these views.
    liveGiftChargeView.setOnClickListener(null);
    liveGiftChargeView = null;
    liveGiftTicketView.setOnClickListener(null);
    liveGiftTicketView = null;
    liveGiftSendView.setOnClickListener(null);
    liveGiftSendView = null;
  }
}
