/*
 * Binds the layout_freeze layout: two text views, freeze_tip and mail_txt, plus a StandardTitle
 * header, under a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * resolves the three children in order and stops at the first missing one, throwing an exception
 * that names it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class LayoutFreezeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freezeTip;

  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final StandardTitle title;

  private LayoutFreezeBinding(@NonNull LinearLayout rootView, @NonNull TextView freezeTip,
      @NonNull TextView mailTxt, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.freezeTip = freezeTip;
    this.mailTxt = mailTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant returns an unattached tree; its root layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added explicitly
    // after inflation.
    View root = inflater.inflate(R.layout.layout_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreezeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is freeze_tip, mail_txt, title. Only the first missing view in this order is
      // reported.
      id = R.id.freeze_tip;
      TextView freezeTip = (TextView) rootView.findViewById(id);
      if (freezeTip == null) {
        break missingId;
      }

      id = R.id.mail_txt;
      TextView mailTxt = (TextView) rootView.findViewById(id);
      if (mailTxt == null) {
        break missingId;
      }

      id = R.id.title;
      // A view with this ID that is not a StandardTitle causes ClassCastException rather than the
      // missing-view error.
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutFreezeBinding((LinearLayout) rootView, freezeTip, mailTxt, title);
    }
    // id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
