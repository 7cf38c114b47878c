/*
 * View binder for AbsSearchDialog in Butter Knife's generated form: the constructor looks up each
 * required view in the source view, stores it in the target's fields, and attaches click listeners
 * that call back, retry and cancel. The clicked views are kept so unbind can detach their
 * listeners and null the fields, which it allows only once.
 */
package com.sohu.focus.live.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class AbsSearchDialog_ViewBinding implements Unbinder {
  private AbsSearchDialog target;

  private View returnView;

  private View retryView;

  private View cancelView;

  public AbsSearchDialog_ViewBinding(final AbsSearchDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error Butter Knife raises when the view is missing or
    // of another type.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'mBtnReturn' and method 'back'");
    target.mBtnReturn = Utils.castView(view, R.id.btn_return, "field 'mBtnReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener drops a click that arrives right after another, so back() is not run
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
    // The retry view has no field and is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_key_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    AbsSearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of touching the nulled views
    // again.
    this.target = null;

    target.mEditSearch = null;
    target.mBtnReturn = null;
    target.mRecyclerView = null;

    returnView.setOnClickListener(null);
    returnView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
