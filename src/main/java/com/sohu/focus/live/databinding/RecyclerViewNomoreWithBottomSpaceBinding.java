/*
 * Binds the recycler_view_nomore_with_bottom_space layout, exposing the LinearLayout root and the
 * TextView with id no_more_txt. Inflation goes through the three-argument inflate into bind, which
 * must find that TextView under the root before it builds the binding.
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

public final class RecyclerViewNomoreWithBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root in bind, so it is never null in a constructed binding.
   */
  @NonNull
  public final TextView noMoreTxt;

  private RecyclerViewNomoreWithBottomSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noMoreTxt) {
    this.rootView = rootView;
    this.noMoreTxt = noMoreTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewNomoreWithBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewNomoreWithBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_nomore_with_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewNomoreWithBottomSpaceBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a failed lookup breaks out of the labeled block
    // the error names that exact resource.
    int id;
    missingId: {
      id = R.id.no_more_txt;
      TextView noMoreTxt = rootView.findViewById(id);
      if (noMoreTxt == null) {
        break missingId;
      }

      return new RecyclerViewNomoreWithBottomSpaceBinding((LinearLayout) rootView, noMoreTxt);
    }
    // Reached only when the lookup failed. getResourceName turns the id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
