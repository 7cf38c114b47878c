/*
 * Holds typed references to the views of the new-house home screen under a LinearLayout root: a
 * return button, a search box and its wrapper, a map button, a red-packet image, a header, a
 * filter divider line and the EasyRecyclerView list. inflate loads the layout and passes it to
 * bind, which looks up each view by id in a fixed order. bind either returns a fully populated
 * instance or throws naming the first view not found. Fields are final and assigned once, so a
 * holder always reflects the views present when bind ran.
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
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.tint.ClickableImageView;

public final class NewhouseFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickableImageView btnReturn;

  @NonNull
  public final View newHouseFilterLine;

  @NonNull
  public final LinearLayout newHouseHeader;

  @NonNull
  public final EasyRecyclerView newHouseList;

  @NonNull
  public final ClickableImageView newHouseMap;

  @NonNull
  public final ImageView newHouseRedPacket;

  @NonNull
  public final TextView newHouseSearch;

  @NonNull
  public final LinearLayout newHouseSearchWrapper;

  private NewhouseFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ClickableImageView btnReturn, @NonNull View newHouseFilterLine,
      @NonNull LinearLayout newHouseHeader, @NonNull EasyRecyclerView newHouseList,
      @NonNull ClickableImageView newHouseMap, @NonNull ImageView newHouseRedPacket,
      @NonNull TextView newHouseSearch, @NonNull LinearLayout newHouseSearchWrapper) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.newHouseFilterLine = newHouseFilterLine;
    this.newHouseHeader = newHouseHeader;
    this.newHouseList = newHouseList;
    this.newHouseMap = newHouseMap;
    this.newHouseRedPacket = newHouseRedPacket;
    this.newHouseSearch = newHouseSearch;
    this.newHouseSearchWrapper = newHouseSearchWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The attachToParent case adds it afterwards, so a null
    // parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.newhouse_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order, not screen order. For example, if both new_house_list
    // and new_house_map are absent, the search stops at new_house_list and the exception names it.
    missingId: {
      id = R.id.btn_return;
      ClickableImageView btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.new_house_filter_line;
      View newHouseFilterLine = rootView.findViewById(id);
      if (newHouseFilterLine == null) {
        break missingId;
      }

      id = R.id.new_house_header;
      LinearLayout newHouseHeader = rootView.findViewById(id);
      if (newHouseHeader == null) {
        break missingId;
      }

      id = R.id.new_house_list;
      // The lookup is typed to EasyRecyclerView, so a view with this id of another type fails with
      // ClassCastException rather than the not-found error.
      EasyRecyclerView newHouseList = rootView.findViewById(id);
      if (newHouseList == null) {
        break missingId;
      }

      id = R.id.new_house_map;
      ClickableImageView newHouseMap = rootView.findViewById(id);
      if (newHouseMap == null) {
        break missingId;
      }

      id = R.id.new_house_red_packet;
      ImageView newHouseRedPacket = rootView.findViewById(id);
      if (newHouseRedPacket == null) {
        break missingId;
      }

      id = R.id.new_house_search;
      TextView newHouseSearch = rootView.findViewById(id);
      if (newHouseSearch == null) {
        break missingId;
      }

      id = R.id.new_house_search_wrapper;
      LinearLayout newHouseSearchWrapper = rootView.findViewById(id);
      if (newHouseSearchWrapper == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NewhouseFragmentHomeBinding((LinearLayout) rootView, btnReturn, newHouseFilterLine,
          newHouseHeader, newHouseList, newHouseMap, newHouseRedPacket, newHouseSearch,
          newHouseSearchWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
