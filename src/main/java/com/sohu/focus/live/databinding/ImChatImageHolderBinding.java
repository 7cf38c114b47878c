/*
 * Binds the views of the im_chat_image_holder layout to typed fields. The layout has a left group
 * and a right group, each with a container, avatar, panel and rounded image, plus a description on
 * the right only. It also has shared send-status views and a system message view. inflate creates
 * the layout and passes its root to bind, which finds all thirteen child IDs in sequence. bind
 * builds the binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first missing ID. The root must be a LinearLayout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatImageHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout imContainerLeft;

  public final RelativeLayout imContainerRight;

  public final CircleImageView leftAvatar;

  /**
   * leftImage and rightImage are RoundedImageView, so the layout's views with those IDs must be
   * that class or a subclass for the typed lookup to succeed.
   */
  public final RoundedImageView leftImage;

  public final RelativeLayout leftPanel;

  public final CircleImageView rightAvatar;

  /**
   * Only the right group carries a description view; there is no leftDesc.
   */
  public final TextView rightDesc;

  public final RoundedImageView rightImage;

  public final RelativeLayout rightPanel;

  public final ImageView sendError;

  public final RelativeLayout sendStatus;

  public final ProgressBar sending;

  public final TextView systemMessage;

  /**
   * Private; bind is the only caller and supplies every view non-null. Parameters of the same type
   * must stay in the order bind passes them, or a view would land in the wrong field without a
   * compile error.
   */
  private ImChatImageHolderBinding(LinearLayout rootView, RelativeLayout imContainerLeft,
      RelativeLayout imContainerRight, CircleImageView leftAvatar, RoundedImageView leftImage,
      RelativeLayout leftPanel, CircleImageView rightAvatar, TextView rightDesc,
      RoundedImageView rightImage, RelativeLayout rightPanel, ImageView sendError,
      RelativeLayout sendStatus, ProgressBar sending, TextView systemMessage) {
    this.rootView = rootView;
    this.imContainerLeft = imContainerLeft;
    this.imContainerRight = imContainerRight;
    this.leftAvatar = leftAvatar;
    this.leftImage = leftImage;
    this.leftPanel = leftPanel;
    this.rightAvatar = rightAvatar;
    this.rightDesc = rightDesc;
    this.rightImage = rightImage;
    this.rightPanel = rightPanel;
    this.sendError = sendError;
    this.sendStatus = sendStatus;
    this.sending = sending;
    this.systemMessage = systemMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent-derived layout parameters.
   */
  public static ImChatImageHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImChatImageHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind searches and
    // casts; true would return parent instead.
    View root = inflater.inflate(R.layout.im_chat_image_holder, parent, false);
    // A true flag with a null parent leads to addView on null, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImChatImageHolderBinding bind(View rootView) {
    int id;
    // id is written before each findViewById, so on a break it holds the ID of the view that was
    // not found. Example: with left_image absent, the lookups for im_container_left,
    // im_container_right and leftAvatar succeed, then the break leaves id = R.id.left_image.
    missingId: {
      id = R.id.im_container_left;
      RelativeLayout imContainerLeft = rootView.findViewById(id);
      if (imContainerLeft == null) {
        break missingId;
      }

      id = R.id.im_container_right;
      RelativeLayout imContainerRight = rootView.findViewById(id);
      if (imContainerRight == null) {
        break missingId;
      }

      id = R.id.leftAvatar;
      CircleImageView leftAvatar = rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_image;
      RoundedImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      CircleImageView rightAvatar = rootView.findViewById(id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.rightDesc;
      TextView rightDesc = rootView.findViewById(id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.right_image;
      RoundedImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.sendError;
      ImageView sendError = rootView.findViewById(id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sendStatus;
      RelativeLayout sendStatus = rootView.findViewById(id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.sending;
      ProgressBar sending = rootView.findViewById(id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.systemMessage;
      TextView systemMessage = rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ImChatImageHolderBinding((LinearLayout) rootView, imContainerLeft,
          imContainerRight, leftAvatar, leftImage, leftPanel, rightAvatar, rightDesc, rightImage,
          rightPanel, sendError, sendStatus, sending, systemMessage);
    }
    // The resource name, not the raw number, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
