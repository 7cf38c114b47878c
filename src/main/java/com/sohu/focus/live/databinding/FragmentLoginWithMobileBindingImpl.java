/*
 * Binds the mobile-login layout to click handling. The public constructor has mapBindings resolve
 * the layout's views into a 14-slot array and passes them to the superclass fields. It then
 * creates eight ClickCallback listeners, each of which forwards a click to the
 * FocusLoginWithMobileFragment held in mFg. All state is shared through mDirtyFlags under
 * synchronized(this): invalidateAll and setFg set bits and request a rebind, and executeBindings
 * takes and clears them, attaching the listeners only when bit 0x4 is set. Every source id 1 to 8
 * gets the same null check and onClick call, so the fragment can tell clicks apart only by the
 * View argument.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentLoginWithMobileBindingImpl extends FragmentLoginWithMobileBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id go into array slots 9 to 13; views not listed here fill slots
        // 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editMobile, 9);
        sViewsWithIds.put(R.id.tvLine, 10);
        sViewsWithIds.put(R.id.tvPrivacy, 11);
        sViewsWithIds.put(R.id.tvOtherLogin, 12);
        sViewsWithIds.put(R.id.webTXCaptcha, 13);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public FragmentLoginWithMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, covering slots 0 through 13, where the highest slot is 13 for
        // webTXCaptcha.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLoginWithMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. Each cast must match the view type at that slot, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (com.sohu.focus.live.widget.DynamicStateTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.webkit.WebView) bindings[13]
            );
        // Clears the tags mapBindings used to locate these views, so the tags do not stay on the
        // views afterwards.
        this.ivBack.setTag(null);
        this.ivClearMobile.setTag(null);
        this.ivPrivacy.setTag(null);
        this.ivPullDown.setTag(null);
        this.ivWeChat.setTag(null);
        this.scrollView.setTag(null);
        this.tvGlobalRoaming.setTag(null);
        this.tvLogin.setTag(null);
        this.tvPasswordLogin.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback118 = new ClickCallback(this, 8);
        mCallback116 = new ClickCallback(this, 6);
        mCallback114 = new ClickCallback(this, 4);
        mCallback112 = new ClickCallback(this, 2);
        mCallback117 = new ClickCallback(this, 7);
        mCallback115 = new ClickCallback(this, 5);
        mCallback113 = new ClickCallback(this, 3);
        mCallback111 = new ClickCallback(this, 1);
        // This must come after the callback fields are assigned, because the rebind it requests
        // attaches those fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, rather than ORing it in, replaces the initial all-ones value. 0x4
                // is the only bit that makes executeBindings attach the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so pending work is exactly a nonzero dirty mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 6 goes to setVm and id 2 goes to setFg. Any other id returns false without
        // side effects, and a value of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.sohu.focus.live.user.viewmodel.LoginViewModel) variable);
        }
        else if (2 == variableId) {
            setFg((com.sohu.focus.live.user.view.FocusLoginWithMobileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sohu.focus.live.user.viewmodel.LoginViewModel Vm) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setFg(@Nullable com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg) {
        this.mFg = Fg;
        synchronized(this) {
            // Bit 0x2 does not trigger listener attachment in executeBindings. A new mFg still
            // takes effect because each click reads mFg when it happens.
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the id setVariable routes to setFg.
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
        // The mask is snapshotted and cleared under the lock, so a bit set by another thread
        // during this pass stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
        // Only a full invalidation attaches listeners. Ids map as: ivBack 1, tvGlobalRoaming 2,
        // ivPullDown 3, ivClearMobile 4, ivPrivacy 5, tvLogin 6, tvPasswordLogin 7, ivWeChat 8.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback111);
            this.ivClearMobile.setOnClickListener(mCallback114);
            this.ivPrivacy.setOnClickListener(mCallback115);
            this.ivPullDown.setOnClickListener(mCallback113);
            this.ivWeChat.setOnClickListener(mCallback118);
            this.tvGlobalRoaming.setOnClickListener(mCallback112);
            this.tvLogin.setOnClickListener(mCallback116);
            this.tvPasswordLogin.setOnClickListener(mCallback117);
        }
    }
    @Override
    @SuppressWarnings("deprecation")
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickCallback in the constructor. An id outside 1 to 8
        // matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // mFg is read once into a local, so the null check and the call use the same
                // reference even if setFg runs in between.
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                // While mFg is null the click is dropped without error.
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
                // Fg != null
                boolean FgJavaLangObjectNull = false;



                FgJavaLangObjectNull = (Fg) != (null);
                if (FgJavaLangObjectNull) {





                    Fg.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.sohu.focus.live.user.view.FocusLoginWithMobileFragment Fg = mFg;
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
