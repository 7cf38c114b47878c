/*
 * Binds a header layout rooted in a LinearLayout and exposes six child views, two Buttons, two
 * AutoHeightGridView grids and two title TextViews, as final fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each id in turn and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find.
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
import com.sohu.focus.live.uiframework.AutoHeightGridView;

public final class ChooseCityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseCurrentCity;

  @NonNull
  public final AutoHeightGridView chooseHistoryCityGrid;

  @NonNull
  public final TextView chooseHistoryCityTitle;

  @NonNull
  public final AutoHeightGridView chooseHotCityGrid;

  @NonNull
  public final TextView chooseHotCityTitle;

  @NonNull
  public final Button chooseLocationCity;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ChooseCityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseCurrentCity, @NonNull AutoHeightGridView chooseHistoryCityGrid,
      @NonNull TextView chooseHistoryCityTitle, @NonNull AutoHeightGridView chooseHotCityGrid,
      @NonNull TextView chooseHotCityTitle, @NonNull Button chooseLocationCity) {
    this.rootView = rootView;
    this.chooseCurrentCity = chooseCurrentCity;
    this.chooseHistoryCityGrid = chooseHistoryCityGrid;
    this.chooseHistoryCityTitle = chooseHistoryCityTitle;
    this.chooseHotCityGrid = chooseHotCityGrid;
    this.chooseHotCityTitle = chooseHotCityTitle;
    this.chooseLocationCity = chooseLocationCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only provides layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.choose_city_header, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means a lookup returned null, and id then still holds the id that
    // failed.
    missingId: {
      id = R.id.choose_current_city;
      Button chooseCurrentCity = rootView.findViewById(id);
      if (chooseCurrentCity == null) {
        break missingId;
      }

      id = R.id.choose_history_city_grid;
      AutoHeightGridView chooseHistoryCityGrid = rootView.findViewById(id);
      if (chooseHistoryCityGrid == null) {
        break missingId;
      }

      id = R.id.choose_history_city_title;
      TextView chooseHistoryCityTitle = rootView.findViewById(id);
      if (chooseHistoryCityTitle == null) {
        break missingId;
      }

      id = R.id.choose_hot_city_grid;
      AutoHeightGridView chooseHotCityGrid = rootView.findViewById(id);
      if (chooseHotCityGrid == null) {
        break missingId;
      }

      id = R.id.choose_hot_city_title;
      TextView chooseHotCityTitle = rootView.findViewById(id);
      if (chooseHotCityTitle == null) {
        break missingId;
      }

      id = R.id.choose_location_city;
      Button chooseLocationCity = rootView.findViewById(id);
      if (chooseLocationCity == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout root to be a LinearLayout or a
      // ClassCastException is thrown.
      return new ChooseCityHeaderBinding((LinearLayout) rootView, chooseCurrentCity,
          chooseHistoryCityGrid, chooseHistoryCityTitle, chooseHotCityGrid, chooseHotCityTitle,
          chooseLocationCity);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
