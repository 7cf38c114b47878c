/*
 * Wraps a RelativeLayout follower row with six required child views, including a circular avatar
 * from the circleimageview library. inflate builds the row unattached, adds it to the parent by
 * hand if asked, and always ends in bind. bind looks up the six children by id in a fixed order
 * and throws with the resource name of the first one not found, so a partly matching layout never
 * yields a binding.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemFollowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView interestMessage;

  @NonNull
  public final LinearLayout interestMessageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow bind's lookup order, after the root.
   */
  private LayoutItemFollowerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull CircleImageView avatar, @NonNull TextView interestMessage,
      @NonNull LinearLayout interestMessageLayout, @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.avatar = avatar;
    this.interestMessage = interestMessage;
    this.interestMessageLayout = interestMessageLayout;
    this.name = name;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout parameters are not resolved until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the row's own root. When attachToParent is true, the row
    // is added by hand so the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_item_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFollowerBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup. If interest_message is absent, for example, id equals
    // R.id.interest_message at the break, and name and title are never looked up.
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw after it.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findViewById is generic, so this assignment casts to CircleImageView. A view with this id
      // but another type throws ClassCastException rather than reaching the break.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.interest_message;
      TextView interestMessage = rootView.findViewById(id);
      if (interestMessage == null) {
        break missingId;
      }

      id = R.id.interest_message_layout;
      LinearLayout interestMessageLayout = rootView.findViewById(id);
      if (interestMessageLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new LayoutItemFollowerBinding((RelativeLayout) rootView, arrow, avatar, interestMessage,
          interestMessageLayout, name, title);
    }
    // getResourceName gives the package:type/name of the failed id so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
