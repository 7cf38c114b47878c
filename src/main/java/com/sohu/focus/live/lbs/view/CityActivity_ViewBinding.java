/*
 * Fills five view fields of a CityActivity from a layout's views on construction, and nulls them
 * again on unbind. The binding keeps the activity as target until unbind runs, and its calls must
 * come in that order: construct once, then unbind once.
 */
package com.sohu.focus.live.lbs.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.pinedheaderlistview.PinnedHeaderListView;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type; the
    // quoted text names the field in that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_city, "field 'mListView'", PinnedHeaderListView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.city_choose_container, "field 'mContainer'", LinearLayout.class);
    target.mHintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHintView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.mHotCityTV = Utils.findRequiredViewAsType(source, R.id.choose_city_hot, "field 'mHotCityTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mContainer = null;
    target.mHintView = null;
    target.title = null;
    target.mHotCityTV = null;

    // Clearing target is what makes a repeat call fail at the check above.
    this.target = null;
  }
}
