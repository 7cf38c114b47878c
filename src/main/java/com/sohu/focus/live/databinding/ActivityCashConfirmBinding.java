/*
 * Binds the activity_cash_confirm layout, whose root must be a LinearLayout, to nine typed view
 * fields. The two inflate overloads build the view tree and hand it to bind, and bind can also be
 * called directly on a tree that already exists. bind checks each id in declaration order and
 * stops at the first miss. The result is either a complete binding or an exception, never a
 * half-filled object.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

/**
 * A view binding class for the layout resource {@code activity_cash_confirm.xml}.
 */
public final class ActivityCashConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashAllTv;

  /**
   * Typed as EditText, so the view at cash_amount_et must be an EditText or a subclass. Any other
   * widget there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText cashAmountEt;

  @NonNull
  public final ImageView cashBankIconIv;

  @NonNull
  public final TextView cashBankNameTv;

  @NonNull
  public final TextView cashCardNoTv;

  @NonNull
  public final TextView cashChangeCardTv;

  @NonNull
  public final TextView cashConfirmNextTv;

  @NonNull
  public final TextView cashCurrentCoinsTv;

  @NonNull
  public final TextView cashMaxAmountTv;

  private ActivityCashConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cashAllTv,
      @NonNull EditText cashAmountEt, @NonNull ImageView cashBankIconIv,
      @NonNull TextView cashBankNameTv, @NonNull TextView cashCardNoTv,
      @NonNull TextView cashChangeCardTv, @NonNull TextView cashConfirmNextTv,
      @NonNull TextView cashCurrentCoinsTv, @NonNull TextView cashMaxAmountTv) {
    this.rootView = rootView;
    this.cashAllTv = cashAllTv;
    this.cashAmountEt = cashAmountEt;
    this.cashBankIconIv = cashBankIconIv;
    this.cashBankNameTv = cashBankNameTv;
    this.cashCardNoTv = cashCardNoTv;
    this.cashChangeCardTv = cashChangeCardTv;
    this.cashConfirmNextTv = cashConfirmNextTv;
    this.cashCurrentCoinsTv = cashCurrentCoinsTv;
    this.cashMaxAmountTv = cashMaxAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so the
   * root comes back without layout params until something adds it to a parent.
   */
  @NonNull
  public static ActivityCashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cash_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cash_all_tv;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup. If two views share the id, the first one reached in the
      // traversal wins.
      TextView cashAllTv = rootView.findViewById(id);
      if (cashAllTv == null) {
        break missingId;
      }

      id = R.id.cash_amount_et;
      EditText cashAmountEt = rootView.findViewById(id);
      if (cashAmountEt == null) {
        break missingId;
      }

      id = R.id.cash_bank_icon_iv;
      ImageView cashBankIconIv = rootView.findViewById(id);
      if (cashBankIconIv == null) {
        break missingId;
      }

      id = R.id.cash_bank_name_tv;
      TextView cashBankNameTv = rootView.findViewById(id);
      if (cashBankNameTv == null) {
        break missingId;
      }

      id = R.id.cash_card_no_tv;
      TextView cashCardNoTv = rootView.findViewById(id);
      if (cashCardNoTv == null) {
        break missingId;
      }

      id = R.id.cash_change_card_tv;
      TextView cashChangeCardTv = rootView.findViewById(id);
      if (cashChangeCardTv == null) {
        break missingId;
      }

      id = R.id.cash_confirm_next_tv;
      TextView cashConfirmNextTv = rootView.findViewById(id);
      if (cashConfirmNextTv == null) {
        break missingId;
      }

      id = R.id.cash_current_coins_tv;
      TextView cashCurrentCoinsTv = rootView.findViewById(id);
      if (cashCurrentCoinsTv == null) {
        break missingId;
      }

      id = R.id.cash_max_amount_tv;
      TextView cashMaxAmountTv = rootView.findViewById(id);
      if (cashMaxAmountTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The LinearLayout cast is the last check, so a
      // tree that has every id but a different root type fails here with ClassCastException.
      return new ActivityCashConfirmBinding((LinearLayout) rootView, cashAllTv, cashAmountEt,
          cashBankIconIv, cashBankNameTv, cashCardNoTv, cashChangeCardTv, cashConfirmNextTv,
          cashCurrentCoinsTv, cashMaxAmountTv);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message. For example, a missing cash_max_amount_tv, the ninth lookup, is reported only after
    // the eight before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
