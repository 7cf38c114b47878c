/*
 * Binds the fragment_avator layout by resolving its one RecyclerView, chat_user_avatar, under a
 * LinearLayout root. Both inflate overloads end in bind, which builds the binding or throws a
 * NullPointerException carrying that id's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentAvatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatUserAvatar;

  private FragmentAvatorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatUserAvatar) {
    this.rootView = rootView;
    this.chatUserAvatar = chatUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching waits for the explicit
    // addView.
    View root = inflater.inflate(R.layout.fragment_avator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_user_avatar;
      // A view with this id that is not a RecyclerView fails with ClassCastException on
      // assignment.
      RecyclerView chatUserAvatar = rootView.findViewById(id);
      if (chatUserAvatar == null) {
        break missingId;
      }

      return new FragmentAvatorBinding((LinearLayout) rootView, chatUserAvatar);
    }
    // Only chat_user_avatar can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
