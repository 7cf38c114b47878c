/*
 * Binds the fragment_anchor_wallet layout, exposing its tab strip and view pager under a
 * LinearLayout root. inflate passes the inflated tree to bind, which looks up pager_tabs, then
 * view_pager. It either returns the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;

public final class FragmentAnchorWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip pagerTabs;

  @NonNull
  public final HackyViewPager viewPager;

  private FragmentAnchorWalletBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip pagerTabs, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.pagerTabs = pagerTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is this layout's root. Callers passing attachToParent
    // true must also pass a parent.
    View root = inflater.inflate(R.layout.fragment_anchor_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_tabs;
      PagerSlidingTabStrip pagerTabs = rootView.findViewById(id);
      if (pagerTabs == null) {
        break missingId;
      }

      // Checked after pager_tabs, so if both are missing only pager_tabs is named in the
      // exception.
      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The views found are stored as given, while the root is cast to LinearLayout, which fails
      // with ClassCastException for another root type.
      return new FragmentAnchorWalletBinding((LinearLayout) rootView, pagerTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
