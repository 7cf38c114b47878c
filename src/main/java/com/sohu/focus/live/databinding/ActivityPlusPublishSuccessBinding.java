/*
 * Wraps the activity_plus_publish_success layout, a RelativeLayout root with a plusBackHome
 * TextView and a plusSuccessTitle StandardTitle, and exposes both as final fields. inflate
 * inflates detached, attaches only when asked, and passes the root to bind. bind looks up the text
 * view first and then the title, and throws with the resource name of whichever is missing first.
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
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityPlusPublishSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView plusBackHome;

  @NonNull
  public final StandardTitle plusSuccessTitle;

  private ActivityPlusPublishSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusBackHome, @NonNull StandardTitle plusSuccessTitle) {
    this.rootView = rootView;
    this.plusBackHome = plusBackHome;
    this.plusSuccessTitle = plusSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusPublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root. With attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_plus_publish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusPublishSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.plus_back_home;
      // This local's type drives findViewById's cast, so a non-TextView at this id throws
      // ClassCastException instead of breaking out.
      TextView plusBackHome = rootView.findViewById(id);
      if (plusBackHome == null) {
        break missingId;
      }

      id = R.id.plus_success_title;
      StandardTitle plusSuccessTitle = rootView.findViewById(id);
      if (plusSuccessTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new ActivityPlusPublishSuccessBinding((RelativeLayout) rootView, plusBackHome,
          plusSuccessTitle);
    }
    // If both views are absent, the message names plus_back_home, because that check runs first
    // and breaks immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
