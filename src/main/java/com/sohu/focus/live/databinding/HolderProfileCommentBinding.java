/*
 * Wraps the holder_profile_comment layout, exposing its LinearLayout root and six children: a
 * CircleImageView, three TextViews, a RatingBar and a LinearLayout. The two-argument inflate
 * creates the tree detached, may attach it, and then delegates to bind, which is also callable
 * directly on an existing view. Each child is resolved once in bind. bind builds the object only
 * when every lookup succeeds and otherwise throws a NullPointerException naming the first ID not
 * found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderProfileCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView profileCommentAvatar;

  @NonNull
  public final TextView profileCommentContent;

  @NonNull
  public final TextView profileCommentName;

  @NonNull
  public final RatingBar profileCommentRating;

  @NonNull
  public final LinearLayout profileCommentTags;

  @NonNull
  public final TextView profileCommentTime;

  /**
   * Private, so instances come only from bind, which has already shown each argument to be
   * non-null.
   */
  private HolderProfileCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileCommentAvatar, @NonNull TextView profileCommentContent,
      @NonNull TextView profileCommentName, @NonNull RatingBar profileCommentRating,
      @NonNull LinearLayout profileCommentTags, @NonNull TextView profileCommentTime) {
    this.rootView = rootView;
    this.profileCommentAvatar = profileCommentAvatar;
    this.profileCommentContent = profileCommentContent;
    this.profileCommentName = profileCommentName;
    this.profileCommentRating = profileCommentRating;
    this.profileCommentTags = profileCommentTags;
    this.profileCommentTime = profileCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProfileCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProfileCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the step below then adds it
    // to parent, which must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_profile_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProfileCommentBinding bind(@NonNull View rootView) {
    // Looks up every required view, stopping at the first one that is missing.
    int id;
    // The labeled block gives a single exit for every failed lookup: break skips the return and
    // lands on the exception code with id set to the failing resource.
    missingId: {
      id = R.id.profile_comment_avatar;
      CircleImageView profileCommentAvatar = rootView.findViewById(id);
      if (profileCommentAvatar == null) {
        break missingId;
      }

      id = R.id.profile_comment_content;
      TextView profileCommentContent = rootView.findViewById(id);
      if (profileCommentContent == null) {
        break missingId;
      }

      id = R.id.profile_comment_name;
      TextView profileCommentName = rootView.findViewById(id);
      if (profileCommentName == null) {
        break missingId;
      }

      // Lookups follow field order, so if profile_comment_rating and profile_comment_time are both
      // absent, only profile_comment_rating is reported, because the search stops there.
      id = R.id.profile_comment_rating;
      RatingBar profileCommentRating = rootView.findViewById(id);
      if (profileCommentRating == null) {
        break missingId;
      }

      id = R.id.profile_comment_tags;
      LinearLayout profileCommentTags = rootView.findViewById(id);
      if (profileCommentTags == null) {
        break missingId;
      }

      id = R.id.profile_comment_time;
      TextView profileCommentTime = rootView.findViewById(id);
      if (profileCommentTime == null) {
        break missingId;
      }

      return new HolderProfileCommentBinding((LinearLayout) rootView, profileCommentAvatar,
          profileCommentContent, profileCommentName, profileCommentRating, profileCommentTags,
          profileCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
