/*
 * Binds the password-login layout to click handling. The public constructor has mapBindings fill a
 * 15-slot array with the layout's views, hands them to the FragmentLoginWithPasswordBinding
 * constructor, and creates eight ClickCallback listeners that forward clicks to the
 * FocusLoginWithPasswordFragment in mFg. mDirtyFlags, guarded by synchronized(this), is the shared
 * state: invalidateAll sets 0x2 and setFg sets 0x1. executeBindings clears the mask and attaches
 * the listeners only when 0x2 was set. Every source id gets the same null-checked forward to
 * onClick, so the handler distinguishes views only by the View it receives.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentLoginWithPasswordBindingImpl extends FragmentLoginWithPasswordBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id and placed in slots 9 to 14; slots 0 to 8 hold the
        // remaining views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editMobile, 9);
        sViewsWithIds.put(R.id.tvLine, 10);
        sViewsWithIds.put(R.id.editPassword, 11);
        sViewsWithIds.put(R.id.tvLine1, 12);
        sViewsWithIds.put(R.id.tvPrivacy, 13);
        sViewsWithIds.put(R.id.tvOtherLogin, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentLoginWithPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 through 14, where tvOtherLogin is the highest
        // slot at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginWithPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, editMobile
        // comes from slot 9, editPassword from slot 11 and scrollView from slot 0. Zero local
        // fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.sohu.focus.live.widget.DynamicStateTextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find these views, so the tags do not remain set on
        // them.
        this.ivBack.setTag(null);
        this.ivClearMobile.setTag(null);
        this.ivClearPassword.setTag(null);
        this.ivPrivacy.setTag(null);
        this.ivWeChat.setTag(null);
        this.scrollView.setTag(null);
        this.tvCaptchaLogin.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRetrievePassword.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickCallback(this, 5);
        mCallback15 = new ClickCallback(this, 3);
        mCallback13 = new ClickCallback(this, 1);
        mCallback19 = new ClickCallback(this, 7);
        mCallback20 = new ClickCallback(this, 8);
        mCallback16 = new ClickCallback(this, 4);
        mCallback14 = new ClickCallback(this, 2);
        mCallback18 = new ClickCallback(this, 6);
        // Must follow the callback assignments, since the rebind it requests attaches these
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones mask; 0x2 is the bit that makes executeBindings
                // attach listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so pending work is exactly a nonzero mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (2 == variableId) {
            setFg((com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFg(@Nullable com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg) {
        this.mFg = Fg;
        synchronized(this) {
            // Bit 0x1 does not trigger listener attachment. Clicks read mFg at click time, so the
            // new value is used without rebinding the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen atomically, so a bit set by another thread while this pass
        // runs survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
        // Ids map as: ivBack 1, ivClearMobile 2, ivClearPassword 3, ivPrivacy 4, tvLogin 5,
        // tvCaptchaLogin 6, tvRetrievePassword 7, ivWeChat 8.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback13);
            this.ivClearMobile.setOnClickListener(mCallback14);
            this.ivClearPassword.setOnClickListener(mCallback15);
            this.ivPrivacy.setOnClickListener(mCallback16);
            this.ivWeChat.setOnClickListener(mCallback20);
            this.tvCaptchaLogin.setOnClickListener(mCallback18);
            this.tvLogin.setOnClickListener(mCallback17);
            this.tvRetrievePassword.setOnClickListener(mCallback19);
        }
    }
    @Override
    @SuppressWarnings("deprecation")
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 8 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // mFg is copied to a local once, so the null check and the call see the same
                // reference even if setFg runs concurrently.
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                // A null mFg means the click is dropped without error.
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
