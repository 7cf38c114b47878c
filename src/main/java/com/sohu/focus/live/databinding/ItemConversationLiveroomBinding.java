/*
 * Holds typed references to the avatar, content, date and name views of the
 * item_conversation_liveroom layout, whose root must be a RelativeLayout. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up the four views by id and builds the
 * holder only when all of them are present. getRoot returns that same root, so callers can add or
 * recycle it while working through the fields.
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

public final class ItemConversationLiveroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView liveroomAvatar;

  @NonNull
  public final TextView liveroomContent;

  @NonNull
  public final TextView liveroomDate;

  @NonNull
  public final TextView liveroomName;

  private ItemConversationLiveroomBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView liveroomAvatar, @NonNull TextView liveroomContent,
      @NonNull TextView liveroomDate, @NonNull TextView liveroomName) {
    this.rootView = rootView;
    this.liveroomAvatar = liveroomAvatar;
    this.liveroomContent = liveroomContent;
    this.liveroomDate = liveroomDate;
    this.liveroomName = liveroomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attaching is left to the next step. Calling this with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_conversation_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationLiveroomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Views are checked in field order, so when several are absent the error names the first. For
    // example, with liveroom_date and liveroom_name both gone, the message names liveroom_date.
    missingId: {
      id = R.id.liveroom_avatar;
      CircleImageView liveroomAvatar = rootView.findViewById(id);
      if (liveroomAvatar == null) {
        break missingId;
      }

      id = R.id.liveroom_content;
      TextView liveroomContent = rootView.findViewById(id);
      if (liveroomContent == null) {
        break missingId;
      }

      id = R.id.liveroom_date;
      TextView liveroomDate = rootView.findViewById(id);
      if (liveroomDate == null) {
        break missingId;
      }

      id = R.id.liveroom_name;
      TextView liveroomName = rootView.findViewById(id);
      if (liveroomName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemConversationLiveroomBinding((RelativeLayout) rootView, liveroomAvatar,
          liveroomContent, liveroomDate, liveroomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
