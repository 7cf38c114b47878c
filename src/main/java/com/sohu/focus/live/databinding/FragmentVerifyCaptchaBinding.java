/*
 * Binds the fragment_verify_captcha layout, exposing its RelativeLayout root and six children: two
 * plain views, a tab strip, a tab container, a title bar and a pager. inflate builds the tree and
 * passes it to bind, which checks the children in order and stops at the first one missing. The
 * tab strip and pager are only bound here; nothing in this class connects them.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class FragmentVerifyCaptchaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget class under R.id.divide.
   */
  @NonNull
  public final View divide;

  /**
   * Also a plain View; the lookup checks only that some view with this ID exists.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final PagerSlidingTabStrip pagerTabs;

  @NonNull
  public final RelativeLayout tabLayout;

  /**
   * Bound through the generic R.id.title; the view must be a StandardTitle or the assignment cast
   * in bind throws.
   */
  @NonNull
  public final StandardTitle title;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all six views resolved.
   */
  private FragmentVerifyCaptchaBinding(@NonNull RelativeLayout rootView, @NonNull View divide,
      @NonNull View loadingView, @NonNull PagerSlidingTabStrip pagerTabs,
      @NonNull RelativeLayout tabLayout, @NonNull StandardTitle title,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.divide = divide;
    this.loadingView = loadingView;
    this.pagerTabs = pagerTabs;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind casts to RelativeLayout; with true
    // it would return parent.
    View root = inflater.inflate(R.layout.fragment_verify_captcha, parent, false);
    // parent must be non-null when attachToParent is true, because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCaptchaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divide;
      // Each lookup searches the whole subtree under rootView, the root included.
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pager_tabs;
      PagerSlidingTabStrip pagerTabs = rootView.findViewById(id);
      if (pagerTabs == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // A view with ID title that is not a StandardTitle throws ClassCastException here, before
      // the null check.
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup; if tab_layout and view_pager are both missing, only tab_layout is
      // reported.
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails for a tree with another root type, even after all
      // six lookups succeed.
      return new FragmentVerifyCaptchaBinding((RelativeLayout) rootView, divide, loadingView,
          pagerTabs, tabLayout, title, viewPager);
    }
    // Reached only by a break; id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
