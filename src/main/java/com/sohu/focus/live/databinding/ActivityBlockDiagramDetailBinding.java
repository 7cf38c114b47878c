/*
 * Binds the block diagram detail layout under a LinearLayout root: a DragContainer, a ViewPager, a
 * LinearLayout, a HorizontalScrollView and a StandardTitle. inflate inflates against parent for
 * layout params, attaches only if asked, and passes the tree to bind. bind checks the five ids in
 * the order of its lookups and returns only when all exist, so code using this binding never sees
 * a null field.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.blockdiagram.DragContainer;

public final class ActivityBlockDiagramDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragContainer blockDiagramDragLayout;

  @NonNull
  public final ViewPager blockDiagramDragViewpager;

  @NonNull
  public final LinearLayout buildBdLayoutSelector;

  @NonNull
  public final HorizontalScrollView buildBdScrollSelector;

  @NonNull
  public final StandardTitle title;

  private ActivityBlockDiagramDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DragContainer blockDiagramDragLayout, @NonNull ViewPager blockDiagramDragViewpager,
      @NonNull LinearLayout buildBdLayoutSelector,
      @NonNull HorizontalScrollView buildBdScrollSelector, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.blockDiagramDragLayout = blockDiagramDragLayout;
    this.blockDiagramDragViewpager = blockDiagramDragViewpager;
    this.buildBdLayoutSelector = buildBdLayoutSelector;
    this.buildBdScrollSelector = buildBdScrollSelector;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockDiagramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockDiagramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for it without adding the view yet.
    View root = inflater.inflate(R.layout.activity_block_diagram_detail, parent, false);
    // Attaching requires a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockDiagramDetailBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Any lookup that returns null breaks out of this block and leaves id naming that view for the
    // error below.
    missingId: {
      id = R.id.block_diagram_drag_layout;
      DragContainer blockDiagramDragLayout = rootView.findViewById(id);
      if (blockDiagramDragLayout == null) {
        break missingId;
      }

      id = R.id.block_diagram_drag_viewpager;
      // The view under this id must be a ViewPager or a subclass of it, or the assignment throws
      // ClassCastException.
      ViewPager blockDiagramDragViewpager = rootView.findViewById(id);
      if (blockDiagramDragViewpager == null) {
        break missingId;
      }

      id = R.id.build_bd_layout_selector;
      LinearLayout buildBdLayoutSelector = rootView.findViewById(id);
      if (buildBdLayoutSelector == null) {
        break missingId;
      }

      id = R.id.build_bd_scroll_selector;
      HorizontalScrollView buildBdScrollSelector = rootView.findViewById(id);
      if (buildBdScrollSelector == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // succeeded.
      return new ActivityBlockDiagramDetailBinding((LinearLayout) rootView, blockDiagramDragLayout,
          blockDiagramDragViewpager, buildBdLayoutSelector, buildBdScrollSelector, title);
    }
    // Example: if build_bd_scroll_selector is the first id not found, the three lookups after
    // block_diagram_drag_layout have set id to it and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
