/*
 * Connects the build-detail fragment layout to a FocusBuildDetailFragment and sends clicks from
 * five views to that fragment's onClick. The static block assigns each id-bearing view a slot in
 * an 85-entry bindings array and declares one included disclaimer layout. The constructor casts
 * those slots into the superclass view fields, clears lookup tags, nests the included binding and
 * creates ClickCallbacks with source ids 1–5. executeBindings takes and clears mDirtyFlags under
 * the lock, attaches listeners only when the full-rebind bit 0x2 is set, and then rebinds the
 * include. Each click reads mFg at click time, so replacing the fragment later changes the click
 * target without re-attaching listeners.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentFocusBuildDetailBindingImpl extends FragmentFocusBuildDetailBinding implements ClickCallback.Listener {

    /**
     * Include table sized for all 85 slots. Only slot 1, the LinearLayout kept as mboundView1,
     * hosts an include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(85);
        // Slot 1 is the include's parent. The disclaimer layout's binding lands in slot 7, which
        // the constructor reads back as mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"layout_disclaimer"},
            new int[] {7},
            new int[] {com.sohu.focus.live.R.layout.layout_disclaimer});
        // Maps view ids to slots 8 through 84. Slots 0–6 have no entry here; mapBindings finds
        // them through their view tags, and the constructor then clears those tags. The highest
        // slot, 84, is why mapBindings is given a size of 85.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sohu.focus.live.R.id.zoomScrollView, 8);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clHeader, 9);
        sViewsWithIds.put(com.sohu.focus.live.R.id.headerVp, 10);
        sViewsWithIds.put(com.sohu.focus.live.R.id.headerIndicator, 11);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clHeaderInfo, 12);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llTitle, 13);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvHeaderTitle, 14);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvHeaderAlias, 15);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llPrice, 16);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvHeaderPriceTag, 17);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvHeaderPrice, 18);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvHeaderPriceUnit, 19);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llPriceDesc, 20);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvHeaderPriceDesc, 21);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivFoldIcon, 22);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clBaseInfo, 23);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlBaseInfo, 24);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvMore, 25);
        sViewsWithIds.put(com.sohu.focus.live.R.id.autoLabelLayout, 26);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llAddress, 27);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvDetailAddress, 28);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivAddress, 29);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llOpeningInfo, 30);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvOpenTime, 31);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlWarn, 32);
        sViewsWithIds.put(com.sohu.focus.live.R.id.btnBuildOpen, 33);
        sViewsWithIds.put(com.sohu.focus.live.R.id.centerLine, 34);
        sViewsWithIds.put(com.sohu.focus.live.R.id.btnPriceWarn, 35);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rl400Phone, 36);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivCall, 37);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llPhone, 38);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvPhoneDisplay1, 39);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvPhoneShow, 40);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvPhoneDisplay2, 41);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clWelfare, 42);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvWelfareTitle, 43);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlKanfang, 44);
        sViewsWithIds.put(com.sohu.focus.live.R.id.btnSignUp, 45);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvKanfangTitle, 46);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llTime, 47);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvKanfangTime, 48);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvWelfares, 49);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clAgents, 50);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlAgent, 51);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvAgentMore, 52);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvAgents, 53);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clLayouts, 54);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlLayout, 55);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvLayoutMore, 56);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvLayouts, 57);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clDynamics, 58);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlDynamic, 59);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvDynamicMore, 60);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvDynamics, 61);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clAround, 62);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlAround, 63);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvAroundMore, 64);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivAroundMap, 65);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clLives, 66);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlLive, 67);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvLivesMore, 68);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvLives, 69);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clNews, 70);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlNews, 71);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvNewsMore, 72);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvNews, 73);
        sViewsWithIds.put(com.sohu.focus.live.R.id.clComments, 74);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlComments, 75);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvCommentMore, 76);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvComments, 77);
        sViewsWithIds.put(com.sohu.focus.live.R.id.btnComment, 78);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rlTitle, 79);
        sViewsWithIds.put(com.sohu.focus.live.R.id.titleBg, 80);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvTitle, 81);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivLoading, 82);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llNoNetwork, 83);
        sViewsWithIds.put(com.sohu.focus.live.R.id.btnRefresh, 84);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1, the parent of the disclaimer include. It has no public field in the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included disclaimer layout. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it, so it rebinds whenever this binding
     * does.
     */
    @Nullable
    private final com.sohu.focus.live.databinding.LayoutDisclaimerBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each listener is a ClickCallback that carries a source id: mCallback42 is 1, 43 is 2, 44 is
     * 3, 45 is 4 and 46 is 5. The id selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings walks the inflated root and fills an Object[85] using the two static tables. The
     * private constructor then unpacks that array.
     */
    public FragmentFocusBuildDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 means no observable fields are tracked. The casts must follow the superclass
     * constructor's parameter order exactly; a slot passed in the wrong position either fails its
     * cast or wires the wrong view to a public field.
     */
    private FragmentFocusBuildDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sohu.focus.live.live.player.view.AutoLableLayout) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[78]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (android.widget.Button) bindings[84]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (com.sohu.focus.live.building.view.FocusSlideViewPager) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView) bindings[65]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.view.View) bindings[80]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            );
        // These five views and the two bound views below are the tag-located slots 2–6 and 0–1.
        // Nulling their tags after lookup leaves their tag storage free for app code.
        this.btnSaleStatus.setTag(null);
        this.ivBack.setTag(null);
        this.ivLike.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mapBindings has already created the disclaimer binding in slot 7. setContainedBinding
        // records this binding as its container.
        this.mboundView11 = (com.sohu.focus.live.databinding.LayoutDisclaimerBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.tvCalculator.setTag(null);
        // Stores this binding on the root view so it can later be recovered from that view.
        setRootTag(root);
        // listeners
        mCallback43 = new ClickCallback(this, 2);
        // All five source ids lead to the same fragment call, so the fragment tells the clicks
        // apart by the View argument, not by the id.
        mCallback42 = new ClickCallback(this, 1);
        mCallback44 = new ClickCallback(this, 3);
        mCallback45 = new ClickCallback(this, 4);
        mCallback46 = new ClickCallback(this, 5);
        // Must run after the callbacks exist. The first executeBindings attaches mCallback42–46
        // under bit 0x2; if that ran earlier, it would attach null listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing it in, which drops a pending 0x1. Nothing is
     * lost, because executeBindings has no branch for 0x1. The include is then invalidated, and a
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the disclaimer include still
     * has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the fg variable, the same id setFg passes to notifyPropertyChanged. Any
     * other id returns false and is otherwise ignored. A null value is accepted, but a non-null
     * object of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFg((com.sohu.focus.live.building.view.FocusBuildDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. No listener is re-attached because executeBindings only
     * acts on 0x2; the new fragment takes effect because click handling reads mFg each time.
     */
    @Override
    public void setFg(@Nullable com.sohu.focus.live.building.view.FocusBuildDetailFragment Fg) {
        this.mFg = Fg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down so the included disclaimer binding follows this
     * fragment's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields were registered (the local field count is 0), so there is never a field
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them inside one synchronized block. A setFg or invalidateAll
     * that runs during this pass therefore re-dirties the flags and triggers another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.building.view.FocusBuildDetailFragment fg = mFg;

        // For example, the initial value 0xffffffffffffffff and the value 0x2 written by
        // invalidateAll both pass this test, but 0x1 from setFg alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSaleStatus.setOnClickListener(mCallback42);
            this.ivBack.setOnClickListener(mCallback44);
            this.ivLike.setOnClickListener(mCallback45);
            this.ivShare.setOnClickListener(mCallback46);
            this.tvCalculator.setOnClickListener(mCallback43);
        }
        // Runs on every pass, whatever the flags, so the include is refreshed even when only 0x1
        // was set.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.sohu.focus.live.building.view.FocusBuildDetailFragment fg = mFg;

        // mFg is copied once above, so a concurrent setFg cannot swap the fragment partway through
        // a call. Cases 1–5 each forward the clicked view to fg.onClick; any other id falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // fg.onClick(callbackArg_0)
                fgOnClickAndroidViewView(fg, callbackArg_0);
                break;
            }
            case 2: {
                // fg.onClick(callbackArg_0)
                fgOnClickAndroidViewView(fg, callbackArg_0);
                break;
            }
            case 3: {
                // fg.onClick(callbackArg_0)
                fgOnClickAndroidViewView(fg, callbackArg_0);
                break;
            }
            case 4: {
                // fg.onClick(callbackArg_0)
                fgOnClickAndroidViewView(fg, callbackArg_0);
                break;
            }
            case 5: {
                // fg.onClick(callbackArg_0)
                fgOnClickAndroidViewView(fg, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Clicks that happen before setFg, or after setFg(null), are dropped without effect.
     */
    private void fgOnClickAndroidViewView(com.sohu.focus.live.building.view.FocusBuildDetailFragment fg, android.view.View callbackArg_0) {
        // fg != null
        boolean fgJavaLangObjectNull = (fg) != (null);
        if (fgJavaLangObjectNull) {
            fg.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fg
        flag 1 (0x2L): null
    flag mapping end*/
}
