/*
 * Connects AuthStep2Fragment's fields and click handlers to views in its inflated layout. The
 * constructor looks up each view by id, fails if it is missing, casts it into the target's field,
 * and installs a DebouncingOnClickListener that calls the matching handler; each clicked view is
 * also kept here. unbind reverses this: it nulls the target's fields, removes each listener and
 * drops the target, so a second call throws.
 */
package com.sohu.focus.live.live.player.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class AuthStep2Fragment_ViewBinding<T extends AuthStep2Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the already-cleared marker.
   */
  protected T target;

  private View photo1View;

  private View photo2View;

  private View submitView;

  private View protocolImgView;

  private View preStepView;

  private View protocolView;

  @UiThread
  public AuthStep2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.certify_photo1, "field 'photo1' and method 'setCertify1'");
    target.photo1 = Utils.castView(view, R.id.certify_photo1, "field 'photo1'", ImageView.class);
    photo1View = view;
    // The debouncing listener filters out repeated clicks delivered in quick succession, so a
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCertify1();
      }
    });
    view = Utils.findRequiredView(source, R.id.certify_photo2, "field 'photo2' and method 'setCertify2'");
    target.photo2 = Utils.castView(view, R.id.certify_photo2, "field 'photo2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCertify2();
      }
    });
    // rank has no click handler, so it is only looked up and cast, and no view reference is kept
    // for it.
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'submit'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_img, "field 'protocolImg' and method 'protocol'");
    target.protocolImg = Utils.castView(view, R.id.protocol_img, "field 'protocolImg'", ImageView.class);
    protocolImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    // pre_step and protocol bind only methods, so only the view is kept, for removing its listener
    // later.
    view = Utils.findRequiredView(source, R.id.pre_step, "method 'preStep'");
    preStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "method 'gotoProtocol'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProtocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to views that belong to a destroyed
    // layout.
    target.photo1 = null;
    target.photo2 = null;
    target.rank = null;
    target.submitBtn = null;
    target.protocolImg = null;

    // Removing the listeners stops the views from holding handlers that call into the target.
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    protocolImgView.setOnClickListener(null);
    protocolImgView = null;
    preStepView.setOnClickListener(null);
    preStepView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    this.target = null;
  }
}
