/*
 * Binds the item_condition layout. inflate builds the tree and bind finds one TextView by id,
 * pairing it with the LinearLayout root. An absent view ends binding with a NullPointerException
 * that names its id.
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

import com.sohu.focus.live.R;

public final class ItemConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCondition;

  private ItemConditionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // explicit addView attaches it only when asked and fails with NullPointerException on a null
    // parent.
    View root = inflater.inflate(R.layout.item_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_condition;
      // findViewById searches the whole subtree below the root. A view of another class under this
      // id throws ClassCastException on assignment.
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemConditionBinding((LinearLayout) rootView, tvCondition);
    }
    // Only one lookup exists, so the reported name always ends with id/tv_condition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
