/*
 * Connects CropImageActivity2's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id, failing with an error that names the field if one is
 * missing, and attaches click listeners that call cancel and onSaveClicked. unbind reverses this
 * by clearing the fields and listeners, and may run only once.
 */
package com.sohu.focus.live.album.cropimage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class CropImageActivity2_ViewBinding implements Unbinder {
  private CropImageActivity2 activity;
  /**
   * Kept so unbind can detach the click listeners set on them.
   */
  private View cancelButton;
  private View doneButton;

  public CropImageActivity2_ViewBinding(final CropImageActivity2 activity, View view) {
    this.activity = activity;

    activity.topBg = Utils.findRequiredView(view, R.id.top_bg, "field 'topBg'");
    activity.bottomBg = Utils.findRequiredView(view, R.id.bottom_bg, "field 'bottomBg'");
    activity.divideTop = Utils.findRequiredView(view, R.id.divide_top, "field 'divideTop'");
    activity.divideBottom = Utils.findRequiredView(view, R.id.divide_bottom, "field 'divideBottom'");
    activity.photoLayout =
        Utils.findRequiredViewAsType(view, R.id.photo_layout, "field 'photoLayout'",
            RelativeLayout.class);
    activity.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll, "field 'scrollView'",
        ScrollView.class);
    activity.imageView =
        Utils.findRequiredViewAsType(view, R.id.crop_image, "field 'imageView'", ImageView.class);

    View view1 = Utils.findRequiredView(view, R.id.btn_cancel, "method 'cancel'");
    cancelButton = view1;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.cancel();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.btn_done, "method 'onSaveClicked'");
    doneButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onSaveClicked();
      }
    });
  }

  @Override public void unbind() {
    CropImageActivity2 activity = this.activity;
    // A second unbind finds activity already null and throws, so callers must unbind exactly once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.topBg = null;
    activity.bottomBg = null;
    activity.divideTop = null;
    activity.divideBottom = null;
    activity.photoLayout = null;
    activity.scrollView = null;
    activity.imageView = null;

    // The listeners are removed so the button views stop holding the activity through the
    // anonymous listener classes.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
