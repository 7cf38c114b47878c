/*
 * Holds typed references into a comment-writing layout whose RelativeLayout root contains a
 * StandardTitle, a ScrollView, an EditText, submit views and five RatingBar/TextView pairs for
 * district, environment, mating, price and traffic. Callers either inflate through one of the
 * overloads or bind an existing tree. bind resolves twenty views in a fixed order and either
 * returns a fully populated binding or throws on the first missing one. Every field is final and
 * non-null once construction succeeds, so code using the binding can read any of them without null
 * checks.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityWriteBuildCommentBinding implements ViewBinding {
  /**
   * The root of the inflated tree. Every public field below was found by searching from it, and
   * getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ScrollView commentScrollView;

  @NonNull
  public final LinearLayout commentStarInfoLl;

  @NonNull
  public final TextView commentText;

  /**
   * Free-text input, and the one EditText among the fields, so callers can both read and change
   * the typed content through it.
   */
  @NonNull
  public final EditText commentTextInfo;

  @NonNull
  public final TextView commitComment;

  @NonNull
  public final LinearLayout commitCommentLayout;

  @NonNull
  public final TextView grade;

  /**
   * Each RatingBar is paired with a TextView named ...Score for the same category. The binding
   * does not link the two, so keeping the shown score in step with the bar is left to the caller.
   */
  @NonNull
  public final RatingBar houseDistrictRb;

  @NonNull
  public final TextView houseDistrictScore;

  @NonNull
  public final RatingBar houseEnvironmentRb;

  @NonNull
  public final TextView houseEnvironmentScore;

  @NonNull
  public final RatingBar houseMatingRb;

  @NonNull
  public final TextView houseMatingScore;

  @NonNull
  public final RatingBar housePriceRb;

  @NonNull
  public final TextView housePriceScore;

  @NonNull
  public final RatingBar houseTrafficRb;

  @NonNull
  public final TextView houseTrafficScore;

  @NonNull
  public final TextView t1;

  @NonNull
  public final StandardTitle title;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument. Argument order must match the call in bind: most neighbouring parameters share a
   * type, so a swap would still compile and silently bind the wrong view.
   */
  private ActivityWriteBuildCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentNum, @NonNull ScrollView commentScrollView,
      @NonNull LinearLayout commentStarInfoLl, @NonNull TextView commentText,
      @NonNull EditText commentTextInfo, @NonNull TextView commitComment,
      @NonNull LinearLayout commitCommentLayout, @NonNull TextView grade,
      @NonNull RatingBar houseDistrictRb, @NonNull TextView houseDistrictScore,
      @NonNull RatingBar houseEnvironmentRb, @NonNull TextView houseEnvironmentScore,
      @NonNull RatingBar houseMatingRb, @NonNull TextView houseMatingScore,
      @NonNull RatingBar housePriceRb, @NonNull TextView housePriceScore,
      @NonNull RatingBar houseTrafficRb, @NonNull TextView houseTrafficScore,
      @NonNull TextView t1, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.commentScrollView = commentScrollView;
    this.commentStarInfoLl = commentStarInfoLl;
    this.commentText = commentText;
    this.commentTextInfo = commentTextInfo;
    this.commitComment = commitComment;
    this.commitCommentLayout = commitCommentLayout;
    this.grade = grade;
    this.houseDistrictRb = houseDistrictRb;
    this.houseDistrictScore = houseDistrictScore;
    this.houseEnvironmentRb = houseEnvironmentRb;
    this.houseEnvironmentScore = houseEnvironmentScore;
    this.houseMatingRb = houseMatingRb;
    this.houseMatingScore = houseMatingScore;
    this.housePriceRb = housePriceRb;
    this.housePriceScore = housePriceScore;
    this.houseTrafficRb = houseTrafficRb;
    this.houseTrafficScore = houseTrafficScore;
    this.t1 = t1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBuildCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBuildCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but is never attached here.
    // Attaching is done explicitly below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_write_build_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBuildCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. Because id is overwritten before
    // every lookup, the exception names the first missing view: if house_price_rb is absent, the
    // message names house_price_rb even when later views are also absent.
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = rootView.findViewById(id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.comment_scroll_view;
      ScrollView commentScrollView = rootView.findViewById(id);
      if (commentScrollView == null) {
        break missingId;
      }

      id = R.id.comment_star_info_ll;
      LinearLayout commentStarInfoLl = rootView.findViewById(id);
      if (commentStarInfoLl == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_text_info;
      EditText commentTextInfo = rootView.findViewById(id);
      if (commentTextInfo == null) {
        break missingId;
      }

      id = R.id.commit_comment;
      TextView commitComment = rootView.findViewById(id);
      if (commitComment == null) {
        break missingId;
      }

      id = R.id.commit_comment_layout;
      LinearLayout commitCommentLayout = rootView.findViewById(id);
      if (commitCommentLayout == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = rootView.findViewById(id);
      if (grade == null) {
        break missingId;
      }

      // Each of the five rating categories is looked up as a RatingBar followed by its score
      // TextView. Both must be present for bind to succeed.
      id = R.id.house_district_rb;
      RatingBar houseDistrictRb = rootView.findViewById(id);
      if (houseDistrictRb == null) {
        break missingId;
      }

      id = R.id.house_district_score;
      TextView houseDistrictScore = rootView.findViewById(id);
      if (houseDistrictScore == null) {
        break missingId;
      }

      id = R.id.house_environment_rb;
      RatingBar houseEnvironmentRb = rootView.findViewById(id);
      if (houseEnvironmentRb == null) {
        break missingId;
      }

      id = R.id.house_environment_score;
      TextView houseEnvironmentScore = rootView.findViewById(id);
      if (houseEnvironmentScore == null) {
        break missingId;
      }

      id = R.id.house_mating_rb;
      RatingBar houseMatingRb = rootView.findViewById(id);
      if (houseMatingRb == null) {
        break missingId;
      }

      id = R.id.house_mating_score;
      TextView houseMatingScore = rootView.findViewById(id);
      if (houseMatingScore == null) {
        break missingId;
      }

      id = R.id.house_price_rb;
      RatingBar housePriceRb = rootView.findViewById(id);
      if (housePriceRb == null) {
        break missingId;
      }

      id = R.id.house_price_score;
      TextView housePriceScore = rootView.findViewById(id);
      if (housePriceScore == null) {
        break missingId;
      }

      id = R.id.house_traffic_rb;
      RatingBar houseTrafficRb = rootView.findViewById(id);
      if (houseTrafficRb == null) {
        break missingId;
      }

      id = R.id.house_traffic_score;
      TextView houseTrafficScore = rootView.findViewById(id);
      if (houseTrafficScore == null) {
        break missingId;
      }

      id = R.id.t_1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      // title is resolved last, so a missing title is only reported after all nineteen earlier
      // lookups have passed.
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reaching this call means all twenty lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWriteBuildCommentBinding((RelativeLayout) rootView, commentNum,
          commentScrollView, commentStarInfoLl, commentText, commentTextInfo, commitComment,
          commitCommentLayout, grade, houseDistrictRb, houseDistrictScore, houseEnvironmentRb,
          houseEnvironmentScore, houseMatingRb, houseMatingScore, housePriceRb, housePriceScore,
          houseTrafficRb, houseTrafficScore, t1, title);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name, so the
    // message identifies the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
