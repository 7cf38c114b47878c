/*
 * Binds the live_gift_join layout, a RelativeLayout root with six child views, into public final
 * fields. contentLayout is the root itself rather than a looked-up child. inflate builds the XML,
 * optionally attaches it to the parent, and passes the root to bind. bind then searches for the
 * six IDs in order and returns a binding only if all of them exist, throwing a
 * NullPointerException that names the first missing ID otherwise.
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

public final class LiveGiftJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView and getRoot(). bind takes it from the root without an ID lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CircleImageView giftAvatar;

  @NonNull
  public final LinearLayout giftCountLayout;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final LinearLayout giftLeft;

  @NonNull
  public final TextView giftMsg;

  @NonNull
  public final TextView giftName;

  private LiveGiftJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull CircleImageView giftAvatar,
      @NonNull LinearLayout giftCountLayout, @NonNull ImageView giftImg,
      @NonNull LinearLayout giftLeft, @NonNull TextView giftMsg, @NonNull TextView giftName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.giftAvatar = giftAvatar;
    this.giftCountLayout = giftCountLayout;
    this.giftImg = giftImg;
    this.giftLeft = giftLeft;
    this.giftMsg = giftMsg;
    this.giftName = giftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams, but the inflater is told not to attach. Attaching is done
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.live_gift_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftJoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast to RelativeLayout before any lookup. A root of another type fails here
      // with ClassCastException, before any ID is checked. In the other bindings, that cast comes
      // last.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // From here on, each ID is stored before its search, so a break leaves id at the first
      // absent view. If gift_img is missing, gift_avatar and gift_count_layout are found first,
      // and the message names gift_img.
      id = R.id.gift_avatar;
      // The view at gift_avatar must be a CircleImageView or a subclass of it, because the generic
      // lookup casts to the field type on assignment.
      CircleImageView giftAvatar = rootView.findViewById(id);
      if (giftAvatar == null) {
        break missingId;
      }

      id = R.id.gift_count_layout;
      LinearLayout giftCountLayout = rootView.findViewById(id);
      if (giftCountLayout == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_left;
      LinearLayout giftLeft = rootView.findViewById(id);
      if (giftLeft == null) {
        break missingId;
      }

      id = R.id.gift_msg;
      TextView giftMsg = rootView.findViewById(id);
      if (giftMsg == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentLayout, so both fields refer
      // to one view.
      return new LiveGiftJoinBinding((RelativeLayout) rootView, contentLayout, giftAvatar,
          giftCountLayout, giftImg, giftLeft, giftMsg, giftName);
    }
    // getResourceName gives the package:type/entry name of the ID that ended the block, and that
    // name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
