/*
 * Binds the activity_conversation layout, a LinearLayout root holding a FrameLayout and a
 * StandardTitle, so callers reach both without their own lookups. inflate builds the tree and
 * calls bind. bind returns the binding only if both ids resolve and otherwise throws, naming the
 * first one missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

/**
 * A view binding class for the layout resource {@code activity_conversation.xml}.
 */
public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by R.id.container. The field only references the FrameLayout itself, and the binding
   * does not track whatever is placed inside it later.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StandardTitle title;

  private ActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityConversationBinding((LinearLayout) rootView, container, title);
    }
    // For example, with container present and title absent, id is R.id.title here and the message
    // names title. Had container been missing, title would never have been searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
