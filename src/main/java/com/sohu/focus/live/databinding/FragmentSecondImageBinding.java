/*
 * Wraps the fragment_second_image layout, rooted in a RelativeLayout, and exposes its single
 * ImageView; bind either returns a fully filled holder or throws an exception that names the
 * absent id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentSecondImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView secondDetailImg;

  private FragmentSecondImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView secondDetailImg) {
    this.rootView = rootView;
    this.secondDetailImg = secondDetailImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the layout's own root, which bind needs; passing
    // parent anyway lets it build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_second_image, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.second_detail_img;
      // Any ImageView subclass under second_detail_img is accepted; other classes fail the
      // inferred cast here.
      ImageView secondDetailImg = rootView.findViewById(id);
      if (secondDetailImg == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after the child lookup
      // succeeds.
      return new FragmentSecondImageBinding((RelativeLayout) rootView, secondDetailImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
