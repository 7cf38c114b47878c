/*
 * Wraps the item_conversation_sys layout: inflate creates the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the avatar, content and date views and
 * returns a holder that keeps them together with the RelativeLayout root. Any absent view stops
 * construction with a NullPointerException naming that id, so a returned holder has all three
 * fields set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemConversationSysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView sysAvatar;

  @NonNull
  public final TextView sysContent;

  @NonNull
  public final TextView sysDate;

  private ItemConversationSysBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView sysAvatar, @NonNull TextView sysContent, @NonNull TextView sysDate) {
    this.rootView = rootView;
    this.sysAvatar = sysAvatar;
    this.sysContent = sysContent;
    this.sysDate = sysDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its layout params shape the root without attaching it
    // twice. The addView below attaches when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationSysBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.sys_avatar;
      CircleImageView sysAvatar = rootView.findViewById(id);
      if (sysAvatar == null) {
        break missingId;
      }

      id = R.id.sys_content;
      TextView sysContent = rootView.findViewById(id);
      if (sysContent == null) {
        break missingId;
      }

      id = R.id.sys_date;
      TextView sysDate = rootView.findViewById(id);
      if (sysDate == null) {
        break missingId;
      }

      return new ItemConversationSysBinding((RelativeLayout) rootView, sysAvatar, sysContent,
          sysDate);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names an entry such as sys_content rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
