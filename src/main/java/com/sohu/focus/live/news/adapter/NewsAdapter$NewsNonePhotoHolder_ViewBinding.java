/*
 * Fills the title, author and date text fields of a text-only news row from the item view, and
 * clears them again in unbind(), which throws if called a second time because the target reference
 * is dropped first.
 */
package com.sohu.focus.live.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class NewsAdapter$NewsNonePhotoHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsNonePhotoHolder target;

  @UiThread
  public NewsAdapter$NewsNonePhotoHolder_ViewBinding(NewsAdapter.NewsNonePhotoHolder target,
      View source) {
    this.target = target;

    // All three ids must exist as TextViews in the row layout, or the lookup fails with an
    // exception naming the field.
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsAuthor = Utils.findRequiredViewAsType(source, R.id.news_author, "field 'newsAuthor'", TextView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsNonePhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTitle = null;
    target.newsAuthor = null;
    target.newsDate = null;
  }
}
