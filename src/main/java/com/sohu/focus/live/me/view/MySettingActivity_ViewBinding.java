/*
 * Connects a MySettingActivity to its layout. The constructor assigns the target's view fields,
 * casting each one to the declared type. It sets a debounced click listener on seven rows:
 * version, product, privacy, logout, cancel account, blacklist and permission, and each listener
 * calls one method on the target. Each clickable view is also kept in a field of this binding, so
 * that unbind can clear the target's fields, remove those seven listeners and then refuse a second
 * call.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * These private fields are separate from the target's fields of similar names; for example,
   * cancelAccountLayout here is not target.cancelAccountLayout. They exist so that unbind can
   * reach each clicked view.
   */
  private View versionLayout;

  private View productLayout;

  private View privacyLayout;

  private View logoutView;

  private View cancelAccountLayout;

  private View blacklistLayout;

  private View permissionLayout;

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    // A single lookup serves both a field and a click method, and the description string names
    // both for the error message. castView then fails if the view is not a ViewGroup.
    view = Utils.findRequiredView(source, R.id.verson_layout, "field 'mVersonLayout' and method 'requestApk'");
    target.mVersonLayout = Utils.castView(view, R.id.verson_layout, "field 'mVersonLayout'", ViewGroup.class);
    versionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestApk();
      }
    });
    // newVersion is stored as a plain View without any cast, so any view type with this id is
    // accepted.
    target.newVersion = Utils.findRequiredView(source, R.id.new_version, "field 'newVersion'");
    view = Utils.findRequiredView(source, R.id.product_layout, "field 'mProductLayout' and method 'showProduct'");
    target.mProductLayout = Utils.castView(view, R.id.product_layout, "field 'mProductLayout'", RelativeLayout.class);
    productLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "field 'privacy_layout' and method 'privacy_layout_click'");
    target.privacy_layout = Utils.castView(view, R.id.privacy_layout, "field 'privacy_layout'", RelativeLayout.class);
    privacyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy_layout_click();
      }
    });
    // The text uses the id verson, which is different from verson_layout above; the two are
    // separate views.
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.verson, "field 'versionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // Fields that have no click method are found and cast in one step.
    target.paramLayout = Utils.findRequiredViewAsType(source, R.id.param_layout, "field 'paramLayout'", ScrollView.class);
    target.androidParam = Utils.findRequiredViewAsType(source, R.id.android_param, "field 'androidParam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_account_layout, "field 'cancelAccountLayout' and method 'cancelAccount'");
    target.cancelAccountLayout = Utils.castView(view, R.id.cancel_account_layout, "field 'cancelAccountLayout'", RelativeLayout.class);
    cancelAccountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "field 'blacklistLayout' and method 'blacklist'");
    target.blacklistLayout = Utils.castView(view, R.id.blacklist_layout, "field 'blacklistLayout'", RelativeLayout.class);
    blacklistLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blacklist();
      }
    });
    // The permission row has no field on the target, so only its listener is set here and only its
    // listener is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.permission_layout, "method 'permission_layout_click'");
    permissionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permission_layout_click();
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // A second call fails here, because this.target was set to null before any field was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared so that the activity stops holding references to the
    // view hierarchy.
    target.title = null;
    target.mVersonLayout = null;
    target.newVersion = null;
    target.mProductLayout = null;
    target.privacy_layout = null;
    target.versionTxt = null;
    target.logout = null;
    target.paramLayout = null;
    target.androidParam = null;
    target.cancelAccountLayout = null;
    target.blacklistLayout = null;

    // The listeners are detached because each one captures target; afterwards a click on these
    // views calls nothing on the activity.
    versionLayout.setOnClickListener(null);
    versionLayout = null;
    productLayout.setOnClickListener(null);
    productLayout = null;
    privacyLayout.setOnClickListener(null);
    privacyLayout = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    cancelAccountLayout.setOnClickListener(null);
    cancelAccountLayout = null;
    blacklistLayout.setOnClickListener(null);
    blacklistLayout = null;
    permissionLayout.setOnClickListener(null);
    permissionLayout = null;
  }
}
