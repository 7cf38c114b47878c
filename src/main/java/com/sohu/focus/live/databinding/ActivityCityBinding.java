/*
 * Collects the six required views of the activity_city layout, under a RelativeLayout root, into
 * one immutable holder. Callers either inflate the layout through the inflate overloads, which
 * call bind on the new root, or call bind on an existing tree. bind checks the ids one by one and
 * stops at the first absent view with an exception naming it. A returned binding therefore has
 * every field set.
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
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.pinedheaderlistview.PinnedHeaderListView;

/**
 * A view binding class for the layout resource {@code activity_city.xml}.
 */
public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseCityHot;

  @NonNull
  public final LinearLayout cityChooseContainer;

  @NonNull
  public final TextView hint;

  /**
   * PinnedHeaderListView is a project widget, and the view at listview_city must be that class or
   * a subclass.
   */
  @NonNull
  public final PinnedHeaderListView listviewCity;

  /**
   * Declared as a plain View, so any widget type at ll_located_line passes bind. Callers must cast
   * it to use type-specific methods.
   */
  @NonNull
  public final View llLocatedLine;

  @NonNull
  public final StandardTitle title;

  private ActivityCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView chooseCityHot,
      @NonNull LinearLayout cityChooseContainer, @NonNull TextView hint,
      @NonNull PinnedHeaderListView listviewCity, @NonNull View llLocatedLine,
      @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.chooseCityHot = chooseCityHot;
    this.cityChooseContainer = cityChooseContainer;
    this.hint = hint;
    this.listviewCity = listviewCity;
    this.llLocatedLine = llLocatedLine;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose_city_hot;
      TextView chooseCityHot = rootView.findViewById(id);
      if (chooseCityHot == null) {
        break missingId;
      }

      id = R.id.city_choose_container;
      LinearLayout cityChooseContainer = rootView.findViewById(id);
      if (cityChooseContainer == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.listview_city;
      PinnedHeaderListView listviewCity = rootView.findViewById(id);
      if (listviewCity == null) {
        break missingId;
      }

      // Unlike the other lookups, this one cannot fail on type, only on absence, because the
      // target type is View.
      id = R.id.ll_located_line;
      View llLocatedLine = rootView.findViewById(id);
      if (llLocatedLine == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor. It has two TextView parameters, chooseCityHot
      // and hint, which would still compile if swapped.
      return new ActivityCityBinding((RelativeLayout) rootView, chooseCityHot, cityChooseContainer,
          hint, listviewCity, llLocatedLine, title);
    }
    // For example, with choose_city_hot present but city_choose_container absent, id holds
    // city_choose_container here and the last four lookups were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
