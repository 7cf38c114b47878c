/*
 * Wraps a LinearLayout header that has one required close ImageView. inflate builds the tree
 * without attaching, adds it to the parent by hand if asked, and passes it to bind. bind throws
 * with the resource name of close if that view is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutHostRecommendCommonHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  private LayoutHostRecommendCommonHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHostRecommendCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned header has unresolved layout parameters until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostRecommendCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned root as this header rather than the parent;
    // attaching, when requested, is done on the next lines.
    View root = inflater.inflate(R.layout.layout_host_recommend_common_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostRecommendCommonHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block to the shared throw. With a single lookup,
    // id can only be R.id.close there.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHostRecommendCommonHeadBinding((LinearLayout) rootView, close);
    }
    // Turns the failed id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
