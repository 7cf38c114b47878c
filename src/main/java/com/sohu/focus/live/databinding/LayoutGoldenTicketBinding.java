/*
 * Binds the layout_golden_ticket layout under a ConstraintLayout root: a circular avatar, a ring
 * image, a ticket image and three text views for ID, nickname and phone. inflate creates the tree
 * and hands it to bind. bind looks up all six children by ID before constructing the binding. The
 * object keeps only these fixed references plus the root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGoldenTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the hdodenhof circleimageview library; the cast in bind requires the
   * layout to use that class for ivAvatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRing;

  @NonNull
  public final ImageView ivGoldenTicket;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  private LayoutGoldenTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarRing,
      @NonNull ImageView ivGoldenTicket, @NonNull TextView tvId, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRing = ivAvatarRing;
    this.ivGoldenTicket = ivGoldenTicket;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for correct layout params but never attached by the inflater.
    // addView handles attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_golden_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldenTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs here use camelCase names, such as ivAvatar, directly as they appear in R.id.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarRing;
      ImageView ivAvatarRing = (ImageView) rootView.findViewById(id);
      if (ivAvatarRing == null) {
        break missingId;
      }

      id = R.id.ivGoldenTicket;
      ImageView ivGoldenTicket = (ImageView) rootView.findViewById(id);
      if (ivGoldenTicket == null) {
        break missingId;
      }

      // tvId is bound to R.id.tvId; the order ivAvatar, ivAvatarRing, ivGoldenTicket, tvId,
      // tvNickName, tvPhone decides which missing view is reported first.
      id = R.id.tvId;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new LayoutGoldenTicketBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarRing,
          ivGoldenTicket, tvId, tvNickName, tvPhone);
    }
    // The message names the first ID in lookup order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
