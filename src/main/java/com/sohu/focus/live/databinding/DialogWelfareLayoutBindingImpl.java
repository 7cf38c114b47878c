/*
 * Concrete data binding for the dialog_welfare_layout layout; it has no variables, so its work is
 * resolving twenty-two views and keeping a dirty flag. sViewsWithIds gives each of twenty-one view
 * ids a slot from 1 to 21. mapBindings fills an array of 22 with the root LinearLayout at slot 0,
 * and the private constructor casts each slot to its field type. Construction ends with
 * invalidateAll, so hasPendingBindings reports true until executeBindings clears the flag under
 * the same lock.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;

public class DialogWelfareLayoutBindingImpl extends DialogWelfareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.tvBuildTitle, 2);
        sViewsWithIds.put(R.id.llBuildInfo, 3);
        sViewsWithIds.put(R.id.tvDistrictName, 4);
        sViewsWithIds.put(R.id.tvFeature, 5);
        sViewsWithIds.put(R.id.vLinePrice, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.llBeforeSubmit, 8);
        sViewsWithIds.put(R.id.tvWelfareTitle, 9);
        sViewsWithIds.put(R.id.tvHint, 10);
        sViewsWithIds.put(R.id.llAfterSubmit, 11);
        sViewsWithIds.put(R.id.tvSubmitResult, 12);
        sViewsWithIds.put(R.id.tvSuccessHint, 13);
        sViewsWithIds.put(R.id.llSubmit, 14);
        sViewsWithIds.put(R.id.editMobile, 15);
        sViewsWithIds.put(R.id.btnGet, 16);
        sViewsWithIds.put(R.id.ivPrivacySelect, 17);
        sViewsWithIds.put(R.id.tvPrivacy, 18);
        sViewsWithIds.put(R.id.llSuccess, 19);
        sViewsWithIds.put(R.id.ivMiniProgram, 20);
        sViewsWithIds.put(R.id.ivClose, 21);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWelfareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the highest slot in sViewsWithIds plus one for the root; a smaller array
        // would have no room for slot 21, the close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogWelfareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which is alphabetical by field
        // name rather than by slot. For example, btnGet comes first but reads slot 16, and
        // vLinePrice comes last but reads slot 6, so renumbering sViewsWithIds means updating
        // these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view; setRootTag then attaches this binding to root so
        // it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at -1, which is also nonzero, so the binding already counts
                // as pending before this call; setting it to 1 keeps it pending until
                // executeBindings runs.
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
        // The layout declares no variables, so nothing is stored and every variableId is reported
        // as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
