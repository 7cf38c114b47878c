/*
 * Binds the activity_video_publish layout, whose root is a RelativeLayout, to typed fields for its
 * check box, button, text, image, layout and scroll views. Either inflate method builds the tree
 * from that layout and delegates to bind. bind looks up each required ID in turn and either hands
 * every found view to the private constructor or throws an exception naming the first missing ID.
 * Unlike the other fields, videoPublishContainer is not looked up: it is the root view itself, so
 * it and rootView refer to the same object.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityVideoPublishBinding implements ViewBinding {
  /**
   * This is the root of the bound hierarchy. getRoot returns it, and the same object is also
   * stored in videoPublishContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox accountRegisterAgree;

  @NonNull
  public final Button buttonPublish;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutLabelTag;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView publishAddBuildTag;

  @NonNull
  public final TextView publishAddLabelTag;

  @NonNull
  public final LinearLayout relateBuildLayout;

  @NonNull
  public final ImageView relateImg;

  @NonNull
  public final LinearLayout relateLabelLayout;

  @NonNull
  public final HorizontalScrollView scrollLabelContainer;

  @NonNull
  public final HorizontalScrollView textScroll;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final TextView uploadFocusAgreement;

  @NonNull
  public final RelativeLayout videoCoverContainer;

  @NonNull
  public final TextView videoCoverEdit;

  /**
   * Always the same object as rootView, because bind assigns the cast root instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout videoPublishContainer;

  @NonNull
  public final ImageView videoPublishCover;

  @NonNull
  public final ImageView videoPublishPlay;

  @NonNull
  public final LinearLayout videoPublishProtocol;

  @NonNull
  public final EditText videoTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries video_title_divider
   * and the implicit cast cannot fail.
   */
  @NonNull
  public final View videoTitleDivider;

  /**
   * Stores references only and performs no checks, so it relies on bind having already proven each
   * argument non-null.
   */
  private ActivityVideoPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox accountRegisterAgree, @NonNull Button buttonPublish,
      @NonNull TextView hintLabel, @NonNull ImageView iconLabel,
      @NonNull LinearLayout layoutLabel, @NonNull LinearLayout layoutLabelTag,
      @NonNull TextView maxText, @NonNull TextView publishAddBuildTag,
      @NonNull TextView publishAddLabelTag, @NonNull LinearLayout relateBuildLayout,
      @NonNull ImageView relateImg, @NonNull LinearLayout relateLabelLayout,
      @NonNull HorizontalScrollView scrollLabelContainer,
      @NonNull HorizontalScrollView textScroll, @NonNull StandardTitle title,
      @NonNull TextView uploadFocusAgreement, @NonNull RelativeLayout videoCoverContainer,
      @NonNull TextView videoCoverEdit, @NonNull RelativeLayout videoPublishContainer,
      @NonNull ImageView videoPublishCover, @NonNull ImageView videoPublishPlay,
      @NonNull LinearLayout videoPublishProtocol, @NonNull EditText videoTitle,
      @NonNull View videoTitleDivider) {
    this.rootView = rootView;
    this.accountRegisterAgree = accountRegisterAgree;
    this.buttonPublish = buttonPublish;
    this.hintLabel = hintLabel;
    this.iconLabel = iconLabel;
    this.layoutLabel = layoutLabel;
    this.layoutLabelTag = layoutLabelTag;
    this.maxText = maxText;
    this.publishAddBuildTag = publishAddBuildTag;
    this.publishAddLabelTag = publishAddLabelTag;
    this.relateBuildLayout = relateBuildLayout;
    this.relateImg = relateImg;
    this.relateLabelLayout = relateLabelLayout;
    this.scrollLabelContainer = scrollLabelContainer;
    this.textScroll = textScroll;
    this.title = title;
    this.uploadFocusAgreement = uploadFocusAgreement;
    this.videoCoverContainer = videoCoverContainer;
    this.videoCoverEdit = videoCoverEdit;
    this.videoPublishContainer = videoPublishContainer;
    this.videoPublishCover = videoPublishCover;
    this.videoPublishPlay = videoPublishPlay;
    this.videoPublishProtocol = videoPublishProtocol;
    this.videoTitle = videoTitle;
    this.videoTitleDivider = videoTitleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the root gets no layout
   * parameters from a container until it is added somewhere.
   */
  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view equal to
    // the layout's own root. With attachToRoot true, the inflater would return the parent instead,
    // and bind would then work on the wrong view.
    View root = inflater.inflate(R.layout.activity_video_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPublishBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_register_agree;
      // Each lookup searches the whole tree under rootView, including rootView itself, and the
      // result is cast to the variable's declared type. A view that has this ID but a different
      // class causes a ClassCastException instead of the missing-view exception.
      CheckBox accountRegisterAgree = rootView.findViewById(id);
      if (accountRegisterAgree == null) {
        break missingId;
      }

      id = R.id.button_publish;
      Button buttonPublish = rootView.findViewById(id);
      if (buttonPublish == null) {
        break missingId;
      }

      id = R.id.hint_label;
      TextView hintLabel = rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.icon_label;
      ImageView iconLabel = rootView.findViewById(id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LinearLayout layoutLabel = rootView.findViewById(id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layout_label_tag;
      LinearLayout layoutLabelTag = rootView.findViewById(id);
      if (layoutLabelTag == null) {
        break missingId;
      }

      id = R.id.max_text;
      TextView maxText = rootView.findViewById(id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.publish_add_build_tag;
      TextView publishAddBuildTag = rootView.findViewById(id);
      if (publishAddBuildTag == null) {
        break missingId;
      }

      id = R.id.publish_add_label_tag;
      TextView publishAddLabelTag = rootView.findViewById(id);
      if (publishAddLabelTag == null) {
        break missingId;
      }

      id = R.id.relate_build_layout;
      LinearLayout relateBuildLayout = rootView.findViewById(id);
      if (relateBuildLayout == null) {
        break missingId;
      }

      id = R.id.relate_img;
      ImageView relateImg = rootView.findViewById(id);
      if (relateImg == null) {
        break missingId;
      }

      id = R.id.relate_label_layout;
      LinearLayout relateLabelLayout = rootView.findViewById(id);
      if (relateLabelLayout == null) {
        break missingId;
      }

      id = R.id.scroll_label_container;
      HorizontalScrollView scrollLabelContainer = rootView.findViewById(id);
      if (scrollLabelContainer == null) {
        break missingId;
      }

      id = R.id.text_scroll;
      HorizontalScrollView textScroll = rootView.findViewById(id);
      if (textScroll == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_focus_agreement;
      TextView uploadFocusAgreement = rootView.findViewById(id);
      if (uploadFocusAgreement == null) {
        break missingId;
      }

      id = R.id.video_cover_container;
      RelativeLayout videoCoverContainer = rootView.findViewById(id);
      if (videoCoverContainer == null) {
        break missingId;
      }

      id = R.id.video_cover_edit;
      TextView videoCoverEdit = rootView.findViewById(id);
      if (videoCoverEdit == null) {
        break missingId;
      }

      // The root is used directly for this field, so there is no lookup or null check. This cast
      // runs only after the earlier lookups succeed. For example, a LinearLayout root that lacks
      // hint_label fails with the missing-view exception naming hint_label, not with a cast error.
      RelativeLayout videoPublishContainer = (RelativeLayout) rootView;

      // Until this assignment, id still holds video_cover_edit from the previous step. That is
      // harmless, because the line above cannot break out of the block.
      id = R.id.video_publish_cover;
      ImageView videoPublishCover = rootView.findViewById(id);
      if (videoPublishCover == null) {
        break missingId;
      }

      id = R.id.video_publish_play;
      ImageView videoPublishPlay = rootView.findViewById(id);
      if (videoPublishPlay == null) {
        break missingId;
      }

      id = R.id.video_publish_protocol;
      LinearLayout videoPublishProtocol = rootView.findViewById(id);
      if (videoPublishProtocol == null) {
        break missingId;
      }

      id = R.id.video_title;
      EditText videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_title_divider;
      View videoTitleDivider = rootView.findViewById(id);
      // findViewById returns null only when no view in the tree carries the ID, so this check
      // fires for an absent ID and not for a hidden or empty view.
      if (videoTitleDivider == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as videoPublishContainer, because
      // both parameters receive the cast root.
      return new ActivityVideoPublishBinding((RelativeLayout) rootView, accountRegisterAgree,
          buttonPublish, hintLabel, iconLabel, layoutLabel, layoutLabelTag, maxText,
          publishAddBuildTag, publishAddLabelTag, relateBuildLayout, relateImg, relateLabelLayout,
          scrollLabelContainer, textScroll, title, uploadFocusAgreement, videoCoverContainer,
          videoCoverEdit, videoPublishContainer, videoPublishCover, videoPublishPlay,
          videoPublishProtocol, videoTitle, videoTitleDivider);
    }
    // Only the break statements lead here, and id holds the last ID assigned before the failing
    // lookup; getResourceName formats it as package:type/entry for the message. The exception type
    // is NullPointerException, so code that handles missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
