/*
 * Binds the layout_disclaimer_warning layout, a LinearLayout root containing a LinearLayout found
 * under the llDisclaimer id. Inflation hands the new tree to bind, which returns a binding with
 * both references or throws a NullPointerException naming llDisclaimer.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutDisclaimerWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDisclaimer;

  private LayoutDisclaimerWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDisclaimer) {
    this.rootView = rootView;
    this.llDisclaimer = llDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisclaimerWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisclaimerWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind casts. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_disclaimer_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisclaimerWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // llDisclaimer is looked up by id rather than taken from the root, so the root and
    // llDisclaimer can be different LinearLayouts.
    missingId: {
      id = R.id.llDisclaimer;
      LinearLayout llDisclaimer = rootView.findViewById(id);
      if (llDisclaimer == null) {
        break missingId;
      }

      return new LayoutDisclaimerWarningBinding((LinearLayout) rootView, llDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
