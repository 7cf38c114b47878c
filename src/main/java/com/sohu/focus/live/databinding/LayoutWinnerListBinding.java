/*
 * Binds the layout_winner_list layout by finding its five child views under a ConstraintLayout
 * root and keeping them in public final fields. inflate creates the views from XML, attaching them
 * to the parent only when asked, and then calls bind. bind looks up each ID in a fixed order and
 * returns a new binding only if every one exists. The first absent ID stops the search and becomes
 * the subject of a NullPointerException, so a returned binding never has a null field.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.lottery.widget.MaxHeightRecyclerView;

public final class LayoutWinnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder1;

  @NonNull
  public final ImageView ivPlaceholder2;

  @NonNull
  public final ImageView ivWinnerListBackground;

  @NonNull
  public final MaxHeightRecyclerView rvWinnerList;

  @NonNull
  public final TextView tvTitle;

  private LayoutWinnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder1, @NonNull ImageView ivPlaceholder2,
      @NonNull ImageView ivWinnerListBackground, @NonNull MaxHeightRecyclerView rvWinnerList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlaceholder1 = ivPlaceholder1;
    this.ivPlaceholder2 = ivPlaceholder2;
    this.ivWinnerListBackground = ivWinnerListBackground;
    this.rvWinnerList = rvWinnerList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root afterwards means the root is already in
    // the parent if bind then throws.
    View root = inflater.inflate(R.layout.layout_winner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinnerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored before its search, so a break carries the first missing ID out of the
      // block. If ivPlaceholder2 and tvTitle are both absent, the message names ivPlaceholder2,
      // and tvTitle is never searched for.
      id = R.id.ivPlaceholder1;
      ImageView ivPlaceholder1 = rootView.findViewById(id);
      if (ivPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder2;
      ImageView ivPlaceholder2 = rootView.findViewById(id);
      if (ivPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.ivWinnerListBackground;
      ImageView ivWinnerListBackground = rootView.findViewById(id);
      if (ivWinnerListBackground == null) {
        break missingId;
      }

      id = R.id.rvWinnerList;
      // The generic findViewById casts on assignment, so the view at rvWinnerList must be a
      // MaxHeightRecyclerView or a subclass of it. A plain RecyclerView there would throw
      // ClassCastException.
      MaxHeightRecyclerView rvWinnerList = rootView.findViewById(id);
      if (rvWinnerList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views are non-null. The cast means the root passed to bind must
      // itself be a ConstraintLayout.
      return new LayoutWinnerListBinding((ConstraintLayout) rootView, ivPlaceholder1, ivPlaceholder2,
          ivWinnerListBackground, rvWinnerList, tvTitle);
    }
    // getResourceName converts the ID that caused the break into a package:type/entry string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
