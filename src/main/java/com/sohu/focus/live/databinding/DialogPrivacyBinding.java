/*
 * Wraps the dialog_privacy layout, a RelativeLayout root holding four required TextViews found by
 * privacy_click, privacy_content, privacy_negative and privacy_positive. inflate produces the
 * detached tree, attaches it only on request, and passes it to bind. bind checks the four ids in
 * that order and either returns a fully populated binding or throws a NullPointerException naming
 * the first id not found.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView privacyClick;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView privacyNegative;

  @NonNull
  public final TextView privacyPositive;

  private DialogPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull TextView privacyClick,
      @NonNull TextView privacyContent, @NonNull TextView privacyNegative,
      @NonNull TextView privacyPositive) {
    this.rootView = rootView;
    this.privacyClick = privacyClick;
    this.privacyContent = privacyContent;
    this.privacyNegative = privacyNegative;
    this.privacyPositive = privacyPositive;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id of a failed lookup is still in scope
    // after the break. The block's only normal exit is the return of a new binding.
    int id;
    missingId: {
      id = R.id.privacy_click;
      TextView privacyClick = rootView.findViewById(id);
      if (privacyClick == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      TextView privacyContent = rootView.findViewById(id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacy_negative;
      TextView privacyNegative = rootView.findViewById(id);
      if (privacyNegative == null) {
        break missingId;
      }

      id = R.id.privacy_positive;
      TextView privacyPositive = rootView.findViewById(id);
      if (privacyPositive == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a RelativeLayout.
      return new DialogPrivacyBinding((RelativeLayout) rootView, privacyClick, privacyContent,
          privacyNegative, privacyPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
