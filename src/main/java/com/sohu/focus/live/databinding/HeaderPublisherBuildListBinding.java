/*
 * View binding for header_publisher_build_list: a LinearLayout root holding an inner LinearLayout
 * and a TextView for adding a build. inflate creates the tree without attaching it, adds it to the
 * parent only on request, and then calls bind. bind looks up the inner layout first and the text
 * view second, stopping at the first one not found.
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

public final class HeaderPublisherBuildListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerPublisherAddBuildLayout;

  @NonNull
  public final TextView headerPublisherAddBuildTv;

  private HeaderPublisherBuildListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerPublisherAddBuildLayout,
      @NonNull TextView headerPublisherAddBuildTv) {
    this.rootView = rootView;
    this.headerPublisherAddBuildLayout = headerPublisherAddBuildLayout;
    this.headerPublisherAddBuildTv = headerPublisherAddBuildTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPublisherBuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPublisherBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view twice.
    View root = inflater.inflate(R.layout.header_publisher_build_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPublisherBuildListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports the right view.
    missingId: {
      id = R.id.header_publisher_add_build_layout;
      LinearLayout headerPublisherAddBuildLayout = rootView.findViewById(id);
      if (headerPublisherAddBuildLayout == null) {
        break missingId;
      }

      // Only reached if the inner layout was found. If both views are missing, the error names
      // header_publisher_add_build_layout.
      id = R.id.header_publisher_add_build_tv;
      TextView headerPublisherAddBuildTv = rootView.findViewById(id);
      if (headerPublisherAddBuildTv == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout and stored separately from the inner layout,
      // which is a distinct child.
      return new HeaderPublisherBuildListBinding((LinearLayout) rootView,
          headerPublisherAddBuildLayout, headerPublisherAddBuildTv);
    }
    // getResourceName resolves the failed id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
