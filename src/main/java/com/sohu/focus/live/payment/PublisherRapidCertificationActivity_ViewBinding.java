/*
 * Connects PublisherRapidCertificationActivity to its layout: it fills the six view fields and
 * sends clicks on the start and other buttons to jumpToRapidCertification and
 * jumpToOtherCertification. The constructor looks views up in source, so it must run after
 * setContentView, as ButterKnife.bind in onCreate does. unbind reverses every assignment and can
 * run only once.
 */
package com.sohu.focus.live.payment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class PublisherRapidCertificationActivity_ViewBinding<T extends PublisherRapidCertificationActivity> implements Unbinder {
  /**
   * Cleared to null by unbind; a null value is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept separately so unbind can remove the listener after the target's field has been cleared.
   */
  private View viewRapidStart;

  private View viewOther;

  @UiThread
  public PublisherRapidCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mCertificationIconIV = Utils.findRequiredViewAsType(source, R.id.rapid_certification_icon_iv, "field 'mCertificationIconIV'", ImageView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.rapid_certification_desc_tv, "field 'mDescTV'", TextView.class);
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.rapid_certification_tips_tv, "field 'mTipsTV'", TextView.class);
    // A single lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.rapid_certification_start_tv, "field 'mRapidStartTV' and method 'jumpToRapidCertification'");
    target.mRapidStartTV = Utils.castView(view, R.id.rapid_certification_start_tv, "field 'mRapidStartTV'", TextView.class);
    viewRapidStart = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToRapidCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rapid_certification_other_tv, "field 'mOtherTV' and method 'jumpToOtherCertification'");
    target.mOtherTV = Utils.castView(view, R.id.rapid_certification_other_tv, "field 'mOtherTV'", TextView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToOtherCertification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleST = null;
    target.mCertificationIconIV = null;
    target.mDescTV = null;
    target.mTipsTV = null;
    target.mRapidStartTV = null;
    target.mOtherTV = null;

    // Listeners are removed so the button views no longer hold the activity through the anonymous
    // listeners.
    viewRapidStart.setOnClickListener(null);
    viewRapidStart = null;
    viewOther.setOnClickListener(null);
    viewOther = null;

    this.target = null;
  }
}
