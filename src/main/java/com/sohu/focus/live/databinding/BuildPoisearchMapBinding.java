/*
 * Holds typed references to the views of the build_poisearch_map layout: a title bar, a map view
 * inside a container, and six nearby rows (bank, bus, hospital, school, shopping, subway), each
 * built from a LinearLayout, an ImageView and a TextView. An instance comes either from inflate,
 * which inflates the layout and passes its root to bind, or from bind called directly on a view
 * tree that is already inflated. bind looks up every child by ID once and stops at the first one
 * that is absent, so after construction every public field is non-null and points into the tree
 * under getRoot. The instance keeps no state beyond these final references.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

/**
 * Every field is final and set once in the private constructor, so the static inflate and bind
 * methods are the only ways to obtain an instance.
 */
public final class BuildPoisearchMapBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the view it receives to
   * RelativeLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNearBank;

  @NonNull
  public final ImageView imgNearBus;

  @NonNull
  public final ImageView imgNearHospital;

  @NonNull
  public final ImageView imgNearSchool;

  @NonNull
  public final ImageView imgNearShopping;

  @NonNull
  public final ImageView imgNearSubway;

  @NonNull
  public final LinearLayout layoutNearBank;

  @NonNull
  public final LinearLayout layoutNearBus;

  @NonNull
  public final LinearLayout layoutNearHospital;

  @NonNull
  public final LinearLayout layoutNearSchool;

  @NonNull
  public final LinearLayout layoutNearShopping;

  @NonNull
  public final LinearLayout layoutNearSubway;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final TextView textNearBank;

  @NonNull
  public final TextView textNearBus;

  @NonNull
  public final TextView textNearHospital;

  @NonNull
  public final TextView textNearSchool;

  @NonNull
  public final TextView textNearShopping;

  @NonNull
  public final TextView textNearSubway;

  @NonNull
  public final StandardTitle title;

  /**
   * Only stores references and does no lookup or null check of its own, so the non-null guarantee
   * on the fields rests on bind being its only caller.
   */
  private BuildPoisearchMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNearBank, @NonNull ImageView imgNearBus, @NonNull ImageView imgNearHospital,
      @NonNull ImageView imgNearSchool, @NonNull ImageView imgNearShopping,
      @NonNull ImageView imgNearSubway, @NonNull LinearLayout layoutNearBank,
      @NonNull LinearLayout layoutNearBus, @NonNull LinearLayout layoutNearHospital,
      @NonNull LinearLayout layoutNearSchool, @NonNull LinearLayout layoutNearShopping,
      @NonNull LinearLayout layoutNearSubway, @NonNull MapView map,
      @NonNull LinearLayout mapContainer, @NonNull TextView textNearBank,
      @NonNull TextView textNearBus, @NonNull TextView textNearHospital,
      @NonNull TextView textNearSchool, @NonNull TextView textNearShopping,
      @NonNull TextView textNearSubway, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.imgNearBank = imgNearBank;
    this.imgNearBus = imgNearBus;
    this.imgNearHospital = imgNearHospital;
    this.imgNearSchool = imgNearSchool;
    this.imgNearShopping = imgNearShopping;
    this.imgNearSubway = imgNearSubway;
    this.layoutNearBank = layoutNearBank;
    this.layoutNearBus = layoutNearBus;
    this.layoutNearHospital = layoutNearHospital;
    this.layoutNearSchool = layoutNearSchool;
    this.layoutNearShopping = layoutNearShopping;
    this.layoutNearSubway = layoutNearSubway;
    this.map = map;
    this.mapContainer = mapContainer;
    this.textNearBank = textNearBank;
    this.textNearBus = textNearBus;
    this.textNearHospital = textNearHospital;
    this.textNearSchool = textNearSchool;
    this.textNearShopping = textNearShopping;
    this.textNearSubway = textNearSubway;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildPoisearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated root gets no layout
    // params from a parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildPoisearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params;
    // had inflate attached the view itself it would return the parent, whereas this keeps the
    // returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.build_poisearch_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildPoisearchMapBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so when a break
    // leaves the block it still holds the ID whose lookup returned null.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null: if both img_near_bank and map
      // were absent, id would still equal R.id.img_near_bank at the break, and only that name
      // would be reported.
      id = R.id.img_near_bank;
      // findViewById searches rootView and its descendants; when a view with this ID exists but
      // has a different type, the cast throws ClassCastException instead of taking the break.
      ImageView imgNearBank = (ImageView) rootView.findViewById(id);
      if (imgNearBank == null) {
        break missingId;
      }

      id = R.id.img_near_bus;
      ImageView imgNearBus = (ImageView) rootView.findViewById(id);
      if (imgNearBus == null) {
        break missingId;
      }

      id = R.id.img_near_hospital;
      ImageView imgNearHospital = (ImageView) rootView.findViewById(id);
      if (imgNearHospital == null) {
        break missingId;
      }

      id = R.id.img_near_school;
      ImageView imgNearSchool = (ImageView) rootView.findViewById(id);
      if (imgNearSchool == null) {
        break missingId;
      }

      id = R.id.img_near_shopping;
      ImageView imgNearShopping = (ImageView) rootView.findViewById(id);
      if (imgNearShopping == null) {
        break missingId;
      }

      id = R.id.img_near_subway;
      ImageView imgNearSubway = (ImageView) rootView.findViewById(id);
      if (imgNearSubway == null) {
        break missingId;
      }

      id = R.id.layout_near_bank;
      LinearLayout layoutNearBank = (LinearLayout) rootView.findViewById(id);
      if (layoutNearBank == null) {
        break missingId;
      }

      id = R.id.layout_near_bus;
      LinearLayout layoutNearBus = (LinearLayout) rootView.findViewById(id);
      if (layoutNearBus == null) {
        break missingId;
      }

      id = R.id.layout_near_hospital;
      LinearLayout layoutNearHospital = (LinearLayout) rootView.findViewById(id);
      if (layoutNearHospital == null) {
        break missingId;
      }

      id = R.id.layout_near_school;
      LinearLayout layoutNearSchool = (LinearLayout) rootView.findViewById(id);
      if (layoutNearSchool == null) {
        break missingId;
      }

      id = R.id.layout_near_shopping;
      LinearLayout layoutNearShopping = (LinearLayout) rootView.findViewById(id);
      if (layoutNearShopping == null) {
        break missingId;
      }

      id = R.id.layout_near_subway;
      LinearLayout layoutNearSubway = (LinearLayout) rootView.findViewById(id);
      if (layoutNearSubway == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_container;
      LinearLayout mapContainer = (LinearLayout) rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.text_near_bank;
      TextView textNearBank = (TextView) rootView.findViewById(id);
      if (textNearBank == null) {
        break missingId;
      }

      id = R.id.text_near_bus;
      TextView textNearBus = (TextView) rootView.findViewById(id);
      if (textNearBus == null) {
        break missingId;
      }

      id = R.id.text_near_hospital;
      TextView textNearHospital = (TextView) rootView.findViewById(id);
      if (textNearHospital == null) {
        break missingId;
      }

      id = R.id.text_near_school;
      TextView textNearSchool = (TextView) rootView.findViewById(id);
      if (textNearSchool == null) {
        break missingId;
      }

      id = R.id.text_near_shopping;
      TextView textNearShopping = (TextView) rootView.findViewById(id);
      if (textNearShopping == null) {
        break missingId;
      }

      id = R.id.text_near_subway;
      TextView textNearSubway = (TextView) rootView.findViewById(id);
      if (textNearSubway == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor call below means all twenty-one children
      // were found.
      id = R.id.title;
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it has no ID or null check of its own.
      return new BuildPoisearchMapBinding((RelativeLayout) rootView, imgNearBank, imgNearBus,
          imgNearHospital, imgNearSchool, imgNearShopping, imgNearSubway, layoutNearBank,
          layoutNearBus, layoutNearHospital, layoutNearSchool, layoutNearShopping, layoutNearSubway,
          map, mapContainer, textNearBank, textNearBus, textNearHospital, textNearSchool,
          textNearShopping, textNearSubway, title);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name of the
    // form package:id/entry (for example, one ending in id/title when the title lookup failed), so
    // the message names the child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
