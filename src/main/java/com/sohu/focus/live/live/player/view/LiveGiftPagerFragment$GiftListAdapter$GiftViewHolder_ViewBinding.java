/*
 * Binds the gift row holder's five views, looked up by ID in the row view, into the holder's
 * fields. Its constructor fills them, and unbind clears them again. Each lookup throws if its view
 * is missing, and the quoted field name in the message tells which field was being bound.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LiveGiftPagerFragment$GiftListAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private LiveGiftPagerFragment.GiftListAdapter.GiftViewHolder target;

  public LiveGiftPagerFragment$GiftListAdapter$GiftViewHolder_ViewBinding(LiveGiftPagerFragment.GiftListAdapter.GiftViewHolder target,
      View source) {
    this.target = target;

    target.itemGiftParent = Utils.findRequiredView(source, R.id.item_gift_parent, "field 'itemGiftParent'");
    target.itemGiftImage = Utils.findRequiredViewAsType(source, R.id.item_gift_image, "field 'itemGiftImage'", ImageView.class);
    target.itemGiftTicket = Utils.findRequiredViewAsType(source, R.id.item_gift_ticket, "field 'itemGiftTicket'", TextView.class);
    target.itemGiftName = Utils.findRequiredViewAsType(source, R.id.item_gift_name, "field 'itemGiftName'", TextView.class);
    target.itemGiftStroke = Utils.findRequiredView(source, R.id.item_gift_stroke, "field 'itemGiftStroke'");
  }

  @Override
  public void unbind() {
    LiveGiftPagerFragment.GiftListAdapter.GiftViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGiftParent = null;
    target.itemGiftImage = null;
    target.itemGiftTicket = null;
    target.itemGiftName = null;
    target.itemGiftStroke = null;
  }
}
