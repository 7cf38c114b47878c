/*
 * Binds the item_me_profile_switch layout to six child views under a LinearLayout root. They are a
 * plain View divide, an EditText, a param TextView, the SwitchView bound as sw, and two
 * containers: edit_layout, a LinearLayout, and switch_layout, a RelativeLayout. inflate builds the
 * tree and forwards the root to bind. bind searches the ids in field order and either returns a
 * fully populated holder or throws, naming the first id not found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.SwitchView;

public final class ItemMeProfileSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class the layout uses for the divide id is accepted.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView param;

  @NonNull
  public final SwitchView sw;

  @NonNull
  public final RelativeLayout switchLayout;

  private ItemMeProfileSwitchBinding(@NonNull LinearLayout rootView, @NonNull View divide,
      @NonNull EditText edit, @NonNull LinearLayout editLayout, @NonNull TextView param,
      @NonNull SwitchView sw, @NonNull RelativeLayout switchLayout) {
    this.rootView = rootView;
    this.divide = divide;
    this.edit = edit;
    this.editLayout = editLayout;
    this.param = param;
    this.sw = sw;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeProfileSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent; attaching by
    // hand afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_me_profile_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeProfileSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if divide and edit exist but edit_layout does not, the break leaves id at
    // R.id.edit_layout, and param, sw and switch_layout are never searched.
    missingId: {
      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.param;
      TextView param = rootView.findViewById(id);
      if (param == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchView sw = rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemMeProfileSwitchBinding((LinearLayout) rootView, divide, edit, editLayout,
          param, sw, switchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
