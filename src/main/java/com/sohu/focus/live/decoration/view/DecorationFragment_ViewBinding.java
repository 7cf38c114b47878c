/*
 * Fills DecorationFragment's view fields from its inflated layout and attaches click handlers that
 * call its showSearch, refreshShowProgress and back methods. The constructor does all the lookups
 * at once, and ButterKnife's Utils fails with an exception naming the field or method if a
 * required id is missing. unbind reverses the work: it nulls the fields and removes the click
 * listeners. It may run only once per binding.
 */
package com.sohu.focus.live.decoration.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class DecorationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; unbind nulls it first, so it also marks whether the bindings are
   * already cleared.
   */
  private DecorationFragment fragment;

  /**
   * Only views that got click listeners are kept, so that unbind can remove those listeners later.
   */
  private View searchAreaView;

  private View connectionView;

  private View backView;

  public DecorationFragment_ViewBinding(final DecorationFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.decoration_home_feed_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    View view;
    // One lookup serves both as the LinearLayout field and as the click target, so a missing id
    // gives one error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.decoration_home_search_area, "field 'mSearchAreaLL' and method 'showSearch'");
    fragment.mSearchAreaLL = Utils.castView(view, R.id.decoration_home_search_area, "field 'mSearchAreaLL'", LinearLayout.class);
    searchAreaView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // fast double tap on the search area calls showSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.showSearch();
      }
    });
    fragment.mSearchView = Utils.findRequiredViewAsType(source, R.id.decoration_home_search_view, "field 'mSearchView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
    connectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.refreshShowProgress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.back();
      }
    });
  }

  @Override
  public void unbind() {
    DecorationFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields means a second unbind call throws at the null check
    // instead of running again on cleared views.
    this.fragment = null;

    fragment.mRecyclerView = null;
    fragment.mSearchAreaLL = null;
    fragment.mSearchView = null;

    searchAreaView.setOnClickListener(null);
    searchAreaView = null;
    connectionView.setOnClickListener(null);
    connectionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
