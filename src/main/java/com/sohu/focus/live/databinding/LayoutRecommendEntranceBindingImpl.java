/*
 * Concrete binding for layout_recommend_entrance. mapBindings places the root in slot 0 and the
 * pager and indicator in slots 1 and 2, which then fill the parent's fields. No variables or
 * observed fields exist, so mDirtyFlags alone tracks whether a rebind is pending, and a rebind
 * just clears it.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.carousel.IndicatorView;

public class LayoutRecommendEntranceBindingImpl extends LayoutRecommendEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index assignments for id-bearing views; with the root at slot 0 the array needs three
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpEntrance, 1);
        sViewsWithIds.put(R.id.indicatorEntrance, 2);
    }

    public LayoutRecommendEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 passed to mapBindings must cover the highest index in sViewsWithIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root FrameLayout; slot 2 is the indicator and slot 1 the pager,
        // matching the table above.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (IndicatorView) bindings[2]
            , (ViewPager2) bindings[1]
            );
        // Clears the tag on the root container so that setRootTag can attach this binding to it.
        this.flContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 1 and schedules a rebind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since this binding has no variables.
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
            // Rebinding has nothing to set, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
