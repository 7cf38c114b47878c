/*
 * Wraps the item_interest_person layout in an object holding typed references to its root
 * LinearLayout and eleven child views. Both inflate overloads end in bind, and callers can also
 * pass an already inflated view to bind directly. bind looks up every child by ID in a fixed order
 * and throws at the first one it cannot find, so an instance only exists once all views were
 * found. The references are final and are never looked up again.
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

public final class ItemInterestPersonBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows ViewBinding's return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout flAvatar;

  @NonNull
  public final TextView interestHomeNewsTime;

  @NonNull
  public final TextView interestHomeNewsTitle;

  @NonNull
  public final TextView interestMessage;

  @NonNull
  public final LinearLayout interestMessageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout newsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View underline;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument.
   */
  private ItemInterestPersonBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout flAvatar, @NonNull TextView interestHomeNewsTime,
      @NonNull TextView interestHomeNewsTitle, @NonNull TextView interestMessage,
      @NonNull LinearLayout interestMessageLayout, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull RelativeLayout newsLayout,
      @NonNull TextView title, @NonNull View underline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flAvatar = flAvatar;
    this.interestHomeNewsTime = interestHomeNewsTime;
    this.interestHomeNewsTitle = interestHomeNewsTitle;
    this.interestMessage = interestMessage;
    this.interestMessageLayout = interestMessageLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.newsLayout = newsLayout;
    this.title = title;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, which is what
    // bind needs. A given parent still supplies the root's layout params, and attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.item_interest_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required IDs. The root must be a LinearLayout, or
   * the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemInterestPersonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so id still names the view that failed. Example: if
    // avatar is found but flAvatar is not, id equals R.id.flAvatar at the break, and the views
    // after it are never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      RelativeLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.interest_home_news_time;
      TextView interestHomeNewsTime = rootView.findViewById(id);
      if (interestHomeNewsTime == null) {
        break missingId;
      }

      id = R.id.interest_home_news_title;
      TextView interestHomeNewsTitle = rootView.findViewById(id);
      if (interestHomeNewsTitle == null) {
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

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.news_layout;
      RelativeLayout newsLayout = rootView.findViewById(id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemInterestPersonBinding((LinearLayout) rootView, avatar, flAvatar,
          interestHomeNewsTime, interestHomeNewsTitle, interestMessage, interestMessageLayout, name,
          nameLayout, newsLayout, title, underline);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
