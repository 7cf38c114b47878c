/*
 * Binds the activity_qr_code_share layout to typed final fields. It covers a card LinearLayout, a
 * circular avatar from the circleimageview library, two gender icons, the QR image, three action
 * icons in a scan row, name and ID texts, a recommendation text and a StandardTitle. Either
 * inflate overload inflates the layout and hands its LinearLayout root to bind. bind looks up the
 * fifteen child IDs in order and builds the binding only when every one is found, so no field of a
 * returned binding is null. The first absent ID is reported by name in a NullPointerException.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityQrCodeShareBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Declared as CircleImageView, so the view with this ID must be that class; a plain ImageView
   * would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView qrAvatar;

  @NonNull
  public final ImageView qrGenderMan;

  @NonNull
  public final ImageView qrGenderWoman;

  @NonNull
  public final TextView qrId;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView qrIvSave;

  @NonNull
  public final ImageView qrIvScan;

  @NonNull
  public final ImageView qrIvSend;

  @NonNull
  public final ImageView qrLauncher;

  @NonNull
  public final LinearLayout qrLlScan;

  @NonNull
  public final TextView qrName;

  @NonNull
  public final LinearLayout qrNameLayout;

  @NonNull
  public final TextView qrRecommend;

  @NonNull
  public final StandardTitle qrShareTitle;

  private ActivityQrCodeShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull CircleImageView qrAvatar,
      @NonNull ImageView qrGenderMan, @NonNull ImageView qrGenderWoman, @NonNull TextView qrId,
      @NonNull ImageView qrImage, @NonNull ImageView qrIvSave, @NonNull ImageView qrIvScan,
      @NonNull ImageView qrIvSend, @NonNull ImageView qrLauncher, @NonNull LinearLayout qrLlScan,
      @NonNull TextView qrName, @NonNull LinearLayout qrNameLayout, @NonNull TextView qrRecommend,
      @NonNull StandardTitle qrShareTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.qrAvatar = qrAvatar;
    this.qrGenderMan = qrGenderMan;
    this.qrGenderWoman = qrGenderWoman;
    this.qrId = qrId;
    this.qrImage = qrImage;
    this.qrIvSave = qrIvSave;
    this.qrIvScan = qrIvScan;
    this.qrIvSend = qrIvSend;
    this.qrLauncher = qrLauncher;
    this.qrLlScan = qrLlScan;
    this.qrName = qrName;
    this.qrNameLayout = qrNameLayout;
    this.qrRecommend = qrRecommend;
    this.qrShareTitle = qrShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than the parent, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_qr_code_share, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeShareBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checks run in this order, and the first failure stops the rest; a root missing both
      // qr_image and qr_name reports qr_image.
      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.qr_avatar;
      // findViewById's result is cast to CircleImageView on assignment, so a mismatched view type
      // throws ClassCastException instead of reaching the missing-ID path.
      CircleImageView qrAvatar = rootView.findViewById(id);
      if (qrAvatar == null) {
        break missingId;
      }

      id = R.id.qr_gender_man;
      // Both gender icons are required views, so each must exist in the layout even if only one is
      // shown at a time.
      ImageView qrGenderMan = rootView.findViewById(id);
      if (qrGenderMan == null) {
        break missingId;
      }

      id = R.id.qr_gender_woman;
      ImageView qrGenderWoman = rootView.findViewById(id);
      if (qrGenderWoman == null) {
        break missingId;
      }

      id = R.id.qr_id;
      TextView qrId = rootView.findViewById(id);
      if (qrId == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_iv_save;
      ImageView qrIvSave = rootView.findViewById(id);
      if (qrIvSave == null) {
        break missingId;
      }

      id = R.id.qr_iv_scan;
      ImageView qrIvScan = rootView.findViewById(id);
      if (qrIvScan == null) {
        break missingId;
      }

      id = R.id.qr_iv_send;
      ImageView qrIvSend = rootView.findViewById(id);
      if (qrIvSend == null) {
        break missingId;
      }

      id = R.id.qr_launcher;
      ImageView qrLauncher = rootView.findViewById(id);
      if (qrLauncher == null) {
        break missingId;
      }

      id = R.id.qr_ll_scan;
      LinearLayout qrLlScan = rootView.findViewById(id);
      if (qrLlScan == null) {
        break missingId;
      }

      id = R.id.qr_name;
      TextView qrName = rootView.findViewById(id);
      if (qrName == null) {
        break missingId;
      }

      id = R.id.qr_name_layout;
      LinearLayout qrNameLayout = rootView.findViewById(id);
      if (qrNameLayout == null) {
        break missingId;
      }

      id = R.id.qr_recommend;
      TextView qrRecommend = rootView.findViewById(id);
      if (qrRecommend == null) {
        break missingId;
      }

      id = R.id.qr_share_title;
      StandardTitle qrShareTitle = rootView.findViewById(id);
      if (qrShareTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityQrCodeShareBinding((LinearLayout) rootView, cardLayout, qrAvatar,
          qrGenderMan, qrGenderWoman, qrId, qrImage, qrIvSave, qrIvScan, qrIvSend, qrLauncher,
          qrLlScan, qrName, qrNameLayout, qrRecommend, qrShareTitle);
    }
    // If only the title is absent, id is R.id.qr_share_title and the message ends in
    // "<package>:id/qr_share_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
