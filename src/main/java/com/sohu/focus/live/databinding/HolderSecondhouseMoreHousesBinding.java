/*
 * Binds the holder_secondhouse_more_houses layout, rooted in a LinearLayout, to six typed views: a
 * cover image, a tag container and four text views. The inflate overloads build the view tree and
 * pass its root to bind. bind resolves the six views by ID and creates the binding only when all
 * are present. Otherwise it throws a NullPointerException with the name of the first missing ID.
 * The fields are final, so a binding always refers to the same views.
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

public final class HolderSecondhouseMoreHousesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shMoreHousesAvgPrice;

  @NonNull
  public final ImageView shMoreHousesCover;

  @NonNull
  public final TextView shMoreHousesDetail;

  @NonNull
  public final TextView shMoreHousesPrice;

  @NonNull
  public final LinearLayout shMoreHousesTag;

  @NonNull
  public final TextView shMoreHousesTitle;

  private HolderSecondhouseMoreHousesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shMoreHousesAvgPrice, @NonNull ImageView shMoreHousesCover,
      @NonNull TextView shMoreHousesDetail, @NonNull TextView shMoreHousesPrice,
      @NonNull LinearLayout shMoreHousesTag, @NonNull TextView shMoreHousesTitle) {
    this.rootView = rootView;
    this.shMoreHousesAvgPrice = shMoreHousesAvgPrice;
    this.shMoreHousesCover = shMoreHousesCover;
    this.shMoreHousesDetail = shMoreHousesDetail;
    this.shMoreHousesPrice = shMoreHousesPrice;
    this.shMoreHousesTag = shMoreHousesTag;
    this.shMoreHousesTitle = shMoreHousesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSecondhouseMoreHousesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSecondhouseMoreHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build matching layout parameters; the
    // explicit addView then attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_secondhouse_more_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSecondhouseMoreHousesBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its ID.
    int id;
    // The return inside this block runs only after all six lookups succeed; any failure jumps past
    // it with id naming the view that was not found.
    missingId: {
      // The ID is sh_more_houses_avgPrice in this exact mixed case; because checks run in this
      // order, a missing avgPrice is reported before any later missing view.
      id = R.id.sh_more_houses_avgPrice;
      TextView shMoreHousesAvgPrice = rootView.findViewById(id);
      if (shMoreHousesAvgPrice == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_cover;
      ImageView shMoreHousesCover = rootView.findViewById(id);
      if (shMoreHousesCover == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_detail;
      TextView shMoreHousesDetail = rootView.findViewById(id);
      if (shMoreHousesDetail == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_price;
      TextView shMoreHousesPrice = rootView.findViewById(id);
      if (shMoreHousesPrice == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_tag;
      LinearLayout shMoreHousesTag = rootView.findViewById(id);
      if (shMoreHousesTag == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_title;
      TextView shMoreHousesTitle = rootView.findViewById(id);
      if (shMoreHousesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new HolderSecondhouseMoreHousesBinding((LinearLayout) rootView, shMoreHousesAvgPrice,
          shMoreHousesCover, shMoreHousesDetail, shMoreHousesPrice, shMoreHousesTag,
          shMoreHousesTitle);
    }
    // Converts the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
