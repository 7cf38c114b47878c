/*
 * View binding for holder_headline: a LinearLayout root with author, date and title text views and
 * a picture. inflate builds the tree detached, attaches it to the parent only on request, and
 * calls bind. bind resolves the four children in a fixed order and throws a NullPointerException
 * naming the first one not found, so a returned binding holds no null view.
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

public final class HolderHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headlineAuthor;

  @NonNull
  public final TextView headlineDate;

  @NonNull
  public final ImageView headlinePic;

  @NonNull
  public final TextView headlineTitle;

  /**
   * Parameters come in the order bind resolves them: author, date, picture, title.
   */
  private HolderHeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headlineAuthor, @NonNull TextView headlineDate,
      @NonNull ImageView headlinePic, @NonNull TextView headlineTitle) {
    this.rootView = rootView;
    this.headlineAuthor = headlineAuthor;
    this.headlineDate = headlineDate;
    this.headlinePic = headlinePic;
    this.headlineTitle = headlineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.holder_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlineBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so the break below leaves it on the view that was
    // missing.
    missingId: {
      id = R.id.headline_author;
      TextView headlineAuthor = rootView.findViewById(id);
      if (headlineAuthor == null) {
        break missingId;
      }

      id = R.id.headline_date;
      TextView headlineDate = rootView.findViewById(id);
      if (headlineDate == null) {
        break missingId;
      }

      id = R.id.headline_pic;
      ImageView headlinePic = rootView.findViewById(id);
      if (headlinePic == null) {
        break missingId;
      }

      // Reached only when author, date and picture were all found; a missing title is then the one
      // reported.
      id = R.id.headline_title;
      TextView headlineTitle = rootView.findViewById(id);
      if (headlineTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, which fails with ClassCastException for
      // any other root type.
      return new HolderHeadlineBinding((LinearLayout) rootView, headlineAuthor, headlineDate,
          headlinePic, headlineTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
