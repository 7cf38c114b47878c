/*
 * Binds the activity_splash layout, exposing an ImageView, a TextView and a FrameLayout. inflate
 * creates the tree detached, adds it to a parent only on request, and calls bind. bind looks up
 * the three children in order and returns a holder, or throws a NullPointerException naming the
 * first id not found. The root is cast to LinearLayout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertisingImg;

  @NonNull
  public final TextView mSkip;

  @NonNull
  public final FrameLayout skipLayout;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertisingImg,
      @NonNull TextView mSkip, @NonNull FrameLayout skipLayout) {
    this.rootView = rootView;
    this.advertisingImg = advertisingImg;
    this.mSkip = mSkip;
    this.skipLayout = skipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root; the
    // optional parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported.
    int id;
    // On any null lookup, control leaves this labelled block with id holding the failing id. The
    // order advertising_img, m_skip, skip_layout decides which id is reported first.
    missingId: {
      id = R.id.advertising_img;
      ImageView advertisingImg = rootView.findViewById(id);
      if (advertisingImg == null) {
        break missingId;
      }

      id = R.id.m_skip;
      TextView mSkip = rootView.findViewById(id);
      if (mSkip == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      FrameLayout skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }

      // All three views were found at this point, so the holder never holds a null field.
      return new ActivitySplashBinding((LinearLayout) rootView, advertisingImg, mSkip, skipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
