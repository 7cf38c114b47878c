/*
 * Holds the item_exchange_coins layout's FrameLayout root with its coins and ticket text views and
 * the itemExchangeLine view. inflate builds the tree, attaches it to the parent only when asked,
 * and passes the root to bind. bind resolves the three views by id in order and returns the holder
 * only when all of them exist. Otherwise it throws, naming the first missing id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemExchangeCoinsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemExchangeCoins;

  /**
   * This is looked up as a plain View, so any view type under item_exchange_line satisfies the
   * binding.
   */
  @NonNull
  public final View itemExchangeLine;

  @NonNull
  public final TextView itemExchangeTicket;

  private ItemExchangeCoinsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemExchangeCoins, @NonNull View itemExchangeLine,
      @NonNull TextView itemExchangeTicket) {
    this.rootView = rootView;
    this.itemExchangeCoins = itemExchangeCoins;
    this.itemExchangeLine = itemExchangeLine;
    this.itemExchangeTicket = itemExchangeTicket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation, and attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_exchange_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCoinsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_exchange_coins;
      TextView itemExchangeCoins = rootView.findViewById(id);
      if (itemExchangeCoins == null) {
        break missingId;
      }

      // If item_exchange_coins was found but item_exchange_line is absent, id now holds
      // item_exchange_line and that name is what the error reports.
      id = R.id.item_exchange_line;
      View itemExchangeLine = rootView.findViewById(id);
      if (itemExchangeLine == null) {
        break missingId;
      }

      id = R.id.item_exchange_ticket;
      TextView itemExchangeTicket = rootView.findViewById(id);
      if (itemExchangeTicket == null) {
        break missingId;
      }

      return new ItemExchangeCoinsBinding((FrameLayout) rootView, itemExchangeCoins,
          itemExchangeLine, itemExchangeTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
