/*
 * Binds the dialog_fragment_recommend_other_anchor layout to five fields under a RelativeLayout
 * root: an avatar container, a CircleImageView, a LinearLayout and two text views. inflate creates
 * the tree and routes it through bind, which looks up each id below the root in order. bind
 * constructs the binding only when all five are found. A missing view ends the call with
 * NullPointerException naming its id, so no partly filled binding is ever returned.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFragmentRecommendOtherAnchorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final LinearLayout dialogProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView recommendNowBtn;

  private DialogFragmentRecommendOtherAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarContainer, @NonNull CircleImageView avatarImg,
      @NonNull LinearLayout dialogProfile, @NonNull TextView name,
      @NonNull TextView recommendNowBtn) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarImg = avatarImg;
    this.dialogProfile = dialogProfile;
    this.name = name;
    this.recommendNowBtn = recommendNowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRecommendOtherAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRecommendOtherAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the layout root that bind expects; a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_recommend_other_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRecommendOtherAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_container;
      RelativeLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      CircleImageView avatarImg = rootView.findViewById(id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.dialog_profile;
      LinearLayout dialogProfile = rootView.findViewById(id);
      if (dialogProfile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend_now_btn;
      TextView recommendNowBtn = rootView.findViewById(id);
      if (recommendNowBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; with another root type it throws
      // ClassCastException after all lookups succeed.
      return new DialogFragmentRecommendOtherAnchorBinding((RelativeLayout) rootView,
          avatarContainer, avatarImg, dialogProfile, name, recommendNowBtn);
    }
    // Only a break reaches here; id then holds the first missing id in lookup order, starting from
    // avatar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
