/*
 * Connects a settings screen made of one LinearLayout root, five RelativeLayout rows and a
 * StandardTitle to a MyPermissionActivity supplied through setAc, so that a tap on any row reaches
 * that activity's onClick along with the tapped view. The constructor maps the seven views, builds
 * five ClickCallback objects numbered 1 to 5 and calls invalidateAll. executeBindings later
 * attaches those callbacks to the rows. mDirtyFlags is the shared state: setAc and invalidateAll
 * set bits in it under a lock, and executeBindings takes and clears them. Each callback reads mAc
 * when the click happens, so changing the activity later needs no rebinding.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class ActivityMeSettingPermissionBindingImpl extends ActivityMeSettingPermissionBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only R.id.title is listed here, mapped to slot 6 of the seven-entry array mapBindings
        // returns; the constructor reads the root from slot 0 and the five rows from slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    // OnClickListener Callbacks
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMeSettingPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the views under root into a seven-entry array and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMeSettingPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.sohu.focus.live.uiframework.StandardTitle) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the five rows have their tags cleared once mapping is done, and setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.rlPermission1.setTag(null);
        this.rlPermission2.setTag(null);
        this.rlPermission3.setTag(null);
        this.rlPermission4.setTag(null);
        this.rlPermission5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new ClickCallback(this, 5);
        // The second argument is the sourceId later passed to _internalCallbackOnClick:
        // mCallback92 gets 1 and mCallback96 gets 5, matching rlPermission1 to rlPermission5 in
        // executeBindings.
        mCallback94 = new ClickCallback(this, 3);
        mCallback95 = new ClickCallback(this, 4);
        mCallback92 = new ClickCallback(this, 1);
        mCallback93 = new ClickCallback(this, 2);
        // Marks the listener bit so the first executeBindings attaches the five callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending bits, including the field's starting
                // value of -1, are replaced by 0x2, the bit that makes executeBindings attach the
                // row listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example 0x2 right after construction or 0x1
            // after setAc, until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and variable is cast to MyPermissionActivity, so an
        // object of another type throws ClassCastException; any other id changes nothing and
        // returns false.
        if (1 == variableId) {
            setAc((com.sohu.focus.live.me.view.MyPermissionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAc(com.sohu.focus.live.me.view.MyPermissionActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            // Sets bit 0x1. executeBindings does no view work for this bit alone, because the
            // callbacks read mAc at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the same lock the setters use, so bits set
            // during the view work below survive for the next pass. Example: construction followed
            // by setAc gives 0x3; this pass takes 0x3, leaves 0, and attaches the listeners
            // because 0x2 is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.me.view.MyPermissionActivity ac = mAc;
        if ((dirtyFlags & 0x2L) != 0) {

            this.rlPermission1.setOnClickListener(mCallback92);
            this.rlPermission2.setOnClickListener(mCallback93);
            this.rlPermission3.setOnClickListener(mCallback94);
            this.rlPermission4.setOnClickListener(mCallback95);
            this.rlPermission5.setOnClickListener(mCallback96);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the ClickCallback in the constructor. All five cases do
        // the same thing, and an id outside 1 to 5 is ignored.
        switch(sourceId) {
            case 1: {
                com.sohu.focus.live.me.view.MyPermissionActivity ac1 = mAc;
                boolean ac1JavaLangObjectNull = false;


                ac1JavaLangObjectNull = (ac1) != (null);
                // mAc is read fresh on each click, and while it is null the click is dropped
                // without error.
                if (ac1JavaLangObjectNull) {



                    ac1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.me.view.MyPermissionActivity ac1 = mAc;
                boolean ac1JavaLangObjectNull = false;


                ac1JavaLangObjectNull = (ac1) != (null);
                if (ac1JavaLangObjectNull) {



                    ac1.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.me.view.MyPermissionActivity ac1 = mAc;
                boolean ac1JavaLangObjectNull = false;


                ac1JavaLangObjectNull = (ac1) != (null);
                if (ac1JavaLangObjectNull) {



                    ac1.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.me.view.MyPermissionActivity ac1 = mAc;
                boolean ac1JavaLangObjectNull = false;


                ac1JavaLangObjectNull = (ac1) != (null);
                if (ac1JavaLangObjectNull) {



                    ac1.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.sohu.focus.live.me.view.MyPermissionActivity ac1 = mAc;
                boolean ac1JavaLangObjectNull = false;


                ac1JavaLangObjectNull = (ac1) != (null);
                if (ac1JavaLangObjectNull) {



                    ac1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
