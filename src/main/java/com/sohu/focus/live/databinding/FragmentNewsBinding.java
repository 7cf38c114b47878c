/*
 * Binds the root RelativeLayout of the fragment_news layout and four views found under it to final
 * fields. inflate builds the tree and passes its root to bind. bind looks up each id in turn and
 * throws a NullPointerException naming the first id that has no view.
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
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.FocusScaleTabLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying loading_view satisfies bind; subclass
   * methods need a cast by the caller.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final FocusScaleTabLayout pagerTabs;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final HackyViewPager viewPager;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull View loadingView,
      @NonNull FocusScaleTabLayout pagerTabs, @NonNull StandardTitle title,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.pagerTabs = pagerTabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so the returned root is the
    // layout's own root and not the parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pager_tabs;
      FocusScaleTabLayout pagerTabs = rootView.findViewById(id);
      if (pagerTabs == null) {
        break missingId;
      }

      // The search covers only this root and its descendants, so a view with the same title id
      // elsewhere in the window is never picked up.
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups succeed, so a missing view is
      // reported before a root of the wrong type could throw ClassCastException.
      return new FragmentNewsBinding((RelativeLayout) rootView, loadingView, pagerTabs, title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
