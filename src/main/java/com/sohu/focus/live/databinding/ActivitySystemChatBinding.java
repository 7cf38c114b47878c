/*
 * Binds the activity_system_chat layout to a holder with a StandardTitle and an EasyRecyclerView.
 * inflate builds the tree detached, attaches it only on request, and passes it to bind. bind
 * resolves im_sys_chat_list and then title, returning a holder only if both exist, and throws a
 * NullPointerException naming the first id not found. The root is cast to LinearLayout.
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

public final class ActivitySystemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView imSysChatList;

  @NonNull
  public final StandardTitle title;

  private ActivitySystemChatBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView imSysChatList, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.imSysChatList = imSysChatList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_system_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemChatBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported.
    int id;
    // A missing view breaks out with id still naming it, so only the first absent id is reported
    // even if both are absent.
    missingId: {
      id = R.id.im_sys_chat_list;
      EasyRecyclerView imSysChatList = rootView.findViewById(id);
      if (imSysChatList == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySystemChatBinding((LinearLayout) rootView, imSysChatList, title);
    }
    // Converts the numeric id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
