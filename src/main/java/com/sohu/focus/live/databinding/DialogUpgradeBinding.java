/*
 * Holds typed references to the upgrade dialog layout: a ConstraintLayout root, an inner board
 * with a background image, title, version and message text, an item container, an action button
 * and a cancel image. inflate builds the tree from dialog_upgrade and passes it to bind. bind
 * resolves the children by id in declaration order and throws on the first one that is missing.
 * The public root field and getRoot() return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, exposed publicly; it is not found by a separate lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ConstraintLayout upgradeBoard;

  @NonNull
  public final ImageView upgradeBoardBg;

  @NonNull
  public final MaterialButton upgradeBtn;

  @NonNull
  public final ImageView upgradeCancel;

  @NonNull
  public final LinearLayout upgradeItemWrapper;

  @NonNull
  public final TextView upgradeMsg;

  @NonNull
  public final TextView upgradeTitle;

  @NonNull
  public final TextView upgradeVersion;

  private DialogUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView textView1, @NonNull ConstraintLayout upgradeBoard,
      @NonNull ImageView upgradeBoardBg, @NonNull MaterialButton upgradeBtn,
      @NonNull ImageView upgradeCancel, @NonNull LinearLayout upgradeItemWrapper,
      @NonNull TextView upgradeMsg, @NonNull TextView upgradeTitle, @NonNull TextView upgradeVersion) {
    this.rootView = rootView;
    this.root = root;
    this.textView1 = textView1;
    this.upgradeBoard = upgradeBoard;
    this.upgradeBoardBg = upgradeBoardBg;
    this.upgradeBtn = upgradeBtn;
    this.upgradeCancel = upgradeCancel;
    this.upgradeItemWrapper = upgradeItemWrapper;
    this.upgradeMsg = upgradeMsg;
    this.upgradeTitle = upgradeTitle;
    this.upgradeVersion = upgradeVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast directly because the layout's top-level view is this view, so no
      // findViewById call is needed for it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in this order, so if several ids are missing only the first one, starting with
      // textView1, is reported.
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.upgrade_board;
      ConstraintLayout upgradeBoard = rootView.findViewById(id);
      if (upgradeBoard == null) {
        break missingId;
      }

      id = R.id.upgrade_board_bg;
      ImageView upgradeBoardBg = rootView.findViewById(id);
      if (upgradeBoardBg == null) {
        break missingId;
      }

      id = R.id.upgrade_btn;
      // findViewById returns the declared type without a check, so a view with this id of another
      // class would fail with ClassCastException here.
      MaterialButton upgradeBtn = rootView.findViewById(id);
      if (upgradeBtn == null) {
        break missingId;
      }

      id = R.id.upgrade_cancel;
      ImageView upgradeCancel = rootView.findViewById(id);
      if (upgradeCancel == null) {
        break missingId;
      }

      id = R.id.upgrade_item_wrapper;
      LinearLayout upgradeItemWrapper = rootView.findViewById(id);
      if (upgradeItemWrapper == null) {
        break missingId;
      }

      id = R.id.upgrade_msg;
      TextView upgradeMsg = rootView.findViewById(id);
      if (upgradeMsg == null) {
        break missingId;
      }

      id = R.id.upgrade_title;
      TextView upgradeTitle = rootView.findViewById(id);
      if (upgradeTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_version;
      TextView upgradeVersion = rootView.findViewById(id);
      if (upgradeVersion == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is passed twice, once as the private
      // root and once as the public root field.
      return new DialogUpgradeBinding((ConstraintLayout) rootView, root, textView1, upgradeBoard,
          upgradeBoardBg, upgradeBtn, upgradeCancel, upgradeItemWrapper, upgradeMsg, upgradeTitle,
          upgradeVersion);
    }
    // getResourceName itself throws Resources.NotFoundException if the id cannot be resolved,
    // which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
