package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

/**
 * Connects SecondParkAlbumActivity's pager, counter and three label fields to views under a given
 * root, and routes clicks on the back view to the activity's back method. Every lookup is
 * required, so a missing id fails at construction. unbind clears those fields and the back
 * listener, and a second call throws IllegalStateException.
 */
public class SecondParkAlbumActivity_ViewBinding implements Unbinder {
  private SecondParkAlbumActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View backView;

  public SecondParkAlbumActivity_ViewBinding(final SecondParkAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.second_album_pager, "field 'pager'", ViewPager.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.second_album_count, "field 'count'", TextView.class);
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
  public void unbind() {
    SecondParkAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the released views.
    target.pager = null;
    target.count = null;
    target.indoor = null;
    target.houseroom = null;
    target.appearance = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
