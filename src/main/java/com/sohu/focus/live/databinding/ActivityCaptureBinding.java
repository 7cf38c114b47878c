/*
 * Wraps the views of the activity_capture layout so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads funnel into bind. bind finds each required view under
 * the root in a fixed order, then either builds the object through the private constructor or
 * throws, naming the first absent id. The fields are final and set once, so a binding stays tied
 * to the one view tree it was built from, whose root must be a FrameLayout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.zxing.view.ViewfinderView;

/**
 * A view binding class for the layout resource {@code activity_capture.xml}.
 */
public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to FrameLayout so callers
   * get the concrete layout type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lightLayout;

  /**
   * Refers to the stub itself. Android replaces a ViewStub in its parent when the stub is
   * inflated, so after that this field points at a detached view rather than at the inflated
   * content.
   */
  @NonNull
  public final ViewStub qrCodeViewStub;

  @NonNull
  public final TextView scanLight;

  @NonNull
  public final TextView scanLightHint;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private so that only bind creates instances, which means every field was found and is
   * non-null.
   */
  private ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lightLayout,
      @NonNull ViewStub qrCodeViewStub, @NonNull TextView scanLight,
      @NonNull TextView scanLightHint, @NonNull StandardTitle title,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.lightLayout = lightLayout;
    this.qrCodeViewStub = qrCodeViewStub;
    this.scanLight = scanLight;
    this.scanLightHint = scanLightHint;
    this.title = title;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root yet. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.light_layout;
      LinearLayout lightLayout = rootView.findViewById(id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_view_stub;
      ViewStub qrCodeViewStub = rootView.findViewById(id);
      if (qrCodeViewStub == null) {
        break missingId;
      }

      id = R.id.scan_light;
      TextView scanLight = rootView.findViewById(id);
      if (scanLight == null) {
        break missingId;
      }

      id = R.id.scan_light_hint;
      TextView scanLightHint = rootView.findViewById(id);
      if (scanLightHint == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((FrameLayout) rootView, lightLayout, qrCodeViewStub,
          scanLight, scanLightHint, title, viewfinderView);
    }
    // Here id still holds the lookup that failed. For example, if light_layout is found but
    // qr_code_view_stub is not, the message names qr_code_view_stub and the four later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
