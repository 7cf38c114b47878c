/*
 * inflate builds item_drift_chat and passes the root to bind, which looks up flCommentArea by id
 * and either returns the holder or throws a NullPointerException naming the absent id. getRoot
 * hands back the same LinearLayout for adding to a list or container.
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

/**
 * Binding for item_drift_chat: a LinearLayout root and the flCommentArea TextView in it.
 */
public final class ItemDriftChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flCommentArea;

  private ItemDriftChatBinding(@NonNull LinearLayout rootView, @NonNull TextView flCommentArea) {
    this.rootView = rootView;
    this.flCommentArea = flCommentArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriftChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriftChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it
    // directly. With false, the tree is returned detached but with layout params for that parent.
    View root = inflater.inflate(R.layout.item_drift_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriftChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.flCommentArea;
      TextView flCommentArea = rootView.findViewById(id);
      if (flCommentArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new ItemDriftChatBinding((LinearLayout) rootView, flCommentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
