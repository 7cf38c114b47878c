/*
 * Binds PublisherTitleCertifyResultActivity to its layout. The constructor writes the title bar,
 * the icon and the text views into the activity's fields. It gives the main button and the
 * secondary button debounced listeners that call startBtClick and otherBtClick. unbind nulls those
 * fields, removes both listeners through the kept views and clears target, so it can run only
 * once.
 */
package com.sohu.focus.live.payment.view;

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

public class PublisherTitleCertifyResultActivity_ViewBinding<T extends PublisherTitleCertifyResultActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the main button's view so unbind can detach its listener after the activity's mStartTV
   * is nulled.
   */
  private View startView;

  private View otherView;

  @UiThread
  public PublisherTitleCertifyResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mResultIconIV = Utils.findRequiredViewAsType(source, R.id.title_certify_result_icon_iv, "field 'mResultIconIV'", ImageView.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.title_certify_result_desc_tv, "field 'mDescTV'", TextView.class);
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.title_certify_result_tips_tv, "field 'mTipsTV'", TextView.class);
    // A missing id makes findRequiredView fail the bind, so startBtClick is wired only when
    // mStartTV exists.
    view = Utils.findRequiredView(source, R.id.title_certify_result_start_tv, "field 'mStartTV' and method 'startBtClick'");
    target.mStartTV = Utils.castView(view, R.id.title_certify_result_start_tv, "field 'mStartTV'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.startBtClick();
      }
    });
    // The secondary button's listener calls otherBtClick, which returns home from every result
    // page.
    view = Utils.findRequiredView(source, R.id.title_certify_result_other_tv, "field 'mOtherTV' and method 'otherBtClick'");
    target.mOtherTV = Utils.castView(view, R.id.title_certify_result_other_tv, "field 'mOtherTV'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.otherBtClick();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleST = null;
    target.mResultIconIV = null;
    target.mDescTV = null;
    target.mTipsTV = null;
    target.mStartTV = null;
    target.mOtherTV = null;

    // The listeners are removed through the stored views, since the activity's own fields were
    // nulled just above.
    startView.setOnClickListener(null);
    startView = null;
    otherView.setOnClickListener(null);
    otherView = null;

    this.target = null;
  }
}
