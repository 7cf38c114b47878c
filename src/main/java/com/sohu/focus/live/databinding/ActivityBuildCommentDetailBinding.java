/*
 * Binds the build comment detail layout to an EasyRecyclerView list, a StandardTitle and a
 * LinearLayout under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * looks up the three children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a returned binding has every field set.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class ActivityBuildCommentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerView commentList;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final LinearLayout writeCommentForMeLayout;

  private ActivityBuildCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerView commentList, @NonNull StandardTitle title,
      @NonNull LinearLayout writeCommentForMeLayout) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.title = title;
    this.writeCommentForMeLayout = writeCommentForMeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields matching layout params, while attaching is left to the flag
    // check.
    View root = inflater.inflate(R.layout.activity_build_comment_detail, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildCommentDetailBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // A missing view breaks to the code after this block, and id still holds its id when the
    // message is built.
    missingId: {
      // The view under this id must be an EasyRecyclerView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.comment_list;
      EasyRecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.write_comment_for_me_layout;
      LinearLayout writeCommentForMeLayout = rootView.findViewById(id);
      if (writeCommentForMeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout's root must be one.
      return new ActivityBuildCommentDetailBinding((RelativeLayout) rootView, commentList, title,
          writeCommentForMeLayout);
    }
    // Example: if comment_list and title resolve but write_comment_for_me_layout does not, id
    // equals R.id.write_comment_for_me_layout and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
