/*
 * Concrete binding for layout_recommend_banner. It resolves the root and three id-tagged views
 * into an array and passes them to the abstract parent's fields. The layout binds no variables and
 * observes no fields, so a rebind only clears the dirty flag. mDirtyFlags is the single state:
 * non-zero means a rebind is pending. executeBindings resets it to zero.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.itemview.FocusBannerBgView;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.carousel.IndicatorView;

public class LayoutRecommendBannerBindingImpl extends LayoutRecommendBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is left for the root, so the
        // largest index here, 3, sets the array size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adBgView, 1);
        sViewsWithIds.put(R.id.vpBanner, 2);
        sViewsWithIds.put(R.id.indicatorNew, 3);
    }

    public LayoutRecommendBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a four-slot array, putting each view at
        // the index recorded for its id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count matches onFieldChange, which never reports a change. Each
        // cast pairs a slot with the index assigned in sViewsWithIds.
        super(bindingComponent, root, 0
            , (FocusBannerBgView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (IndicatorView) bindings[3]
            , (AutoScrollViewPager) bindings[2]
            );
        // Clears the layout tag on the container, which is the root; setRootTag then records this
        // binding on it.
        this.flBanner.setTag(null);
        setRootTag(root);
        // mDirtyFlags has already been initialised to all ones by this point, because field
        // initialisers run after super returns; this call replaces that value with 1 and asks for
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so any id is accepted without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flag, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
