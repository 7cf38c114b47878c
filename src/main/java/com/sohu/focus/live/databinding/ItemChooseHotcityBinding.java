/*
 * Binds the item_choose_hotcity layout. inflate builds the tree and bind finds its single TextView
 * by id, pairing it with the RelativeLayout root. If the TextView is absent, bind throws a
 * NullPointerException that names the id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemChooseHotcityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemHotcityBt;

  private ItemChooseHotcityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemHotcityBt) {
    this.rootView = rootView;
    this.itemHotcityBt = itemHotcityBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseHotcityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseHotcityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root fitting layout params while keeping the
    // inflated root as the value bound. attachToParent true then attaches via addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_choose_hotcity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseHotcityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_hotcity_bt;
      // findViewById searches the root's whole subtree, so the TextView may sit at any depth below
      // the RelativeLayout.
      TextView itemHotcityBt = rootView.findViewById(id);
      if (itemHotcityBt == null) {
        break missingId;
      }

      // The cast fixes the layout root as a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemChooseHotcityBinding((RelativeLayout) rootView, itemHotcityBt);
    }
    // With one lookup, id here can only be R.id.item_hotcity_bt, so the message always ends with
    // id/item_hotcity_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
