/*
 * Binds the item_me_profile_edittext layout: an arrow ImageView, an EditText named edit and a
 * param TextView under a RelativeLayout root. inflate builds the tree and hands the root to bind.
 * bind looks the three ids up in that order and throws with the first missing one's resource name,
 * so any returned holder has all three views.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemMeProfileEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView param;

  private ItemMeProfileEdittextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull EditText edit, @NonNull TextView param) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.edit = edit;
    this.param = param;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeProfileEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeProfileEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind sees the layout root rather than the parent; the later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_me_profile_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeProfileEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If edit is absent, id is left at R.id.edit and param is never searched, even when it exists.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.param;
      TextView param = rootView.findViewById(id);
      if (param == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root itself must be a RelativeLayout for
      // the cast.
      return new ItemMeProfileEdittextBinding((RelativeLayout) rootView, arrow, edit, param);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
