/*
 * Binds the auth result layout, a LinearLayout root, to a Button, an ImageView, three TextViews
 * and a StandardTitle. inflate creates the views and delegates to bind. bind looks up the six
 * children in a fixed order. A missing id ends the lookups and raises NullPointerException naming
 * that id; otherwise the binding is built with every field set.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityAuthResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button auth;

  @NonNull
  public final TextView authAgain;

  @NonNull
  public final ImageView authImg;

  @NonNull
  public final TextView authResultTip1;

  @NonNull
  public final TextView authResultTip2;

  @NonNull
  public final StandardTitle title;

  private ActivityAuthResultBinding(@NonNull LinearLayout rootView, @NonNull Button auth,
      @NonNull TextView authAgain, @NonNull ImageView authImg, @NonNull TextView authResultTip1,
      @NonNull TextView authResultTip2, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.auth = auth;
    this.authAgain = authAgain;
    this.authImg = authImg;
    this.authResultTip1 = authResultTip1;
    this.authResultTip2 = authResultTip2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the root is attached, if at all, by
    // the next step.
    View root = inflater.inflate(R.layout.activity_auth_result, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthResultBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // A break from any lookup jumps past the return to the error path, with id left at the failing
    // view's id.
    missingId: {
      // auth is declared as Button, so a view with this id of an unrelated class throws
      // ClassCastException here instead of the missing-view error.
      id = R.id.auth;
      Button auth = rootView.findViewById(id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.auth_again;
      TextView authAgain = rootView.findViewById(id);
      if (authAgain == null) {
        break missingId;
      }

      id = R.id.auth_img;
      ImageView authImg = rootView.findViewById(id);
      if (authImg == null) {
        break missingId;
      }

      id = R.id.auth_result_tip1;
      TextView authResultTip1 = rootView.findViewById(id);
      if (authResultTip1 == null) {
        break missingId;
      }

      id = R.id.auth_result_tip2;
      TextView authResultTip2 = rootView.findViewById(id);
      if (authResultTip2 == null) {
        break missingId;
      }

      // If several views under the root share this id, findViewById returns only one of them.
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException even after all
      // six lookups passed.
      return new ActivityAuthResultBinding((LinearLayout) rootView, auth, authAgain, authImg,
          authResultTip1, authResultTip2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing auth_again gives "Missing required view with ID: " followed by its
    // package:id/auth_again name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
