/*
 * Binds the activity_publisher_submit_userinfo layout, a LinearLayout root holding a
 * StandardTitle, two EditTexts and a further TextView, to typed final fields. Each inflate
 * overload inflates the layout and passes its root to bind. bind looks up the four children in a
 * fixed order and builds the binding only when all are present; otherwise it throws and names the
 * first missing ID.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityPublisherSubmitUserinfoBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submitUserinfoButtonTv;

  @NonNull
  public final EditText submitUserinfoIdNumberEt;

  @NonNull
  public final EditText submitUserinfoNameEt;

  @NonNull
  public final StandardTitle title;

  private ActivityPublisherSubmitUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submitUserinfoButtonTv, @NonNull EditText submitUserinfoIdNumberEt,
      @NonNull EditText submitUserinfoNameEt, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.submitUserinfoButtonTv = submitUserinfoButtonTv;
    this.submitUserinfoIdNumberEt = submitUserinfoIdNumberEt;
    this.submitUserinfoNameEt = submitUserinfoNameEt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublisherSubmitUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherSubmitUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind casts to
    // LinearLayout; any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_publisher_submit_userinfo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherSubmitUserinfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The button text view is checked first, so if it and the name field are both missing, only
      // submit_userinfo_button_tv is reported.
      id = R.id.submit_userinfo_button_tv;
      TextView submitUserinfoButtonTv = rootView.findViewById(id);
      if (submitUserinfoButtonTv == null) {
        break missingId;
      }

      id = R.id.submit_userinfo_id_number_et;
      EditText submitUserinfoIdNumberEt = rootView.findViewById(id);
      if (submitUserinfoIdNumberEt == null) {
        break missingId;
      }

      id = R.id.submit_userinfo_name_et;
      EditText submitUserinfoNameEt = rootView.findViewById(id);
      if (submitUserinfoNameEt == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting throws ClassCastException when rootView is not a LinearLayout, for example a root
      // taken from a different layout.
      return new ActivityPublisherSubmitUserinfoBinding((LinearLayout) rootView,
          submitUserinfoButtonTv, submitUserinfoIdNumberEt, submitUserinfoNameEt, title);
    }
    // Turns the numeric ID into its resource name; with only the name field absent the message
    // ends in "<package>:id/submit_userinfo_name_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
