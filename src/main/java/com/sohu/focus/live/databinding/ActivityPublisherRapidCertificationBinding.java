/*
 * Binds the views of the activity_publisher_rapid_certification layout to typed final fields, so
 * callers reach a description text, an icon, two more texts, a tips text and a StandardTitle
 * without doing their own lookups. Both inflate overloads end in bind, and bind also accepts a
 * root that was inflated elsewhere. bind looks up each child ID in a fixed order and passes the
 * found views to the private constructor. A binding therefore exists only when all six children
 * were found and the root is a RelativeLayout.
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

public final class ActivityPublisherRapidCertificationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout instead of
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rapidCertificationDescTv;

  @NonNull
  public final ImageView rapidCertificationIconIv;

  @NonNull
  public final TextView rapidCertificationOtherTv;

  @NonNull
  public final TextView rapidCertificationStartTv;

  @NonNull
  public final TextView rapidCertificationTipsTv;

  @NonNull
  public final StandardTitle title;

  private ActivityPublisherRapidCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rapidCertificationDescTv, @NonNull ImageView rapidCertificationIconIv,
      @NonNull TextView rapidCertificationOtherTv, @NonNull TextView rapidCertificationStartTv,
      @NonNull TextView rapidCertificationTipsTv, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.rapidCertificationDescTv = rapidCertificationDescTv;
    this.rapidCertificationIconIv = rapidCertificationIconIv;
    this.rapidCertificationOtherTv = rapidCertificationOtherTv;
    this.rapidCertificationStartTv = rapidCertificationStartTv;
    this.rapidCertificationTipsTv = rapidCertificationTipsTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublisherRapidCertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherRapidCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attach stays
    // false so inflate returns the layout root itself, not the parent, which bind then casts.
    View root = inflater.inflate(R.layout.activity_publisher_rapid_certification, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherRapidCertificationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // not found.
      id = R.id.rapid_certification_desc_tv;
      TextView rapidCertificationDescTv = rootView.findViewById(id);
      if (rapidCertificationDescTv == null) {
        break missingId;
      }

      id = R.id.rapid_certification_icon_iv;
      ImageView rapidCertificationIconIv = rootView.findViewById(id);
      if (rapidCertificationIconIv == null) {
        break missingId;
      }

      id = R.id.rapid_certification_other_tv;
      TextView rapidCertificationOtherTv = rootView.findViewById(id);
      if (rapidCertificationOtherTv == null) {
        break missingId;
      }

      id = R.id.rapid_certification_start_tv;
      TextView rapidCertificationStartTv = rootView.findViewById(id);
      if (rapidCertificationStartTv == null) {
        break missingId;
      }

      id = R.id.rapid_certification_tips_tv;
      TextView rapidCertificationTipsTv = rootView.findViewById(id);
      if (rapidCertificationTipsTv == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityPublisherRapidCertificationBinding((RelativeLayout) rootView,
          rapidCertificationDescTv, rapidCertificationIconIv, rapidCertificationOtherTv,
          rapidCertificationStartTv, rapidCertificationTipsTv, title);
    }
    // If only the icon is absent, id is R.id.rapid_certification_icon_iv and the message ends in
    // "<package>:id/rapid_certification_icon_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
