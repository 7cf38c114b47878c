/*
 * Holds typed references to the cancel button and the five reason labels of the anchor reporting
 * dialog layout. The inflate methods create the layout and pass it to bind. bind looks up each
 * view by id, in a fixed order, before building the holder, and it throws as soon as one is
 * missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogAnchorReportingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reportingCancel;

  @NonNull
  public final TextView reportingOthers;

  @NonNull
  public final TextView reportingPorn;

  @NonNull
  public final TextView reportingRumors;

  @NonNull
  public final TextView reportingSmoking;

  @NonNull
  public final TextView reportingUnderage;

  private DialogAnchorReportingBinding(@NonNull LinearLayout rootView,
      @NonNull Button reportingCancel, @NonNull TextView reportingOthers,
      @NonNull TextView reportingPorn, @NonNull TextView reportingRumors,
      @NonNull TextView reportingSmoking, @NonNull TextView reportingUnderage) {
    this.rootView = rootView;
    this.reportingCancel = reportingCancel;
    this.reportingOthers = reportingOthers;
    this.reportingPorn = reportingPorn;
    this.reportingRumors = reportingRumors;
    this.reportingSmoking = reportingSmoking;
    this.reportingUnderage = reportingUnderage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so passing attachToParent as true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_anchor_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorReportingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // the error message below reports.
    missingId: {
      id = R.id.reporting_cancel;
      Button reportingCancel = rootView.findViewById(id);
      if (reportingCancel == null) {
        break missingId;
      }

      id = R.id.reporting_others;
      TextView reportingOthers = rootView.findViewById(id);
      if (reportingOthers == null) {
        break missingId;
      }

      id = R.id.reporting_porn;
      TextView reportingPorn = rootView.findViewById(id);
      if (reportingPorn == null) {
        break missingId;
      }

      id = R.id.reporting_rumors;
      TextView reportingRumors = rootView.findViewById(id);
      if (reportingRumors == null) {
        break missingId;
      }

      id = R.id.reporting_smoking;
      TextView reportingSmoking = rootView.findViewById(id);
      if (reportingSmoking == null) {
        break missingId;
      }

      id = R.id.reporting_underage;
      TextView reportingUnderage = rootView.findViewById(id);
      if (reportingUnderage == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws.
      return new DialogAnchorReportingBinding((LinearLayout) rootView, reportingCancel,
          reportingOthers, reportingPorn, reportingRumors, reportingSmoking, reportingUnderage);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
