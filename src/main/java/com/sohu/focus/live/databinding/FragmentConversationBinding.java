/*
 * Gives typed access to the conversation layout. Its LinearLayout root has a top LinearLayout, an
 * EasyRecyclerView for the list and a custom StandardTitle header. inflate creates the root
 * without attaching it, optionally adds it to a parent and passes it to bind. bind checks the
 * three views in order and throws an exception naming the first one that is missing.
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
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conversationHomeTop;

  @NonNull
  public final EasyRecyclerView imConversationsList;

  @NonNull
  public final StandardTitle title;

  /**
   * Parameters follow the same order as the lookups in bind, and the constructor stores each one
   * unchanged.
   */
  private FragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conversationHomeTop, @NonNull EasyRecyclerView imConversationsList,
      @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.conversationHomeTop = conversationHomeTop;
    this.imConversationsList = imConversationsList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout params. A true attachToParent
    // with a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If conversation_home_top is absent, id still holds its value at the break, and the message
      // names it without the other two lookups being tried.
      id = R.id.conversation_home_top;
      LinearLayout conversationHomeTop = rootView.findViewById(id);
      if (conversationHomeTop == null) {
        break missingId;
      }

      id = R.id.im_conversations_list;
      EasyRecyclerView imConversationsList = rootView.findViewById(id);
      if (imConversationsList == null) {
        break missingId;
      }

      // The lookup covers the whole subtree. The first view found with this id must be a
      // StandardTitle, or the assignment throws ClassCastException.
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentConversationBinding((LinearLayout) rootView, conversationHomeTop,
          imConversationsList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
