/*
 * Binds layout holder_label, a LinearLayout root with one required text view, labelName; inflate
 * creates the tree and bind resolves the child or throws.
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

public final class HolderLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelName;

  private HolderLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets parent supply layout params; the explicit addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a thrown error from this class always names label_name.
      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      return new HolderLabelBinding((LinearLayout) rootView, labelName);
    }
    // Builds a package:id/entry name from the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
