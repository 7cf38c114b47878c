/*
 * Binds the layout_danmuku layout, a LinearLayout root holding a single PersonJoinView found under
 * the person_layout id. The inflate overloads build the tree and call bind, which either returns
 * the binding or throws a NullPointerException naming person_layout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.chat.widget.dumuku.PersonJoinView;

public final class LayoutDanmukuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PersonJoinView personLayout;

  private LayoutDanmukuBinding(@NonNull LinearLayout rootView,
      @NonNull PersonJoinView personLayout) {
    this.rootView = rootView;
    this.personLayout = personLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmukuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmukuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout parameters shape the root while the
    // returned view stays the root itself. The one-argument inflate supplies a null parent, so no
    // such parameters are derived.
    View root = inflater.inflate(R.layout.layout_danmuku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmukuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.person_layout;
      PersonJoinView personLayout = rootView.findViewById(id);
      if (personLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a view of another type passed to bind throws
      // ClassCastException rather than the missing-view error.
      return new LayoutDanmukuBinding((LinearLayout) rootView, personLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
