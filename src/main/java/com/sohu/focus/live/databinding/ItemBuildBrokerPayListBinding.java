/*
 * Inflates or wraps the item_build_broker_pay_list layout and exposes its LinearLayout root and
 * seven views found under it. The set of views differs from the broker-list binding: there is no
 * level image or score text, and two text views, broker_desc and broker_tag, are added. The shared
 * ids resolve to the same R.id constants in both bindings. Calls run from inflate through bind to
 * the private constructor, and bind throws on the first id it cannot find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBuildBrokerPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if this view and any later one are both absent, the exception
   * names broker_desc.
   */
  @NonNull
  public final TextView brokerDesc;

  /**
   * A CircleImageView; bind fails with ClassCastException if the element under this id is of
   * another view class.
   */
  @NonNull
  public final CircleImageView brokerItemHeadIcon;

  @NonNull
  public final TextView brokerItemImTv;

  @NonNull
  public final LinearLayout brokerItemInfoArea;

  @NonNull
  public final TextView brokerItemNameTv;

  @NonNull
  public final TextView brokerItemPhoneCall;

  @NonNull
  public final TextView brokerTag;

  /**
   * Private, so every instance has passed bind's null checks; five parameters are TextView, so
   * their order must match bind's argument list exactly, or fields would be silently swapped.
   */
  private ItemBuildBrokerPayListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brokerDesc, @NonNull CircleImageView brokerItemHeadIcon,
      @NonNull TextView brokerItemImTv, @NonNull LinearLayout brokerItemInfoArea,
      @NonNull TextView brokerItemNameTv, @NonNull TextView brokerItemPhoneCall,
      @NonNull TextView brokerTag) {
    this.rootView = rootView;
    this.brokerDesc = brokerDesc;
    this.brokerItemHeadIcon = brokerItemHeadIcon;
    this.brokerItemImTv = brokerItemImTv;
    this.brokerItemInfoArea = brokerItemInfoArea;
    this.brokerItemNameTv = brokerItemNameTv;
    this.brokerItemPhoneCall = brokerItemPhoneCall;
    this.brokerTag = brokerTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildBrokerPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildBrokerPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root and not the parent;
    // addView then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_build_broker_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildBrokerPayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.broker_desc;
      TextView brokerDesc = rootView.findViewById(id);
      if (brokerDesc == null) {
        break missingId;
      }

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

      id = R.id.broker_tag;
      TextView brokerTag = rootView.findViewById(id);
      if (brokerTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another class passes all
      // seven lookups and then fails here with ClassCastException.
      return new ItemBuildBrokerPayListBinding((LinearLayout) rootView, brokerDesc,
          brokerItemHeadIcon, brokerItemImTv, brokerItemInfoArea, brokerItemNameTv,
          brokerItemPhoneCall, brokerTag);
    }
    // id still holds the lookup that returned null, and getResourceName converts it to a name so
    // the message identifies the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
