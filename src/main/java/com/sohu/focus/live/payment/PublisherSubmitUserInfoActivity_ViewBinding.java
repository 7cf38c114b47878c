/*
 * Fills the four view fields of PublisherSubmitUserInfoActivity from the layout and sends submit
 * button clicks to submitUserInfo through a debouncing listener. unbind clears the fields and the
 * listener, and can run only once.
 */
package com.sohu.focus.live.payment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class PublisherSubmitUserInfoActivity_ViewBinding<T extends PublisherSubmitUserInfoActivity> implements Unbinder {
  protected T target;

  private View viewSubmit;

  @UiThread
  public PublisherSubmitUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mUserNameET = Utils.findRequiredViewAsType(source, R.id.submit_userinfo_name_et, "field 'mUserNameET'", EditText.class);
    target.mUserIdET = Utils.findRequiredViewAsType(source, R.id.submit_userinfo_id_number_et, "field 'mUserIdET'", EditText.class);
    // A single lookup serves both the field and the click method, so a missing view reports both
    // names.
    view = Utils.findRequiredView(source, R.id.submit_userinfo_button_tv, "field 'mSubmitButtonTV' and method 'submitUserInfo'");
    target.mSubmitButtonTV = Utils.castView(view, R.id.submit_userinfo_button_tv, "field 'mSubmitButtonTV'", TextView.class);
    viewSubmit = view;
    // This debouncing is separate from the 700 ms ClickThrottle check inside submitUserInfo; a tap
    // must get past both before the request is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitUserInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleST = null;
    target.mUserNameET = null;
    target.mUserIdET = null;
    target.mSubmitButtonTV = null;

    // Removing the listener stops the submit view from holding the activity after unbind.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
