/*
 * Binds the headline header layout for data binding. The public constructor maps the root's view
 * tree into a six-slot array. The private constructor passes slots 1 to 5 to the superclass as
 * typed views and keeps slot 0 as the root RelativeLayout. The layout has no variables and no
 * observed fields, so all binding state is one dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;

public class LayoutHeadlineHeaderBindingImpl extends LayoutHeadlineHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to the array index where mapBindings stores the matching view, and
        // these indices must match the casts in the private constructor. For example, ivImage goes
        // to slot 3 and is cast to ImageView there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeadLine, 1);
        sViewsWithIds.put(R.id.bgView, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.switchView, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutHeadlineHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is one slot for the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHeadlineHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0
            , (com.sohu.focus.live.homepage.view.itemview.FocusHeadLineBgView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under this instance's lock, so a set from one thread
        // and a clear from another cannot interleave.
        synchronized(this) {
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
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work, since there are no expressions to evaluate.
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
