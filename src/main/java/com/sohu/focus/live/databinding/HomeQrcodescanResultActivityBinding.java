/*
 * Binds the home_qrcodescan_result_activity layout: a RelativeLayout root holding a web view,
 * several text and image views, two RelativeLayout groups and an included title bar. bind resolves
 * the children by id in a fixed order and throws a NullPointerException naming the first absent
 * one. The title bar is found as a plain View and then bound through ActivityTitleBinding.bind, so
 * callers reach its children through a nested binding instead of a raw view. Both inflate
 * overloads end in bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HomeQrcodescanResultActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout qrcodescanNosuitRl;

  public final ImageView qrcodescanResultInfoiv;

  public final ImageView qrcodescanResultRightarrow;

  public final TextView qrcodescanResultTitle;

  public final TextView qrcodescanResultUrl;

  public final TextView qrcodescanResultWarning;

  public final WebView qrcodescanResultWebview;

  /**
   * Holds a nested binding, not a view; the title bar view itself is reachable through that
   * binding.
   */
  public final ActivityTitleBinding qrcodescanTitlebar;

  public final RelativeLayout qrcodescanTowebRl;

  private HomeQrcodescanResultActivityBinding(RelativeLayout rootView,
      RelativeLayout qrcodescanNosuitRl, ImageView qrcodescanResultInfoiv,
      ImageView qrcodescanResultRightarrow, TextView qrcodescanResultTitle,
      TextView qrcodescanResultUrl, TextView qrcodescanResultWarning,
      WebView qrcodescanResultWebview, ActivityTitleBinding qrcodescanTitlebar,
      RelativeLayout qrcodescanTowebRl) {
    this.rootView = rootView;
    this.qrcodescanNosuitRl = qrcodescanNosuitRl;
    this.qrcodescanResultInfoiv = qrcodescanResultInfoiv;
    this.qrcodescanResultRightarrow = qrcodescanResultRightarrow;
    this.qrcodescanResultTitle = qrcodescanResultTitle;
    this.qrcodescanResultUrl = qrcodescanResultUrl;
    this.qrcodescanResultWarning = qrcodescanResultWarning;
    this.qrcodescanResultWebview = qrcodescanResultWebview;
    this.qrcodescanTitlebar = qrcodescanTitlebar;
    this.qrcodescanTowebRl = qrcodescanTowebRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeQrcodescanResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeQrcodescanResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; false makes the inflater return the inflated root,
    // which bind needs.
    View root = inflater.inflate(R.layout.home_qrcodescan_result_activity, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeQrcodescanResultActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id stays outside the labelled block so that after a break it names the lookup that failed.
    missingId: {
      id = R.id.qrcodescan_nosuit_rl;
      RelativeLayout qrcodescanNosuitRl = rootView.findViewById(id);
      if (qrcodescanNosuitRl == null) {
        break missingId;
      }

      id = R.id.qrcodescan_result_infoiv;
      ImageView qrcodescanResultInfoiv = rootView.findViewById(id);
      if (qrcodescanResultInfoiv == null) {
        break missingId;
      }

      id = R.id.qrcodescan_result_rightarrow;
      ImageView qrcodescanResultRightarrow = rootView.findViewById(id);
      if (qrcodescanResultRightarrow == null) {
        break missingId;
      }

      id = R.id.qrcodescan_result_title;
      TextView qrcodescanResultTitle = rootView.findViewById(id);
      if (qrcodescanResultTitle == null) {
        break missingId;
      }

      id = R.id.qrcodescan_result_url;
      TextView qrcodescanResultUrl = rootView.findViewById(id);
      if (qrcodescanResultUrl == null) {
        break missingId;
      }

      id = R.id.qrcodescan_result_warning;
      TextView qrcodescanResultWarning = rootView.findViewById(id);
      if (qrcodescanResultWarning == null) {
        break missingId;
      }

      id = R.id.qrcodescan_result_webview;
      // The generic findViewById casts on assignment, so a non-WebView with this id throws
      // ClassCastException instead of being reported as missing.
      WebView qrcodescanResultWebview = rootView.findViewById(id);
      if (qrcodescanResultWebview == null) {
        break missingId;
      }

      id = R.id.qrcodescan_titlebar;
      // Looked up as a plain View because it is handed whole to the nested binding below.
      View qrcodescanTitlebar = rootView.findViewById(id);
      if (qrcodescanTitlebar == null) {
        break missingId;
      }
      // Runs before the qrcodescan_toweb_rl check, so if that view is missing the nested binding
      // is built and then discarded, and the error still names qrcodescan_toweb_rl.
      ActivityTitleBinding binding_qrcodescanTitlebar = ActivityTitleBinding.bind(qrcodescanTitlebar);

      id = R.id.qrcodescan_toweb_rl;
      RelativeLayout qrcodescanTowebRl = rootView.findViewById(id);
      if (qrcodescanTowebRl == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeeded; the root is cast to RelativeLayout only at
      // this point.
      return new HomeQrcodescanResultActivityBinding((RelativeLayout) rootView, qrcodescanNosuitRl,
          qrcodescanResultInfoiv, qrcodescanResultRightarrow, qrcodescanResultTitle,
          qrcodescanResultUrl, qrcodescanResultWarning, qrcodescanResultWebview,
          binding_qrcodescanTitlebar, qrcodescanTowebRl);
    }
    // getResourceName yields the package:id/entry form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
