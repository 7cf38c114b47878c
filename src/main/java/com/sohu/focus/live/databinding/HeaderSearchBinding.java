/*
 * View binding for header_search, whose root is a RelativeLayout containing a single TextView for
 * the no-result state. inflate builds the tree detached, optionally adds it to the parent, and
 * defers to bind. bind requires that TextView and throws naming its id when it is absent.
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

public final class HeaderSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idNoResult;

  private HeaderSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView idNoResult) {
    this.rootView = rootView;
    this.idNoResult = idNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens below, once, and
    // only on request.
    View root = inflater.inflate(R.layout.header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the search so the failure branch can turn it into a resource name.
      id = R.id.id_no_result;
      TextView idNoResult = rootView.findViewById(id);
      if (idNoResult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new HeaderSearchBinding((RelativeLayout) rootView, idNoResult);
    }
    // Runs only after the lookup failed; the message carries the resolved name of id_no_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
