/*
 * Gives typed access to the views of the im_chat_new_project_card layout, so callers can reach
 * each view without looking it up again. Both inflate overloads build the layout and pass its root
 * to bind. bind finds every required child by ID in a fixed order, and only when all 23 are
 * present does it hand them to the private constructor. The first lookup that comes back null ends
 * the search and becomes a NullPointerException naming that resource. An instance therefore only
 * exists with every field set, and the final fields keep the same views for its whole life.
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
import com.sohu.focus.live.live.player.view.AutoLableLayout;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatNewProjectCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which bind casts to LinearLayout, so the layout's top element
   * must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The left fields and right fields come in matching sets: avatar, project container, content,
   * cover, detail, name, price, labels and house status. Each set is found under its own IDs.
   * rightDesc has no left counterpart.
   */
  @NonNull
  public final CircleImageView leftAvatar;

  @NonNull
  public final RelativeLayout leftImProject;

  @NonNull
  public final LinearLayout leftImProjectContent;

  @NonNull
  public final RoundedImageView leftImProjectCover;

  @NonNull
  public final TextView leftImProjectDetail;

  @NonNull
  public final TextView leftImProjectName;

  @NonNull
  public final TextView leftImProjectPrice;

  /**
   * Declared as AutoLableLayout, so the view found under left_layout_labels must be of that class
   * or the cast in bind throws ClassCastException. The same holds for rightLayoutLabels.
   */
  @NonNull
  public final AutoLableLayout leftLayoutLabels;

  @NonNull
  public final TextView leftTextHouseStatus;

  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final RelativeLayout rightImProject;

  @NonNull
  public final LinearLayout rightImProjectContent;

  @NonNull
  public final RoundedImageView rightImProjectCover;

  @NonNull
  public final TextView rightImProjectDetail;

  @NonNull
  public final TextView rightImProjectName;

  @NonNull
  public final TextView rightImProjectPrice;

  @NonNull
  public final AutoLableLayout rightLayoutLabels;

  @NonNull
  public final TextView rightTextHouseStatus;

  /**
   * sendError, sendStatus, sending and systemMessage have no left or right variant, and exactly
   * one of each is looked up.
   */
  @NonNull
  public final ImageView sendError;

  @NonNull
  public final RelativeLayout sendStatus;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  private ImChatNewProjectCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView leftAvatar, @NonNull RelativeLayout leftImProject,
      @NonNull LinearLayout leftImProjectContent, @NonNull RoundedImageView leftImProjectCover,
      @NonNull TextView leftImProjectDetail, @NonNull TextView leftImProjectName,
      @NonNull TextView leftImProjectPrice, @NonNull AutoLableLayout leftLayoutLabels,
      @NonNull TextView leftTextHouseStatus, @NonNull CircleImageView rightAvatar,
      @NonNull TextView rightDesc, @NonNull RelativeLayout rightImProject,
      @NonNull LinearLayout rightImProjectContent, @NonNull RoundedImageView rightImProjectCover,
      @NonNull TextView rightImProjectDetail, @NonNull TextView rightImProjectName,
      @NonNull TextView rightImProjectPrice, @NonNull AutoLableLayout rightLayoutLabels,
      @NonNull TextView rightTextHouseStatus, @NonNull ImageView sendError,
      @NonNull RelativeLayout sendStatus, @NonNull ProgressBar sending,
      @NonNull TextView systemMessage) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.leftImProject = leftImProject;
    this.leftImProjectContent = leftImProjectContent;
    this.leftImProjectCover = leftImProjectCover;
    this.leftImProjectDetail = leftImProjectDetail;
    this.leftImProjectName = leftImProjectName;
    this.leftImProjectPrice = leftImProjectPrice;
    this.leftLayoutLabels = leftLayoutLabels;
    this.leftTextHouseStatus = leftTextHouseStatus;
    this.rightAvatar = rightAvatar;
    this.rightDesc = rightDesc;
    this.rightImProject = rightImProject;
    this.rightImProjectContent = rightImProjectContent;
    this.rightImProjectCover = rightImProjectCover;
    this.rightImProjectDetail = rightImProjectDetail;
    this.rightImProjectName = rightImProjectName;
    this.rightImProjectPrice = rightImProjectPrice;
    this.rightLayoutLabels = rightLayoutLabels;
    this.rightTextHouseStatus = rightTextHouseStatus;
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
  public static ImChatNewProjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatNewProjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. The attach flag
    // is never forwarded, so attaching is left to addView below, which runs before any view is
    // bound.
    View root = inflater.inflate(R.layout.im_chat_new_project_card, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so if bind then throws, the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatNewProjectCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error code
    // below, with id still holding the ID just tried. For example, if leftAvatar is found but
    // left_im_project is not, the break happens with id equal to R.id.left_im_project, and that
    // name goes into the message.
    missingId: {
      id = R.id.leftAvatar;
      // findViewById searches rootView itself and all its descendants. If the view with this ID is
      // of another class, the cast throws ClassCastException before the null check is reached.
      CircleImageView leftAvatar = (CircleImageView) rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_im_project;
      RelativeLayout leftImProject = (RelativeLayout) rootView.findViewById(id);
      if (leftImProject == null) {
        break missingId;
      }

      id = R.id.left_im_project_content;
      LinearLayout leftImProjectContent = (LinearLayout) rootView.findViewById(id);
      if (leftImProjectContent == null) {
        break missingId;
      }

      id = R.id.left_im_project_cover;
      RoundedImageView leftImProjectCover = (RoundedImageView) rootView.findViewById(id);
      if (leftImProjectCover == null) {
        break missingId;
      }

      id = R.id.left_im_project_detail;
      TextView leftImProjectDetail = (TextView) rootView.findViewById(id);
      if (leftImProjectDetail == null) {
        break missingId;
      }

      id = R.id.left_im_project_name;
      TextView leftImProjectName = (TextView) rootView.findViewById(id);
      if (leftImProjectName == null) {
        break missingId;
      }

      id = R.id.left_im_project_price;
      TextView leftImProjectPrice = (TextView) rootView.findViewById(id);
      if (leftImProjectPrice == null) {
        break missingId;
      }

      id = R.id.left_layout_labels;
      AutoLableLayout leftLayoutLabels = (AutoLableLayout) rootView.findViewById(id);
      if (leftLayoutLabels == null) {
        break missingId;
      }

      id = R.id.left_text_house_status;
      TextView leftTextHouseStatus = (TextView) rootView.findViewById(id);
      if (leftTextHouseStatus == null) {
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

      id = R.id.right_im_project;
      RelativeLayout rightImProject = (RelativeLayout) rootView.findViewById(id);
      if (rightImProject == null) {
        break missingId;
      }

      id = R.id.right_im_project_content;
      LinearLayout rightImProjectContent = (LinearLayout) rootView.findViewById(id);
      if (rightImProjectContent == null) {
        break missingId;
      }

      id = R.id.right_im_project_cover;
      RoundedImageView rightImProjectCover = (RoundedImageView) rootView.findViewById(id);
      if (rightImProjectCover == null) {
        break missingId;
      }

      id = R.id.right_im_project_detail;
      TextView rightImProjectDetail = (TextView) rootView.findViewById(id);
      if (rightImProjectDetail == null) {
        break missingId;
      }

      id = R.id.right_im_project_name;
      TextView rightImProjectName = (TextView) rootView.findViewById(id);
      if (rightImProjectName == null) {
        break missingId;
      }

      id = R.id.right_im_project_price;
      TextView rightImProjectPrice = (TextView) rootView.findViewById(id);
      if (rightImProjectPrice == null) {
        break missingId;
      }

      id = R.id.right_layout_labels;
      AutoLableLayout rightLayoutLabels = (AutoLableLayout) rootView.findViewById(id);
      if (rightLayoutLabels == null) {
        break missingId;
      }

      id = R.id.right_text_house_status;
      TextView rightTextHouseStatus = (TextView) rootView.findViewById(id);
      if (rightTextHouseStatus == null) {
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

      // Reached only when all 23 lookups returned non-null. The cast of rootView to LinearLayout
      // comes last, so a root of the wrong type fails only after every child was found.
      return new ImChatNewProjectCardBinding((LinearLayout) rootView, leftAvatar, leftImProject,
          leftImProjectContent, leftImProjectCover, leftImProjectDetail, leftImProjectName,
          leftImProjectPrice, leftLayoutLabels, leftTextHouseStatus, rightAvatar, rightDesc,
          rightImProject, rightImProjectContent, rightImProjectCover, rightImProjectDetail,
          rightImProjectName, rightImProjectPrice, rightLayoutLabels, rightTextHouseStatus,
          sendError, sendStatus, sending, systemMessage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    // Fixing one can therefore reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
