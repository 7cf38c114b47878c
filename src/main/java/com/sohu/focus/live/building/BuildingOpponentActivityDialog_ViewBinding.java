/*
 * Binds the dialog's image and close views to its fields and routes their clicks to toWap and
 * close. The views are also kept in this object's own fields, so unbind can clear their listeners
 * after the target's fields are nulled. unbind may run only once.
 */
package com.sohu.focus.live.building;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class BuildingOpponentActivityDialog_ViewBinding implements Unbinder {
  private BuildingOpponentActivityDialog target;

  private View viewDialogOpponentDialogImage;

  private View viewDialogOpponentDialogClose;

  public BuildingOpponentActivityDialog_ViewBinding(BuildingOpponentActivityDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so the layout must
    // contain both views.
    view = Utils.findRequiredView(source, R.id.dialog_opponent_dialog_image, "field 'dialogOpponentDialogImage' and method 'toWap'");
    target.dialogOpponentDialogImage = Utils.castView(view, R.id.dialog_opponent_dialog_image, "field 'dialogOpponentDialogImage'", ImageView.class);
    viewDialogOpponentDialogImage = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap doesn't run
    // toWap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWap();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_opponent_dialog_close, "field 'dialogOpponentDialogClose' and method 'close'");
    target.dialogOpponentDialogClose = Utils.castView(view, R.id.dialog_opponent_dialog_close, "field 'dialogOpponentDialogClose'", ImageView.class);
    viewDialogOpponentDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BuildingOpponentActivityDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogOpponentDialogImage = null;
    target.dialogOpponentDialogClose = null;

    // Clearing the listeners stops the views from holding anonymous listeners that reference the
    // dialog.
    viewDialogOpponentDialogImage.setOnClickListener(null);
    viewDialogOpponentDialogImage = null;
    viewDialogOpponentDialogClose.setOnClickListener(null);
    viewDialogOpponentDialogClose = null;
  }
}
