/*
 * Wires the home screen's views into a HomeFragment. The constructor looks up the pager, tab
 * strip, city text and unread icon by id and assigns them to the fragment's fields. It then
 * attaches click listeners to four layouts that forward to chooseCity, map, msg and search. The
 * clicked views are kept in fields only so that unbind can detach their listeners. unbind clears
 * the fragment fields and the listeners, then nulls target, so it works once after construction
 * and a second call throws.
 */
package com.sohu.focus.live.main.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View cityLayoutView;

  private View mapLayoutView;

  private View msgButtonView;

  private View searchLayoutView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must contain all of these views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'cityTxt'", TextView.class);
    target.unreadImg = Utils.findRequiredViewAsType(source, R.id.icon_unread, "field 'unreadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.current_city_layout, "method 'chooseCity'");
    cityLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls chooseCity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_layout, "method 'map'");
    mapLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.map();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn, "method 'msg'");
    msgButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.msg();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'search'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag. It is nulled last, so any call after the first unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabs = null;
    target.cityTxt = null;
    target.unreadImg = null;

    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    mapLayoutView.setOnClickListener(null);
    mapLayoutView = null;
    msgButtonView.setOnClickListener(null);
    msgButtonView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    this.target = null;
  }
}
