/*
 * Connects ProfileSettingActivity's view fields and click handlers to the views under a given root
 * view. The constructor looks up each required view by id, casts it and assigns it to the
 * activity, then attaches debounced click listeners that call chooseGender, age and showAlbum.
 * unbind() reverses this exactly once, nulling the activity's view fields and detaching the three
 * listeners.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.SwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it is how a second unbind is detected.
   */
  private ProfileSettingActivity target;

  /**
   * Views that carry click listeners are kept so unbind can remove the listeners.
   */
  private View chooseAvatarView;

  private View genderTxtView;

  private View ageTxtView;

  public ProfileSettingActivity_ViewBinding(final ProfileSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, with a
    // message naming the field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickEdit = Utils.findRequiredViewAsType(source, R.id.nick_txt, "field 'nickEdit'", EditText.class);
    // gender_txt is both a field and a click target, so it is looked up once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.gender_txt, "field 'genderTxt' and method 'chooseGender'");
    target.genderTxt = Utils.castView(view, R.id.gender_txt, "field 'genderTxt'", TextView.class);
    genderTxtView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseGender();
      }
    });
    target.jobEdit = Utils.findRequiredViewAsType(source, R.id.job_txt, "field 'jobEdit'", EditText.class);
    target.setAvatarImg = Utils.findRequiredViewAsType(source, R.id.set_avatar, "field 'setAvatarImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.age_txt, "field 'ageTxt' and method 'age'");
    target.ageTxt = Utils.castView(view, R.id.age_txt, "field 'ageTxt'", TextView.class);
    ageTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.age();
      }
    });
    target.phoneSwitch = Utils.findRequiredViewAsType(source, R.id.phone_switch, "field 'phoneSwitch'", SwitchView.class);
    target.wxSwitch = Utils.findRequiredViewAsType(source, R.id.wx_switch, "field 'wxSwitch'", SwitchView.class);
    target.phoneDivide = Utils.findRequiredView(source, R.id.phone_divide, "field 'phoneDivide'");
    target.anchorPhone = Utils.findRequiredViewAsType(source, R.id.anchor_phone_edit, "field 'anchorPhone'", EditText.class);
    target.wxDivide = Utils.findRequiredView(source, R.id.wx_divide, "field 'wxDivide'");
    target.anchorWx = Utils.findRequiredViewAsType(source, R.id.anchor_wx_edit, "field 'anchorWx'", EditText.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    // choose_avatar is bound only for its click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.choose_avatar, "method 'showAlbum'");
    chooseAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSettingActivity target = this.target;
    // A second call throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickEdit = null;
    target.genderTxt = null;
    target.jobEdit = null;
    target.setAvatarImg = null;
    target.ageTxt = null;
    target.phoneSwitch = null;
    target.wxSwitch = null;
    target.phoneDivide = null;
    target.anchorPhone = null;
    target.wxDivide = null;
    target.anchorWx = null;
    target.contactLayout = null;
    target.title = null;

    // Detaching the listeners releases their references to the activity, held through the captured
    // target.
    genderTxtView.setOnClickListener(null);
    genderTxtView = null;
    ageTxtView.setOnClickListener(null);
    ageTxtView = null;
    chooseAvatarView.setOnClickListener(null);
    chooseAvatarView = null;
  }
}
