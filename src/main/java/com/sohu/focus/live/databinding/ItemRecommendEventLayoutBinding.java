/*
 * Binds item_recommend_event_layout, whose top view is a LinearLayout, and exposes its shapeable
 * image and two text views as fields. Both inflate overloads end in bind, which looks up the three
 * ids in order and builds the object only once all are present. Otherwise it throws, naming the
 * first id that came back null.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class ItemRecommendEventLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView textViewDetail;

  private ItemRecommendEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView itemImage, @NonNull TextView itemTitle,
      @NonNull TextView textViewDetail) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.textViewDetail = textViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards, so parent here only supplies layout
    // parameters; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_recommend_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendEventLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_image;
      // findViewById's result is cast to the declared type at this assignment, so a view under
      // this id with a different class raises ClassCastException rather than the missing-view
      // error.
      ShapeableImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.text_view_detail;
      TextView textViewDetail = rootView.findViewById(id);
      if (textViewDetail == null) {
        break missingId;
      }

      return new ItemRecommendEventLayoutBinding((LinearLayout) rootView, itemImage, itemTitle,
          textViewDetail);
    }
    // Reached only through a break, so id always holds one of the three ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
