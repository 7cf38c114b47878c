/*
 * Gives typed access to the five required views of the im_conversation_text_holder layout: a
 * container, a panel, and the sys avatar, content and date views. The inflate overloads build the
 * layout and pass its root to bind. bind finds the five views by ID in order and builds the
 * instance only if all exist, otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImConversationTextHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imContainer;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final CircleImageView sysAvatar;

  @NonNull
  public final TextView sysContent;

  @NonNull
  public final TextView sysDate;

  /**
   * Private; bind calls it only after all five lookups succeed, so every field is non-null.
   */
  private ImConversationTextHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imContainer, @NonNull RelativeLayout panel,
      @NonNull CircleImageView sysAvatar, @NonNull TextView sysContent, @NonNull TextView sysDate) {
    this.rootView = rootView;
    this.imContainer = imContainer;
    this.panel = panel;
    this.sysAvatar = sysAvatar;
    this.sysContent = sysContent;
    this.sysDate = sysDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImConversationTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImConversationTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, since the attach flag here is always false;
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.im_conversation_text_holder, parent, false);
    // parent must be non-null when attachToParent is true, and the root is attached before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImConversationTextHolderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // On a failed lookup the break skips the return with id left at that lookup. For example, if
    // im_container and panel exist but sys_avatar does not, the message names R.id.sys_avatar.
    missingId: {
      id = R.id.im_container;
      RelativeLayout imContainer = (RelativeLayout) rootView.findViewById(id);
      if (imContainer == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = (RelativeLayout) rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.sys_avatar;
      CircleImageView sysAvatar = (CircleImageView) rootView.findViewById(id);
      if (sysAvatar == null) {
        break missingId;
      }

      id = R.id.sys_content;
      TextView sysContent = (TextView) rootView.findViewById(id);
      if (sysContent == null) {
        break missingId;
      }

      id = R.id.sys_date;
      TextView sysDate = (TextView) rootView.findViewById(id);
      if (sysDate == null) {
        break missingId;
      }

      // Reached only when all five views were found. rootView must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ImConversationTextHolderBinding((LinearLayout) rootView, imContainer, panel,
          sysAvatar, sysContent, sysDate);
    }
    // The numeric ID is converted to its resource name, so the message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
