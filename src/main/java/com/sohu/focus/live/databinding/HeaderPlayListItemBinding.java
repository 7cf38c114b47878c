/*
 * View binding for header_play_list_item: a LinearLayout root with one heading TextView. bind
 * resolves that TextView and throws if it is absent. Both inflate overloads go through bind, so a
 * returned binding never holds a null view.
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

public final class HeaderPlayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerPlayListHeadTv;

  private HeaderPlayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerPlayListHeadTv) {
    this.rootView = rootView;
    this.headerPlayListHeadTv = headerPlayListHeadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is the separate addView step.
    View root = inflater.inflate(R.layout.header_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlayListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before the search so the error path below can name it.
      id = R.id.header_play_list_head_tv;
      TextView headerPlayListHeadTv = rootView.findViewById(id);
      if (headerPlayListHeadTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new HeaderPlayListItemBinding((LinearLayout) rootView, headerPlayListHeadTv);
    }
    // Reached only when the heading lookup returned null. The resource name of that id goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
