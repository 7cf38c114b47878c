/*
 * Holds direct references to the views of the activity_me_setting_product layout: a LinearLayout
 * root with a logo ImageView, three TextViews and a StandardTitle. The inflate methods create the
 * view tree and hand it to bind. bind looks up each view by id and fails with a
 * NullPointerException naming the first id it cannot find. getRoot returns the root for use as
 * content.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityMeSettingProductBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView logo;

  public final TextView settingProductText1;

  public final TextView settingProductText2;

  public final TextView settingProductText3;

  public final StandardTitle title;

  private ActivityMeSettingProductBinding(LinearLayout rootView, ImageView logo,
      TextView settingProductText1, TextView settingProductText2,
      TextView settingProductText3, StandardTitle title) {
    this.rootView = rootView;
    this.logo = logo;
    this.settingProductText1 = settingProductText1;
    this.settingProductText2 = settingProductText2;
    this.settingProductText3 = settingProductText3;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMeSettingProductBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMeSettingProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done separately below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_me_setting_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMeSettingProductBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that was missing;
      // the checks run in this order, so only the first missing view is reported.
      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.setting_product_text1;
      TextView settingProductText1 = (TextView) rootView.findViewById(id);
      if (settingProductText1 == null) {
        break missingId;
      }

      id = R.id.setting_product_text2;
      TextView settingProductText2 = (TextView) rootView.findViewById(id);
      if (settingProductText2 == null) {
        break missingId;
      }

      id = R.id.setting_product_text3;
      TextView settingProductText3 = (TextView) rootView.findViewById(id);
      if (settingProductText3 == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException.
      return new ActivityMeSettingProductBinding((LinearLayout) rootView, logo, settingProductText1,
          settingProductText2, settingProductText3, title);
    }
    // Reached only by a break from the block above; the numeric id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
