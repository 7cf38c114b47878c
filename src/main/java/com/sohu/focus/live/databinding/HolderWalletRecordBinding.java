/*
 * Gives typed access to the four child views of the holder_wallet_record layout, whose root is a
 * RelativeLayout. inflate creates the hierarchy and always passes it to bind. bind resolves the
 * children by id in order and either builds the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HolderWalletRecordBinding implements ViewBinding {
  /**
   * Set from a cast of the view passed to bind; a root that is not a RelativeLayout throws
   * ClassCastException only after all four children were found.
   */
  private final RelativeLayout rootView;

  public final TextView walletRecordCount;

  public final ImageView walletRecordIcon;

  public final TextView walletRecordTime;

  public final TextView walletRecordType;

  private HolderWalletRecordBinding(RelativeLayout rootView, TextView walletRecordCount,
      ImageView walletRecordIcon, TextView walletRecordTime, TextView walletRecordType) {
    this.rootView = rootView;
    this.walletRecordCount = walletRecordCount;
    this.walletRecordIcon = walletRecordIcon;
    this.walletRecordTime = walletRecordTime;
    this.walletRecordType = walletRecordType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root, while the parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.holder_wallet_record, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderWalletRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After a break, id still holds the id whose lookup returned null.
    missingId: {
      id = R.id.wallet_record_count;
      TextView walletRecordCount = rootView.findViewById(id);
      if (walletRecordCount == null) {
        break missingId;
      }

      id = R.id.wallet_record_icon;
      ImageView walletRecordIcon = rootView.findViewById(id);
      if (walletRecordIcon == null) {
        break missingId;
      }

      // Lookups run in this order, so with wallet_record_time and wallet_record_type both absent
      // the error names wallet_record_time.
      id = R.id.wallet_record_time;
      TextView walletRecordTime = rootView.findViewById(id);
      if (walletRecordTime == null) {
        break missingId;
      }

      id = R.id.wallet_record_type;
      TextView walletRecordType = rootView.findViewById(id);
      if (walletRecordType == null) {
        break missingId;
      }

      return new HolderWalletRecordBinding((RelativeLayout) rootView, walletRecordCount,
          walletRecordIcon, walletRecordTime, walletRecordType);
    }
    // Converts the id to its package:id/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
