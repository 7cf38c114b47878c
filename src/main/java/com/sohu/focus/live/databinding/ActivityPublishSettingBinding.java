/*
 * Gives typed, final references to the twenty-five views of the activity_publish_setting layout.
 * This layout is not given its own root: it is inflated straight into a caller-supplied parent,
 * and the parent itself becomes the binding's root. inflate requires that parent, adds the
 * layout's views to it and passes the parent to bind. bind finds each id among the parent's
 * descendants in a fixed sequence and either builds the binding or throws naming the first id it
 * could not find. A returned binding therefore never holds a null view, and getRoot returns the
 * parent container, which may also hold views this binding does not reference.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.tint.ClickableImageView;

public final class ActivityPublishSettingBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever it receives without casting; when built
   * through inflate this is the parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chooseTime;

  /**
   * ClickableImageView comes from the app's own tint package; bind casts the found view to it, so
   * a view with the close id of another class throws ClassCastException.
   */
  @NonNull
  public final ClickableImageView close;

  @NonNull
  public final View coverBg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ImageView iconLabel;

  @NonNull
  public final TextView land;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutLabelTag;

  @NonNull
  public final EditText makeRoomName;

  @NonNull
  public final TextView noCoverTxt;

  @NonNull
  public final LinearLayout orientationLayout;

  @NonNull
  public final TextView portrait;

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
  public final ScrollView settingContent;

  @NonNull
  public final Button startPublish;

  @NonNull
  public final TextView warn;

  /**
   * Only bind calls this, after all twenty-five lookups succeeded.
   */
  private ActivityPublishSettingBinding(@NonNull View rootView, @NonNull TextView chooseTime,
      @NonNull ClickableImageView close, @NonNull View coverBg, @NonNull ImageView coverImg,
      @NonNull CardView coverLayout, @NonNull TextView coverText, @NonNull View divider,
      @NonNull TextView hintLabel, @NonNull ImageView iconLabel, @NonNull TextView land,
      @NonNull LinearLayout layoutLabel, @NonNull LinearLayout layoutLabelTag,
      @NonNull EditText makeRoomName, @NonNull TextView noCoverTxt,
      @NonNull LinearLayout orientationLayout, @NonNull TextView portrait,
      @NonNull TextView publishAddBuildTag, @NonNull TextView publishAddLabelTag,
      @NonNull LinearLayout relateBuildLayout, @NonNull ImageView relateImg,
      @NonNull LinearLayout relateLabelLayout, @NonNull HorizontalScrollView scrollLabelContainer,
      @NonNull ScrollView settingContent, @NonNull Button startPublish, @NonNull TextView warn) {
    this.rootView = rootView;
    this.chooseTime = chooseTime;
    this.close = close;
    this.coverBg = coverBg;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.coverText = coverText;
    this.divider = divider;
    this.hintLabel = hintLabel;
    this.iconLabel = iconLabel;
    this.land = land;
    this.layoutLabel = layoutLabel;
    this.layoutLabelTag = layoutLabelTag;
    this.makeRoomName = makeRoomName;
    this.noCoverTxt = noCoverTxt;
    this.orientationLayout = orientationLayout;
    this.portrait = portrait;
    this.publishAddBuildTag = publishAddBuildTag;
    this.publishAddLabelTag = publishAddLabelTag;
    this.relateBuildLayout = relateBuildLayout;
    this.relateImg = relateImg;
    this.relateLabelLayout = relateLabelLayout;
    this.scrollLabelContainer = scrollLabelContainer;
    this.settingContent = settingContent;
    this.startPublish = startPublish;
    this.warn = warn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the layout is always attached to the
   * parent it is given.
   */
  @NonNull
  public static ActivityPublishSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check turns a null parent into an immediate
    // NullPointerException with the message parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is ignored. Inflating
    // twice into the same parent adds a second set of views, and since findViewById returns a
    // single match, a new binding could point at views from the first set.
    inflater.inflate(R.layout.activity_publish_setting, parent);
    // bind receives the parent, so every lookup searches the parent's whole subtree, including
    // children it had before this inflation.
    return bind(parent);
  }

  /**
   * Works on any View, since no cast is applied; the view only needs to contain all twenty-five
   * ids somewhere in its subtree.
   */
  @NonNull
  public static ActivityPublishSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before looking it up, so a break leaves id on the view that failed. With
    // several views missing, only the first in this order is named, for example choose_time before
    // warn.
    missingId: {
      id = R.id.choose_time;
      TextView chooseTime = rootView.findViewById(id);
      if (chooseTime == null) {
        break missingId;
      }

      id = R.id.close;
      ClickableImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      View coverBg = rootView.findViewById(id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      // CardView is the androidx class; the generic findViewById result is cast on assignment, so
      // a view with this id of another type throws ClassCastException rather than breaking out to
      // the message below.
      CardView coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.cover_text;
      TextView coverText = rootView.findViewById(id);
      if (coverText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.land;
      TextView land = rootView.findViewById(id);
      if (land == null) {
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

      id = R.id.make_room_name;
      EditText makeRoomName = rootView.findViewById(id);
      if (makeRoomName == null) {
        break missingId;
      }

      id = R.id.no_cover_txt;
      TextView noCoverTxt = rootView.findViewById(id);
      if (noCoverTxt == null) {
        break missingId;
      }

      id = R.id.orientation_layout;
      LinearLayout orientationLayout = rootView.findViewById(id);
      if (orientationLayout == null) {
        break missingId;
      }

      id = R.id.portrait;
      TextView portrait = rootView.findViewById(id);
      if (portrait == null) {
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

      id = R.id.setting_content;
      ScrollView settingContent = rootView.findViewById(id);
      if (settingContent == null) {
        break missingId;
      }

      id = R.id.start_publish;
      Button startPublish = rootView.findViewById(id);
      if (startPublish == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = rootView.findViewById(id);
      if (warn == null) {
        break missingId;
      }

      // rootView is passed through uncast, unlike the bindings with a typed root, so getRoot
      // returns exactly the view bind was given.
      return new ActivityPublishSettingBinding(rootView, chooseTime, close, coverBg, coverImg,
          coverLayout, coverText, divider, hintLabel, iconLabel, land, layoutLabel, layoutLabelTag,
          makeRoomName, noCoverTxt, orientationLayout, portrait, publishAddBuildTag,
          publishAddLabelTag, relateBuildLayout, relateImg, relateLabelLayout, scrollLabelContainer,
          settingContent, startPublish, warn);
    }
    // The id is turned into its full package:type/entry resource name so the error says which view
    // is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
