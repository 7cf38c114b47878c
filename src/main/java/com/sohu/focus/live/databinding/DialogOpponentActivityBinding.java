/*
 * Gives typed access to the dialog_opponent_activity layout: a LinearLayout root holding two
 * ImageViews, one under dialog_opponent_dialog_close and one under dialog_opponent_dialog_image.
 * Callers either inflate, which creates the tree detached and passes it to bind, or call bind on a
 * tree they already have. bind is the single place where the ids are resolved.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogOpponentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogOpponentDialogClose;

  @NonNull
  public final ImageView dialogOpponentDialogImage;

  private DialogOpponentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogOpponentDialogClose, @NonNull ImageView dialogOpponentDialogImage) {
    this.rootView = rootView;
    this.dialogOpponentDialogClose = dialogOpponentDialogClose;
    this.dialogOpponentDialogImage = dialogOpponentDialogImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpponentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpponentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_opponent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpponentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_opponent_dialog_close;
      ImageView dialogOpponentDialogClose = rootView.findViewById(id);
      if (dialogOpponentDialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_opponent_dialog_image;
      ImageView dialogOpponentDialogImage = rootView.findViewById(id);
      if (dialogOpponentDialogImage == null) {
        break missingId;
      }

      return new DialogOpponentActivityBinding((LinearLayout) rootView, dialogOpponentDialogClose,
          dialogOpponentDialogImage);
    }
    // Reached only through a break, so id is the first required id whose findViewById returned
    // null. getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
