/*
 * Inflates or wraps the item_build_broker_list layout and keeps its LinearLayout root and seven
 * views found under it, among them a CircleImageView, an ImageView and a nested LinearLayout.
 * Control always flows from inflate to bind to the private constructor. bind requires every one of
 * the seven ids and stops at the first missing one. Several ids here, such as
 * broker_item_head_icon, are also looked up by the pay-list binding; R.id constants are shared
 * across layouts by name, so both bindings use the same integer for them.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBuildBrokerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the de.hdodenhof library; the layout element under this id must be that
   * class or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView brokerItemHeadIcon;

  @NonNull
  public final TextView brokerItemImTv;

  /**
   * A LinearLayout found under the root, not the root itself; its children are reached only
   * through the other fields or through its own lookups.
   */
  @NonNull
  public final LinearLayout brokerItemInfoArea;

  @NonNull
  public final ImageView brokerItemLevelIv;

  @NonNull
  public final TextView brokerItemNameTv;

  @NonNull
  public final TextView brokerItemPhoneCall;

  @NonNull
  public final TextView brokerItemScoreTv;

  /**
   * Private, with parameters in the same order as bind's call; four of them are TextView, so a
   * swapped pair would compile and quietly wire the wrong views.
   */
  private ItemBuildBrokerListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView brokerItemHeadIcon, @NonNull TextView brokerItemImTv,
      @NonNull LinearLayout brokerItemInfoArea, @NonNull ImageView brokerItemLevelIv,
      @NonNull TextView brokerItemNameTv, @NonNull TextView brokerItemPhoneCall,
      @NonNull TextView brokerItemScoreTv) {
    this.rootView = rootView;
    this.brokerItemHeadIcon = brokerItemHeadIcon;
    this.brokerItemImTv = brokerItemImTv;
    this.brokerItemInfoArea = brokerItemInfoArea;
    this.brokerItemLevelIv = brokerItemLevelIv;
    this.brokerItemNameTv = brokerItemNameTv;
    this.brokerItemPhoneCall = brokerItemPhoneCall;
    this.brokerItemScoreTv = brokerItemScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildBrokerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildBrokerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the returned view is the
    // new root; addView does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_build_broker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildBrokerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the earliest in this list
    // is reported; for example, missing both level_iv and score_tv reports broker_item_level_iv.
    missingId: {
      id = R.id.broker_item_head_icon;
      CircleImageView brokerItemHeadIcon = rootView.findViewById(id);
      if (brokerItemHeadIcon == null) {
        break missingId;
      }

      id = R.id.broker_item_im_tv;
      TextView brokerItemImTv = rootView.findViewById(id);
      if (brokerItemImTv == null) {
        break missingId;
      }

      id = R.id.broker_item_info_area;
      LinearLayout brokerItemInfoArea = rootView.findViewById(id);
      if (brokerItemInfoArea == null) {
        break missingId;
      }

      id = R.id.broker_item_level_iv;
      ImageView brokerItemLevelIv = rootView.findViewById(id);
      if (brokerItemLevelIv == null) {
        break missingId;
      }

      id = R.id.broker_item_name_tv;
      TextView brokerItemNameTv = rootView.findViewById(id);
      if (brokerItemNameTv == null) {
        break missingId;
      }

      id = R.id.broker_item_phone_call;
      TextView brokerItemPhoneCall = rootView.findViewById(id);
      if (brokerItemPhoneCall == null) {
        break missingId;
      }

      id = R.id.broker_item_score_tv;
      TextView brokerItemScoreTv = rootView.findViewById(id);
      if (brokerItemScoreTv == null) {
        break missingId;
      }

      return new ItemBuildBrokerListBinding((LinearLayout) rootView, brokerItemHeadIcon,
          brokerItemImTv, brokerItemInfoArea, brokerItemLevelIv, brokerItemNameTv,
          brokerItemPhoneCall, brokerItemScoreTv);
    }
    // Reached only by a break; getResourceName maps the failing id to its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
