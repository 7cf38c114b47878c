/*
 * Binds a section layout rooted in a LinearLayout, exposing a RelativeLayout title area and a
 * TextView found under the root by id. bind checks both ids in order and either builds the binding
 * or throws a NullPointerException naming the first missing one. The inflate overloads create the
 * view tree and pass its root to bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class CityListSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chooseCityListTitleArea;

  @NonNull
  public final TextView section;

  private CityListSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chooseCityListTitleArea, @NonNull TextView section) {
    this.rootView = rootView;
    this.chooseCityListTitleArea = chooseCityListTitleArea;
    this.section = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and bound; when attachToParent
    // is true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.city_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both ids are missing the error names choose_city_list_title_area.
      id = R.id.choose_city_list_title_area;
      RelativeLayout chooseCityListTitleArea = rootView.findViewById(id);
      if (chooseCityListTitleArea == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = rootView.findViewById(id);
      if (section == null) {
        break missingId;
      }

      return new CityListSectionBinding((LinearLayout) rootView, chooseCityListTitleArea, section);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
