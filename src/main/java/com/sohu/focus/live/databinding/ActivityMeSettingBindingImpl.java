/*
 * Wires the settings layout to a MySettingActivity so that nine views, from the version row to the
 * logout text, forward their clicks to the activity's onClick. Construction maps the view tree
 * into 18 slots, passes them to ActivityMeSettingBinding, builds one ClickCallback per clickable
 * view and calls invalidateAll. The executeBindings pass that follows sees the 0x2 bit and
 * attaches the listeners. setAc only swaps mAc and marks 0x1, because each click reads mAc at the
 * moment it fires.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class ActivityMeSettingBindingImpl extends ActivityMeSettingBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot map for the eight views found by id, in slots 10 to 17; rlDebug and swDebug
        // are among them and get no click listener in this class. Slot 0 and slots 1 to 9 are not
        // listed and are filled from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.tvVersionDesc, 11);
        sViewsWithIds.put(R.id.tvVersionName, 12);
        sViewsWithIds.put(R.id.tvVersionTag, 13);
        sViewsWithIds.put(R.id.rlDebug, 14);
        sViewsWithIds.put(R.id.swDebug, 15);
        sViewsWithIds.put(R.id.slParam, 16);
        sViewsWithIds.put(R.id.tvAndroidPraram, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are cast in the order of ActivityMeSettingBinding's constructor parameters, for
        // example clVersion from slot 1, tvLogout from slot 9 and title from slot 10; zero
        // observable fields are declared.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ScrollView) bindings[16]
            , (com.sohu.focus.live.uiframework.SwitchView) bindings[15]
            , (com.sohu.focus.live.uiframework.StandardTitle) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Resets the tags of the root and of the nine tag-found views in slots 1 to 9 now that
        // mapping is done; views found by id are not touched.
        this.clVersion.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAboutWe.setTag(null);
        this.rlAccountSetting.setTag(null);
        this.rlBlacklist.setTag(null);
        this.rlClearCache.setTag(null);
        this.rlPrivacyProto.setTag(null);
        this.rlSysPermission.setTag(null);
        this.rlUserPorto.setTag(null);
        this.tvLogout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 7);
        // Each callback's id equals the slot of the view it is later attached to, so clVersion in
        // slot 1 gets id 1 and tvLogout in slot 9 gets id 9. _internalCallbackOnClick switches on
        // that id, so the ids and its cases must stay in step.
        mCallback37 = new ClickCallback(this, 5);
        mCallback35 = new ClickCallback(this, 3);
        mCallback33 = new ClickCallback(this, 1);
        mCallback40 = new ClickCallback(this, 8);
        mCallback38 = new ClickCallback(this, 6);
        mCallback36 = new ClickCallback(this, 4);
        mCallback34 = new ClickCallback(this, 2);
        mCallback41 = new ClickCallback(this, 9);
        // Requested only after every callback exists, because the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, which drops any pending 0x1; executeBindings does not act on
     * that bit alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flags, and again
     * after each setAc or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the same id setAc announces; other ids return false and leave
     * mAc unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAc((com.sohu.focus.live.me.view.MySettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the activity that receives clicks. The rebind it requests carries only bit 0x1 and
     * reattaches nothing, which is enough because the callbacks read mAc on each click. Passing
     * null silences all nine views.
     */
    @Override
    public void setAc(@Nullable com.sohu.focus.live.me.view.MySettingActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Nothing is observed, which matches the zero field count given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking a snapshot and clearing it inside the lock means bits set by another thread during
     * this pass trigger a later pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
        // click listeners are only bound on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Listener, slot and id line up: clVersion 1, rlAccountSetting 2, rlBlacklist 3,
            // rlSysPermission 4, rlClearCache 5, rlAboutWe 6, rlPrivacyProto 7, rlUserPorto 8 and
            // tvLogout 9.
            this.clVersion.setOnClickListener(mCallback33);
            this.rlAboutWe.setOnClickListener(mCallback38);
            this.rlAccountSetting.setOnClickListener(mCallback34);
            this.rlBlacklist.setOnClickListener(mCallback35);
            this.rlClearCache.setOnClickListener(mCallback37);
            this.rlPrivacyProto.setOnClickListener(mCallback39);
            this.rlSysPermission.setOnClickListener(mCallback36);
            this.rlUserPorto.setOnClickListener(mCallback40);
            this.tvLogout.setOnClickListener(mCallback41);
        }
    }
    // Callback Stubs
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Final and set once in the constructor, so repeated full rebinds reattach the same objects.
     */
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Every case copies mAc, checks it for null and passes the clicked view to onClick, leaving
     * the activity to tell the nine views apart by that view. An unknown id matches no case and is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                // Example: a tap on clVersion arrives as sourceId 1 and is dropped when no
                // activity has been set.
                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.MySettingActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    // Id 9 is tvLogout, and calling through the local copy keeps the null check
                    // and the call on the same object even if setAc runs meanwhile.
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 = ac changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
