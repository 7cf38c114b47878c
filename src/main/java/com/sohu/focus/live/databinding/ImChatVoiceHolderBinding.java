/*
 * Gives typed access to the 15 required views of the im_chat_voice_holder layout. Either inflate
 * overload builds the layout and passes its root to bind. bind finds each child by ID in a fixed
 * order and passes them all to the private constructor only once every one is present. The first
 * missing ID ends the search and is thrown as a NullPointerException carrying its resource name.
 * The fields mirror each other in left and right sets (container, avatar, duration, panel, voice
 * image), with rightDesc on the right only and one set of send-state views and systemMessage.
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

public final class ImChatVoiceHolderBinding implements ViewBinding {
  /**
   * Must be a LinearLayout in the layout, because bind casts its argument to that type.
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
  public final TextView leftDuration;

  @NonNull
  public final RelativeLayout leftPanel;

  /**
   * Declared as ImageView, so any ImageView subclass in the layout under left_voice_image passes
   * the cast in bind.
   */
  @NonNull
  public final ImageView leftVoiceImage;

  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final TextView rightDuration;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageView rightVoiceImage;

  @NonNull
  public final ImageView sendError;

  @NonNull
  public final RelativeLayout sendStatus;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  /**
   * Private, so instances come only from bind, and bind calls this only after all 15 lookups
   * succeeded. The views are stored as given, without further checks.
   */
  private ImChatVoiceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imContainerLeft, @NonNull RelativeLayout imContainerRight,
      @NonNull CircleImageView leftAvatar, @NonNull TextView leftDuration,
      @NonNull RelativeLayout leftPanel, @NonNull ImageView leftVoiceImage,
      @NonNull CircleImageView rightAvatar, @NonNull TextView rightDesc,
      @NonNull TextView rightDuration, @NonNull RelativeLayout rightPanel,
      @NonNull ImageView rightVoiceImage, @NonNull ImageView sendError,
      @NonNull RelativeLayout sendStatus, @NonNull ProgressBar sending,
      @NonNull TextView systemMessage) {
    this.rootView = rootView;
    this.imContainerLeft = imContainerLeft;
    this.imContainerRight = imContainerRight;
    this.leftAvatar = leftAvatar;
    this.leftDuration = leftDuration;
    this.leftPanel = leftPanel;
    this.leftVoiceImage = leftVoiceImage;
    this.rightAvatar = rightAvatar;
    this.rightDesc = rightDesc;
    this.rightDuration = rightDuration;
    this.rightPanel = rightPanel;
    this.rightVoiceImage = rightVoiceImage;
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
  public static ImChatVoiceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatVoiceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; the false flag keeps
    // attaching for the step below.
    View root = inflater.inflate(R.layout.im_chat_voice_holder, parent, false);
    // With attachToParent true, parent must not be null. The root joins parent before bind runs,
    // so it stays there even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatVoiceHolderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each null lookup breaks out with id still naming that lookup, skipping the return. For
    // example, if the first five views exist but left_voice_image does not, id equals
    // R.id.left_voice_image when the exception message is built.
    missingId: {
      id = R.id.im_container_left;
      // A view under this ID of another class throws ClassCastException here, before the null
      // check.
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

      id = R.id.left_duration;
      TextView leftDuration = (TextView) rootView.findViewById(id);
      if (leftDuration == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = (RelativeLayout) rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.left_voice_image;
      ImageView leftVoiceImage = (ImageView) rootView.findViewById(id);
      if (leftVoiceImage == null) {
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

      id = R.id.right_duration;
      TextView rightDuration = (TextView) rootView.findViewById(id);
      if (rightDuration == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = (RelativeLayout) rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.right_voice_image;
      ImageView rightVoiceImage = (ImageView) rootView.findViewById(id);
      if (rightVoiceImage == null) {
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

      // Reached only with all 15 children found. rootView is cast to LinearLayout last, so a wrong
      // root type surfaces only after every lookup passed.
      return new ImChatVoiceHolderBinding((LinearLayout) rootView, imContainerLeft, imContainerRight,
          leftAvatar, leftDuration, leftPanel, leftVoiceImage, rightAvatar, rightDesc, rightDuration,
          rightPanel, rightVoiceImage, sendError, sendStatus, sending, systemMessage);
    }
    // Turns the integer ID into its package:type/entry name for the message. Only the first absent
    // view in lookup order is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
