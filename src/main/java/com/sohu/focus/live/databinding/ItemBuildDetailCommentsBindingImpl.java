/*
 * Turns an inflated comment row into its binding: mapBindings drops the root and the ten views
 * listed in the id table into an eleven-slot array. The private constructor casts the ten view
 * slots into the parent's alphabetical argument order while keeping the root privately. With no
 * layout variables, the only state is one dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;

public class ItemBuildDetailCommentsBindingImpl extends ItemBuildDetailCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 10 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tagCream, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvPublishTime, 6);
        sViewsWithIds.put(R.id.ivLike, 7);
        sViewsWithIds.put(R.id.tvLike, 8);
        sViewsWithIds.put(R.id.ivChat, 9);
        sViewsWithIds.put(R.id.tvChat, 10);
    }
    /**
     * The root has no entry in the table and so no public field; it is held here only to clear its
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBuildDetailCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 counts the root plus the ten table entries and must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Worked example: ivChat, first in the parent's list, comes from slot 9 and tvPublishTime,
     * last, from slot 6, so each cast must follow the table's numbers, not the argument position.
     */
    private ItemBuildDetailCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has no variables, so no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.sohu.focus.live.building.view.ratingbar.FocusRatingBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Reports true until executeBindings clears the flag the constructor set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value is accepted and dropped, so callers always get true.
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
