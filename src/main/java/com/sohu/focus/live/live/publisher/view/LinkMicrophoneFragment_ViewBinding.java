/*
 * Binds each @BindView field of a LinkMicrophoneFragment by looking its ID up in a given root
 * view, and clears those fields again on unbind. The constructor must run before the fragment uses
 * any bound field, and unbind may run only once, because a second call throws.
 */
package com.sohu.focus.live.live.publisher.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LinkMicrophoneFragment_ViewBinding<T extends LinkMicrophoneFragment> implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public LinkMicrophoneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mHostLayout = Utils.findRequiredViewAsType(source, R.id.host_layout, "field 'mHostLayout'", FrameLayout.class);
    target.mHostImageView = Utils.findRequiredViewAsType(source, R.id.image_host, "field 'mHostImageView'", CircleImageView.class);
    target.mCustomLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'mCustomLayout'", FrameLayout.class);
    target.mCustomImageView = Utils.findRequiredViewAsType(source, R.id.image_custom, "field 'mCustomImageView'", CircleImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", CircleProcessView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mStatusTextView'", TextView.class);
    target.mCustomClose = Utils.findRequiredViewAsType(source, R.id.custom_close, "field 'mCustomClose'", CircleImageView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.text_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mButtonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mButtonSearch'", FrameLayout.class);
    // These two fields are plain Views, so they are looked up without a type check.
    target.mNoResultView = Utils.findRequiredView(source, R.id.no_result_layout, "field 'mNoResultView'");
    target.mResultItemView = Utils.findRequiredView(source, R.id.item_user_layout, "field 'mResultItemView'");
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mInvite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'mInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHostLayout = null;
    target.mHostImageView = null;
    target.mCustomLayout = null;
    target.mCustomImageView = null;
    target.mProgressView = null;
    target.mStatusTextView = null;
    target.mCustomClose = null;
    target.mSearchEdit = null;
    target.mButtonSearch = null;
    target.mNoResultView = null;
    target.mResultItemView = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mInvite = null;

    // Cleared last so the null check above catches any later call.
    this.target = null;
  }
}
