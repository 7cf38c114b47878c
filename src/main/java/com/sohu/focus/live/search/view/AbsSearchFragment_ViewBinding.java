package com.sohu.focus.live.search.view;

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

/**
 * View binder for AbsSearchFragment in Butter Knife's generated form: the constructor finds the
 * list, search box, search bar, cancel and return views in the source view and assigns them to the
 * target's fields. It attaches debouncing click listeners that call cancel, back and retry, and
 * keeps those three views. Unbind detaches the listeners and nulls the fields; it can run once per
 * binder and throws if called again.
 */
public class AbsSearchFragment_ViewBinding implements Unbinder {
  private AbsSearchFragment target;

  private View returnView;

  private View retryView;

  private View cancelView;

  public AbsSearchFragment_ViewBinding(final AbsSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    // The cancel view is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_key_cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.btn_key_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'returnImg' and method 'back'");
    target.returnImg = Utils.castView(view, R.id.btn_return, "field 'returnImg'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Only the field is bound here; the search bar's click listener is set by the fragment in
    // initEditText.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.rel_view_search, "field 'searchLayout'", RelativeLayout.class);
    // The retry view is bound for its click only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    AbsSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail fast with IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.searchEditText = null;
    target.cancel = null;
    target.returnImg = null;
    target.searchLayout = null;

    // Removing the listeners drops their references to the fragment, which the anonymous listeners
    // hold through the captured target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
