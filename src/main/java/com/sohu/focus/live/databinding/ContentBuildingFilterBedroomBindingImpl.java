/*
 * Turns an inflated bedroom filter panel into its binding object. The static table tells the
 * library's mapBindings which slot of a seven-slot array each view with an id lands in, with the
 * root taking slot 0. The private constructor casts those slots to their types and passes them to
 * the parent class's constructor. The layout has no variables, so a dirty flag is the only state:
 * invalidateAll raises it and requests a rebind, executeBindings lowers it, and hasPendingBindings
 * reads it under the same lock.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;

public class ContentBuildingFilterBedroomBindingImpl extends ContentBuildingFilterBedroomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 6 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvBedrooms, 1);
        sViewsWithIds.put(R.id.clFooter, 2);
        sViewsWithIds.put(R.id.viewFooterDivider, 3);
        sViewsWithIds.put(R.id.btnReset, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
        sViewsWithIds.put(R.id.viewMargin, 6);
    }

    public ContentBuildingFilterBedroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six table entries; any id added to the table needs this
        // count raised to match, or its slot has no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The parent takes its views in alphabetical order of field name, not layout order, which is
     * why the slots look shuffled: btnConfirm goes first yet sits in slot 5, and clContent is the
     * root from slot 0.
     */
    private ContentBuildingFilterBedroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has no variables, so no local fields are observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The holders set every view from code, so there is nothing to evaluate here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
