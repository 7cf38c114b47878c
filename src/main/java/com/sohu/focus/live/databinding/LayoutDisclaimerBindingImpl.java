package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings never touch a view.
 */
public class LayoutDisclaimerBindingImpl extends LayoutDisclaimerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout disclaimerLayout;

  // dirty flag
  private  long dirtyFlags = -1L;
  /**
   * Maps the views of the given layout root and binds them.
   * @param bindingComponent The binding component used for this binding.
   * @param root The root view of the inflated layout.
   */
  public LayoutDisclaimerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 1 is the number of views mapped, and bindings[0] is the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutDisclaimerBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.disclaimerLayout = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared first, and setRootTag then attaches this binding to the
    // root.
    this.disclaimerLayout.setTag(null);
    setRootTag(root);
    /* Mark everything dirty so the first rebind is scheduled */
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only dirty flag. executeBindings resets it to 0, which hasPendingBindings
        // reports as nothing pending.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
