/*
 * Binds the item_conversation_interact layout. It exposes a plain View, a CircleImageView and
 * three TextViews below a LinearLayout root. inflate builds the tree and passes its root to bind,
 * which resolves the five views by id in a fixed order and stores them in final public fields. The
 * first view not found ends binding with a NullPointerException naming its id, so a returned
 * instance always has every field set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemConversationInteractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headLine;

  @NonNull
  public final CircleImageView interactAvatar;

  @NonNull
  public final TextView interactContent;

  @NonNull
  public final TextView interactDate;

  @NonNull
  public final TextView interactName;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private ItemConversationInteractBinding(@NonNull LinearLayout rootView,
      @NonNull View headLine, @NonNull CircleImageView interactAvatar,
      @NonNull TextView interactContent, @NonNull TextView interactDate,
      @NonNull TextView interactName) {
    this.rootView = rootView;
    this.headLine = headLine;
    this.interactAvatar = interactAvatar;
    this.interactContent = interactContent;
    this.interactDate = interactDate;
    this.interactName = interactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens via addView when
    // requested, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_conversation_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationInteractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is head_line, interact_avatar, interact_content, interact_date, interact_name. For
      // example, if only interact_date is missing, id ends as R.id.interact_date and interact_name
      // is never looked up.
      id = R.id.head_line;
      View headLine = rootView.findViewById(id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.interact_avatar;
      // findViewById is generic, so the CircleImageView type is checked on assignment. A view of
      // another class under this id throws ClassCastException here.
      CircleImageView interactAvatar = rootView.findViewById(id);
      if (interactAvatar == null) {
        break missingId;
      }

      id = R.id.interact_content;
      TextView interactContent = rootView.findViewById(id);
      if (interactContent == null) {
        break missingId;
      }

      id = R.id.interact_date;
      TextView interactDate = rootView.findViewById(id);
      if (interactDate == null) {
        break missingId;
      }

      id = R.id.interact_name;
      TextView interactName = rootView.findViewById(id);
      if (interactName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root or throws ClassCastException.
      return new ItemConversationInteractBinding((LinearLayout) rootView, headLine, interactAvatar,
          interactContent, interactDate, interactName);
    }
    // getResourceName turns the saved id into package:type/entry, so the message ends with, for
    // example, id/interact_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
