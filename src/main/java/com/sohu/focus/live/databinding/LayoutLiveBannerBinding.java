/*
 * Holds typed references to a banner layout: a FrameLayout root that doubles as bannerLayout, an
 * AutoScrollViewPager and a CirclePageIndicatorB found by id. inflate builds the tree from
 * R.layout.layout_live_banner and hands it to bind, which resolves each child in turn and stops at
 * the first one absent, throwing with that id's resource name. Instances come only from these
 * static methods because the constructor is private.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;

public final class LayoutLiveBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicatorB bannerIndicator;

  /**
   * Same object as the root view, so no lookup can fail for it.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final AutoScrollViewPager bannerViewpager;

  private LayoutLiveBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicatorB bannerIndicator, @NonNull FrameLayout bannerLayout,
      @NonNull AutoScrollViewPager bannerViewpager) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerLayout = bannerLayout;
    this.bannerViewpager = bannerViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent-derived layout params; the caller adds getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_indicator;
      CirclePageIndicatorB bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a FrameLayout throws ClassCastException
      // here, after the indicator was already found.
      FrameLayout bannerLayout = (FrameLayout) rootView;

      id = R.id.banner_viewpager;
      AutoScrollViewPager bannerViewpager = rootView.findViewById(id);
      if (bannerViewpager == null) {
        break missingId;
      }

      return new LayoutLiveBannerBinding((FrameLayout) rootView, bannerIndicator, bannerLayout,
          bannerViewpager);
    }
    // Reached only through a break, with id holding the first missing id; getResourceName turns it
    // into a name of the form package:id/banner_viewpager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
