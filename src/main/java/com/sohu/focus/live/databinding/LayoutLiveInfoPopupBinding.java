/*
 * Binds the live info popup layout: a PagerSlidingTabStrip, a plain View and a ViewPager under a
 * RelativeLayout root. The inflate overloads load the layout, optionally add it to a parent, and
 * hand the root to bind. bind finds the three children by id, or throws naming the first one
 * absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;

public final class LayoutLiveInfoPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip liveInfoPagerTab;

  /**
   * This field is typed as a plain View, so any view with this id satisfies the lookup and no
   * subtype cast happens.
   */
  @NonNull
  public final View liveInfoPopLine;

  @NonNull
  public final ViewPager liveInfoViewPager;

  private LayoutLiveInfoPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerSlidingTabStrip liveInfoPagerTab, @NonNull View liveInfoPopLine,
      @NonNull ViewPager liveInfoViewPager) {
    this.rootView = rootView;
    this.liveInfoPagerTab = liveInfoPagerTab;
    this.liveInfoPopLine = liveInfoPopLine;
    this.liveInfoViewPager = liveInfoViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens via addView only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_live_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveInfoPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. For example, if the tab strip is found but
    // live_info_pop_line is not, id still holds R.id.live_info_pop_line when the break jumps to
    // the throw.
    missingId: {
      id = R.id.live_info_pager_tab;
      PagerSlidingTabStrip liveInfoPagerTab = rootView.findViewById(id);
      if (liveInfoPagerTab == null) {
        break missingId;
      }

      id = R.id.live_info_pop_line;
      View liveInfoPopLine = rootView.findViewById(id);
      if (liveInfoPopLine == null) {
        break missingId;
      }

      id = R.id.live_info_view_pager;
      ViewPager liveInfoViewPager = rootView.findViewById(id);
      if (liveInfoViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass; any other root type raises
      // ClassCastException here.
      return new LayoutLiveInfoPopupBinding((RelativeLayout) rootView, liveInfoPagerTab,
          liveInfoPopLine, liveInfoViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
