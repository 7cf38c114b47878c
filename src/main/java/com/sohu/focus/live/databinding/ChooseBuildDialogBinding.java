/*
 * Wraps an inflated dialog layout whose root is a LinearLayout and exposes thirteen of its
 * descendant views as final fields, so callers reach them without repeated lookups. Either inflate
 * builds the view tree and hands its root to bind, or a caller passes an already inflated root
 * straight to bind. bind resolves every id in a fixed order and builds the instance only when all
 * are present. The first absent id aborts with a NullPointerException naming it, and fields are
 * set once in the private constructor and never reassigned.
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
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

public final class ChooseBuildDialogBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnKeyCancel;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AutoViewSwitcher hotTopLineTextView;

  @NonNull
  public final RelativeLayout notMpTipLayout;

  @NonNull
  public final RelativeLayout relViewSearch;

  @NonNull
  public final View searchBottomView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EasyRecyclerView searchRecyclerview;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ChooseBuildDialogBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnKeyCancel, @NonNull ImageView btnReturn, @NonNull ImageView closeTip,
      @NonNull EditText editSearch, @NonNull AutoViewSwitcher hotTopLineTextView,
      @NonNull RelativeLayout notMpTipLayout, @NonNull RelativeLayout relViewSearch,
      @NonNull View searchBottomView, @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
      @NonNull EasyRecyclerView searchRecyclerview, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnKeyCancel = btnKeyCancel;
    this.btnReturn = btnReturn;
    this.closeTip = closeTip;
    this.editSearch = editSearch;
    this.hotTopLineTextView = hotTopLineTextView;
    this.notMpTipLayout = notMpTipLayout;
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
  public static ChooseBuildDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBuildDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a given parent still supplies layout params
    // while the layout's own root, not the parent, comes back to be bound.
    View root = inflater.inflate(R.layout.choose_build_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBuildDialogBinding bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup returned null, which the error message
    // reports.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below; completing every lookup returns from inside it.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; lookups run in this order and only the first missing id is reported, e.g. with both
      // close_tip and title absent the error names close_tip.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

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

      id = R.id.close_tip;
      ImageView closeTip = rootView.findViewById(id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.hot_top_line_text_view;
      AutoViewSwitcher hotTopLineTextView = rootView.findViewById(id);
      if (hotTopLineTextView == null) {
        break missingId;
      }

      id = R.id.not_mp_tip_layout;
      RelativeLayout notMpTipLayout = rootView.findViewById(id);
      if (notMpTipLayout == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChooseBuildDialogBinding((LinearLayout) rootView, bottomLine, btnKeyCancel,
          btnReturn, closeTip, editSearch, hotTopLineTextView, notMpTipLayout, relViewSearch,
          searchBottomView, searchClear, searchIcon, searchRecyclerview, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
