/*
 * Holds direct references to the avatar, operation text and user-name text of one blacklist row
 * layout, so callers do not repeat view lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each child by ID and builds the holder. Callers that
 * inflated the row themselves can call bind directly.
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

public final class LayoutBlacklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved anywhere under the root by R.id.blacklist_head_image, so it need not be a direct
   * child of the LinearLayout.
   */
  @NonNull
  public final CircleImageView blacklistHeadImage;

  @NonNull
  public final TextView blacklistOperation;

  @NonNull
  public final TextView blacklistUserName;

  private LayoutBlacklistItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView blacklistHeadImage, @NonNull TextView blacklistOperation,
      @NonNull TextView blacklistUserName) {
    this.rootView = rootView;
    this.blacklistHeadImage = blacklistHeadImage;
    this.blacklistOperation = blacklistOperation;
    this.blacklistUserName = blacklistUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, and the row
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters, and
    // attaching happens separately through addView below.
    View root = inflater.inflate(R.layout.layout_blacklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlacklistItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blacklist_head_image;
      CircleImageView blacklistHeadImage = rootView.findViewById(id);
      if (blacklistHeadImage == null) {
        break missingId;
      }

      id = R.id.blacklist_operation;
      TextView blacklistOperation = rootView.findViewById(id);
      if (blacklistOperation == null) {
        break missingId;
      }

      id = R.id.blacklist_user_name;
      TextView blacklistUserName = rootView.findViewById(id);
      if (blacklistUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutBlacklistItemBinding((LinearLayout) rootView, blacklistHeadImage,
          blacklistOperation, blacklistUserName);
    }
    // This is reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
