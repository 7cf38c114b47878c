/*
 * Connects the profile-editing layout to an EditProfileActivity by forwarding clicks on ten views
 * to that activity's onClick. The public constructor resolves the inflated view tree into a
 * 32-slot array, and the private one hands those views to the ActivityMeProfileBinding superclass.
 * It also gives each clickable view a ClickCallback that carries a numeric source id. mDirtyFlags,
 * guarded by this object's lock, records what must be rebound, and executeBindings attaches the
 * listeners once after invalidateAll. _internalCallbackOnClick reads the current mAc at tap time,
 * so replacing the activity with setAc takes effect without reattaching anything.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class ActivityMeProfileBindingImpl extends ActivityMeProfileBinding implements ClickCallback.Listener {

    /**
     * No layouts are included into this one, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array; these 21 views are found by
        // id and take slots 11 to 31. Slot 0 and slots 1 to 10 are not listed, so mapBindings must
        // fill them from view tags rather than ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.tvLeftArrow1, 12);
        sViewsWithIds.put(R.id.ivAvatar, 13);
        sViewsWithIds.put(R.id.rlNickName, 14);
        sViewsWithIds.put(R.id.tvNickName, 15);
        sViewsWithIds.put(R.id.tvLeftArrow2, 16);
        sViewsWithIds.put(R.id.edNickName, 17);
        sViewsWithIds.put(R.id.tvLeftArrow3, 18);
        sViewsWithIds.put(R.id.tvSex, 19);
        sViewsWithIds.put(R.id.tvLeftArrow4, 20);
        sViewsWithIds.put(R.id.tvAge, 21);
        sViewsWithIds.put(R.id.tvLeftArrow5, 22);
        sViewsWithIds.put(R.id.tvBindWechat, 23);
        sViewsWithIds.put(R.id.tvLeftArrow6, 24);
        sViewsWithIds.put(R.id.tvCelHost, 25);
        sViewsWithIds.put(R.id.cardMobile, 26);
        sViewsWithIds.put(R.id.swMobile, 27);
        sViewsWithIds.put(R.id.edMobile, 28);
        sViewsWithIds.put(R.id.cardWechat, 29);
        sViewsWithIds.put(R.id.swWechat, 30);
        sViewsWithIds.put(R.id.edWechat, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills an array of 32 entries, one more than
     * the highest slot, 31, in sViewsWithIds.
     */
    public ActivityMeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array entry is cast to the view type the superclass expects, in the superclass's
        // parameter order. A layout whose view in some slot has a different class fails here with
        // a ClassCastException. The 0 declares that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.sohu.focus.live.uiframework.SwitchView) bindings[27]
            , (com.sohu.focus.live.uiframework.SwitchView) bindings[30]
            , (com.sohu.focus.live.uiframework.StandardTitle) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the layout's root LinearLayout, kept only in this class because the superclass
        // takes no parameter for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tags that mapBindings used to locate the root and the tag-found views now
        // that mapping is done. setRootTag then marks root so that a later bind on the same view
        // tree can find this binding.
        this.mboundView0.setTag(null);
        this.rlAge.setTag(null);
        this.rlBindWechat.setTag(null);
        this.rlCertificationHost.setTag(null);
        this.rlMobileEdit.setTag(null);
        this.rlMyAvatar.setTag(null);
        this.rlSex.setTag(null);
        this.rlShowMoible.setTag(null);
        this.rlShowWechat.setTag(null);
        this.rlWechatEidt.setTag(null);
        this.tvCancelAccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new ClickCallback(this, 6);
        // Together with the assignment above, ten callbacks are built with ids 1 to 10, and each
        // id is the sourceId that _internalCallbackOnClick switches on, so the two must stay in
        // step. The numbers in the field names are not these ids; mCallback101 carries id 1.
        mCallback104 = new ClickCallback(this, 4);
        mCallback102 = new ClickCallback(this, 2);
        mCallback110 = new ClickCallback(this, 10);
        mCallback108 = new ClickCallback(this, 8);
        mCallback107 = new ClickCallback(this, 7);
        mCallback105 = new ClickCallback(this, 5);
        mCallback103 = new ClickCallback(this, 3);
        mCallback101 = new ClickCallback(this, 1);
        mCallback109 = new ClickCallback(this, 9);
        // Called last so that mapping and callback creation are finished before the first rebind
        // is requested. It sets the full-rebind bit, and the executeBindings pass that follows is
        // what attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2, so any pending 0x1 bit is dropped; executeBindings never acts on 0x1
     * alone, so no work is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. For example, it stays 0x2 after construction until the
     * first executeBindings resets it to 0.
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
     * Variable id 1 is the only one accepted and is routed to setAc; any other id returns false
     * and leaves mAc untouched. A value of the wrong type for id 1 throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAc((com.sohu.focus.live.me.view.EditProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity first, then sets bit 0x1 under the lock, announces property id 1 (the id
     * setVariable checks) and requests a rebind. Because executeBindings only acts on 0x2, a pass
     * with just 0x1 set attaches nothing. The new activity is still used, because every click
     * reads mAc when it happens, and passing null makes later clicks do nothing.
     */
    @Override
    public void setAc(@Nullable com.sohu.focus.live.me.view.EditProfileActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returns false for every field because the superclass was told there are zero fields to
     * observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a setAc or invalidateAll arriving during
     * this pass sets fresh bits and schedules another pass instead of being wiped. With dirtyFlags
     * 0x1 the block below is skipped; with 0x2 or 0x3 all ten listeners are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
        // click listeners are only bound on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets its own callback so the click can be told apart by id: rlMyAvatar
            // gets id 1, rlSex 2, rlAge 3, rlBindWechat 4 and tvCancelAccount 10.
            this.rlAge.setOnClickListener(mCallback103);
            this.rlBindWechat.setOnClickListener(mCallback104);
            this.rlCertificationHost.setOnClickListener(mCallback105);
            this.rlMobileEdit.setOnClickListener(mCallback107);
            this.rlMyAvatar.setOnClickListener(mCallback101);
            this.rlSex.setOnClickListener(mCallback102);
            this.rlShowMoible.setOnClickListener(mCallback106);
            this.rlShowWechat.setOnClickListener(mCallback108);
            this.rlWechatEidt.setOnClickListener(mCallback109);
            this.tvCancelAccount.setOnClickListener(mCallback110);
        }
    }
    // Callback Stubs
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Built once in the constructor and never replaced, so every full rebind attaches the same
     * listener objects.
     */
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback109;
    /**
     * All ten cases run the same steps: copy mAc into a local, skip the call if it is null, and
     * otherwise pass the clicked view to the activity's onClick. The activity therefore has to
     * tell the views apart by the view it receives. An id without a case matches nothing and is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
                // Ac.onClick(view)
                boolean shouldInvoke = false;
                // Ac != null
                boolean acNotNull = false;



                // Worked case: a tap on rlMyAvatar arrives with sourceId 1, and if no activity has
                // been set yet, acNotNull is false and the tap is dropped.
                acNotNull = (Ac) != (null);
                if (acNotNull) {




                    shouldInvoke = true;
                }
                if (shouldInvoke) {
                    // Calls through the local copy, so a setAc(null) from another thread between
                    // the check and this call cannot cause a NullPointerException.
                    Ac.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
            // Id 10 comes from tvCancelAccount, the only TextView among the clickable views, and
            // it is handled exactly like the rows.
            case 10: {
                // localize variables for thread safety
                // Ac
                com.sohu.focus.live.me.view.EditProfileActivity Ac = mAc;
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
        }
    }
    // dirty flag: bit 0 = ac changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
