/*
 * Connects the second password-retrieval step's layout to its fragment through data binding. The
 * constructor maps 11 views into the fields of FragmentRetrievePwdSecondLayoutBinding, creates
 * four click callbacks with source ids 1–4, and calls invalidateAll to set dirty bit 0x4. The
 * first executeBindings pass then puts those callbacks on ivBack, ivClearPassword,
 * ivClearSecondPassword and tvSavePwd. A click arrives in _internalCallbackOnClick, which forwards
 * the view to the fragment's onClick when a fragment has been set.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;

public class FragmentRetrievePwdSecondLayoutBindingImpl extends FragmentRetrievePwdSecondLayoutBinding implements com.sohu.focus.live.generated.callback.ClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the id-only views at slots 5–10: tvTitle 5, editFirstPwd 6, tvLine 7, editSecondPwd
     * 8, tvLine1 9, tvWarning 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback98;
    /**
     * mCallback97 to mCallback100 carry source ids 1 to 4, but the fields are declared out of
     * order. mCallback100 is source 4, used by tvSavePwd.
     */
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback97;
    /**
     * Bit 0x4 asks for the listeners to be attached, and bit 0x2 marks a fragment change. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.editFirstPwd, 6);
        sViewsWithIds.put(R.id.tvLine, 7);
        sViewsWithIds.put(R.id.editSecondPwd, 8);
        sViewsWithIds.put(R.id.tvLine1, 9);
        sViewsWithIds.put(R.id.tvWarning, 10);
    }

    public FragmentRetrievePwdSecondLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into an 11-slot array: slot 0 is scrollView, slots 1–4 are the clickable
        // views, and slots 5–10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentRetrievePwdSecondLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass constructor's parameters: editFirstPwd 6,
        // editSecondPwd 8, ivBack 1, ivClearPassword 2, ivClearSecondPassword 3, scrollView 0,
        // tvLine 7, tvLine1 9, tvSavePwd 4, tvTitle 5, tvWarning 10. The leading 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
                , (com.sohu.focus.live.widget.DynamicStateTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
        );
        // After mapping, clears the tags on the root and on the four clickable views, slots 0–4.
        this.ivBack.setTag(null);
        this.ivClearPassword.setTag(null);
        this.ivClearSecondPassword.setTag(null);
        this.scrollView.setTag(null);
        this.tvSavePwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 2);
        mCallback100 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 4);
        mCallback99 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 3);
        mCallback97 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 1);
        // Makes sure the first binding pass attaches all four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4. This loses nothing, because
                // executeBindings tests only 0x4.
                mDirtyFlags = 0x4L;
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
        if (6 == variableId) {
            setVm((com.sohu.focus.live.user.viewmodel.LoginViewModel) variable);
        }
        else if (2 == variableId) {
            setFg((com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sohu.focus.live.user.viewmodel.LoginViewModel Vm) {
        // Stored without marking dirty or rebinding, because nothing here reads the view model.
        this.mVm = Vm;
    }

    @Override
    public void setFg(@Nullable com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment Fg) {
        // Sets bit 0x2 and schedules a rebind, but executeBindings ignores 0x2. The new fragment
        // takes effect because each click reads mFg when it fires.
        this.mFg = Fg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits that a setter sets during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment fg = mFg;
        // Listeners are attached only on a pass that carries 0x4, that is after invalidateAll. A
        // rebind caused only by setFg leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback97);
            this.ivClearPassword.setOnClickListener(mCallback98);
            this.ivClearSecondPassword.setOnClickListener(mCallback99);
            this.tvSavePwd.setOnClickListener(mCallback100);
        }
    }

    // callback impls: every click source forwards to the fragment if one is set
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // For example, tapping tvSavePwd fires mCallback100, which was built with source 4, so
        // case 4 passes the tapped view to fg.onClick. All four cases behave the same, and a tap
        // with no fragment set is dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            // Ids other than 1–4 are ignored.
            default:
                break;
        }
    }

}
