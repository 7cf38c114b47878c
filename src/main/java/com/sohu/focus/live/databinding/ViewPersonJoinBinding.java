/*
 * Holds the avatar and text views of the view_person_join layout, whose root is a RelativeLayout.
 * Both inflate overloads create the view tree and hand it to bind, which looks up every child by
 * ID and builds the holder, so a bound instance always has all its fields set.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 观众进入房间通知的视图
 */
public final class ViewPersonJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final CircleImageView joinAvatarPic;

  @NonNull
  public final TextView joinText;

  private ViewPersonJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView joinAvatarPic, @NonNull TextView joinText) {
    this.rootView = rootView;
    this.joinAvatarPic = joinAvatarPic;
    this.joinText = joinText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and the parent is used only for layout params. It is
   * added afterwards only on request, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewPersonJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_person_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block is left at the first child not found, and id still holds that child's ID.
   * For example, a tree with an avatar but no join_text fails naming join_text. A root that is not
   * a RelativeLayout fails at the cast.
   */
  @NonNull
  public static ViewPersonJoinBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.join_avatar_pic;
      CircleImageView joinAvatarPic = rootView.findViewById(R.id.join_avatar_pic);
      if (joinAvatarPic == null) {
        break missingId;
      }

      id = R.id.join_text;
      TextView joinText = rootView.findViewById(R.id.join_text);
      if (joinText == null) {
        break missingId;
      }

      return new ViewPersonJoinBinding((RelativeLayout) rootView, joinAvatarPic, joinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
