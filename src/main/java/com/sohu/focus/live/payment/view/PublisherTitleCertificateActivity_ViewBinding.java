/*
 * Attaches PublisherTitleCertificateActivity to its inflated layout. The constructor finds each
 * required view by id and casts it into the activity's field. The two photo tiles, the submit
 * button and the agreement link also get a debounced click listener that calls the matching
 * activity method. Those four clickable views are kept in private fields, so unbind can null the
 * activity's fields, then remove the listeners, then clear target.
 */
package com.sohu.focus.live.payment.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class PublisherTitleCertificateActivity_ViewBinding<T extends PublisherTitleCertificateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept for unbind, which removes the tile's listener after the activity's photo1 field has been
   * nulled.
   */
  private View photo1View;

  private View photo2View;

  private View submitButtonView;

  private View agreementView;

  @UiThread
  public PublisherTitleCertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mTitleContentET = Utils.findRequiredViewAsType(source, R.id.title_certificate_content_et, "field 'mTitleContentET'", EditText.class);
    // findRequiredView fails the bind if the id is missing from the layout, rather than leaving
    // photo1 null.
    view = Utils.findRequiredView(source, R.id.certify_photo1, "field 'photo1' and method 'setCertify1'");
    target.photo1 = Utils.castView(view, R.id.certify_photo1, "field 'photo1'", ImageView.class);
    photo1View = view;
    // The debounced listener drops rapid repeat taps, so a double tap does not open the source
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setCertify1();
      }
    });
    view = Utils.findRequiredView(source, R.id.certify_photo2, "field 'photo2' and method 'setCertify2'");
    target.photo2 = Utils.castView(view, R.id.certify_photo2, "field 'photo2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setCertify2();
      }
    });
    // The tips have no click binding; showSelectedPhoto only toggles their visibility.
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.photo1_tip, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.photo2_tip, "field 'tip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_certificate_submit_tv, "field 'mSubmitButtonTV' and method 'submitToCertificate'");
    target.mSubmitButtonTV = Utils.castView(view, R.id.title_certificate_submit_tv, "field 'mSubmitButtonTV'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submitToCertificate();
      }
    });
    // The checkbox has no click binding; the activity only reads its checked state in checkInput.
    target.mAgreeProtocolCB = Utils.findRequiredViewAsType(source, R.id.title_certificate_agree_protocol, "field 'mAgreeProtocolCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.title_certificate_focus_agreement, "field 'mFocusAgreementTV' and method 'seeFocusAgreement'");
    target.mFocusAgreementTV = Utils.castView(view, R.id.title_certificate_focus_agreement, "field 'mFocusAgreementTV'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.seeFocusAgreement();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleST = null;
    target.mTitleContentET = null;
    target.photo1 = null;
    target.photo2 = null;
    target.tip1 = null;
    target.tip2 = null;
    target.mSubmitButtonTV = null;
    target.mAgreeProtocolCB = null;
    target.mFocusAgreementTV = null;

    // The listeners are removed through the kept references, since the target's own fields were
    // nulled just above.
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;

    this.target = null;
  }
}
