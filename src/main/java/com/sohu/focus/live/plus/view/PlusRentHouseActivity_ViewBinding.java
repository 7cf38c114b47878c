/*
 * Finds each required view by id under the source view, casts it into the matching field of
 * PlusRentHouseActivity, and wires five click handlers through DebouncingOnClickListener. The
 * clickable views are also kept in private fields so unbind can detach their listeners. unbind
 * nulls every view field and listener; a second call throws IllegalStateException because target
 * has already been cleared.
 */
package com.sohu.focus.live.plus.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DynamicStateTextView;

public class PlusRentHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null as its already-cleared marker.
   */
  private PlusRentHouseActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View identifyImgView;
  private View countDownView;
  private View publishView;
  private View budgetLayoutView;
  private View districtLayoutView;

  public PlusRentHouseActivity_ViewBinding(PlusRentHouseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.rent_title, "field 'title'", StandardTitle.class);
    target.selectDistrict = Utils.findRequiredViewAsType(source, R.id.rent_district_select, "field 'selectDistrict'", TextView.class);
    target.selectBudget = Utils.findRequiredViewAsType(source, R.id.rent_budget_select, "field 'selectBudget'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.rent_phone, "field 'phone'", EditText.class);
    target.identifyCode = Utils.findRequiredViewAsType(source, R.id.rent_identify_code, "field 'identifyCode'", EditText.class);
    // For a view that is both a field and a click target, it is found once, cast into the field,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.rent_identify_img, "field 'identifyImg' and method 'refreshIdentifyImg'");
    target.identifyImg = Utils.castView(view, R.id.rent_identify_img, "field 'identifyImg'", ImageView.class);
    identifyImgView = view;
    // Suppresses repeated taps arriving in quick succession, so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshIdentifyImg();
      }
    });
    target.identifyLayout = Utils.findRequiredViewAsType(source, R.id.rent_identify_layout, "field 'identifyLayout'", RelativeLayout.class);
    target.smsConfirm = Utils.findRequiredViewAsType(source, R.id.rent_sms_confirm, "field 'smsConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rent_sms_countdown, "field 'countDown' and method 'getSmsCode'");
    target.countDown = Utils.castView(view, R.id.rent_sms_countdown, "field 'countDown'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.rent_sms, "field 'smsLayout'", RelativeLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.rent_tip_desc, "field 'desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rent_publish, "field 'publish' and method 'publishRentMsg'");
    target.publish = Utils.castView(view, R.id.rent_publish, "field 'publish'", DynamicStateTextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishRentMsg();
      }
    });
    // This layout has a click handler but no bound field.
    view = Utils.findRequiredView(source, R.id.rent_budget_layout, "method 'selectPrice'");
    budgetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_district_layout, "method 'selectDist'");
    districtLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDist();
      }
    });
  }

  @Override
  public void unbind() {
    PlusRentHouseActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    target.title = null;
    target.selectDistrict = null;
    target.selectBudget = null;
    target.phone = null;
    target.identifyCode = null;
    target.identifyImg = null;
    target.identifyLayout = null;
    target.smsConfirm = null;
    target.countDown = null;
    target.smsLayout = null;
    target.desc = null;
    target.publish = null;

    // Removing listeners drops the views' references to the activity's handlers.
    identifyImgView.setOnClickListener(null);
    identifyImgView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    budgetLayoutView.setOnClickListener(null);
    budgetLayoutView = null;
    districtLayoutView.setOnClickListener(null);
    districtLayoutView = null;
  }
}
