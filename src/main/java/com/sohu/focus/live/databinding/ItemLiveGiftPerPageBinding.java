/*
 * Binds the item_live_gift_per_page layout, a FrameLayout root holding five gift views: image,
 * name, parent container, stroke and ticket text. inflate always delegates to bind, which finds
 * each view by ID and stops at the first absent one. An instance therefore always carries five
 * non-null references.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemLiveGiftPerPageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemGiftImage;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final RelativeLayout itemGiftParent;

  @NonNull
  public final View itemGiftStroke;

  @NonNull
  public final TextView itemGiftTicket;

  /**
   * Private so that all construction passes through bind's null checks.
   */
  private ItemLiveGiftPerPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemGiftImage, @NonNull TextView itemGiftName,
      @NonNull RelativeLayout itemGiftParent, @NonNull View itemGiftStroke,
      @NonNull TextView itemGiftTicket) {
    this.rootView = rootView;
    this.itemGiftImage = itemGiftImage;
    this.itemGiftName = itemGiftName;
    this.itemGiftParent = itemGiftParent;
    this.itemGiftStroke = itemGiftStroke;
    this.itemGiftTicket = itemGiftTicket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGiftPerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGiftPerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the gift item itself, not the parent.
    View root = inflater.inflate(R.layout.item_live_gift_per_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemLiveGiftPerPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Searches in a fixed order. Example: if item_gift_image and item_gift_name exist but
    // item_gift_parent does not, id is left at item_gift_parent, and the stroke and ticket views
    // are never searched.
    missingId: {
      id = R.id.item_gift_image;
      ImageView itemGiftImage = rootView.findViewById(id);
      if (itemGiftImage == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      TextView itemGiftName = rootView.findViewById(id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gift_parent;
      RelativeLayout itemGiftParent = rootView.findViewById(id);
      if (itemGiftParent == null) {
        break missingId;
      }

      id = R.id.item_gift_stroke;
      View itemGiftStroke = rootView.findViewById(id);
      if (itemGiftStroke == null) {
        break missingId;
      }

      id = R.id.item_gift_ticket;
      TextView itemGiftTicket = rootView.findViewById(id);
      if (itemGiftTicket == null) {
        break missingId;
      }

      return new ItemLiveGiftPerPageBinding((FrameLayout) rootView, itemGiftImage, itemGiftName,
          itemGiftParent, itemGiftStroke, itemGiftTicket);
    }
    // The resource name in package:id/entry form identifies the absent view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
