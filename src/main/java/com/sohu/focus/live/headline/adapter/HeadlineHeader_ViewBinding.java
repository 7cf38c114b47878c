/*
 * Fills HeadlineHeader's four view fields by id from a source view. Each lookup is a required one
 * of a set type, so a missing id or wrong view class stops construction. unbind clears the same
 * fields and works only once.
 */
package com.sohu.focus.live.headline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class HeadlineHeader_ViewBinding implements Unbinder {
  private HeadlineHeader target;

  public HeadlineHeader_ViewBinding(HeadlineHeader target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.headline_title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.headline_author, "field 'author'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.headline_date, "field 'date'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.headline_pic, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeadlineHeader target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the header's references to the views; bindHeadline would meet null
    // fields after this.
    target.title = null;
    target.author = null;
    target.date = null;
    target.cover = null;
  }
}
