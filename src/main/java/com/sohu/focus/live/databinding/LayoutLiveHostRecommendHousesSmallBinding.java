/*
 * Binds the small recommended-house card layout to typed fields, so callers can reach its image,
 * content and label containers, text views and label layout without doing their own lookups.
 * Either inflate overload builds the layout from resources and passes its root to bind. bind finds
 * each required child by id and returns the binding, or throws naming the first child it could not
 * find. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.view.AutoLableLayout;

public final class LayoutLiveHostRecommendHousesSmallBinding implements ViewBinding {
  /**
   * This is the root of the layout and is what getRoot returns; every public field is a view found
   * under it by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView headerShowIamge;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLabelList;

  @NonNull
  public final TextView textHouseLocation;

  @NonNull
  public final TextView textHousePrice;

  @NonNull
  public final TextView textHouseStatus;

  @NonNull
  public final TextView textHouseTitle;

  @NonNull
  public final AutoLableLayout textLables;

  private LayoutLiveHostRecommendHousesSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView headerShowIamge, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutLabelList, @NonNull TextView textHouseLocation,
      @NonNull TextView textHousePrice, @NonNull TextView textHouseStatus,
      @NonNull TextView textHouseTitle, @NonNull AutoLableLayout textLables) {
    this.rootView = rootView;
    this.headerShowIamge = headerShowIamge;
    this.layoutContent = layoutContent;
    this.layoutLabelList = layoutLabelList;
    this.textHouseLocation = textHouseLocation;
    this.textHousePrice = textHousePrice;
    this.textHouseStatus = textHouseStatus;
    this.textHouseTitle = textHouseTitle;
    this.textLables = textLables;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so parent only supplies layout
    // params here. Attaching is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_live_host_recommend_houses_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and the break skips all later lookups. For
    // example, if header_show_iamge is found but layout_content is not, id stays
    // R.id.layout_content, and the exception below names that view.
    missingId: {
      id = R.id.header_show_iamge;
      ShapeableImageView headerShowIamge = rootView.findViewById(id);
      if (headerShowIamge == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_label_list;
      LinearLayout layoutLabelList = rootView.findViewById(id);
      if (layoutLabelList == null) {
        break missingId;
      }

      id = R.id.text_house_location;
      TextView textHouseLocation = rootView.findViewById(id);
      if (textHouseLocation == null) {
        break missingId;
      }

      id = R.id.text_house_price;
      TextView textHousePrice = rootView.findViewById(id);
      if (textHousePrice == null) {
        break missingId;
      }

      id = R.id.text_house_status;
      TextView textHouseStatus = rootView.findViewById(id);
      if (textHouseStatus == null) {
        break missingId;
      }

      id = R.id.text_house_title;
      TextView textHouseTitle = rootView.findViewById(id);
      if (textHouseTitle == null) {
        break missingId;
      }

      id = R.id.text_lables;
      AutoLableLayout textLables = rootView.findViewById(id);
      if (textLables == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new LayoutLiveHostRecommendHousesSmallBinding((RelativeLayout) rootView,
          headerShowIamge, layoutContent, layoutLabelList, textHouseLocation, textHousePrice,
          textHouseStatus, textHouseTitle, textLables);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
