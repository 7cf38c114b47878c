/*
 * Connects SecondAlbumActivity's annotated fields and back handler to its content view, and
 * disconnects them again. The constructor assigns the title, pager, counter, tab bar and the three
 * tab TextViews by id, and fails if any is missing. It also routes debounced clicks on the back
 * view to back(). unbind clears these fields and the back listener, and throws if it is called
 * twice.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class SecondAlbumActivity_ViewBinding implements Unbinder {
  private SecondAlbumActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public SecondAlbumActivity_ViewBinding(final SecondAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.second_album_title, "field 'title'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.second_album_pager, "field 'pager'", ViewPager.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.second_album_count, "field 'count'", TextView.class);
    // The tab bar is bound as a plain View, since only its visibility is changed.
    target.selector = Utils.findRequiredView(source, R.id.album_selector, "field 'selector'");
    target.indoor = Utils.findRequiredViewAsType(source, R.id.second_album_indoor, "field 'indoor'", TextView.class);
    target.houseroom = Utils.findRequiredViewAsType(source, R.id.second_album_houseroom, "field 'houseroom'", TextView.class);
    target.appearance = Utils.findRequiredViewAsType(source, R.id.second_album_appearance, "field 'appearance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondAlbumActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pager = null;
    target.count = null;
    target.selector = null;
    target.indoor = null;
    target.houseroom = null;
    target.appearance = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
