/*
 * Finds and holds the views of the building detail-picture layout using view binding, with no
 * binding variables or dirty tracking. inflate creates the layout and calls bind. bind looks up
 * each required view by id in a fixed order and builds the object only if all seven views exist.
 * If one is missing, it throws and names the first missing id. getRoot returns the RelativeLayout
 * passed in as the root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;

/**
 * Final and built only through bind, so every public field is non-null whenever an instance
 * exists.
 */
public final class FragmentBuildDetailPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailPicArea;

  @NonNull
  public final LinearLayout detailPicDescArea;

  @NonNull
  public final LinearLayout detailPicLayoutSelector;

  @NonNull
  public final TextView detailPicNumMatch;

  @NonNull
  public final TextView detailPicNumWrap;

  @NonNull
  public final HorizontalScrollView detailPicScrollSelector;

  @NonNull
  public final HackyViewPager detailPicViewPager;

  /**
   * Private so that the lookups in bind, which check for null, are the only way to supply these
   * views.
   */
  private FragmentBuildDetailPicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailPicArea, @NonNull LinearLayout detailPicDescArea,
      @NonNull LinearLayout detailPicLayoutSelector, @NonNull TextView detailPicNumMatch,
      @NonNull TextView detailPicNumWrap, @NonNull HorizontalScrollView detailPicScrollSelector,
      @NonNull HackyViewPager detailPicViewPager) {
    this.rootView = rootView;
    this.detailPicArea = detailPicArea;
    this.detailPicDescArea = detailPicDescArea;
    this.detailPicLayoutSelector = detailPicLayoutSelector;
    this.detailPicNumMatch = detailPicNumMatch;
    this.detailPicNumWrap = detailPicNumWrap;
    this.detailPicScrollSelector = detailPicScrollSelector;
    this.detailPicViewPager = detailPicViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentBuildDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentBuildDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps root as the inflated view.
    // Passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_build_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildDetailPicBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, and only full success
    // reaches the return.
    missingId: {
      id = R.id.detail_pic_area;
      RelativeLayout detailPicArea = rootView.findViewById(R.id.detail_pic_area);
      if (detailPicArea == null) {
        break missingId;
      }

      id = R.id.detail_pic_desc_area;
      LinearLayout detailPicDescArea = rootView.findViewById(R.id.detail_pic_desc_area);
      if (detailPicDescArea == null) {
        break missingId;
      }

      id = R.id.detail_pic_layout_selector;
      LinearLayout detailPicLayoutSelector = rootView.findViewById(R.id.detail_pic_layout_selector);
      if (detailPicLayoutSelector == null) {
        break missingId;
      }

      id = R.id.detail_pic_num_match;
      TextView detailPicNumMatch = rootView.findViewById(R.id.detail_pic_num_match);
      if (detailPicNumMatch == null) {
        break missingId;
      }

      id = R.id.detail_pic_num_wrap;
      TextView detailPicNumWrap = rootView.findViewById(R.id.detail_pic_num_wrap);
      if (detailPicNumWrap == null) {
        break missingId;
      }

      id = R.id.detail_pic_scroll_selector;
      HorizontalScrollView detailPicScrollSelector = rootView.findViewById(R.id.detail_pic_scroll_selector);
      if (detailPicScrollSelector == null) {
        break missingId;
      }

      id = R.id.detail_pic_view_pager;
      HackyViewPager detailPicViewPager = rootView.findViewById(R.id.detail_pic_view_pager);
      if (detailPicViewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentBuildDetailPicBinding((RelativeLayout) rootView, detailPicArea,
          detailPicDescArea, detailPicLayoutSelector, detailPicNumMatch, detailPicNumWrap,
          detailPicScrollSelector, detailPicViewPager);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
