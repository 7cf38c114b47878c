/*
 * Gives typed access to the drift-chat layout, a LinearLayout root whose only required child is a
 * FadingListView. inflate builds the root, attaches it only on request, and hands it to bind. bind
 * either wraps the list or throws an exception naming the missing id.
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
import com.sohu.focus.live.live.chat.widget.FadingListView;

public final class FragmentDriftChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FadingListView driftChatListview;

  private FragmentDriftChatBinding(@NonNull LinearLayout rootView,
      @NonNull FadingListView driftChatListview) {
    this.rootView = rootView;
    this.driftChatListview = driftChatListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriftChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriftChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_drift_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriftChatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports drift_chat_listview.
    missingId: {
      id = R.id.drift_chat_listview;
      FadingListView driftChatListview = rootView.findViewById(id);
      if (driftChatListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDriftChatBinding((LinearLayout) rootView, driftChatListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
