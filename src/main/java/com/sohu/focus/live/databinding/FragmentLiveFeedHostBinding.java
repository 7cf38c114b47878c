/*
 * Binds the fragment_live_feed_host layout rooted at a RelativeLayout: an app bar with title and
 * search rows, a Carousel, a FocusScaleTabLayout with a HackyViewPager, a ConstraintLayout content
 * area and a bottom padding view. Every inflate path ends in bind. bind finds nine views by id in
 * a fixed order and throws, naming the first one that is absent, so every field of a returned
 * binding is set.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.widget.FocusScaleTabLayout;
import com.sohu.focus.live.widget.carousel.Carousel;

public final class FragmentLiveFeedHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ImageView ivMoreMenu;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final FocusScaleTabLayout tabs;

  @NonNull
  public final View viewBottomPadding;

  @NonNull
  public final Carousel vpLiveOperation;

  private FragmentLiveFeedHostBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout flContent,
      @NonNull ImageView ivMoreMenu, @NonNull LinearLayout llSearchContent,
      @NonNull LinearLayout llTitle, @NonNull HackyViewPager pager,
      @NonNull FocusScaleTabLayout tabs, @NonNull View viewBottomPadding,
      @NonNull Carousel vpLiveOperation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContent = flContent;
    this.ivMoreMenu = ivMoreMenu;
    this.llSearchContent = llSearchContent;
    this.llTitle = llTitle;
    this.pager = pager;
    this.tabs = tabs;
    this.viewBottomPadding = viewBottomPadding;
    this.vpLiveOperation = vpLiveOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFeedHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFeedHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching happens below;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_feed_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFeedHostBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception
    int id;
    // Each step stores its id before searching, so the throw names the first missing view in this
    // order; for example, if both tabs and vpLiveOperation were absent, tabs is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.flContent;
      ConstraintLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivMoreMenu;
      ImageView ivMoreMenu = rootView.findViewById(id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.llSearchContent;
      LinearLayout llSearchContent = rootView.findViewById(id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      // findViewById returns its generic type unchecked, so a view with id pager that is not a
      // HackyViewPager fails with ClassCastException here instead of reaching the null check.
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      FocusScaleTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewBottomPadding;
      View viewBottomPadding = rootView.findViewById(id);
      if (viewBottomPadding == null) {
        break missingId;
      }

      id = R.id.vpLiveOperation;
      // Carousel is a custom class, and the same unchecked assignment applies: the layout must
      // declare it or a subclass under this id.
      Carousel vpLiveOperation = rootView.findViewById(id);
      if (vpLiveOperation == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast happens last.
      return new FragmentLiveFeedHostBinding((RelativeLayout) rootView, appBarLayout, flContent,
          ivMoreMenu, llSearchContent, llTitle, pager, tabs, viewBottomPadding, vpLiveOperation);
    }
    // Converts the id of the failed lookup into a package:id/name string so the message identifies
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
