/*
 * Binds the activity_publisher_title_certify_result layout to typed final fields: a StandardTitle,
 * a result icon and four TextViews under a RelativeLayout root. Each inflate overload inflates the
 * layout and passes its root to bind, which can also be called directly on an existing root. bind
 * looks up the six children in a fixed order, starting with the title. It either returns a binding
 * with every field set or throws, naming the first missing ID.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityPublisherTitleCertifyResultBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final TextView titleCertifyResultDescTv;

  @NonNull
  public final ImageView titleCertifyResultIconIv;

  @NonNull
  public final TextView titleCertifyResultOtherTv;

  @NonNull
  public final TextView titleCertifyResultStartTv;

  @NonNull
  public final TextView titleCertifyResultTipsTv;

  private ActivityPublisherTitleCertifyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull StandardTitle title, @NonNull TextView titleCertifyResultDescTv,
      @NonNull ImageView titleCertifyResultIconIv, @NonNull TextView titleCertifyResultOtherTv,
      @NonNull TextView titleCertifyResultStartTv, @NonNull TextView titleCertifyResultTipsTv) {
    this.rootView = rootView;
    this.title = title;
    this.titleCertifyResultDescTv = titleCertifyResultDescTv;
    this.titleCertifyResultIconIv = titleCertifyResultIconIv;
    this.titleCertifyResultOtherTv = titleCertifyResultOtherTv;
    this.titleCertifyResultStartTv = titleCertifyResultStartTv;
    this.titleCertifyResultTipsTv = titleCertifyResultTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublisherTitleCertifyResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherTitleCertifyResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, which bind needs; the parent only
    // resolves layout params.
    View root = inflater.inflate(R.layout.activity_publisher_title_certify_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherTitleCertifyResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Title is checked first here, so a root missing the title and any other view reports title.
      id = R.id.title;
      // The result is cast to StandardTitle on assignment, so a view with this ID of another class
      // throws ClassCastException.
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_certify_result_desc_tv;
      TextView titleCertifyResultDescTv = rootView.findViewById(id);
      if (titleCertifyResultDescTv == null) {
        break missingId;
      }

      id = R.id.title_certify_result_icon_iv;
      ImageView titleCertifyResultIconIv = rootView.findViewById(id);
      if (titleCertifyResultIconIv == null) {
        break missingId;
      }

      id = R.id.title_certify_result_other_tv;
      TextView titleCertifyResultOtherTv = rootView.findViewById(id);
      if (titleCertifyResultOtherTv == null) {
        break missingId;
      }

      id = R.id.title_certify_result_start_tv;
      TextView titleCertifyResultStartTv = rootView.findViewById(id);
      if (titleCertifyResultStartTv == null) {
        break missingId;
      }

      id = R.id.title_certify_result_tips_tv;
      TextView titleCertifyResultTipsTv = rootView.findViewById(id);
      if (titleCertifyResultTipsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout.
      return new ActivityPublisherTitleCertifyResultBinding((RelativeLayout) rootView, title,
          titleCertifyResultDescTv, titleCertifyResultIconIv, titleCertifyResultOtherTv,
          titleCertifyResultStartTv, titleCertifyResultTipsTv);
    }
    // If only the tips view is absent, id is R.id.title_certify_result_tips_tv and the message
    // ends in "<package>:id/title_certify_result_tips_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
