/*
 * Binds TraditionalAnchorAuthActivity's six view fields from the source view. It attaches
 * debounced click listeners to four views: the ID photo, submit, the agreement checkbox image and
 * the agreement link. The agreement link has no field in the activity, so only its view is kept
 * for later removal of its listener. unbind clears the fields, then removes every listener, and
 * can run only once.
 */
package com.sohu.focus.live.me.view.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DynamicStateTextView;

public class TraditionalAnchorAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind so that a second call is detected.
   */
  private TraditionalAnchorAuthActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners independently of the
   * activity's fields.
   */
  private View idPhotoView;
  private View submitView;
  private View protocolImgView;
  private View protocolView;

  public TraditionalAnchorAuthActivity_ViewBinding(final TraditionalAnchorAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: it throws at bind time, with the quoted description in its message, if the
    // id is missing or the view is of another type.
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", EditText.class);
    target.mIdEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'mIdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_photo, "field 'mIdImg' and method 'chooseIdPhoto'");
    target.mIdImg = Utils.castView(view, R.id.id_photo, "field 'mIdImg'", ImageView.class);
    idPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.traditional_submit, "field 'mSubmitDST' and method 'toSubmit'");
    // The submit view is cast to the custom state-changing text view that dealElementChanged
    // drives.
    target.mSubmitDST = Utils.castView(view, R.id.traditional_submit, "field 'mSubmitDST'", DynamicStateTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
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
    // This view only routes clicks to gotoProtocol; no field receives it.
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
  public void unbind() {
    TraditionalAnchorAuthActivity target = this.target;
    // A second unbind throws instead of failing later on the stored views set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleST = null;
    target.mRealName = null;
    target.mIdEdit = null;
    target.mIdImg = null;
    target.mSubmitDST = null;
    target.protocolImg = null;

    // Removing listeners drops the anonymous classes' references to the activity, so the views no
    // longer keep it alive.
    idPhotoView.setOnClickListener(null);
    idPhotoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    protocolImgView.setOnClickListener(null);
    protocolImgView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
