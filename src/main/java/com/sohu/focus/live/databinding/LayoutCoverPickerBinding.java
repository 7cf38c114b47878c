/*
 * Holds typed references to the RecyclerView, PanelSlider and tip TextView inside the
 * layout_cover_picker layout, whose root is a RelativeLayout. Both inflate overloads end in bind,
 * which looks each id up under the given root. On the first id not found it throws with that id's
 * resource name; otherwise it builds an instance whose final fields do not change afterwards.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.videopublish.picker.PanelSlider;

public final class LayoutCoverPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView coverList;

  @NonNull
  public final PanelSlider panelSlider;

  @NonNull
  public final TextView tvTip;

  private LayoutCoverPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView coverList, @NonNull PanelSlider panelSlider, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.coverList = coverList;
    this.panelSlider = panelSlider;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root itself, which is what
    // bind expects. With attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_cover_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed. For example, if panel_slider is absent,
    // cover_list has already resolved and the message names panel_slider.
    missingId: {
      id = R.id.cover_list;
      RecyclerView coverList = rootView.findViewById(id);
      if (coverList == null) {
        break missingId;
      }

      id = R.id.panel_slider;
      PanelSlider panelSlider = rootView.findViewById(id);
      if (panelSlider == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the root cast throws
      // ClassCastException for a non-RelativeLayout root.
      return new LayoutCoverPickerBinding((RelativeLayout) rootView, coverList, panelSlider, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
