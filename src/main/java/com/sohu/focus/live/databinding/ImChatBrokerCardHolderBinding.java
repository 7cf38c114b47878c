/*
 * Binds the views of the im_chat_broker_card_holder layout to typed fields. The layout holds a
 * left group and a right group of views, each with a container, avatar, panel, content, tel,
 * wechat and prise text; the right group also has a description. It also holds one set of
 * send-status views and a system message view. inflate creates the layout and passes its
 * LinearLayout root to bind, which looks up all nineteen child IDs in order. bind builds the
 * binding only if every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing ID. Both sides are always bound together, and nothing here decides which side is
 * visible.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatBrokerCardHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * imContainerLeft and imContainerRight are both required, so the layout must contain both
   * containers even if a given row only ever shows one.
   */
  public final RelativeLayout imContainerLeft;

  public final RelativeLayout imContainerRight;

  /**
   * Typed as CircleImageView, so the view with ID leftAvatar in the layout must be that class or a
   * subclass of it.
   */
  public final CircleImageView leftAvatar;

  public final TextView leftContent;

  public final RelativeLayout leftPanel;

  public final TextView leftPrise;

  public final TextView leftTel;

  public final TextView leftWechat;

  public final CircleImageView rightAvatar;

  public final TextView rightContent;

  /**
   * Has no left counterpart, so code that handles the two sides in the same way cannot assume they
   * match view for view.
   */
  public final TextView rightDesc;

  public final RelativeLayout rightPanel;

  public final TextView rightPrise;

  public final TextView rightTel;

  public final TextView rightWechat;

  /**
   * sendError, sendStatus and sending are single views shared by the whole row, not one per side.
   */
  public final ImageView sendError;

  public final RelativeLayout sendStatus;

  public final ProgressBar sending;

  public final TextView systemMessage;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type (TextView,
   * RelativeLayout), so a swapped pair would still compile and silently bind the wrong view.
   */
  private ImChatBrokerCardHolderBinding(LinearLayout rootView, RelativeLayout imContainerLeft,
      RelativeLayout imContainerRight, CircleImageView leftAvatar, TextView leftContent,
      RelativeLayout leftPanel, TextView leftPrise, TextView leftTel, TextView leftWechat,
      CircleImageView rightAvatar, TextView rightContent, TextView rightDesc,
      RelativeLayout rightPanel, TextView rightPrise, TextView rightTel, TextView rightWechat,
      ImageView sendError, RelativeLayout sendStatus, ProgressBar sending, TextView systemMessage) {
    this.rootView = rootView;
    this.imContainerLeft = imContainerLeft;
    this.imContainerRight = imContainerRight;
    this.leftAvatar = leftAvatar;
    this.leftContent = leftContent;
    this.leftPanel = leftPanel;
    this.leftPrise = leftPrise;
    this.leftTel = leftTel;
    this.leftWechat = leftWechat;
    this.rightAvatar = rightAvatar;
    this.rightContent = rightContent;
    this.rightDesc = rightDesc;
    this.rightPanel = rightPanel;
    this.rightPrise = rightPrise;
    this.rightTel = rightTel;
    this.rightWechat = rightWechat;
    this.sendError = sendError;
    this.sendStatus = sendStatus;
    this.sending = sending;
    this.systemMessage = systemMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImChatBrokerCardHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImChatBrokerCardHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument makes inflate return the inflated root rather than parent, which bind
    // requires. A non-null parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.im_chat_broker_card_holder, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImChatBrokerCardHolderBinding bind(View rootView) {
    int id;
    // Each step assigns id before its lookup so that a break carries the ID that failed. Example:
    // if the first seven views resolve but left_wechat is absent, control leaves with id =
    // R.id.left_wechat, and the nine views after it are never searched.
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

      // The ID names mix styles, such as leftAvatar and left_content. The field names are camel
      // case either way, so the ID used here, not the field name, is what must match the layout.
      id = R.id.leftAvatar;
      CircleImageView leftAvatar = rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = rootView.findViewById(id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.left_prise;
      TextView leftPrise = rootView.findViewById(id);
      if (leftPrise == null) {
        break missingId;
      }

      id = R.id.left_tel;
      TextView leftTel = rootView.findViewById(id);
      if (leftTel == null) {
        break missingId;
      }

      id = R.id.left_wechat;
      TextView leftWechat = rootView.findViewById(id);
      if (leftWechat == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      CircleImageView rightAvatar = rootView.findViewById(id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.right_content;
      TextView rightContent = rootView.findViewById(id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.rightDesc;
      TextView rightDesc = rootView.findViewById(id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.right_prise;
      TextView rightPrise = rootView.findViewById(id);
      if (rightPrise == null) {
        break missingId;
      }

      id = R.id.right_tel;
      TextView rightTel = rootView.findViewById(id);
      if (rightTel == null) {
        break missingId;
      }

      id = R.id.right_wechat;
      TextView rightWechat = rootView.findViewById(id);
      if (rightWechat == null) {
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

      // Reached only after all nineteen lookups return views. The root is cast to LinearLayout,
      // which fails with ClassCastException for any other root type.
      return new ImChatBrokerCardHolderBinding((LinearLayout) rootView, imContainerLeft,
          imContainerRight, leftAvatar, leftContent, leftPanel, leftPrise, leftTel, leftWechat,
          rightAvatar, rightContent, rightDesc, rightPanel, rightPrise, rightTel, rightWechat,
          sendError, sendStatus, sending, systemMessage);
    }
    // Resolves the failing numeric ID to its package:id/entry name so the exception tells which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
