/*
 * Binds the item_conversation layout: a CircleImageView inside its own RelativeLayout, two
 * TextViews, a FocusConversationAutoTextView and a DotView. inflate builds the tree and hands the
 * root to bind, which resolves the six views by id in field order and stores them with the root
 * RelativeLayout in final fields. The first id that cannot be found ends binding with a
 * NullPointerException naming it. When several views are missing, the lookup order decides which
 * id is reported.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.widget.FocusConversationAutoTextView;
import com.sohu.focus.live.uiframework.dot.DotView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView conversationAvatar;

  @NonNull
  public final RelativeLayout conversationAvatarLayout;

  @NonNull
  public final TextView conversationContent;

  @NonNull
  public final TextView conversationDate;

  @NonNull
  public final FocusConversationAutoTextView conversationName;

  @NonNull
  public final DotView dotView;

  /**
   * Private, so every instance passes through bind, which has already rejected any missing view.
   */
  private ItemConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView conversationAvatar,
      @NonNull RelativeLayout conversationAvatarLayout, @NonNull TextView conversationContent,
      @NonNull TextView conversationDate, @NonNull FocusConversationAutoTextView conversationName,
      @NonNull DotView dotView) {
    this.rootView = rootView;
    this.conversationAvatar = conversationAvatar;
    this.conversationAvatarLayout = conversationAvatarLayout;
    this.conversationContent = conversationContent;
    this.conversationDate = conversationDate;
    this.conversationName = conversationName;
    this.dotView = dotView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, while attach stays false so bind always receives the
    // layout's own root. attachToParent true then adds it via addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, with the avatar and its layout present but no conversation_content, id stays
      // R.id.conversation_content and the last three lookups never run.
      id = R.id.conversation_avatar;
      CircleImageView conversationAvatar = rootView.findViewById(id);
      if (conversationAvatar == null) {
        break missingId;
      }

      id = R.id.conversation_avatar_layout;
      RelativeLayout conversationAvatarLayout = rootView.findViewById(id);
      if (conversationAvatarLayout == null) {
        break missingId;
      }

      id = R.id.conversation_content;
      TextView conversationContent = rootView.findViewById(id);
      if (conversationContent == null) {
        break missingId;
      }

      id = R.id.conversation_date;
      TextView conversationDate = rootView.findViewById(id);
      if (conversationDate == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      // findViewById is generic, so this assignment checks the view's class. A view of another
      // type under conversation_name throws ClassCastException here rather than being reported as
      // missing.
      FocusConversationAutoTextView conversationName = rootView.findViewById(id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.dot_view;
      DotView dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires a RelativeLayout root or
      // throws ClassCastException.
      return new ItemConversationBinding((RelativeLayout) rootView, conversationAvatar,
          conversationAvatarLayout, conversationContent, conversationDate, conversationName,
          dotView);
    }
    // getResourceName gives the package:type/entry form, so the message ends with, for example,
    // id/conversation_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
