/*
 * Connects the first password-retrieval step's layout to a fragment and a LoginViewModel through
 * Android data binding. The constructor maps 14 views from the inflated layout, creates six click
 * callbacks with source ids 1–6, and calls invalidateAll. invalidateAll sets dirty bit 0x4 and
 * schedules a rebind. On that pass executeBindings attaches the callbacks to six clickable views.
 * A click reaches _internalCallbackOnClick, which passes the clicked view to the fragment's
 * onClick if a fragment is set. Setting the fragment marks bit 0x2 and requests a rebind, while
 * setting the view model only stores it.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;

public class FragmentRetrievePwdFirstLayoutBindingImpl extends FragmentRetrievePwdFirstLayoutBinding implements com.sohu.focus.live.generated.callback.ClickCallback.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 7–13 of the bindings array to views that have an id but no binding of their
     * own; mapBindings fills the other slots, 0–6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback89;
    /**
     * The name suffixes don't follow the source ids. mCallback86 carries source 1 and goes on
     * ivBack, and mCallback91 carries source 6 and goes on tvVerfy. Each one is built with this
     * binding as its listener and the id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;
    /**
     * Bit 0x4 tells executeBindings to attach the click listeners, and bit 0x2 records that a new
     * fragment was set. The starting -1 (all bits) is replaced by 0x4 when the constructor calls
     * invalidateAll. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.editMobile, 8);
        sViewsWithIds.put(R.id.tvLine, 9);
        sViewsWithIds.put(R.id.editCaptcha, 10);
        sViewsWithIds.put(R.id.vLine2, 11);
        sViewsWithIds.put(R.id.tvLine1, 12);
        sViewsWithIds.put(R.id.webTXCaptcha, 13);
    }

    /**
     * mapBindings scans root into a 14-slot array, one slot per kept view, and uses sViewsWithIds
     * to place slots 7–13.
     */
    public FragmentRetrievePwdFirstLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentRetrievePwdFirstLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched; none are watched, which is why
        // onFieldChange has no cases. Each cast must match the view found at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (com.sohu.focus.live.widget.DynamicStateTextView) bindings[6]
                , (android.view.View) bindings[11]
                , (android.webkit.WebView) bindings[13]
        );
        // Once the views are mapped, the tags of the seven directly bound views are cleared.
        this.ivBack.setTag(null);
        this.ivClearMobile.setTag(null);
        this.ivPullDown.setTag(null);
        this.scrollView.setTag(null);
        this.tvGetCaptcha.setTag(null);
        this.tvGlobalRoaming.setTag(null);
        this.tvVerfy.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback89 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 4);
        mCallback87 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 2);
        mCallback88 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 3);
        mCallback86 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 1);
        mCallback90 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 5);
        mCallback91 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 6);
        // Makes the first executeBindings pass see bit 0x4 and attach all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so an earlier pending 0x2 is replaced. Nothing is lost,
        // because executeBindings acts only on 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later pass instead of binding immediately.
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
            setFg((com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sohu.focus.live.user.viewmodel.LoginViewModel Vm) {
        // Only stores the view model, with no dirty bit and no rebind, because nothing in this
        // class reads it.
        this.mVm = Vm;
    }

    @Override
    public void setFg(@Nullable com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment Fg) {
        // Sets bit 0x2, notifies observers of property 2 and schedules a rebind. executeBindings
        // never tests 0x2, so that pass only clears the flag. Clicks still use the new fragment
        // because they read mFg at the moment they fire.
        this.mFg = Fg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment fg = mFg;
        // Only bit 0x4 does any work: after invalidateAll, each clickable view gets its callback.
        // A pass started only by setFg leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback86);
            this.ivClearMobile.setOnClickListener(mCallback89);
            this.ivPullDown.setOnClickListener(mCallback88);
            this.tvGetCaptcha.setOnClickListener(mCallback90);
            this.tvGlobalRoaming.setOnClickListener(mCallback87);
            this.tvVerfy.setOnClickListener(mCallback91);
        }
    }

    // callback impls: every click source forwards to the fragment if one is set
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // For example, tvGetCaptcha holds mCallback90, which was built with source 5, so a tap on
        // it lands in case 5 and the tapped view goes to fg.onClick. All six cases do the same
        // thing. If no fragment is set, or it was set to null, the tap is dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment fg = mFg;
                boolean fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            // Any id outside 1–6 is ignored.
            default:
                break;
        }
    }

}
