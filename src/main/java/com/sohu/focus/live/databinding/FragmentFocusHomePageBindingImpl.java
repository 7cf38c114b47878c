/*
 * Connects the home page layout to a FocusHomePageFragment and routes clicks on four views to its
 * click method. Slots 0–4 are found by tag and slots 5–13 by id in a 14-entry bindings array;
 * there is no include and no observable field. Each listener is a ClickCallback carrying source id
 * 1–4, attached only when executeBindings sees the full-rebind bit 0x2. Clicks read mFg at the
 * moment of the click, so setFg only needs to set a flag and does not re-attach listeners.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentFocusHomePageBindingImpl extends FragmentFocusHomePageBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 13 are located by id. The highest slot, 13, is why mapBindings is given a
        // size of 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sohu.focus.live.R.id.llSearch, 5);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llSearchContent, 6);
        sViewsWithIds.put(com.sohu.focus.live.R.id.tvCurrentCity, 7);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivAdCarouselThumbnailPlaceholder, 8);
        sViewsWithIds.put(com.sohu.focus.live.R.id.ivAdCarouselThumbnail, 9);
        sViewsWithIds.put(com.sohu.focus.live.R.id.llNoNetwork, 10);
        sViewsWithIds.put(com.sohu.focus.live.R.id.btnRefresh, 11);
        sViewsWithIds.put(com.sohu.focus.live.R.id.refreshMuteUserList, 12);
        sViewsWithIds.put(com.sohu.focus.live.R.id.rvHome, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * mCallback9 has source id 1 (llCurrentCity), 10 has 2 (tvSearch), 11 has 3
     * (flAdCarouselThumbnail) and 12 has 4 (ivMoreMenu). These pairs are set in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;

    public FragmentFocusHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFocusHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, bindings[11] comes first
        // because btnRefresh is the first view parameter, and bindings[2] comes last as tvSearch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sohu.focus.live.homepage.view.recycler.FocusHomeRefreshLayout) bindings[12]
            , (com.sohu.focus.live.homepage.view.recycler.FocusHomeRecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // These are the tag-located slots 0–4. Their lookup tags are cleared once found.
        this.flAdCarouselThumbnail.setTag(null);
        this.ivMoreMenu.setTag(null);
        this.llCurrentCity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickCallback(this, 4);
        mCallback10 = new ClickCallback(this, 2);
        mCallback11 = new ClickCallback(this, 3);
        mCallback9 = new ClickCallback(this, 1);
        // Must follow the callback creation so that the first pass, under bit 0x2, attaches
        // non-null listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 and schedules a rebind. With no include, nothing else needs
     * invalidating.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setFg((com.sohu.focus.live.homepage.view.FocusHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 has no branch in executeBindings. The new fragment reaches clicks only because the
     * dispatch method reads mFg on each click.
     */
    @Override
    public void setFg(@Nullable com.sohu.focus.live.homepage.view.FocusHomePageFragment Fg) {
        this.mFg = Fg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock. Listeners are attached only for 0x2, which comes
     * from the initial all-ones value or from invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.homepage.view.FocusHomePageFragment fg = mFg;

        if ((dirtyFlags & 0x2L) != 0) {
            this.flAdCarouselThumbnail.setOnClickListener(mCallback11);
            this.ivMoreMenu.setOnClickListener(mCallback12);
            this.llCurrentCity.setOnClickListener(mCallback9);
            this.tvSearch.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.sohu.focus.live.homepage.view.FocusHomePageFragment fg = mFg;

        // Cases 1–4 each forward the clicked view to fg.click, so the fragment must distinguish
        // the four views itself. Unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // fg.click(callbackArg_0)
                fgClickAndroidViewView(fg, callbackArg_0);
                break;
            }
            case 2: {
                // fg.click(callbackArg_0)
                fgClickAndroidViewView(fg, callbackArg_0);
                break;
            }
            case 3: {
                // fg.click(callbackArg_0)
                fgClickAndroidViewView(fg, callbackArg_0);
                break;
            }
            case 4: {
                // fg.click(callbackArg_0)
                fgClickAndroidViewView(fg, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Ignores clicks while no fragment is set.
     */
    private void fgClickAndroidViewView(com.sohu.focus.live.homepage.view.FocusHomePageFragment fg, android.view.View callbackArg_0) {
        // fg != null
        boolean fgJavaLangObjectNull = (fg) != (null);
        if (fgJavaLangObjectNull) {
            fg.click(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fg
        flag 1 (0x2L): null
    flag mapping end*/
}
