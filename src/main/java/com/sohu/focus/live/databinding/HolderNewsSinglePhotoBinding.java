/*
 * Holds direct references to the ConstraintLayout root of holder_news_single_photo, its three
 * TextViews and one ShapeableImageView. Views are resolved only in bind, which both inflate
 * overloads call after inflating. The private constructor runs only once all four lookups return
 * non-null. Otherwise bind throws a NullPointerException carrying the resource name of the first
 * absent view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class HolderNewsSinglePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ShapeableImageView newsPhoto;

  @NonNull
  public final TextView newsTitle;

  private HolderNewsSinglePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsAuthor, @NonNull TextView newsDate,
      @NonNull ShapeableImageView newsPhoto, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsAuthor = newsAuthor;
    this.newsDate = newsDate;
    this.newsPhoto = newsPhoto;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewsSinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the result detached, so the root
    // gets no layout parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewsSinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_news_single_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewsSinglePhotoBinding bind(@NonNull View rootView) {
    // Looks up every required view, stopping at the first one that is missing.
    int id;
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

      // Lookups run in field order (author, date, photo, title), so if both news_photo and
      // news_title are absent, only news_photo is reported.
      id = R.id.news_photo;
      ShapeableImageView newsPhoto = rootView.findViewById(id);
      if (newsPhoto == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      return new HolderNewsSinglePhotoBinding((ConstraintLayout) rootView, newsAuthor, newsDate,
          newsPhoto, newsTitle);
    }
    // Reached only by break, never after a successful return; getResourceName converts id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
