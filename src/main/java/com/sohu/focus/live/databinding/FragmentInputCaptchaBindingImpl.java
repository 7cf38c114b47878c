/*
 * Concrete binding for the captcha layout that routes clicks on the back icon and on the countdown
 * text to the bound fragment's onClick. The constructor maps the layout's views into an array,
 * passes them up, creates two click callbacks and calls invalidateAll, which schedules
 * executeBindings. That pass attaches the callbacks. Setting the fragment only records it and
 * flags a change, because the callbacks read mFg at click time. mDirtyFlags is shared by the
 * setters and executeBindings and is touched only under the lock on this.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentInputCaptchaBindingImpl extends FragmentInputCaptchaBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding tags to their slots in the bindings array; slots 0
        // to 2 (root, ivBack, tvCountDown) are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tvMobile, 4);
        sViewsWithIds.put(R.id.editCaptcha, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback48;

    public FragmentInputCaptchaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index 0 to 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInputCaptchaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sohu.focus.live.uiframework.FocusVerifyEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to locate these views once they are mapped.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new ClickCallback(this, 1);
        mCallback48 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; this is an assignment, so any other pending bits
                // are replaced rather than kept.
                mDirtyFlags = 0x2L;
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
        // 2 is the only variable id accepted here; any other id returns false so the caller knows
        // nothing was set.
        if (2 == variableId) {
            setFg((com.sohu.focus.live.user.view.FocusInputCaptchaFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFg(@Nullable com.sohu.focus.live.user.view.FocusInputCaptchaFragment Fg) {
        this.mFg = Fg;
        synchronized(this) {
            // Bit 0x1 records a fragment change; executeBindings does no work for this bit alone,
            // since clicks read mFg directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (the local field count passed up is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.user.view.FocusInputCaptchaFragment fg = mFg;

        // Listeners are attached only on a full rebind, such as the first pass after construction
        // with flags 0x2; a later setFg alone (flags 0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback47);
            this.tvCountDown.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fg != null
                boolean fgJavaLangObjectNull = false;
                // fg
                com.sohu.focus.live.user.view.FocusInputCaptchaFragment fg = mFg;



                fgJavaLangObjectNull = (fg) != (null);
                // With no fragment set, the click is ignored instead of throwing.
                if (fgJavaLangObjectNull) {




                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fg
                com.sohu.focus.live.user.view.FocusInputCaptchaFragment fg = mFg;
                // fg != null
                boolean fgJavaLangObjectNull = false;



                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {




                    // Both views share one fragment handler, which gets the clicked view so it can
                    // tell them apart.
                    fg.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
