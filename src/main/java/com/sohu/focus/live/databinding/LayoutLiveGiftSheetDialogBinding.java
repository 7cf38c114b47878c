/*
 * Binds the gift sheet dialog layout to seven typed fields: text views for charge, send, ticket
 * and loading text, two LinearLayouts and a ViewPager, under a FrameLayout root. inflate builds
 * the tree from R.layout.layout_live_gift_sheet_dialog; bind resolves each child by id in
 * declaration order and only then builds the object through the private constructor. A missing id
 * stops binding at once and becomes a NullPointerException naming that id, so a caller gets either
 * every field set or no binding at all.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;

public final class LayoutLiveGiftSheetDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, distinct from the seven children, which are all found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView liveGiftCharge;

  @NonNull
  public final LinearLayout liveGiftLoadingLayout;

  @NonNull
  public final TextView liveGiftLoadingText;

  @NonNull
  public final LinearLayout liveGiftParent;

  @NonNull
  public final TextView liveGiftSend;

  @NonNull
  public final TextView liveGiftTicket;

  @NonNull
  public final ViewPager liveGiftViewPager;

  private LayoutLiveGiftSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView liveGiftCharge, @NonNull LinearLayout liveGiftLoadingLayout,
      @NonNull TextView liveGiftLoadingText, @NonNull LinearLayout liveGiftParent,
      @NonNull TextView liveGiftSend, @NonNull TextView liveGiftTicket,
      @NonNull ViewPager liveGiftViewPager) {
    this.rootView = rootView;
    this.liveGiftCharge = liveGiftCharge;
    this.liveGiftLoadingLayout = liveGiftLoadingLayout;
    this.liveGiftLoadingText = liveGiftLoadingText;
    this.liveGiftParent = liveGiftParent;
    this.liveGiftSend = liveGiftSend;
    this.liveGiftTicket = liveGiftTicket;
    this.liveGiftViewPager = liveGiftViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGiftSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGiftSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when the caller asks to attach, because inflating with
    // attach true would return the parent instead of the new root.
    View root = inflater.inflate(R.layout.layout_live_gift_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGiftSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor call to the error path below, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.live_gift_charge;
      TextView liveGiftCharge = rootView.findViewById(id);
      if (liveGiftCharge == null) {
        break missingId;
      }

      id = R.id.live_gift_loading_layout;
      LinearLayout liveGiftLoadingLayout = rootView.findViewById(id);
      if (liveGiftLoadingLayout == null) {
        break missingId;
      }

      id = R.id.live_gift_loading_text;
      TextView liveGiftLoadingText = rootView.findViewById(id);
      if (liveGiftLoadingText == null) {
        break missingId;
      }

      id = R.id.live_gift_parent;
      LinearLayout liveGiftParent = rootView.findViewById(id);
      if (liveGiftParent == null) {
        break missingId;
      }

      id = R.id.live_gift_send;
      TextView liveGiftSend = rootView.findViewById(id);
      if (liveGiftSend == null) {
        break missingId;
      }

      id = R.id.live_gift_ticket;
      TextView liveGiftTicket = rootView.findViewById(id);
      if (liveGiftTicket == null) {
        break missingId;
      }

      // Checked last, so reported only when the six earlier ids were all found; if
      // live_gift_loading_text and live_gift_view_pager are both missing, only
      // live_gift_loading_text is named.
      id = R.id.live_gift_view_pager;
      ViewPager liveGiftViewPager = rootView.findViewById(id);
      if (liveGiftViewPager == null) {
        break missingId;
      }

      // Cast to FrameLayout happens after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all children exist.
      return new LayoutLiveGiftSheetDialogBinding((FrameLayout) rootView, liveGiftCharge,
          liveGiftLoadingLayout, liveGiftLoadingText, liveGiftParent, liveGiftSend, liveGiftTicket,
          liveGiftViewPager);
    }
    // Builds a message such as "Missing required view with ID: package:id/live_gift_send" from the
    // id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
