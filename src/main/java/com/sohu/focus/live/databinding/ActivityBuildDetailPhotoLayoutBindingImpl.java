/*
 * Concrete binding for activity_build_detail_photo_layout, with no bound variables or expressions.
 * The constructor maps the view tree into a fourteen-slot array using sViewsWithIds and passes the
 * slots to the abstract parent in its parameter order. It then registers itself on the root and
 * marks itself dirty. mDirtyFlags, guarded by synchronized(this), drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.widget.FocusScaleTabLayout;

/**
 * Data binding implementation of ActivityBuildDetailPhotoLayoutBinding without bound variables.
 */
public class ActivityBuildDetailPhotoLayoutBindingImpl extends ActivityBuildDetailPhotoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array; slot 0 is reserved for the root, so these
        // slots run from 1 to 13.
        sViewsWithIds.put(R.id.rlPhotoArea, 1);
        sViewsWithIds.put(R.id.vpPhoto, 2);
        sViewsWithIds.put(R.id.llTop, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvBuildName, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.tvPerNum, 8);
        sViewsWithIds.put(R.id.llBottom, 9);
        sViewsWithIds.put(R.id.rlBottom, 10);
        sViewsWithIds.put(R.id.btnChat, 11);
        sViewsWithIds.put(R.id.centerLine, 12);
        sViewsWithIds.put(R.id.btnCall, 13);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1 before any
     * rebind can run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootView;

    public ActivityBuildDetailPhotoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are the root plus the thirteen ids in sViewsWithIds; sIncludes is null
        // because the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBuildDetailPhotoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots in the parent constructor's order, for example btnCall from slot 13 and
        // vpPhoto from slot 2, matching the numbers in sViewsWithIds; the 0 means no observable
        // local fields.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[11]
            , (View) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (FocusScaleTabLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (HackyViewPager) bindings[2]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // Clears whatever tag the root held after inflation; setRootTag then stores this binding
        // on the root view so it can be looked up from that view later.
        this.rootView.setTag(null);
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
        // With zero local fields there are no observables to react to, so no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false again; there are
        // no expressions, so no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
