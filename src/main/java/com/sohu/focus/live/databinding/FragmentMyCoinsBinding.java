/*
 * Holds the eight TextViews of the coins screen under a ScrollView root. Callers either use one of
 * the inflate overloads or call bind on a view that is already inflated, and both routes end in
 * bind. bind finds every required view or throws before any binding object exists, so a returned
 * binding never has a null field.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentMyCoinsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Every view field is final and set once by bind, and each is non-null because bind checks it
   * before the constructor runs.
   */
  @NonNull
  public final TextView coinsAvailableTv;

  @NonNull
  public final TextView coinsEarningsDailyTv;

  @NonNull
  public final TextView coinsEarningsTotalTv;

  @NonNull
  public final TextView coinsRuleTv;

  @NonNull
  public final TextView coinsServiceTv;

  @NonNull
  public final TextView coinsToCashTv;

  @NonNull
  public final TextView coinsToHouseTicketTv;

  @NonNull
  public final TextView coinsTotalTv;

  private FragmentMyCoinsBinding(@NonNull ScrollView rootView,
      @NonNull TextView coinsAvailableTv, @NonNull TextView coinsEarningsDailyTv,
      @NonNull TextView coinsEarningsTotalTv, @NonNull TextView coinsRuleTv,
      @NonNull TextView coinsServiceTv, @NonNull TextView coinsToCashTv,
      @NonNull TextView coinsToHouseTicketTv, @NonNull TextView coinsTotalTv) {
    this.rootView = rootView;
    this.coinsAvailableTv = coinsAvailableTv;
    this.coinsEarningsDailyTv = coinsEarningsDailyTv;
    this.coinsEarningsTotalTv = coinsEarningsTotalTv;
    this.coinsRuleTv = coinsRuleTv;
    this.coinsServiceTv = coinsServiceTv;
    this.coinsToCashTv = coinsToCashTv;
    this.coinsToHouseTicketTv = coinsToHouseTicketTv;
    this.coinsTotalTv = coinsTotalTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here, and attaching happens in the
    // next step. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCoinsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the lookup that failed, which the code after
    // the block turns into a resource name. The return inside the block is the only way out on
    // success.
    missingId: {
      id = R.id.coins_available_tv;
      TextView coinsAvailableTv = rootView.findViewById(id);
      if (coinsAvailableTv == null) {
        break missingId;
      }

      id = R.id.coins_earnings_daily_tv;
      TextView coinsEarningsDailyTv = rootView.findViewById(id);
      if (coinsEarningsDailyTv == null) {
        break missingId;
      }

      id = R.id.coins_earnings_total_tv;
      TextView coinsEarningsTotalTv = rootView.findViewById(id);
      if (coinsEarningsTotalTv == null) {
        break missingId;
      }

      id = R.id.coins_rule_tv;
      TextView coinsRuleTv = rootView.findViewById(id);
      if (coinsRuleTv == null) {
        break missingId;
      }

      id = R.id.coins_service_tv;
      TextView coinsServiceTv = rootView.findViewById(id);
      if (coinsServiceTv == null) {
        break missingId;
      }

      id = R.id.coins_to_cash_tv;
      TextView coinsToCashTv = rootView.findViewById(id);
      if (coinsToCashTv == null) {
        break missingId;
      }

      id = R.id.coins_to_house_ticket_tv;
      TextView coinsToHouseTicketTv = rootView.findViewById(id);
      if (coinsToHouseTicketTv == null) {
        break missingId;
      }

      id = R.id.coins_total_tv;
      TextView coinsTotalTv = rootView.findViewById(id);
      if (coinsTotalTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentMyCoinsBinding((ScrollView) rootView, coinsAvailableTv,
          coinsEarningsDailyTv, coinsEarningsTotalTv, coinsRuleTv, coinsServiceTv, coinsToCashTv,
          coinsToHouseTicketTv, coinsTotalTv);
    }
    // getResourceName gives the full name. A missing coins_rule_tv yields "Missing required view
    // with ID: <package>:id/coins_rule_tv", and the lookups after it are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
