/*
 * Holds typed references to six views of the live_fragment_home layout, whose root is a
 * RelativeLayout. They include an AppBarLayout, a ConstraintLayout, a HackyViewPager, a
 * FocusScaleTabLayout, a StandardTitle and a Carousel. The inflate overloads inflate the XML,
 * attach it to the parent only when attachToParent is true, and then call bind. bind searches the
 * root for each ID in turn and builds the binding through its private constructor only when all
 * six are found. The first missing ID ends the search, and a NullPointerException naming it is
 * thrown.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.FocusScaleTabLayout;
import com.sohu.focus.live.widget.carousel.Carousel;

public final class LiveFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final FocusScaleTabLayout tabs;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final Carousel vpLiveOperation;

  private LiveFragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout flContent,
      @NonNull HackyViewPager pager, @NonNull FocusScaleTabLayout tabs,
      @NonNull StandardTitle title, @NonNull Carousel vpLiveOperation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContent = flContent;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
    this.vpLiveOperation = vpLiveOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. With the no-parent overload, layout_ attributes on
    // the XML root are ignored and the caller must set LayoutParams when adding the root.
    View root = inflater.inflate(R.layout.live_fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Attaching happens before bind,
      // so a failed bind leaves the root in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      FocusScaleTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The cast is fixed by the field type, so the view at R.id.title must be a StandardTitle.
      // Any other view class throws ClassCastException at this assignment rather than reaching the
      // missing-ID path.
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vpLiveOperation;
      Carousel vpLiveOperation = rootView.findViewById(id);
      if (vpLiveOperation == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied last. A root of another type passes all six lookups and
      // then fails with ClassCastException.
      return new LiveFragmentHomeBinding((RelativeLayout) rootView, appBarLayout, flContent, pager,
          tabs, title, vpLiveOperation);
    }
    // Only a break reaches this point. id still holds the first ID that was not found, for example
    // R.id.pager if appBarLayout and flContent were present and pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
