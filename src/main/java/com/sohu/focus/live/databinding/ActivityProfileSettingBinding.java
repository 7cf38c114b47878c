/*
 * Gives typed, final references to the nineteen views of the activity_profile_setting layout, plus
 * its LinearLayout root. Both inflate overloads inflate the layout and pass the new root to bind,
 * and bind can also be called on a tree that is already inflated. bind looks up every id in a
 * fixed sequence. It either hands all results to the private constructor or throws naming the
 * first id it could not find, so a returned binding never holds a null view. The fields are set
 * once and never change, so each binding stays tied to the one view tree it was built from.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.SwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * LinearLayout, so a root of any other class makes bind fail with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageStrTxt;

  @NonNull
  public final TextView ageTxt;

  @NonNull
  public final EditText anchorPhoneEdit;

  @NonNull
  public final EditText anchorWxEdit;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout chooseAvatar;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView genderStrTxt;

  @NonNull
  public final TextView genderTxt;

  @NonNull
  public final TextView jobStrTxt;

  @NonNull
  public final EditText jobTxt;

  @NonNull
  public final TextView nickStrTxt;

  @NonNull
  public final EditText nickTxt;

  @NonNull
  public final View phoneDivide;

  @NonNull
  public final SwitchView phoneSwitch;

  @NonNull
  public final ImageView setAvatar;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final View wxDivide;

  @NonNull
  public final SwitchView wxSwitch;

  private ActivityProfileSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView ageStrTxt,
      @NonNull TextView ageTxt, @NonNull EditText anchorPhoneEdit,
      @NonNull EditText anchorWxEdit, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout chooseAvatar, @NonNull LinearLayout contactLayout,
      @NonNull TextView genderStrTxt, @NonNull TextView genderTxt, @NonNull TextView jobStrTxt,
      @NonNull EditText jobTxt, @NonNull TextView nickStrTxt, @NonNull EditText nickTxt,
      @NonNull View phoneDivide, @NonNull SwitchView phoneSwitch, @NonNull ImageView setAvatar,
      @NonNull StandardTitle title, @NonNull View wxDivide, @NonNull SwitchView wxSwitch) {
    this.rootView = rootView;
    this.ageStrTxt = ageStrTxt;
    this.ageTxt = ageTxt;
    this.anchorPhoneEdit = anchorPhoneEdit;
    this.anchorWxEdit = anchorWxEdit;
    this.avatar = avatar;
    this.chooseAvatar = chooseAvatar;
    this.contactLayout = contactLayout;
    this.genderStrTxt = genderStrTxt;
    this.genderTxt = genderTxt;
    this.jobStrTxt = jobStrTxt;
    this.jobTxt = jobTxt;
    this.nickStrTxt = nickStrTxt;
    this.nickTxt = nickTxt;
    this.phoneDivide = phoneDivide;
    this.phoneSwitch = phoneSwitch;
    this.setAvatar = setAvatar;
    this.title = title;
    this.wxDivide = wxDivide;
    this.wxSwitch = wxSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no container to build LayoutParams from, so the
   * root's layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; a null parent then fails at
   * parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. The false flag
    // keeps it from attaching, so the call returns the layout's own root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_profile_setting, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of through the inflate flag, keeps root pointing at the
      // layout root while still adding it to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this fixed order and id is set before each one, so when several views are
    // absent only the earliest is reported: if both age_txt and wx_switch are missing, the message
    // names age_txt.
    missingId: {
      id = R.id.age_str_txt;
      TextView ageStrTxt = rootView.findViewById(id);
      if (ageStrTxt == null) {
        break missingId;
      }

      id = R.id.age_txt;
      TextView ageTxt = rootView.findViewById(id);
      if (ageTxt == null) {
        break missingId;
      }

      id = R.id.anchor_phone_edit;
      EditText anchorPhoneEdit = rootView.findViewById(id);
      if (anchorPhoneEdit == null) {
        break missingId;
      }

      id = R.id.anchor_wx_edit;
      EditText anchorWxEdit = rootView.findViewById(id);
      if (anchorWxEdit == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findViewById is generic and its result is cast on assignment, so a view with this id but
      // another class throws ClassCastException here instead of breaking out to the message below.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.choose_avatar;
      RelativeLayout chooseAvatar = rootView.findViewById(id);
      if (chooseAvatar == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.gender_str_txt;
      TextView genderStrTxt = rootView.findViewById(id);
      if (genderStrTxt == null) {
        break missingId;
      }

      id = R.id.gender_txt;
      TextView genderTxt = rootView.findViewById(id);
      if (genderTxt == null) {
        break missingId;
      }

      id = R.id.job_str_txt;
      TextView jobStrTxt = rootView.findViewById(id);
      if (jobStrTxt == null) {
        break missingId;
      }

      id = R.id.job_txt;
      EditText jobTxt = rootView.findViewById(id);
      if (jobTxt == null) {
        break missingId;
      }

      id = R.id.nick_str_txt;
      TextView nickStrTxt = rootView.findViewById(id);
      if (nickStrTxt == null) {
        break missingId;
      }

      id = R.id.nick_txt;
      EditText nickTxt = rootView.findViewById(id);
      if (nickTxt == null) {
        break missingId;
      }

      id = R.id.phone_divide;
      View phoneDivide = rootView.findViewById(id);
      if (phoneDivide == null) {
        break missingId;
      }

      id = R.id.phone_switch;
      SwitchView phoneSwitch = rootView.findViewById(id);
      if (phoneSwitch == null) {
        break missingId;
      }

      id = R.id.set_avatar;
      ImageView setAvatar = rootView.findViewById(id);
      if (setAvatar == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx_divide;
      View wxDivide = rootView.findViewById(id);
      if (wxDivide == null) {
        break missingId;
      }

      id = R.id.wx_switch;
      SwitchView wxSwitch = rootView.findViewById(id);
      if (wxSwitch == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the binding stores the very view
      // objects found, not copies, so it and the tree share them.
      return new ActivityProfileSettingBinding((LinearLayout) rootView, ageStrTxt, ageTxt,
          anchorPhoneEdit, anchorWxEdit, avatar, chooseAvatar, contactLayout, genderStrTxt,
          genderTxt, jobStrTxt, jobTxt, nickStrTxt, nickTxt, phoneDivide, phoneSwitch, setAvatar,
          title, wxDivide, wxSwitch);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
