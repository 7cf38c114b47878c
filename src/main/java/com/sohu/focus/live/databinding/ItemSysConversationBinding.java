/*
 * Gives typed access to six child views of the item_sys_conversation layout under a RelativeLayout
 * root. The inflate overloads create the tree and hand its root to bind. bind looks up the
 * children in a fixed order and throws on the first one absent. Only a RelativeLayout root that
 * holds all six can produce an instance.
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

public final class ItemSysConversationBinding implements ViewBinding {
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

  /**
   * Typed as FocusConversationAutoTextView rather than TextView. findViewById returns it through a
   * generic cast, so a view of another type with this ID throws ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final FocusConversationAutoTextView conversationName;

  @NonNull
  public final DotView dotView;

  /**
   * The only caller is bind, which ensures no argument is null.
   */
  private ItemSysConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView conversationAvatar,
      @NonNull RelativeLayout conversationAvatarLayout, @NonNull TextView conversationContent,
      @NonNull TextView conversationDate,
      @NonNull FocusConversationAutoTextView conversationName, @NonNull DotView dotView) {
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
  public static ItemSysConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done separately, so attachToParent alone
    // decides it. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sys_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysConversationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run avatar, avatar layout, content, date, name, then dot view. If two views are
    // missing, only the earlier one is reported: for example, the date is named even when the dot
    // view is absent too.
    missingId: {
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
      FocusConversationAutoTextView conversationName = rootView.findViewById(id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.dot_view;
      DotView dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      return new ItemSysConversationBinding((RelativeLayout) rootView, conversationAvatar,
          conversationAvatarLayout, conversationContent, conversationDate, conversationName,
          dotView);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
