/*
 * Binds the view tree of R.layout.dialog_live_recharge, whose root is a LinearLayout, to eleven
 * public child fields. These are four ImageViews, three TextViews, a RecyclerView, two
 * RelativeLayouts and a LinearLayout. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the eleven children by id in field order, throws at the first one that is
 * absent, and otherwise calls the private constructor with all of them. A constructed instance
 * therefore holds no null field.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogLiveRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * icoAliPay and iconAliPay, like icoWechat and iconWechatPay, are separate fields bound to
   * separate ids.
   */
  @NonNull
  public final ImageView icoAliPay;

  @NonNull
  public final ImageView icoWechat;

  @NonNull
  public final ImageView iconAliPay;

  @NonNull
  public final ImageView iconWechatPay;

  @NonNull
  public final TextView liveRechargeLeft;

  @NonNull
  public final RecyclerView liveRechargeList;

  @NonNull
  public final TextView liveRechargeRecharge;

  @NonNull
  public final TextView liveRechargeService;

  @NonNull
  public final RelativeLayout payAliPayLayout;

  /**
   * Looked up by id pay_layout, unlike rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final RelativeLayout payWechatLayout;

  private DialogLiveRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icoAliPay,
      @NonNull ImageView icoWechat, @NonNull ImageView iconAliPay, @NonNull ImageView iconWechatPay,
      @NonNull TextView liveRechargeLeft, @NonNull RecyclerView liveRechargeList,
      @NonNull TextView liveRechargeRecharge, @NonNull TextView liveRechargeService,
      @NonNull RelativeLayout payAliPayLayout, @NonNull LinearLayout payLayout,
      @NonNull RelativeLayout payWechatLayout) {
    this.rootView = rootView;
    this.icoAliPay = icoAliPay;
    this.icoWechat = icoWechat;
    this.iconAliPay = iconAliPay;
    this.iconWechatPay = iconWechatPay;
    this.liveRechargeLeft = liveRechargeLeft;
    this.liveRechargeList = liveRechargeList;
    this.liveRechargeRecharge = liveRechargeRecharge;
    this.liveRechargeService = liveRechargeService;
    this.payAliPayLayout = payAliPayLayout;
    this.payLayout = payLayout;
    this.payWechatLayout = payWechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the failing view and all later lookups
    // are skipped.
    missingId: {
      id = R.id.ico_aliPay;
      ImageView icoAliPay = rootView.findViewById(id);
      if (icoAliPay == null) {
        break missingId;
      }

      id = R.id.ico_wechat;
      ImageView icoWechat = rootView.findViewById(id);
      if (icoWechat == null) {
        break missingId;
      }

      id = R.id.icon_aliPay;
      ImageView iconAliPay = rootView.findViewById(id);
      if (iconAliPay == null) {
        break missingId;
      }

      id = R.id.icon_wechatPay;
      ImageView iconWechatPay = rootView.findViewById(id);
      if (iconWechatPay == null) {
        break missingId;
      }

      id = R.id.live_recharge_left;
      TextView liveRechargeLeft = rootView.findViewById(id);
      if (liveRechargeLeft == null) {
        break missingId;
      }

      id = R.id.live_recharge_list;
      // A view with id live_recharge_list that is neither a RecyclerView nor a subclass throws
      // ClassCastException at this assignment, before the null check.
      RecyclerView liveRechargeList = rootView.findViewById(id);
      if (liveRechargeList == null) {
        break missingId;
      }

      id = R.id.live_recharge_recharge;
      TextView liveRechargeRecharge = rootView.findViewById(id);
      if (liveRechargeRecharge == null) {
        break missingId;
      }

      id = R.id.live_recharge_service;
      TextView liveRechargeService = rootView.findViewById(id);
      if (liveRechargeService == null) {
        break missingId;
      }

      id = R.id.pay_aliPay_layout;
      RelativeLayout payAliPayLayout = rootView.findViewById(id);
      if (payAliPayLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_wechat_layout;
      RelativeLayout payWechatLayout = rootView.findViewById(id);
      if (payWechatLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogLiveRechargeBinding((LinearLayout) rootView, icoAliPay, icoWechat, iconAliPay,
          iconWechatPay, liveRechargeLeft, liveRechargeList, liveRechargeRecharge,
          liveRechargeService, payAliPayLayout, payLayout, payWechatLayout);
    }
    // Example: with pay_layout absent, nine lookups succeed and id is R.id.pay_layout; the message
    // then ends with its name, of the form package:id/pay_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
