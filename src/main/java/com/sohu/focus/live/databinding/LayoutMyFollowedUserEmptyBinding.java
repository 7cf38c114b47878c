/*
 * Binds a LinearLayout layout whose only required child is a Button with ID submit. The Button is
 * exposed as a public field so callers can reach it, for instance to set a click listener, without
 * another lookup.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutMyFollowedUserEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submit;

  private LayoutMyFollowedUserEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button submit) {
    this.rootView = rootView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFollowedUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and is added afterwards only when asked; attachToParent
   * true requires a non-null parent for that addView.
   */
  @NonNull
  public static LayoutMyFollowedUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_followed_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree lacking R.id.submit breaks out of the labeled block and throws NullPointerException
   * naming that resource; otherwise the root is cast to LinearLayout.
   */
  @NonNull
  public static LayoutMyFollowedUserEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new LayoutMyFollowedUserEmptyBinding((LinearLayout) rootView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
