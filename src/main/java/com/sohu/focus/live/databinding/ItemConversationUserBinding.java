/*
 * Binds the item_conversation_user layout, whose root is a SwipeListLayout, to its single
 * conversationDel image view. inflate builds the tree and defers to bind. bind fails with the
 * view's id if conversationDel is absent, and otherwise returns a holder giving typed access to
 * the root and that view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.SwipeListLayout;

public final class ItemConversationUserBinding implements ViewBinding {
  @NonNull
  private final SwipeListLayout rootView;

  @NonNull
  public final ImageView conversationDel;

  private ItemConversationUserBinding(@NonNull SwipeListLayout rootView,
      @NonNull ImageView conversationDel) {
    this.rootView = rootView;
    this.conversationDel = conversationDel;
  }

  @Override
  @NonNull
  public SwipeListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in the explicit addView step
    // so it is done at most once.
    View root = inflater.inflate(R.layout.item_conversation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.conversation_del;
      ImageView conversationDel = rootView.findViewById(id);
      if (conversationDel == null) {
        break missingId;
      }

      // The root is cast to SwipeListLayout, so binding a view tree with any other root type
      // throws ClassCastException.
      return new ItemConversationUserBinding((SwipeListLayout) rootView, conversationDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
