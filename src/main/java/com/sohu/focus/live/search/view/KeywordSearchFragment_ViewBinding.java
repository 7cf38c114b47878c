/*
 * Connects the views of an inflated search layout to fields of a KeywordSearchFragment and routes
 * clicks on the close_tip view to its closeTip() method. The constructor fills every field at
 * once. unbind() nulls those fields again, drops the click listener and clears target, so it can
 * run only once per binding.
 */
package com.sohu.focus.live.search.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

public class KeywordSearchFragment_ViewBinding<T extends KeywordSearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener that the constructor installs on this
   * view.
   */
  private View closeTipView;

  @UiThread
  public KeywordSearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_key_cancel, "field 'mBtnCancel'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mBtnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'mBtnReturn'", ImageView.class);
    target.mClickConnection = Utils.findRequiredViewAsType(source, R.id.click_connection, "field 'mClickConnection'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.notMpTipLayout = Utils.findRequiredViewAsType(source, R.id.not_mp_tip_layout, "field 'notMpTipLayout'", RelativeLayout.class);
    // bottomLine is bound as a plain View, so no type check is made for it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.mToplineTextView = Utils.findRequiredViewAsType(source, R.id.hot_top_line_text_view, "field 'mToplineTextView'", AutoViewSwitcher.class);
    closeTipView = Utils.findRequiredView(source, R.id.close_tip, "method 'closeTip'");
    // The debouncing listener ignores further clicks that arrive right after one has been handled,
    // so a quick double tap calls closeTip() only once.
    closeTipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTip();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnCancel = null;
    target.mEditSearch = null;
    target.mBtnReturn = null;
    target.mClickConnection = null;
    target.mRecyclerView = null;
    target.notMpTipLayout = null;
    target.bottomLine = null;
    target.mToplineTextView = null;

    // Removing the listener first keeps the view from holding the anonymous listener, and through
    // it the fragment, after unbinding.
    closeTipView.setOnClickListener(null);
    closeTipView = null;

    this.target = null;
  }
}
