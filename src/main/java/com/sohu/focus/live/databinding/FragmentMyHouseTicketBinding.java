/*
 * Binds the house ticket screen: a NestedScrollView root and fifteen required views. They cover
 * the ticket count and list, the amount choice, the agreement checkbox and text, the consult and
 * charge texts, and a payment block with two option rows and their icons. Either inflate overload
 * ends in bind. bind resolves the views in the order the fields are declared and throws on the
 * first one absent, so a returned binding carries all fifteen non-null.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentMyHouseTicketBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chooseAmount;

  @NonNull
  public final TextView houseTicketAgreement;

  /**
   * This field is a CheckBox, not a TextView, and bind fails with ClassCastException if the view
   * under house_ticket_agreement_left is of another type.
   */
  @NonNull
  public final CheckBox houseTicketAgreementLeft;

  @NonNull
  public final TextView houseTicketCharge;

  @NonNull
  public final TextView houseTicketConsult;

  @NonNull
  public final TextView houseTicketCount;

  @NonNull
  public final RecyclerView houseTicketList;

  /**
   * icoAliPay and icoWechat use ids with the ico_ prefix and are separate views from iconAliPay
   * and iconWechatPay, which use the icon_ prefix; all four are required.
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
  public final TextView myHouseTicket;

  @NonNull
  public final RelativeLayout payAliPayLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final RelativeLayout payWechatLayout;

  private FragmentMyHouseTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chooseAmount, @NonNull TextView houseTicketAgreement,
      @NonNull CheckBox houseTicketAgreementLeft, @NonNull TextView houseTicketCharge,
      @NonNull TextView houseTicketConsult, @NonNull TextView houseTicketCount,
      @NonNull RecyclerView houseTicketList, @NonNull ImageView icoAliPay,
      @NonNull ImageView icoWechat, @NonNull ImageView iconAliPay,
      @NonNull ImageView iconWechatPay, @NonNull TextView myHouseTicket,
      @NonNull RelativeLayout payAliPayLayout, @NonNull LinearLayout payLayout,
      @NonNull RelativeLayout payWechatLayout) {
    this.rootView = rootView;
    this.chooseAmount = chooseAmount;
    this.houseTicketAgreement = houseTicketAgreement;
    this.houseTicketAgreementLeft = houseTicketAgreementLeft;
    this.houseTicketCharge = houseTicketCharge;
    this.houseTicketConsult = houseTicketConsult;
    this.houseTicketCount = houseTicketCount;
    this.houseTicketList = houseTicketList;
    this.icoAliPay = icoAliPay;
    this.icoWechat = icoWechat;
    this.iconAliPay = iconAliPay;
    this.iconWechatPay = iconWechatPay;
    this.myHouseTicket = myHouseTicket;
    this.payAliPayLayout = payAliPayLayout;
    this.payLayout = payLayout;
    this.payWechatLayout = payWechatLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHouseTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHouseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and the attaching happens in the
    // following addView. With attachToParent true and a null parent, that addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_house_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHouseTicketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failing check breaks out with id pointing at its own lookup, so the code after this
    // block reports exactly that view. Success leaves only through the return at the end.
    missingId: {
      id = R.id.choose_amount;
      TextView chooseAmount = rootView.findViewById(id);
      if (chooseAmount == null) {
        break missingId;
      }

      id = R.id.house_ticket_agreement;
      TextView houseTicketAgreement = rootView.findViewById(id);
      if (houseTicketAgreement == null) {
        break missingId;
      }

      id = R.id.house_ticket_agreement_left;
      CheckBox houseTicketAgreementLeft = rootView.findViewById(id);
      if (houseTicketAgreementLeft == null) {
        break missingId;
      }

      id = R.id.house_ticket_charge;
      TextView houseTicketCharge = rootView.findViewById(id);
      if (houseTicketCharge == null) {
        break missingId;
      }

      id = R.id.house_ticket_consult;
      TextView houseTicketConsult = rootView.findViewById(id);
      if (houseTicketConsult == null) {
        break missingId;
      }

      id = R.id.house_ticket_count;
      TextView houseTicketCount = rootView.findViewById(id);
      if (houseTicketCount == null) {
        break missingId;
      }

      id = R.id.house_ticket_list;
      RecyclerView houseTicketList = rootView.findViewById(id);
      if (houseTicketList == null) {
        break missingId;
      }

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

      id = R.id.my_house_ticket;
      TextView myHouseTicket = rootView.findViewById(id);
      if (myHouseTicket == null) {
        break missingId;
      }

      id = R.id.pay_aliPay_layout;
      RelativeLayout payAliPayLayout = rootView.findViewById(id);
      if (payAliPayLayout == null) {
        break missingId;
      }

      // payLayout is a LinearLayout, while the two rows checked around it are RelativeLayouts. A
      // type mismatch at any id throws ClassCastException rather than reporting a missing view.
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

      // The cast throws ClassCastException if the layout root is a plain ScrollView or any type
      // other than NestedScrollView.
      return new FragmentMyHouseTicketBinding((NestedScrollView) rootView, chooseAmount,
          houseTicketAgreement, houseTicketAgreementLeft, houseTicketCharge, houseTicketConsult,
          houseTicketCount, houseTicketList, icoAliPay, icoWechat, iconAliPay, iconWechatPay,
          myHouseTicket, payAliPayLayout, payLayout, payWechatLayout);
    }
    // If, for example, pay_layout is absent, id holds R.id.pay_layout and the message ends in
    // ":id/pay_layout". pay_wechat_layout is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
