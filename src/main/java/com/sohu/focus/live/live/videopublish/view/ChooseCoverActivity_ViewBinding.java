/*
 * Connects ChooseCoverActivity's annotated fields and its click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up the picker, image and title views by
 * id, failing if any is absent. It wires the confirm view to the activity's cover method through a
 * debouncing listener that drops rapid repeat clicks. unbind clears those fields and the listener.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.videopublish.picker.VideoCoverPicker;
import com.sohu.focus.live.uiframework.StandardTitle;

public class ChooseCoverActivity_ViewBinding implements Unbinder {
  private ChooseCoverActivity target;

  /**
   * Held only so unbind can remove the listener installed on it.
   */
  private View confirmView;

  public ChooseCoverActivity_ViewBinding(final ChooseCoverActivity target, View source) {
    this.target = target;

    View view;
    target.coverPicker = Utils.findRequiredViewAsType(source, R.id.cover_picker, "field 'coverPicker'", VideoCoverPicker.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'cover'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cover(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCoverActivity target = this.target;
    // A second unbind call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverPicker = null;
    target.cover = null;
    target.title = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
