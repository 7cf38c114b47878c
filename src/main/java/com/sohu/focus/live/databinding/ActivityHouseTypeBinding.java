/*
 * Binds the activity_house_type layout, giving typed access to its text fields, two divider views,
 * a ViewPager, a FlowLayout and a StandardTitle under a LinearLayout root. Inflate builds the tree
 * and passes its root to bind. bind looks up twenty-one required views in a fixed order, then
 * either passes them all to the private constructor or throws naming the first id it cannot find.
 * After construction the binding holds only final references, so a view replaced at runtime is not
 * reflected in its fields.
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
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityHouseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final TextView analysisTxt;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView areaTxt;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses under
   * divide1; the same holds for divide2.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final TextView floorTxt;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView houseTypeName;

  @NonNull
  public final TextView inner;

  @NonNull
  public final TextView innerTxt;

  @NonNull
  public final TextView orientation;

  @NonNull
  public final TextView orientationTxt;

  @NonNull
  public final ViewPager photoLayout;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView singlePrice;

  @NonNull
  public final TextView singlePriceTxt;

  /**
   * FlowLayout and StandardTitle come from the app's uiframework package. The lookups cast to
   * them, so the layout must use those classes or subclasses under these ids.
   */
  @NonNull
  public final FlowLayout statusContain;

  /**
   * Typed StandardTitle here, while the photo binding exposes a field of the same name as
   * RelativeLayout. Each binding is tied to the element type of its own layout's R.id.title.
   */
  @NonNull
  public final StandardTitle title;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTxt;

  /**
   * Private, so every instance is built by bind after all twenty-one views are found. The argument
   * order must match what bind passes, and with this many same-typed TextView parameters, a swap
   * would compile but wire the wrong view.
   */
  private ActivityHouseTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView analysis,
      @NonNull TextView analysisTxt, @NonNull TextView area, @NonNull TextView areaTxt,
      @NonNull View divide1, @NonNull View divide2, @NonNull TextView floorTxt,
      @NonNull TextView height, @NonNull TextView houseTypeName, @NonNull TextView inner,
      @NonNull TextView innerTxt, @NonNull TextView orientation, @NonNull TextView orientationTxt,
      @NonNull ViewPager photoLayout, @NonNull TextView position, @NonNull TextView singlePrice,
      @NonNull TextView singlePriceTxt, @NonNull FlowLayout statusContain,
      @NonNull StandardTitle title, @NonNull TextView totalPrice, @NonNull TextView totalPriceTxt) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.analysisTxt = analysisTxt;
    this.area = area;
    this.areaTxt = areaTxt;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.floorTxt = floorTxt;
    this.height = height;
    this.houseTypeName = houseTypeName;
    this.inner = inner;
    this.innerTxt = innerTxt;
    this.orientation = orientation;
    this.orientationTxt = orientationTxt;
    this.photoLayout = photoLayout;
    this.position = position;
    this.singlePrice = singlePrice;
    this.singlePriceTxt = singlePriceTxt;
    this.statusContain = statusContain;
    this.title = title;
    this.totalPrice = totalPrice;
    this.totalPriceTxt = totalPriceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root lacks
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_type, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.analysis;
      TextView analysis = rootView.findViewById(id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.analysis_txt;
      TextView analysisTxt = rootView.findViewById(id);
      if (analysisTxt == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_txt;
      TextView areaTxt = rootView.findViewById(id);
      if (areaTxt == null) {
        break missingId;
      }

      id = R.id.divide1;
      View divide1 = rootView.findViewById(id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = rootView.findViewById(id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.floor_txt;
      TextView floorTxt = rootView.findViewById(id);
      if (floorTxt == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.house_type_name;
      TextView houseTypeName = rootView.findViewById(id);
      if (houseTypeName == null) {
        break missingId;
      }

      id = R.id.inner;
      TextView inner = rootView.findViewById(id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.inner_txt;
      TextView innerTxt = rootView.findViewById(id);
      if (innerTxt == null) {
        break missingId;
      }

      id = R.id.orientation;
      TextView orientation = rootView.findViewById(id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.orientation_txt;
      TextView orientationTxt = rootView.findViewById(id);
      if (orientationTxt == null) {
        break missingId;
      }

      // Assigned to a ViewPager, so an element with this id of another class throws
      // ClassCastException here rather than taking the missing-view path.
      id = R.id.photo_layout;
      ViewPager photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.single_price;
      TextView singlePrice = rootView.findViewById(id);
      if (singlePrice == null) {
        break missingId;
      }

      id = R.id.single_price_txt;
      TextView singlePriceTxt = rootView.findViewById(id);
      if (singlePriceTxt == null) {
        break missingId;
      }

      id = R.id.status_contain;
      FlowLayout statusContain = rootView.findViewById(id);
      if (statusContain == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_txt;
      TextView totalPriceTxt = rootView.findViewById(id);
      if (totalPriceTxt == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the constructor's
      // parameters be NonNull. The root cast requires a LinearLayout top element.
      return new ActivityHouseTypeBinding((LinearLayout) rootView, analysis, analysisTxt, area,
          areaTxt, divide1, divide2, floorTxt, height, houseTypeName, inner, innerTxt, orientation,
          orientationTxt, photoLayout, position, singlePrice, singlePriceTxt, statusContain, title,
          totalPrice, totalPriceTxt);
    }
    // Only reached via a break. getResourceName converts the stored numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
