/*
 * Gives typed access to the 13 required views of the im_chat_text_holder layout. The inflate
 * overloads build the layout and pass its root to bind, which looks up each view by ID in a fixed
 * order. Only when every lookup succeeds are the views handed to the private constructor.
 * Otherwise the first missing ID is reported in a NullPointerException. The views come in left and
 * right pairs of container, avatar, message and panel, plus rightDesc and a single set of
 * send-state views and systemMessage.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatTextHolderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imContainerLeft;

  @NonNull
  public final RelativeLayout imContainerRight;

  @NonNull
  public final CircleImageView leftAvatar;

  @NonNull
  public final TextView leftMessage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final TextView rightMessage;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageView sendError;

  @NonNull
  public final RelativeLayout sendStatus;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  private ImChatTextHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imContainerLeft, @NonNull RelativeLayout imContainerRight,
      @NonNull CircleImageView leftAvatar, @NonNull TextView leftMessage,
      @NonNull RelativeLayout leftPanel, @NonNull CircleImageView rightAvatar,
      @NonNull TextView rightDesc, @NonNull TextView rightMessage,
      @NonNull RelativeLayout rightPanel, @NonNull ImageView sendError,
      @NonNull RelativeLayout sendStatus, @NonNull ProgressBar sending,
      @NonNull TextView systemMessage) {
    this.rootView = rootView;
    this.imContainerLeft = imContainerLeft;
    this.imContainerRight = imContainerRight;
    this.leftAvatar = leftAvatar;
    this.leftMessage = leftMessage;
    this.leftPanel = leftPanel;
    this.rightAvatar = rightAvatar;
    this.rightDesc = rightDesc;
    this.rightMessage = rightMessage;
    this.rightPanel = rightPanel;
    this.sendError = sendError;
    this.sendStatus = sendStatus;
    this.sending = sending;
    this.systemMessage = systemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; the parent serves only to build the root's layout
    // parameters, and attaching happens through addView.
    View root = inflater.inflate(R.layout.im_chat_text_holder, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind, so a
    // missing view still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatTextHolderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves the block with id set to the lookup that failed. For example, if
    // im_container_left and im_container_right are found but leftAvatar is not, the message names
    // R.id.leftAvatar.
    missingId: {
      id = R.id.im_container_left;
      // A view under this ID of a different class throws ClassCastException here instead of being
      // reported as missing.
      RelativeLayout imContainerLeft = (RelativeLayout) rootView.findViewById(id);
      if (imContainerLeft == null) {
        break missingId;
      }

      id = R.id.im_container_right;
      RelativeLayout imContainerRight = (RelativeLayout) rootView.findViewById(id);
      if (imContainerRight == null) {
        break missingId;
      }

      id = R.id.leftAvatar;
      CircleImageView leftAvatar = (CircleImageView) rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.leftMessage;
      TextView leftMessage = (TextView) rootView.findViewById(id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = (RelativeLayout) rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      CircleImageView rightAvatar = (CircleImageView) rootView.findViewById(id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.rightDesc;
      TextView rightDesc = (TextView) rootView.findViewById(id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      TextView rightMessage = (TextView) rootView.findViewById(id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = (RelativeLayout) rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.sendError;
      ImageView sendError = (ImageView) rootView.findViewById(id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sendStatus;
      RelativeLayout sendStatus = (RelativeLayout) rootView.findViewById(id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.sending;
      ProgressBar sending = (ProgressBar) rootView.findViewById(id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.systemMessage;
      TextView systemMessage = (TextView) rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      // All 13 children were found. The root is cast to LinearLayout only at this point.
      return new ImChatTextHolderBinding((LinearLayout) rootView, imContainerLeft, imContainerRight,
          leftAvatar, leftMessage, leftPanel, rightAvatar, rightDesc, rightMessage, rightPanel,
          sendError, sendStatus, sending, systemMessage);
    }
    // The numeric ID is turned into its resource name, so the exception names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
