/*
 * Holds one feed item's views, seven children of a LinearLayout root (a button text, a case-count
 * text, two images, a divider line, a name and a title), so that a list item can be filled without
 * repeated lookups. inflate creates the layout detached and optionally attaches it, and bind
 * resolves each id in the order of the fields and throws on the first that is missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DecorationItemHomeFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decorationHomeFeedButton;

  @NonNull
  public final TextView decorationHomeFeedCaseNum;

  @NonNull
  public final ImageView decorationHomeFeedImg;

  @NonNull
  public final View decorationHomeFeedLine;

  @NonNull
  public final TextView decorationHomeFeedName;

  @NonNull
  public final TextView decorationHomeFeedTitle;

  @NonNull
  public final ImageView decorationHomeFeedTypeImg;

  private DecorationItemHomeFeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView decorationHomeFeedButton, @NonNull TextView decorationHomeFeedCaseNum,
      @NonNull ImageView decorationHomeFeedImg, @NonNull View decorationHomeFeedLine,
      @NonNull TextView decorationHomeFeedName, @NonNull TextView decorationHomeFeedTitle,
      @NonNull ImageView decorationHomeFeedTypeImg) {
    this.rootView = rootView;
    this.decorationHomeFeedButton = decorationHomeFeedButton;
    this.decorationHomeFeedCaseNum = decorationHomeFeedCaseNum;
    this.decorationHomeFeedImg = decorationHomeFeedImg;
    this.decorationHomeFeedLine = decorationHomeFeedLine;
    this.decorationHomeFeedName = decorationHomeFeedName;
    this.decorationHomeFeedTitle = decorationHomeFeedTitle;
    this.decorationHomeFeedTypeImg = decorationHomeFeedTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationItemHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationItemHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.decoration_item_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationItemHomeFeedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out of this block with id left at the missing view's
    // id, so at most one view is reported.
    missingId: {
      id = R.id.decoration_home_feed_button;
      TextView decorationHomeFeedButton = rootView.findViewById(id);
      if (decorationHomeFeedButton == null) {
        break missingId;
      }

      id = R.id.decoration_home_feed_case_num;
      TextView decorationHomeFeedCaseNum = rootView.findViewById(id);
      if (decorationHomeFeedCaseNum == null) {
        break missingId;
      }

      id = R.id.decoration_home_feed_img;
      ImageView decorationHomeFeedImg = rootView.findViewById(id);
      if (decorationHomeFeedImg == null) {
        break missingId;
      }

      // Typed as a plain View because the line is only shown or hidden, with no widget methods
      // needed.
      id = R.id.decoration_home_feed_line;
      View decorationHomeFeedLine = rootView.findViewById(id);
      if (decorationHomeFeedLine == null) {
        break missingId;
      }

      id = R.id.decoration_home_feed_name;
      TextView decorationHomeFeedName = rootView.findViewById(id);
      if (decorationHomeFeedName == null) {
        break missingId;
      }

      id = R.id.decoration_home_feed_title;
      TextView decorationHomeFeedTitle = rootView.findViewById(id);
      if (decorationHomeFeedTitle == null) {
        break missingId;
      }

      id = R.id.decoration_home_feed_type_img;
      ImageView decorationHomeFeedTypeImg = rootView.findViewById(id);
      if (decorationHomeFeedTypeImg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new DecorationItemHomeFeedBinding((LinearLayout) rootView,
          decorationHomeFeedButton, decorationHomeFeedCaseNum, decorationHomeFeedImg,
          decorationHomeFeedLine, decorationHomeFeedName, decorationHomeFeedTitle,
          decorationHomeFeedTypeImg);
    }
    // The message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
