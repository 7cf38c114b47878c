/*
 * Binds the fragment's seven views by id when constructed and clears them on unbind. Each lookup
 * fails with an error naming the field if its view is missing or of the wrong type. unbind nulls
 * the fragment's fields and its own reference, so a second call throws IllegalStateException.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;

public class BuildDetailPicFragment_ViewBinding implements Unbinder {
  private BuildDetailPicFragment target;

  public BuildDetailPicFragment_ViewBinding(BuildDetailPicFragment target, View source) {
    this.target = target;

    target.mDetailPicAreaRL = Utils.findRequiredViewAsType(source, R.id.detail_pic_area, "field 'mDetailPicAreaRL'", RelativeLayout.class);
    target.mDetailPicDescAreaLL = Utils.findRequiredViewAsType(source, R.id.detail_pic_desc_area, "field 'mDetailPicDescAreaLL'", LinearLayout.class);
    target.mDetailPicViewPager = Utils.findRequiredViewAsType(source, R.id.detail_pic_view_pager, "field 'mDetailPicViewPager'", HackyViewPager.class);
    target.mDetailPicNumWrapTV = Utils.findRequiredViewAsType(source, R.id.detail_pic_num_wrap, "field 'mDetailPicNumWrapTV'", TextView.class);
    target.mDetailPicNumMatchTV = Utils.findRequiredViewAsType(source, R.id.detail_pic_num_match, "field 'mDetailPicNumMatchTV'", TextView.class);
    target.mDetailPicScrollSelector = Utils.findRequiredViewAsType(source, R.id.detail_pic_scroll_selector, "field 'mDetailPicScrollSelector'", HorizontalScrollView.class);
    target.mDetailPicLayoutSelector = Utils.findRequiredViewAsType(source, R.id.detail_pic_layout_selector, "field 'mDetailPicLayoutSelector'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuildDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailPicAreaRL = null;
    target.mDetailPicDescAreaLL = null;
    target.mDetailPicViewPager = null;
    target.mDetailPicNumWrapTV = null;
    target.mDetailPicNumMatchTV = null;
    target.mDetailPicScrollSelector = null;
    target.mDetailPicLayoutSelector = null;
  }
}
