/*
 * Holds typed references to the views of a multi-photo news item layout: a title, an author, a
 * date and three images under a LinearLayout root. Instances come only from bind, which inflate
 * calls after inflating the layout, so every field is non-null once an instance exists.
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

public final class HolderNewsMultiPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsPhoto1;

  @NonNull
  public final ImageView newsPhoto2;

  @NonNull
  public final ImageView newsPhoto3;

  @NonNull
  public final TextView newsTitle;

  private HolderNewsMultiPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView newsAuthor,
      @NonNull TextView newsDate, @NonNull ImageView newsPhoto1, @NonNull ImageView newsPhoto2,
      @NonNull ImageView newsPhoto3, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsAuthor = newsAuthor;
    this.newsDate = newsDate;
    this.newsPhoto1 = newsPhoto1;
    this.newsPhoto2 = newsPhoto2;
    this.newsPhoto3 = newsPhoto3;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewsMultiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewsMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true the root is added
    // afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_news_multi_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewsMultiPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order, and the first one not found ends the search. For
    // example, if news_author and news_date exist but news_photo1 does not, id is left at
    // news_photo1 and the later lookups never run.
    missingId: {
      id = R.id.news_author;
      TextView newsAuthor = rootView.findViewById(id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_photo1;
      ImageView newsPhoto1 = rootView.findViewById(id);
      if (newsPhoto1 == null) {
        break missingId;
      }

      id = R.id.news_photo2;
      ImageView newsPhoto2 = rootView.findViewById(id);
      if (newsPhoto2 == null) {
        break missingId;
      }

      id = R.id.news_photo3;
      ImageView newsPhoto3 = rootView.findViewById(id);
      if (newsPhoto3 == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new HolderNewsMultiPhotoBinding((LinearLayout) rootView, newsAuthor, newsDate,
          newsPhoto1, newsPhoto2, newsPhoto3, newsTitle);
    }
    // The failure is reported as a NullPointerException that names the resource of the view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
