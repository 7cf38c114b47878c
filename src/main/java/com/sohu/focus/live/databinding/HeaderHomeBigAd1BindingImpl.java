/*
 * Concrete data binding for header_home_big_ad_1 that declares no variables and no observable
 * fields, so it binds nothing beyond locating its three views. The constructor maps the view tree
 * into an array indexed by the sViewsWithIds slots, hands slots 1 and 2 to the base class, and
 * marks the binding dirty. executeBindings only clears that flag.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public class HeaderHomeBigAd1BindingImpl extends HeaderHomeBigAd1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array. Slot 0 is the root LinearLayout,
    // so mapBindings is asked for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.roundIvAdImage, 1);
    sViewsWithIds.put(R.id.tvAdDesc, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set. invalidateAll narrows it to bit 0, executeBindings resets it to 0,
   * and hasPendingBindings reads it.
   */
  private long mDirtyFlags = -1L;

  public HeaderHomeBigAd1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HeaderHomeBigAd1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag the layout left on the root view now that mapBindings has located it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding uses. requestRebind then schedules a call to
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables exist, so every id is reported as set without anything being stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to bind, the only work is marking the rebind done, under the same lock the
        // flag writers use.
        mDirtyFlags = 0;
    }
  }
}
