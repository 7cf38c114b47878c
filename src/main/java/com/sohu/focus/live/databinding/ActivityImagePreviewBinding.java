/*
 * Binds the views of activity_image_preview to final fields under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind looks up nine ids in a fixed order and throws on
 * the first one that is missing. The root is cast to RelativeLayout only after all nine lookups
 * succeed.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout choiceLayout;

  @NonNull
  public final TextView choiceText;

  /**
   * Bound as an ImageView, so the view with id ckb_image_select must be an ImageView or a
   * subclass; a CheckBox there would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final ImageView ckbImageSelect;

  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final ImageView photoZoomBack;

  @NonNull
  public final TextView photoZoomCount;

  @NonNull
  public final ImageView photoZoomDelete;

  /**
   * Looked up by R.id.title. findViewById returns the first match in the tree, so another view
   * with the same id found earlier would be bound in its place.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ViewPager viewPager;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout choiceLayout, @NonNull TextView choiceText,
      @NonNull ImageView ckbImageSelect, @NonNull RelativeLayout footerView,
      @NonNull ImageView photoZoomBack, @NonNull TextView photoZoomCount,
      @NonNull ImageView photoZoomDelete, @NonNull RelativeLayout title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
    this.choiceText = choiceText;
    this.ckbImageSelect = ckbImageSelect;
    this.footerView = footerView;
    this.photoZoomBack = photoZoomBack;
    this.photoZoomCount = photoZoomCount;
    this.photoZoomDelete = photoZoomDelete;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below, so bind still receives this
    // layout's RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's ids are snake case, for example choice_layout, and the fields are their
      // camel-case forms.
      id = R.id.choice_layout;
      RelativeLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.choice_text;
      TextView choiceText = rootView.findViewById(id);
      if (choiceText == null) {
        break missingId;
      }

      id = R.id.ckb_image_select;
      ImageView ckbImageSelect = rootView.findViewById(id);
      if (ckbImageSelect == null) {
        break missingId;
      }

      id = R.id.footer_view;
      RelativeLayout footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.photo_zoom_back;
      ImageView photoZoomBack = rootView.findViewById(id);
      if (photoZoomBack == null) {
        break missingId;
      }

      id = R.id.photo_zoom_count;
      TextView photoZoomCount = rootView.findViewById(id);
      if (photoZoomCount == null) {
        break missingId;
      }

      id = R.id.photo_zoom_delete;
      ImageView photoZoomDelete = rootView.findViewById(id);
      if (photoZoomDelete == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view. The root cast happens here, so a root of
      // another type fails with ClassCastException after the lookups rather than before them.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, choiceLayout, choiceText,
          ckbImageSelect, footerView, photoZoomBack, photoZoomCount, photoZoomDelete, title,
          viewPager);
    }
    // For example, a layout without footer_view passes the first three lookups and breaks on the
    // fourth, and the message names footer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
