/*
 * Binds the exchange screen layout, R.layout.activity_exchange, to five typed views: a confirm
 * text, a description, an input field, a RecyclerView list and a remaining-count text. inflate
 * creates the tree and bind resolves each view by id, in that order. The first absent id aborts
 * with an exception naming it, so a returned binding always has every field set.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exchangeConfirm;

  @NonNull
  public final TextView exchangeDesc;

  @NonNull
  public final EditText exchangeInput;

  @NonNull
  public final RecyclerView exchangeList;

  @NonNull
  public final TextView exchangeRestTv;

  private ActivityExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exchangeConfirm, @NonNull TextView exchangeDesc,
      @NonNull EditText exchangeInput, @NonNull RecyclerView exchangeList,
      @NonNull TextView exchangeRestTv) {
    this.rootView = rootView;
    this.exchangeConfirm = exchangeConfirm;
    this.exchangeDesc = exchangeDesc;
    this.exchangeInput = exchangeInput;
    this.exchangeList = exchangeList;
    this.exchangeRestTv = exchangeRestTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done separately below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exchange_confirm;
      TextView exchangeConfirm = (TextView) rootView.findViewById(id);
      if (exchangeConfirm == null) {
        break missingId;
      }

      id = R.id.exchange_desc;
      TextView exchangeDesc = (TextView) rootView.findViewById(id);
      if (exchangeDesc == null) {
        break missingId;
      }

      id = R.id.exchange_input;
      EditText exchangeInput = (EditText) rootView.findViewById(id);
      if (exchangeInput == null) {
        break missingId;
      }

      id = R.id.exchange_list;
      // Cast to RecyclerView, so the caller still has to set a layout manager and adapter on it;
      // bind configures nothing.
      RecyclerView exchangeList = (RecyclerView) rootView.findViewById(id);
      if (exchangeList == null) {
        break missingId;
      }

      id = R.id.exchange_rest_tv;
      TextView exchangeRestTv = (TextView) rootView.findViewById(id);
      if (exchangeRestTv == null) {
        break missingId;
      }

      // The passed root is cast to LinearLayout, so bind only accepts the root of this layout.
      return new ActivityExchangeBinding((LinearLayout) rootView, exchangeConfirm, exchangeDesc,
          exchangeInput, exchangeList, exchangeRestTv);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
