/*
 * Binds the home live item layout by finding its thirteen id-tagged child views once and passing
 * them to the parent binding class, while the root RelativeLayout is kept here. The static
 * id-to-slot table drives mapBindings, which fills an array whose slot 0 is the root and whose
 * other slots follow the table. One dirty-flag long tracks pending work: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it without writing to any
 * view.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;

public class ItemHomeLiveLayoutBindingImpl extends ItemHomeLiveLayoutBinding  {

    /**
     * No included layouts are declared, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each entry maps a view id to its slot in the bindings array; for example R.id.tvTime
        // goes to slot 6, which the constructor casts to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlRoot, 1);
        sViewsWithIds.put(R.id.ivBuildingImg, 2);
        sViewsWithIds.put(R.id.llTagBg, 3);
        sViewsWithIds.put(R.id.ivTagImg, 4);
        sViewsWithIds.put(R.id.tvTagName, 5);
        sViewsWithIds.put(R.id.tvTime, 6); //时间
        sViewsWithIds.put(R.id.llLocation, 7);
        sViewsWithIds.put(R.id.tvBuildingName, 8); //楼盘名称
        sViewsWithIds.put(R.id.tvLiveName, 9); //直播标题
        sViewsWithIds.put(R.id.relativeLayout2, 10);
        sViewsWithIds.put(R.id.ivHostHeader, 11);
        sViewsWithIds.put(R.id.tvHostName, 12); //主播名字
        sViewsWithIds.put(R.id.tvTag, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public ItemHomeLiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 covers slot 0 for the root plus slots 1 to 13 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHomeLiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not slot order, so each
        // cast must pair the right slot with the right type; local field count 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used; any non-zero value counts as a pending rebind.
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
            // Stores nothing and reports every variable id as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
