/*
 * Wraps the holder_news_none_photo layout with references to its ConstraintLayout root and three
 * TextViews found by ID. Both inflate overloads end in bind, which looks the three views up in a
 * fixed order and builds the object only when all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.sohu.focus.live.R;

public final class HolderNewsNonePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsTitle;

  private HolderNewsNonePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsAuthor, @NonNull TextView newsDate, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsAuthor = newsAuthor;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewsNonePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewsNonePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself; parent, if
    // given, only supplies layout parameters, and attaching is done by addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.holder_news_none_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewsNonePhotoBinding bind(@NonNull View rootView) {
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

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // Casting requires rootView to be a ConstraintLayout; a different root type throws
      // ClassCastException even after all three lookups succeed.
      return new HolderNewsNonePhotoBinding((ConstraintLayout) rootView, newsAuthor, newsDate,
          newsTitle);
    }
    // id still holds the ID whose lookup returned null; for example, with news_author and
    // news_date present but news_title absent, the message names news_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
