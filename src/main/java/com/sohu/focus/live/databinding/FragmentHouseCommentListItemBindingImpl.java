/*
 * Concrete data binding for the comment list item layout. A static table maps each child view id
 * to a slot number. The public constructor has mapBindings fill a 12-slot array (slot 0 is the
 * root LinearLayout, slots 1 to 11 are the children) and passes those slots to the base
 * constructor in the order of its parameters. The layout has no variables, so binding only clears
 * a dirty flag: invalidateAll sets it, executeBindings resets it, and both do so while holding the
 * object's lock.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.ratingbar.FocusRatingBar;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public class FragmentHouseCommentListItemBindingImpl extends FragmentHouseCommentListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, ivChat is in slot 10,
        // and bindings[10] is the first view argument passed to super, which matches the ivChat
        // parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 1);
        sViewsWithIds.put(R.id.llName, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tagCream, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvPublishTime, 7);
        sViewsWithIds.put(R.id.ivLike, 8);
        sViewsWithIds.put(R.id.tvLike, 9);
        sViewsWithIds.put(R.id.ivChat, 10);
        sViewsWithIds.put(R.id.tvChat, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHouseCommentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root in slot 0 plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHouseCommentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable objects are tracked. The bindings indexes follow the
        // base constructor's parameter order, not the order of the slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[2]
            , (FocusRatingBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears whatever tag the inflated root carried. setRootTag below then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables can change independently.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and every variableId is answered
        // with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding is only a reset of the dirty flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
