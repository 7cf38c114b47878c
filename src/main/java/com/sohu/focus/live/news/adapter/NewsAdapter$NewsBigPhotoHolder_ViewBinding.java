/*
 * Looks up the three views of a big-photo news row inside the given item view and stores them in
 * the holder's fields. unbind() later sets those fields back to null. unbind() drops its target
 * before clearing, so a second call throws instead of clearing twice.
 */
package com.sohu.focus.live.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class NewsAdapter$NewsBigPhotoHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsBigPhotoHolder target;

  @UiThread
  public NewsAdapter$NewsBigPhotoHolder_ViewBinding(NewsAdapter.NewsBigPhotoHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has another type, so the layout and the holder must agree.
    target.header_home_big_ad_2_text = Utils.findRequiredViewAsType(source, R.id.header_home_big_ad_2_text, "field 'header_home_big_ad_2_text'", TextView.class);
    target.header_home_big_ad_2_image = Utils.findRequiredViewAsType(source, R.id.header_home_big_ad_2_image, "field 'header_home_big_ad_2_image'", ImageView.class);
    target.header_home_big_ad_2_ad = Utils.findRequiredViewAsType(source, R.id.header_home_big_ad_2_ad, "field 'header_home_big_ad_2_ad'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsBigPhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_home_big_ad_2_text = null;
    target.header_home_big_ad_2_image = null;
    target.header_home_big_ad_2_ad = null;
  }
}
