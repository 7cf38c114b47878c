/*
 * Binds the title, author, date and photo views of a single-photo news row into the holder and
 * nulls them in unbind(). Binding happens once in the constructor; unbind() drops its target
 * before clearing, so a repeat call throws instead of clearing twice.
 */
package com.sohu.focus.live.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class NewsAdapter$NewsSinglePhotoHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsSinglePhotoHolder target;

  @UiThread
  public NewsAdapter$NewsSinglePhotoHolder_ViewBinding(NewsAdapter.NewsSinglePhotoHolder target,
      View source) {
    this.target = target;

    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsAuthor = Utils.findRequiredViewAsType(source, R.id.news_author, "field 'newsAuthor'", TextView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    // news_photo must be an ImageView; a view of another type or a missing id fails here, before
    // setData can load an image into it.
    target.newsPhoto = Utils.findRequiredViewAsType(source, R.id.news_photo, "field 'newsPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsSinglePhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTitle = null;
    target.newsAuthor = null;
    target.newsDate = null;
    target.newsPhoto = null;
  }
}
