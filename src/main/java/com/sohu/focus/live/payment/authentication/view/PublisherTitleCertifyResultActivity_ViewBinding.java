/*
 * Binds the certify-result screen's views and two click handlers onto the activity, and undoes
 * that binding. The constructor fills the activity's six view fields from the given root view and
 * wires the start and other text views to startBtClick and otherBtClick. unbind nulls those fields
 * and detaches both listeners, so it must run once, after the constructor.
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

public class PublisherTitleCertifyResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so null here marks the binding as already released.
   */
  private PublisherTitleCertifyResultActivity target;

  /**
   * The start view is kept only so unbind can detach its listener; otherView below serves the same
   * purpose for the other button.
   */
  private View startView;

  private View otherView;

  public PublisherTitleCertifyResultActivity_ViewBinding(final PublisherTitleCertifyResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the quoted text
    // names the field in that error.
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mResultIconIV = Utils.findRequiredViewAsType(source, R.id.title_certify_result_icon_iv, "field 'mResultIconIV'", ImageView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.title_certify_result_desc_tv, "field 'mDescTV'", TextView.class);
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.title_certify_result_tips_tv, "field 'mTipsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_certify_result_start_tv, "field 'mStartTV' and method 'startBtClick'");
    target.mStartTV = Utils.castView(view, R.id.title_certify_result_start_tv, "field 'mStartTV'", TextView.class);
    startView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread has handled
    // the first one, so a quick double tap calls startBtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startBtClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_certify_result_other_tv, "field 'mOtherTV' and method 'otherBtClick'");
    target.mOtherTV = Utils.castView(view, R.id.title_certify_result_other_tv, "field 'mOtherTV'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherBtClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublisherTitleCertifyResultActivity target = this.target;
    // A second call to unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleST = null;
    target.mResultIconIV = null;
    target.mDescTV = null;
    target.mTipsTV = null;
    target.mStartTV = null;
    target.mOtherTV = null;

    // Removing the listeners drops their reference to the activity.
    startView.setOnClickListener(null);
    startView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
