/*
 * Binds the fragment_user_profile_comment layout: a LinearLayout root with an image, an
 * empty-state layout, a comment list and a text view. inflate hands the new tree to bind, which
 * checks the four children in declaration order and throws for the first one missing.
 * anchor_profile_default and tv_no_lives are the same R.id constants used by
 * FragmentUserProfileBinding, but each binding searches only its own root, so the two never see
 * each other's views.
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
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentUserProfileCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so any ImageView subclass with this ID is accepted.
   */
  @NonNull
  public final ImageView anchorProfileDefault;

  @NonNull
  public final LinearLayout emptyLayoutComment;

  @NonNull
  public final EasyRecyclerView profileCommentList;

  @NonNull
  public final TextView tvNoLives;

  /**
   * Private: only bind builds instances, and only after all four lookups return non-null.
   */
  private FragmentUserProfileCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView anchorProfileDefault, @NonNull LinearLayout emptyLayoutComment,
      @NonNull EasyRecyclerView profileCommentList, @NonNull TextView tvNoLives) {
    this.rootView = rootView;
    this.anchorProfileDefault = anchorProfileDefault;
    this.emptyLayoutComment = emptyLayoutComment;
    this.profileCommentList = profileCommentList;
    this.tvNoLives = tvNoLives;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which the LinearLayout cast
    // in bind requires.
    View root = inflater.inflate(R.layout.fragment_user_profile_comment, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups match the view itself or any descendant, so nesting depth inside the layout does
      // not matter.
      id = R.id.anchor_profile_default;
      ImageView anchorProfileDefault = rootView.findViewById(id);
      if (anchorProfileDefault == null) {
        break missingId;
      }

      id = R.id.empty_layout_comment;
      LinearLayout emptyLayoutComment = rootView.findViewById(id);
      if (emptyLayoutComment == null) {
        break missingId;
      }

      id = R.id.profile_comment_list;
      EasyRecyclerView profileCommentList = rootView.findViewById(id);
      if (profileCommentList == null) {
        break missingId;
      }

      // Checked last; if both the list and this view are missing, the error names the list's ID.
      id = R.id.tv_no_lives;
      TextView tvNoLives = rootView.findViewById(id);
      if (tvNoLives == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws after all lookups
      // have passed.
      return new FragmentUserProfileCommentBinding((LinearLayout) rootView, anchorProfileDefault,
          emptyLayoutComment, profileCommentList, tvNoLives);
    }
    // id is the ID of whichever lookup broke out, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
