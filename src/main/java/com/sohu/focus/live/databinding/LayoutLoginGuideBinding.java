/*
 * Binds the login guide layout, exposing a main label and a sub label under a LinearLayout root.
 * The inflate overloads build the layout and pass the root to bind. bind requires both labels and
 * throws with the resource name of the first one not found.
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

public final class LayoutLoginGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final TextView loginSubLabel;

  private LayoutLoginGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView loginLabel,
      @NonNull TextView loginSubLabel) {
    this.rootView = rootView;
    this.loginLabel = loginLabel;
    this.loginSubLabel = loginSubLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachToParent true adds the view via addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If login_label is missing, the break fires with id still R.id.login_label, and
    // login_sub_label is never searched.
    missingId: {
      id = R.id.login_label;
      TextView loginLabel = rootView.findViewById(id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.login_sub_label;
      TextView loginSubLabel = rootView.findViewById(id);
      if (loginSubLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both labels are found.
      return new LayoutLoginGuideBinding((LinearLayout) rootView, loginLabel, loginSubLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
