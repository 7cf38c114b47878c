/*
 * Holds a function item's icon and name inside a LinearLayout root that doubles as the item's
 * clickable area. inflate creates the layout detached and optionally attaches it, and bind finds
 * the icon and name by id, throwing on the first one missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DecorationItemHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decorationHomeFunctionImg;

  @NonNull
  public final LinearLayout decorationHomeFunctionItemArea;

  @NonNull
  public final TextView decorationHomeFunctionName;

  private DecorationItemHomeFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decorationHomeFunctionImg,
      @NonNull LinearLayout decorationHomeFunctionItemArea,
      @NonNull TextView decorationHomeFunctionName) {
    this.rootView = rootView;
    this.decorationHomeFunctionImg = decorationHomeFunctionImg;
    this.decorationHomeFunctionItemArea = decorationHomeFunctionItemArea;
    this.decorationHomeFunctionName = decorationHomeFunctionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.decoration_item_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationItemHomeFunctionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view.
    missingId: {
      id = R.id.decoration_home_function_img;
      ImageView decorationHomeFunctionImg = rootView.findViewById(id);
      if (decorationHomeFunctionImg == null) {
        break missingId;
      }

      // the root layout itself is the item area
      LinearLayout decorationHomeFunctionItemArea = (LinearLayout) rootView;

      // The item area step needs no lookup and cannot fail, so only the icon or the name can end
      // up in the exception.
      id = R.id.decoration_home_function_name;
      TextView decorationHomeFunctionName = rootView.findViewById(id);
      if (decorationHomeFunctionName == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as the item area, so both fields
      // refer to one view.
      return new DecorationItemHomeFunctionBinding((LinearLayout) rootView,
          decorationHomeFunctionImg, decorationHomeFunctionItemArea, decorationHomeFunctionName);
    }
    // Names the missing view in the exception by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
