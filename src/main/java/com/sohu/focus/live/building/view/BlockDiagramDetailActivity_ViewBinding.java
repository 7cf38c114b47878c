/*
 * Connects the activity's five @BindView fields to their views in a source view, and unbind clears
 * them again. Each lookup goes through Utils.findRequiredViewAsType, so a missing view or a view
 * of the wrong type fails at bind time. unbind must be called at most once: a second call throws
 * because target is already null.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.blockdiagram.DragContainer;

public class BlockDiagramDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to know whether bindings were already
   * cleared.
   */
  private BlockDiagramDetailActivity target;

  public BlockDiagramDetailActivity_ViewBinding(BlockDiagramDetailActivity target, View source) {
    this.target = target;

    target.mDragContainer = Utils.findRequiredViewAsType(source, R.id.block_diagram_drag_layout, "field 'mDragContainer'", DragContainer.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.block_diagram_drag_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mBDScrollSelector = Utils.findRequiredViewAsType(source, R.id.build_bd_scroll_selector, "field 'mBDScrollSelector'", HorizontalScrollView.class);
    target.mBDLayoutSelector = Utils.findRequiredViewAsType(source, R.id.build_bd_layout_selector, "field 'mBDLayoutSelector'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  public void unbind() {
    BlockDiagramDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer refers to its views.
    target.mDragContainer = null;
    target.mViewPager = null;
    target.mBDScrollSelector = null;
    target.mBDLayoutSelector = null;
    target.title = null;
  }
}
