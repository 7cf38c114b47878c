/*
 * Binds the "me" screen layout to a MeFragment so that twelve clickable views send their clicks to
 * that fragment's onClick. The constructor maps the layout's 24 views into slots and clears the
 * tags of the bound ones. It then creates one ClickCallback per clickable view and calls
 * invalidateAll, so the first executeBindings pass attaches every listener. setFg or setVariable
 * stores the fragment in mFg, but no listener is rebuilt then, because each click reads mFg at the
 * moment it happens. mDirtyFlags is guarded by synchronizing on this instance and records what
 * must be rebound between requestRebind and executeBindings.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentMeBindingImpl extends FragmentMeBinding implements ClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here and maps only this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 13 to 23 of the bindings array that mapBindings fills. Slots 0
     * to 12 hold the root and the twelve clickable views, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivWelcomeIcon, 13);
        sViewsWithIds.put(R.id.ivHeader, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.ivHost, 16);
        sViewsWithIds.put(R.id.tvID, 17);
        sViewsWithIds.put(R.id.llHostOperation, 18);
        sViewsWithIds.put(R.id.ivNewHouse, 19);
        sViewsWithIds.put(R.id.ivUser, 20);
        sViewsWithIds.put(R.id.ivHistory, 21);
        sViewsWithIds.put(R.id.ivFeedback, 22);
        sViewsWithIds.put(R.id.ivSetting, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each listener's number minus 20 is the source id it is built with, and that id equals the
     * slot of the view it is attached to. For example, mCallback27 carries id 7 and goes on
     * llFans, which is slot 7.
     */
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback31;

    /**
     * The array size 24 covers slots 0 to 23, which are every slot read by the private
     * constructor.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the FragmentMeBinding constructor takes them, and each
        // cast throws ClassCastException if the view at that slot has another type. The 0 is the
        // count of observable fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // Tags on the bound views are cleared once they are mapped into slots; mboundView0 is
        // cleared just after it is assigned below.
        this.ivQrCode.setTag(null);
        this.ivScan.setTag(null);
        this.llFans.setTag(null);
        this.llLiving.setTag(null);
        this.llVideos.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlFeedBack.setTag(null);
        this.rlFollowNewHouse.setTag(null);
        this.rlFollowUser.setTag(null);
        this.rlLoginUser.setTag(null);
        this.rlScanHistory.setTag(null);
        this.rlSetting.setTag(null);
        this.rlUnLoginUser.setTag(null);
        // Links the root view to this binding, so looking up the binding from root later finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new ClickCallback(this, 7);
        // Every ClickCallback reports back to this instance with its own id from 1 to 12, and
        // _internalCallbackOnClick switches on that id.
        mCallback25 = new ClickCallback(this, 5);
        mCallback23 = new ClickCallback(this, 3);
        mCallback21 = new ClickCallback(this, 1);
        mCallback29 = new ClickCallback(this, 9);
        mCallback30 = new ClickCallback(this, 10);
        mCallback28 = new ClickCallback(this, 8);
        mCallback26 = new ClickCallback(this, 6);
        mCallback24 = new ClickCallback(this, 4);
        mCallback32 = new ClickCallback(this, 12);
        mCallback22 = new ClickCallback(this, 2);
        mCallback31 = new ClickCallback(this, 11);
        // This must run after the listeners exist, because the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone means "attach all click
                // listeners" and is the only bit executeBindings tests. Losing a pending 0x1
                // changes nothing, since clicks read mFg directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled here, the same id setFg announces through
        // notifyPropertyChanged. Any other id returns false and leaves mFg unchanged, and a value
        // that is not a MeFragment throws ClassCastException.
        if (2 == variableId) {
            setFg((com.sohu.focus.live.me.view.MeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFg(@Nullable com.sohu.focus.live.me.view.MeFragment Fg) {
        // Clicks read this field directly, so a new fragment takes effect on the next click
        // without any listener being reattached.
        this.mFg = Fg;
        synchronized(this) {
            // Flag 0x1 marks the fragment as changed, but executeBindings tests only 0x2. This bit
            // therefore only makes hasPendingBindings report true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a flag raised by another thread
        // after the copy stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.me.view.MeFragment fg = mFg;

        // Listeners are attached only on a full invalidation. After construction mDirtyFlags is
        // 0x2, so this branch runs; a later setFg alone sets only 0x1 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivQrCode.setOnClickListener(mCallback21);
            this.ivScan.setOnClickListener(mCallback22);
            this.llFans.setOnClickListener(mCallback27);
            this.llLiving.setOnClickListener(mCallback25);
            this.llVideos.setOnClickListener(mCallback26);
            this.rlFeedBack.setOnClickListener(mCallback31);
            this.rlFollowNewHouse.setOnClickListener(mCallback28);
            this.rlFollowUser.setOnClickListener(mCallback29);
            this.rlLoginUser.setOnClickListener(mCallback24);
            this.rlScanHistory.setOnClickListener(mCallback30);
            this.rlSetting.setOnClickListener(mCallback32);
            this.rlUnLoginUser.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mFg once into a local, so the null check and the call see the same
        // fragment even if setFg runs between them. A null fragment makes the click do nothing,
        // and so does an id outside 1 to 12.
        boolean fgJavaLangObjectNull = false;
        switch(sourceId) {
            // Source id 1 comes from mCallback21 on ivQrCode, and the later cases follow the same
            // slot numbering. All twelve forward the clicked view to the same fg.onClick, so
            // telling the views apart is left to the fragment.
            case 1: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                com.sohu.focus.live.me.view.MeFragment fg = mFg;
                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fg
        flag 1 (0x2L): null
    flag mapping end*/
}
