/*
 * Connects the layout views to PublisherRapidCertificationActivity's fields and routes clicks on
 * its two buttons to their handlers. The constructor looks up each view by id, failing if one is
 * missing or of the wrong type. It keeps the two clickable views so unbind can later detach their
 * listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.sohu.focus.live.payment.authentication.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class PublisherRapidCertificationActivity_ViewBinding implements Unbinder {
  private PublisherRapidCertificationActivity target;

  private View rapidStartView;
  private View otherView;

  public PublisherRapidCertificationActivity_ViewBinding(PublisherRapidCertificationActivity target, View source) {
    this.target = target;

    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mCertificationIconIV = Utils.findRequiredViewAsType(source, R.id.rapid_certification_icon_iv, "field 'mCertificationIconIV'", ImageView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.rapid_certification_desc_tv, "field 'mDescTV'", TextView.class);
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.rapid_certification_tips_tv, "field 'mTipsTV'", TextView.class);
    // One lookup serves both the field and the click handler; the description string names both
    // for the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.rapid_certification_start_tv, "field 'mRapidStartTV' and method 'jumpToRapidCertification'");
    target.mRapidStartTV = Utils.castView(view, R.id.rapid_certification_start_tv, "field 'mRapidStartTV'", TextView.class);
    rapidStartView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // jumpToRapidCertification once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRapidCertification();
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.rapid_certification_other_tv, "field 'mOtherTV' and method 'jumpToOtherCertification'");
    target.mOtherTV = Utils.castView(view2, R.id.rapid_certification_other_tv, "field 'mOtherTV'", TextView.class);
    otherView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOtherCertification();
      }
    });
  }

  @Override
  public void unbind() {
    PublisherRapidCertificationActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleST = null;
    target.mCertificationIconIV = null;
    target.mDescTV = null;
    target.mTipsTV = null;
    target.mRapidStartTV = null;
    target.mOtherTV = null;

    // Listeners are removed so the buttons no longer reach the activity once it is unbound.
    rapidStartView.setOnClickListener(null);
    rapidStartView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
