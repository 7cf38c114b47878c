/*
 * Binds the item_me_live_list layout to a holder of eight child views under a RelativeLayout root,
 * among them a SwipeListLayout and a nested RelativeLayout. Either inflate overload creates the
 * view tree and forwards its root to bind. bind searches the ids in field order and constructs the
 * holder only when all eight are found. Otherwise it throws an exception carrying the resource
 * name of the first absent id. Callers read the public final fields after that single call.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.SwipeListLayout;

/**
 * Fields are assigned once in the private constructor, which only bind reaches, so a holder never
 * exists with a null view.
 */
public final class ItemMeLiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView conversationDel;

  @NonNull
  public final TextView liveSee;

  @NonNull
  public final ImageView liveStatus;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView num;

  @NonNull
  public final SwipeListLayout sll;

  @NonNull
  public final TextView title;

  private ItemMeLiveListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView conversationDel,
      @NonNull TextView liveSee, @NonNull ImageView liveStatus, @NonNull TextView liveTime,
      @NonNull TextView num, @NonNull SwipeListLayout sll, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.conversationDel = conversationDel;
    this.liveSee = liveSee;
    this.liveStatus = liveStatus;
    this.liveTime = liveTime;
    this.num = num;
    this.sll = sll;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root whose layout params
    // are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; the manual addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.item_me_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeLiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With content_layout and conversation_del present but live_see missing, the break leaves id
    // at R.id.live_see, so that name appears in the exception and the other five ids are never
    // searched.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.conversation_del;
      ImageView conversationDel = rootView.findViewById(id);
      if (conversationDel == null) {
        break missingId;
      }

      id = R.id.live_see;
      TextView liveSee = rootView.findViewById(id);
      if (liveSee == null) {
        break missingId;
      }

      id = R.id.live_status;
      ImageView liveStatus = rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = rootView.findViewById(id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // sll and title come last, so an earlier missing id stops the search before it checks
      // whether these two exist.
      id = R.id.sll;
      SwipeListLayout sll = rootView.findViewById(id);
      if (sll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemMeLiveListBinding((RelativeLayout) rootView, contentLayout, conversationDel,
          liveSee, liveStatus, liveTime, num, sll, title);
    }
    // Turns the saved id into its resource name so the exception text names the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
