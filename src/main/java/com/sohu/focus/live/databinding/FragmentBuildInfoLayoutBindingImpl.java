/*
 * Binds the build-info fragment layout, whose root is a ConstraintLayout, to typed view fields,
 * and it declares no data variables. The static table gives each of nine child views a slot from 1
 * to 9. The public constructor has mapBindings fill a 10-slot array in which slot 0 is the root,
 * and the private constructor passes those slots to the superclass in its parameter order. One
 * dirty bit is set at construction and by invalidateAll, and executeBindings only clears it
 * because there are no expressions to evaluate.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBuildInfoLayoutBindingImpl extends FragmentBuildInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers must match the indices read in the private constructor; for example tvWarn
        // goes to slot 8, which is cast to the last TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlTitle, 1);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivBack, 2);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvBuildName, 3);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivShare, 4);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tabs, 5);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvBuildDetail, 6);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlNoNetwork, 7);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvWarn, 8);
        sViewsWithIds.put(com.sohu.focus.live.R.id.btnRefresh, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so that every bit reads as dirty until invalidateAll narrows the flags to the
     * single bit this layout uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentBuildInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, 9, so slot 0 is left for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentBuildInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.sohu.focus.live.widget.FocusScaleTabLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so setting, reading and
        // clearing the flag are kept consistent.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so nothing is stored and every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
