/*
 * Concrete binding for the live-item layout. A static table gives each view with an id a slot,
 * mapBindings walks the inflated tree into a 13-slot array, and the private constructor passes
 * those slots to the base class in the order it expects. The layout declares no variables and no
 * observable fields, so the dirty-flag cycle only records that a rebind is pending and
 * executeBindings just clears it.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;

public class ItemBuildDetailLivesBindingImpl extends ItemBuildDetailLivesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids start at 1. That is why the constructor
        // asks mapBindings for 13 slots: twelve ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRoot, 1);
        sViewsWithIds.put(R.id.ivBuildingImg, 2);
        sViewsWithIds.put(R.id.llTagBg, 3);
        sViewsWithIds.put(R.id.ivTagImg, 4);
        sViewsWithIds.put(R.id.tvTagName, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.llLocation, 7);
        sViewsWithIds.put(R.id.tvLiveName, 8);
        sViewsWithIds.put(R.id.relativeLayout2, 9);
        sViewsWithIds.put(R.id.ivHostHeader, 10);
        sViewsWithIds.put(R.id.tvHostName, 11);
        sViewsWithIds.put(R.id.tvTag, 12);
    }

    public ItemBuildDetailLivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBuildDetailLivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The indices follow the table:
        // for example, ivHostHeader is registered as 10 and read from bindings[10].
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[0]
            , (com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tag on the root view, then setRootTag stores this binding on the root
        // so a later bind call can find it.
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding, since no variables need flags of
                // their own.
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
        // Returns true for any id without storing the value, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is updated because the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
