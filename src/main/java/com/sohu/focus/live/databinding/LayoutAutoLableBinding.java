/*
 * Binds the layout_auto_lable layout, keeping its LinearLayout root and six TextViews. The inflate
 * overloads build the tree and pass its root to bind, which looks the six up in field order and
 * throws on the first one absent. Every field is final, so an instance always refers to the tree
 * it was bound from.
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

public final class LayoutAutoLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTextBuildFirst;

  @NonNull
  public final TextView labelTextBuildSecond;

  @NonNull
  public final TextView labelTextFirst;

  @NonNull
  public final TextView labelTextSecond;

  @NonNull
  public final TextView labelTextSmallFirst;

  @NonNull
  public final TextView labelTextSmallSecond;

  /**
   * Private, so only bind creates instances, each with all six labels present.
   */
  private LayoutAutoLableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelTextBuildFirst, @NonNull TextView labelTextBuildSecond,
      @NonNull TextView labelTextFirst, @NonNull TextView labelTextSecond,
      @NonNull TextView labelTextSmallFirst, @NonNull TextView labelTextSmallSecond) {
    this.rootView = rootView;
    this.labelTextBuildFirst = labelTextBuildFirst;
    this.labelTextBuildSecond = labelTextBuildSecond;
    this.labelTextFirst = labelTextFirst;
    this.labelTextSecond = labelTextSecond;
    this.labelTextSmallFirst = labelTextSmallFirst;
    this.labelTextSmallSecond = labelTextSmallSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params for the root. Attaching
    // is done below, and with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_auto_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoLableBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Order matters only for the error. If label_text_first and label_text_small_second are both
    // missing, the exception names label_text_first, because it is checked third and the block is
    // left at that point.
    missingId: {
      id = R.id.label_text_build_first;
      TextView labelTextBuildFirst = rootView.findViewById(id);
      if (labelTextBuildFirst == null) {
        break missingId;
      }

      id = R.id.label_text_build_second;
      TextView labelTextBuildSecond = rootView.findViewById(id);
      if (labelTextBuildSecond == null) {
        break missingId;
      }

      id = R.id.label_text_first;
      TextView labelTextFirst = rootView.findViewById(id);
      if (labelTextFirst == null) {
        break missingId;
      }

      id = R.id.label_text_second;
      TextView labelTextSecond = rootView.findViewById(id);
      if (labelTextSecond == null) {
        break missingId;
      }

      id = R.id.label_text_small_first;
      TextView labelTextSmallFirst = rootView.findViewById(id);
      if (labelTextSmallFirst == null) {
        break missingId;
      }

      id = R.id.label_text_small_second;
      TextView labelTextSmallSecond = rootView.findViewById(id);
      if (labelTextSmallSecond == null) {
        break missingId;
      }

      return new LayoutAutoLableBinding((LinearLayout) rootView, labelTextBuildFirst,
          labelTextBuildSecond, labelTextFirst, labelTextSecond, labelTextSmallFirst,
          labelTextSmallSecond);
    }
    // Resolves the saved id to its full resource name, so the exception text shows which label
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
