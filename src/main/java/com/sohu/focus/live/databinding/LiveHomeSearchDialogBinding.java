/*
 * Gives typed access to the views of the live_home_search_dialog layout. Either inflate overload
 * builds the tree from that layout and passes its root to bind. bind looks up nine required
 * children by id and wraps them, with the root, in a new instance whose fields are final. If any
 * of those ids is absent, bind throws a NullPointerException naming the first one missing, and a
 * root that is not a LinearLayout fails the cast in bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class LiveHomeSearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKeyCancel;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RelativeLayout relViewSearch;

  @NonNull
  public final View searchBottomView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Typed as EasyRecyclerView, so the layout must place that class or a subclass under
   * search_recyclerview; any other class there fails at the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final EasyRecyclerView searchRecyclerview;

  @NonNull
  public final RelativeLayout title;

  private LiveHomeSearchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnKeyCancel, @NonNull ImageView btnReturn, @NonNull EditText editSearch,
      @NonNull RelativeLayout relViewSearch, @NonNull View searchBottomView,
      @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
      @NonNull EasyRecyclerView searchRecyclerview, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnKeyCancel = btnKeyCancel;
    this.btnReturn = btnReturn;
    this.editSearch = editSearch;
    this.relViewSearch = relViewSearch;
    this.searchBottomView = searchBottomView;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchRecyclerview = searchRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHomeSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes cannot be turned into container
    // LayoutParams; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent still supplies LayoutParams, but
    // the inflater returns the layout's own root rather than the parent, and bind needs that root
    // for its lookups and cast.
    View root = inflater.inflate(R.layout.live_home_search_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeSearchDialogBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block; control reaches the return, and skips
    // the throw below, only when all nine views are found.
    missingId: {
      id = R.id.btn_key_cancel;
      TextView btnKeyCancel = rootView.findViewById(id);
      if (btnKeyCancel == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.rel_view_search;
      RelativeLayout relViewSearch = rootView.findViewById(id);
      if (relViewSearch == null) {
        break missingId;
      }

      id = R.id.search_bottom_view;
      View searchBottomView = rootView.findViewById(id);
      if (searchBottomView == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      EasyRecyclerView searchRecyclerview = rootView.findViewById(id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LiveHomeSearchDialogBinding((LinearLayout) rootView, btnKeyCancel, btnReturn,
          editSearch, relViewSearch, searchBottomView, searchClear, searchIcon, searchRecyclerview,
          title);
    }
    // Converts the int id to its full resource name, ending for example in id/edit_search, so the
    // error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
