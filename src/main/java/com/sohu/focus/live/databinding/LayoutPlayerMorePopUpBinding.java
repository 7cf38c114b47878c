/*
 * Binds the layout_player_more_pop_up layout to a LinearLayout root and six required children:
 * three RelativeLayout areas, each paired with a TextView, named active, bbs and building. inflate
 * produces the view tree and hands it to bind, which finds all six once and stores them in public
 * final fields. If any child is missing, bind throws with that child's ID and no binding is made.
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

public final class LayoutPlayerMorePopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout playerMoreActiveArea;

  @NonNull
  public final TextView playerMoreActiveTv;

  @NonNull
  public final RelativeLayout playerMoreBbsArea;

  @NonNull
  public final TextView playerMoreBbsTv;

  @NonNull
  public final RelativeLayout playerMoreBuildingArea;

  @NonNull
  public final TextView playerMoreBuildingTv;

  /**
   * Private, so instances come only from bind, after every argument was checked for null.
   */
  private LayoutPlayerMorePopUpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout playerMoreActiveArea, @NonNull TextView playerMoreActiveTv,
      @NonNull RelativeLayout playerMoreBbsArea, @NonNull TextView playerMoreBbsTv,
      @NonNull RelativeLayout playerMoreBuildingArea, @NonNull TextView playerMoreBuildingTv) {
    this.rootView = rootView;
    this.playerMoreActiveArea = playerMoreActiveArea;
    this.playerMoreActiveTv = playerMoreActiveTv;
    this.playerMoreBbsArea = playerMoreBbsArea;
    this.playerMoreBbsTv = playerMoreBbsTv;
    this.playerMoreBuildingArea = playerMoreBuildingArea;
    this.playerMoreBuildingTv = playerMoreBuildingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerMorePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerMorePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the manual addView below attaches the root when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_player_more_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerMorePopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go area then text for active, bbs and building in turn. If player_more_bbs_tv is
    // missing, id holds R.id.player_more_bbs_tv when the break runs, and the building pair is not
    // searched.
    missingId: {
      id = R.id.player_more_active_area;
      RelativeLayout playerMoreActiveArea = rootView.findViewById(id);
      if (playerMoreActiveArea == null) {
        break missingId;
      }

      id = R.id.player_more_active_tv;
      TextView playerMoreActiveTv = rootView.findViewById(id);
      if (playerMoreActiveTv == null) {
        break missingId;
      }

      id = R.id.player_more_bbs_area;
      RelativeLayout playerMoreBbsArea = rootView.findViewById(id);
      if (playerMoreBbsArea == null) {
        break missingId;
      }

      id = R.id.player_more_bbs_tv;
      TextView playerMoreBbsTv = rootView.findViewById(id);
      if (playerMoreBbsTv == null) {
        break missingId;
      }

      id = R.id.player_more_building_area;
      RelativeLayout playerMoreBuildingArea = rootView.findViewById(id);
      if (playerMoreBuildingArea == null) {
        break missingId;
      }

      id = R.id.player_more_building_tv;
      TextView playerMoreBuildingTv = rootView.findViewById(id);
      if (playerMoreBuildingTv == null) {
        break missingId;
      }

      // Reached only after all six lookups found their view. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutPlayerMorePopUpBinding((LinearLayout) rootView, playerMoreActiveArea,
          playerMoreActiveTv, playerMoreBbsArea, playerMoreBbsTv, playerMoreBuildingArea,
          playerMoreBuildingTv);
    }
    // Converts the stored ID into its package:id/name string so the exception text points to the
    // one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
