/*
 * Connects the title-certification activity's views to its fields and wires four click targets:
 * the two photo slots, the submit button and the agreement link. Each calls the matching activity
 * method. Views that take clicks are also kept here so unbind can remove their listeners. unbind
 * clears every field it set on the activity and may run only once.
 */
package com.sohu.focus.live.payment.authentication.view;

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

public class PublisherTitleCertificateActivity_ViewBinding implements Unbinder {
  private PublisherTitleCertificateActivity target;

  /**
   * These four view fields exist only so unbind can detach the listeners from the same views they
   * were set on.
   */
  private View certifyPhoto1View;

  private View certifyPhoto2View;

  private View submitButtonView;

  private View focusAgreementView;

  public PublisherTitleCertificateActivity_ViewBinding(final PublisherTitleCertificateActivity target, View source) {
    // Every lookup is required, so a layout missing any of these IDs, or holding a view of another
    // type, fails here with the quoted field name in the message.
    this.target = target;

    View view;
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mTitleContentET = Utils.findRequiredViewAsType(source, R.id.title_certificate_content_et, "field 'mTitleContentET'", EditText.class);
    // One view is both the photo1 field and the click target for setCertify1, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.certify_photo1, "field 'photo1' and method 'setCertify1'");
    target.photo1 = Utils.castView(view, R.id.certify_photo1, "field 'photo1'", ImageView.class);
    certifyPhoto1View = view;
    // Debounced so a quick double tap opens the photo source popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCertify1();
      }
    });
    // Slot 2 is wired the same way as slot 1, to setCertify2.
    view = Utils.findRequiredView(source, R.id.certify_photo2, "field 'photo2' and method 'setCertify2'");
    target.photo2 = Utils.castView(view, R.id.certify_photo2, "field 'photo2'", ImageView.class);
    certifyPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCertify2();
      }
    });
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.photo1_tip, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.photo2_tip, "field 'tip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_certificate_submit_tv, "field 'mSubmitButtonTV' and method 'submitToCertificate'");
    target.mSubmitButtonTV = Utils.castView(view, R.id.title_certificate_submit_tv, "field 'mSubmitButtonTV'", TextView.class);
    submitButtonView = view;
    // Submit clicks reach submitToCertificate, which validates the form before any upload starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitToCertificate();
      }
    });
    target.mAgreeProtocolCB = Utils.findRequiredViewAsType(source, R.id.title_certificate_agree_protocol, "field 'mAgreeProtocolCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.title_certificate_focus_agreement, "field 'mFocusAgreementTV' and method 'seeFocusAgreement'");
    target.mFocusAgreementTV = Utils.castView(view, R.id.title_certificate_focus_agreement, "field 'mFocusAgreementTV'", TextView.class);
    focusAgreementView = view;
    // The agreement link opens the protocol page through seeFocusAgreement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeFocusAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    PublisherTitleCertificateActivity target = this.target;
    // Guards against a second unbind, whose listener views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once unbound.
    target.mTitleST = null;
    target.mTitleContentET = null;
    target.photo1 = null;
    target.photo2 = null;
    target.tip1 = null;
    target.tip2 = null;
    target.mSubmitButtonTV = null;
    target.mAgreeProtocolCB = null;
    target.mFocusAgreementTV = null;

    certifyPhoto1View.setOnClickListener(null);
    certifyPhoto1View = null;
    certifyPhoto2View.setOnClickListener(null);
    certifyPhoto2View = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    focusAgreementView.setOnClickListener(null);
    focusAgreementView = null;
  }
}
