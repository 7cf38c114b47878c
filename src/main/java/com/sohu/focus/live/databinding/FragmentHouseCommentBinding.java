/*
 * Binds the fragment_house_comment layout: a RelativeLayout with a comment list, a title bar with
 * back and share icons, and a write-comment area. The inflate overloads inflate the layout, attach
 * it to the parent if asked, and call bind. bind looks up seven required children in a fixed order
 * and stops at the first one that is missing, throwing an exception that names its id. The
 * resulting holder only stores the views it was given.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentHouseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerView commentList;

  @NonNull
  public final MaterialButton frontWriteCommentIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLayoutName;

  @NonNull
  public final LinearLayout writeCommentLayout;

  /**
   * Reached only from bind after all seven lookups have succeeded, so none of the arguments can be
   * null.
   */
  private FragmentHouseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerView commentList, @NonNull MaterialButton frontWriteCommentIv,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvLayoutName, @NonNull LinearLayout writeCommentLayout) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.frontWriteCommentIv = frontWriteCommentIv;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlTitle = rlTitle;
    this.tvLayoutName = tvLayoutName;
    this.writeCommentLayout = writeCommentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens separately below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_house_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block and skips the return, sending control to the code that builds
    // the missing-id message.
    missingId: {
      id = R.id.comment_list;
      EasyRecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      // The lookup result is cast to MaterialButton when it is assigned. A view that has this id
      // but is of another class throws ClassCastException instead of taking the missing-id path.
      id = R.id.front_write_comment_iv;
      MaterialButton frontWriteCommentIv = rootView.findViewById(id);
      if (frontWriteCommentIv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvLayoutName;
      TextView tvLayoutName = rootView.findViewById(id);
      if (tvLayoutName == null) {
        break missingId;
      }

      id = R.id.write_comment_layout;
      LinearLayout writeCommentLayout = rootView.findViewById(id);
      if (writeCommentLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be of that class.
      return new FragmentHouseCommentBinding((RelativeLayout) rootView, commentList,
          frontWriteCommentIv, ivBack, ivShare, rlTitle, tvLayoutName, writeCommentLayout);
    }
    // id holds the last id that was tried, which is the one that was not found. The message gives
    // its full resource name, such as the entry for write_comment_layout when only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
