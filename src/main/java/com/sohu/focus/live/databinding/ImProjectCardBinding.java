/*
 * Inflates or wraps the im_project_card layout and exposes its LinearLayout root and twenty-one
 * views found under it as final fields. Most of these views come in matching left and right pairs
 * that share an id stem and a type. They sit beside two avatar images, a progress bar, an error
 * image and two further text views. Control always runs from inflate through bind to the private
 * constructor. bind requires all twenty-one ids to resolve in the given tree, both the left and
 * right variants, or it throws instead of returning a partly filled binding.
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
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImProjectCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, cast to LinearLayout, so a layout
   * whose top element is another class fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imProjectContentLeft;

  @NonNull
  public final LinearLayout imProjectContentRight;

  /**
   * Typed as the project's own RoundedImageView, so the view found under this id must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imProjectCoverLeft;

  @NonNull
  public final RoundedImageView imProjectCoverRight;

  @NonNull
  public final TextView imProjectDetailLeft;

  @NonNull
  public final TextView imProjectDetailRight;

  @NonNull
  public final RelativeLayout imProjectLeft;

  @NonNull
  public final TextView imProjectNameLeft;

  @NonNull
  public final TextView imProjectNameRight;

  @NonNull
  public final TextView imProjectPriceLeft;

  @NonNull
  public final TextView imProjectPriceRight;

  @NonNull
  public final RelativeLayout imProjectRight;

  @NonNull
  public final TextView imProjectTagLeft;

  @NonNull
  public final TextView imProjectTagRight;

  /**
   * From this field on, the ids are camelCase, such as R.id.leftAvatar, not snake_case, and the
   * field names mirror them unchanged; renaming an id in the layout renames the field here.
   */
  @NonNull
  public final CircleImageView leftAvatar;

  @NonNull
  public final CircleImageView rightAvatar;

  @NonNull
  public final TextView rightDesc;

  /**
   * An ImageView, unlike the two avatars, which are CircleImageView; the type each field declares
   * must match the layout element, or bind fails on the cast.
   */
  @NonNull
  public final ImageView sendError;

  @NonNull
  public final RelativeLayout sendStatus;

  /**
   * A ProgressBar, the only widget of that kind in this binding; bind fails if the element under
   * R.id.sending is not a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  /**
   * Private, so callers must go through bind. The parameter order must match the argument order in
   * bind. Because thirteen parameters share the TextView type, swapping two of them would still
   * compile and would silently cross-wire fields such as the left and right names.
   */
  private ImProjectCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imProjectContentLeft, @NonNull LinearLayout imProjectContentRight,
      @NonNull RoundedImageView imProjectCoverLeft, @NonNull RoundedImageView imProjectCoverRight,
      @NonNull TextView imProjectDetailLeft, @NonNull TextView imProjectDetailRight,
      @NonNull RelativeLayout imProjectLeft, @NonNull TextView imProjectNameLeft,
      @NonNull TextView imProjectNameRight, @NonNull TextView imProjectPriceLeft,
      @NonNull TextView imProjectPriceRight, @NonNull RelativeLayout imProjectRight,
      @NonNull TextView imProjectTagLeft, @NonNull TextView imProjectTagRight,
      @NonNull CircleImageView leftAvatar, @NonNull CircleImageView rightAvatar,
      @NonNull TextView rightDesc, @NonNull ImageView sendError,
      @NonNull RelativeLayout sendStatus, @NonNull ProgressBar sending,
      @NonNull TextView systemMessage) {
    this.rootView = rootView;
    this.imProjectContentLeft = imProjectContentLeft;
    this.imProjectContentRight = imProjectContentRight;
    this.imProjectCoverLeft = imProjectCoverLeft;
    this.imProjectCoverRight = imProjectCoverRight;
    this.imProjectDetailLeft = imProjectDetailLeft;
    this.imProjectDetailRight = imProjectDetailRight;
    this.imProjectLeft = imProjectLeft;
    this.imProjectNameLeft = imProjectNameLeft;
    this.imProjectNameRight = imProjectNameRight;
    this.imProjectPriceLeft = imProjectPriceLeft;
    this.imProjectPriceRight = imProjectPriceRight;
    this.imProjectRight = imProjectRight;
    this.imProjectTagLeft = imProjectTagLeft;
    this.imProjectTagRight = imProjectTagRight;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.rightDesc = rightDesc;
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
  public static ImProjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the inflated root, but attachToRoot is forced to false
   * so the inflater returns the root itself; addView then attaches it, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ImProjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_project_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImProjectCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are missing: only the first
    // absent one in this sequence reaches the message, so a tree lacking both im_project_tag_left
    // and sending reports the tag id.
    missingId: {
      id = R.id.im_project_content_left;
      LinearLayout imProjectContentLeft = rootView.findViewById(id);
      if (imProjectContentLeft == null) {
        break missingId;
      }

      id = R.id.im_project_content_right;
      LinearLayout imProjectContentRight = rootView.findViewById(id);
      if (imProjectContentRight == null) {
        break missingId;
      }

      id = R.id.im_project_cover_left;
      RoundedImageView imProjectCoverLeft = rootView.findViewById(id);
      if (imProjectCoverLeft == null) {
        break missingId;
      }

      id = R.id.im_project_cover_right;
      RoundedImageView imProjectCoverRight = rootView.findViewById(id);
      if (imProjectCoverRight == null) {
        break missingId;
      }

      id = R.id.im_project_detail_left;
      TextView imProjectDetailLeft = rootView.findViewById(id);
      if (imProjectDetailLeft == null) {
        break missingId;
      }

      id = R.id.im_project_detail_right;
      TextView imProjectDetailRight = rootView.findViewById(id);
      if (imProjectDetailRight == null) {
        break missingId;
      }

      id = R.id.im_project_left;
      RelativeLayout imProjectLeft = rootView.findViewById(id);
      if (imProjectLeft == null) {
        break missingId;
      }

      id = R.id.im_project_name_left;
      TextView imProjectNameLeft = rootView.findViewById(id);
      if (imProjectNameLeft == null) {
        break missingId;
      }

      id = R.id.im_project_name_right;
      TextView imProjectNameRight = rootView.findViewById(id);
      if (imProjectNameRight == null) {
        break missingId;
      }

      id = R.id.im_project_price_left;
      TextView imProjectPriceLeft = rootView.findViewById(id);
      if (imProjectPriceLeft == null) {
        break missingId;
      }

      id = R.id.im_project_price_right;
      TextView imProjectPriceRight = rootView.findViewById(id);
      if (imProjectPriceRight == null) {
        break missingId;
      }

      id = R.id.im_project_right;
      RelativeLayout imProjectRight = rootView.findViewById(id);
      if (imProjectRight == null) {
        break missingId;
      }

      id = R.id.im_project_tag_left;
      TextView imProjectTagLeft = rootView.findViewById(id);
      if (imProjectTagLeft == null) {
        break missingId;
      }

      id = R.id.im_project_tag_right;
      TextView imProjectTagRight = rootView.findViewById(id);
      if (imProjectTagRight == null) {
        break missingId;
      }

      // The search covers rootView and all its descendants, so an id that is present anywhere in
      // the tree, even deep inside the right-hand block, still satisfies this check.
      id = R.id.leftAvatar;
      CircleImageView leftAvatar = rootView.findViewById(id);
      if (leftAvatar == null) {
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

      // Arguments line up one for one with the constructor parameters; every value here has
      // already passed its null check, which is why the @NonNull contract on the fields holds.
      return new ImProjectCardBinding((LinearLayout) rootView, imProjectContentLeft,
          imProjectContentRight, imProjectCoverLeft, imProjectCoverRight, imProjectDetailLeft,
          imProjectDetailRight, imProjectLeft, imProjectNameLeft, imProjectNameRight,
          imProjectPriceLeft, imProjectPriceRight, imProjectRight, imProjectTagLeft,
          imProjectTagRight, leftAvatar, rightAvatar, rightDesc, sendError, sendStatus, sending,
          systemMessage);
    }
    // id is the value assigned just before the failing lookup; getResourceName gives the full
    // package:type/entry name, so the exception says which layout element is absent instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
