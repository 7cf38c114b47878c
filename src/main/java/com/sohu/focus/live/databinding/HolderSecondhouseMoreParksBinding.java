/*
 * Binds the holder_secondhouse_more_parks layout, rooted in a LinearLayout, to a cover image and
 * three text views. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks the four views up by ID and builds the binding only if none is missing. A failed lookup
 * raises a NullPointerException naming the first absent ID.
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

public final class HolderSecondhouseMoreParksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shMoreParksCover;

  @NonNull
  public final TextView shMoreParksDetail;

  @NonNull
  public final TextView shMoreParksPrice;

  @NonNull
  public final TextView shMoreParksTitle;

  private HolderSecondhouseMoreParksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shMoreParksCover, @NonNull TextView shMoreParksDetail,
      @NonNull TextView shMoreParksPrice, @NonNull TextView shMoreParksTitle) {
    this.rootView = rootView;
    this.shMoreParksCover = shMoreParksCover;
    this.shMoreParksDetail = shMoreParksDetail;
    this.shMoreParksPrice = shMoreParksPrice;
    this.shMoreParksTitle = shMoreParksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSecondhouseMoreParksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSecondhouseMoreParksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; the addView below performs the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_secondhouse_more_parks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSecondhouseMoreParksBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its ID.
    int id;
    // Leaving this block by break skips the constructor call, so a binding is never built with a
    // null view.
    missingId: {
      // Checks run cover, detail, price, title; if both cover and title are missing, only
      // sh_more_parks_cover is reported.
      id = R.id.sh_more_parks_cover;
      ImageView shMoreParksCover = rootView.findViewById(id);
      if (shMoreParksCover == null) {
        break missingId;
      }

      id = R.id.sh_more_parks_detail;
      TextView shMoreParksDetail = rootView.findViewById(id);
      if (shMoreParksDetail == null) {
        break missingId;
      }

      id = R.id.sh_more_parks_price;
      TextView shMoreParksPrice = rootView.findViewById(id);
      if (shMoreParksPrice == null) {
        break missingId;
      }

      id = R.id.sh_more_parks_title;
      TextView shMoreParksTitle = rootView.findViewById(id);
      if (shMoreParksTitle == null) {
        break missingId;
      }

      return new HolderSecondhouseMoreParksBinding((LinearLayout) rootView, shMoreParksCover,
          shMoreParksDetail, shMoreParksPrice, shMoreParksTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
