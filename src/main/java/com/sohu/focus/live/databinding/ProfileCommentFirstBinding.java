/*
 * Holds typed references to a layout with three ProgressBars, one RatingBar and four TextViews
 * under a LinearLayout root. Each progress bar shares its name stem (cry, poker or smile) with one
 * text view. The inflate overloads build the tree and pass its root to bind. bind looks up all
 * eight children in field order and returns an instance, or throws an exception naming the first
 * id it could not find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ProfileCommentFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileCommentCryText;

  @NonNull
  public final TextView profileCommentGradeWhole;

  @NonNull
  public final TextView profileCommentPokerText;

  @NonNull
  public final ProgressBar profileCommentProgressCry;

  @NonNull
  public final ProgressBar profileCommentProgressPoker;

  @NonNull
  public final ProgressBar profileCommentProgressSmile;

  @NonNull
  public final RatingBar profileCommentRatingWhole;

  @NonNull
  public final TextView profileCommentSmileText;

  /**
   * The parameters follow the alphabetical field order that bind uses. Four of them are TextViews
   * and three are ProgressBars, so a swap inside either group would compile and silently bind the
   * wrong views.
   */
  private ProfileCommentFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileCommentCryText, @NonNull TextView profileCommentGradeWhole,
      @NonNull TextView profileCommentPokerText,
      @NonNull ProgressBar profileCommentProgressCry,
      @NonNull ProgressBar profileCommentProgressPoker,
      @NonNull ProgressBar profileCommentProgressSmile,
      @NonNull RatingBar profileCommentRatingWhole, @NonNull TextView profileCommentSmileText) {
    this.rootView = rootView;
    this.profileCommentCryText = profileCommentCryText;
    this.profileCommentGradeWhole = profileCommentGradeWhole;
    this.profileCommentPokerText = profileCommentPokerText;
    this.profileCommentProgressCry = profileCommentProgressCry;
    this.profileCommentProgressPoker = profileCommentProgressPoker;
    this.profileCommentProgressSmile = profileCommentProgressSmile;
    this.profileCommentRatingWhole = profileCommentRatingWhole;
    this.profileCommentSmileText = profileCommentSmileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root. The optional parent
    // only supplies layout params, and attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.profile_comment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById's generic result is cast to the declared type on assignment. So a view of a
   * different type under one of these ids makes bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public static ProfileCommentFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, if profile_comment_progress_poker is missing, the first four lookups succeed,
    // the fifth breaks out, and the exception names that id; the three later ids are not checked.
    missingId: {
      id = R.id.profile_comment_cry_text;
      TextView profileCommentCryText = rootView.findViewById(id);
      if (profileCommentCryText == null) {
        break missingId;
      }

      id = R.id.profile_comment_grade_whole;
      TextView profileCommentGradeWhole = rootView.findViewById(id);
      if (profileCommentGradeWhole == null) {
        break missingId;
      }

      id = R.id.profile_comment_poker_text;
      TextView profileCommentPokerText = rootView.findViewById(id);
      if (profileCommentPokerText == null) {
        break missingId;
      }

      id = R.id.profile_comment_progress_cry;
      ProgressBar profileCommentProgressCry = rootView.findViewById(id);
      if (profileCommentProgressCry == null) {
        break missingId;
      }

      id = R.id.profile_comment_progress_poker;
      ProgressBar profileCommentProgressPoker = rootView.findViewById(id);
      if (profileCommentProgressPoker == null) {
        break missingId;
      }

      id = R.id.profile_comment_progress_smile;
      ProgressBar profileCommentProgressSmile = rootView.findViewById(id);
      if (profileCommentProgressSmile == null) {
        break missingId;
      }

      id = R.id.profile_comment_rating_whole;
      RatingBar profileCommentRatingWhole = rootView.findViewById(id);
      if (profileCommentRatingWhole == null) {
        break missingId;
      }

      id = R.id.profile_comment_smile_text;
      TextView profileCommentSmileText = rootView.findViewById(id);
      if (profileCommentSmileText == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's order, since same-typed parameters cannot be
      // told apart by the compiler.
      return new ProfileCommentFirstBinding((LinearLayout) rootView, profileCommentCryText,
          profileCommentGradeWhole, profileCommentPokerText, profileCommentProgressCry,
          profileCommentProgressPoker, profileCommentProgressSmile, profileCommentRatingWhole,
          profileCommentSmileText);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
