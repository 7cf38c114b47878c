/*
 * Binds the interest screen: a ViewPager, a PagerSlidingTabStrip and a StandardTitle under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind resolves pager,
 * tabs and title in that order, and throws for the first one that is absent. The binding only
 * holds these views and does nothing to connect them.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityMeInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager interestPager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final StandardTitle title;

  private ActivityMeInterestBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager interestPager, @NonNull PagerSlidingTabStrip tabs,
      @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.interestPager = interestPager;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout parameters without attaching it. The
    // explicit addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_me_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeInterestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.interest_pager;
      // findViewById is generic, so the result is cast to ViewPager on assignment. A view with
      // this id of another type throws ClassCastException, not the missing-view exception.
      ViewPager interestPager = rootView.findViewById(id);
      if (interestPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMeInterestBinding((LinearLayout) rootView, interestPager, tabs, title);
    }
    // For example, if both interest_pager and title are missing, id is R.id.interest_pager,
    // because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
