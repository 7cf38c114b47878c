/*
 * Binds a three-column filter panel's views to a building-search view model and keeps them in step
 * with two of its LiveData values. The constructor maps the inflated views into an array, clears
 * their binding tags and calls invalidateAll. After that, setVm and the two LiveData observers set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * and recomputes only the view groups whose masks they hit. Bit 0x1 stands for the column-count
 * LiveData, 0x2 for the first-selected LiveData, 0x4 for a new view model and 0x8 for a full
 * invalidation, and every access to mDirtyFlags is synchronized on this instance.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;

/**
 * Adds the view-model wiring to its parent binding; the view fields it assigns (clContent,
 * rvFilterSecond, tvFilterFirst1 to tvFilterFirst3, viewFilterDivider) and mVm are inherited.
 */
public class ContentBuildingFilterThreeListBindingImpl extends ContentBuildingFilterThreeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that no expression touches the fixed slots 6 to 14 of the bindings array.
        // Slots 0 to 5 hold the root and the views that expressions update, which mapBindings
        // finds by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.llFilterFirst, 7);
        sViewsWithIds.put(R.id.viewPlaceholder, 8);
        sViewsWithIds.put(R.id.viewFilterRightPadding, 9);
        sViewsWithIds.put(R.id.rvFilterThird, 10);
        sViewsWithIds.put(R.id.viewFooterDivider, 11);
        sViewsWithIds.put(R.id.btnReset, 12);
        sViewsWithIds.put(R.id.btnConfirm, 13);
        sViewsWithIds.put(R.id.groupFooter, 14);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ContentBuildingFilterThreeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-slot array; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentBuildingFilterThreeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            );
        // Removes the tags that mapBindings used to locate these views, now that the views are
        // held as fields.
        this.clContent.setTag(null);
        this.rvFilterSecond.setTag(null);
        this.tvFilterFirst1.setTag(null);
        this.tvFilterFirst2.setTag(null);
        this.tvFilterFirst3.setTag(null);
        this.viewFilterDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until the
        // view model or a LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x8 alone falls inside all three masks 0xc, 0xd
                // and 0xe, so every group is recomputed.
                mDirtyFlags = 0x8L;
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
        // Id 6 is the same property id that setVm passes to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (6 == variableId) {
            setVm((com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies inside every mask in executeBindings, so a new view model recomputes
            // the texts, the width, the divider and the colors, and re-registers both LiveData
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for the column count and
        // 1 for the first selection; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmThreeListColumnNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmFirstSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmThreeListColumnNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmThreeListColumnNum, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, sets bit 0x1, and
        // returning true lets the base class request a rebind. Bit 0x1 reaches mask 0xd only, so
        // just the width and divider are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirstSelected(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmFirstSelected, int fieldId) {
        // Bit 0x2 reaches mask 0xe only, so a new selection recolors the three first-level texts
        // and leaves the texts and width alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmThreeListColumnNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmFirstSelected = null;
        int vmFirstSelectedGetValue = 0;
        float rvFilterSecondWidth = 0f;
        boolean vmThreeListColumnNumInt3 = false;
        boolean vmThreeListColumnNumInt2 = false;
        boolean vmFirstSelectedInt0 = false;
        boolean vmFirstSelectedInt1 = false;
        boolean vmFirstSelectedInt2 = false;
        com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel vm = mVm;
        boolean vmThreeListFirstTextSize3 = false;
        java.util.List<java.lang.String> vmThreeListFirstText = null;
        int vmThreeListFirstTextSize = 0;
        int vmThreeListColumnNumGetValue = 0;
        int vmThreeListFirstTextSize3VISIBLEVISIBLEGONE = 0;
        java.lang.String vmThreeListFirstText0 = null;
        java.lang.String vmThreeListFirstText1 = null;
        java.lang.String vmThreeListFirstText2 = null;
        int tvFilterFirst1TextColor = 0;
        int tvFilterFirst2TextColor = 0;
        int tvFilterFirst3TextColor = 0;

        // 0xf covers all four input bits; with none set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // The texts and the third item's visibility come from a plain list, not a LiveData.
            // They are redone only on a new view model or invalidateAll, so changing the list's
            // contents alone does not refresh them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.threeListFirstText
                        vmThreeListFirstText = vm.getThreeListFirstText();
                    }


                    // getFromList yields null for an index past the end. A two-item list therefore
                    // leaves the third text null with size 2, and tvFilterFirst3 is set to GONE; a
                    // null list or view model keeps size 0 with the same result.
                    if (vmThreeListFirstText != null) {
                        // read vm.threeListFirstText[0]
                        vmThreeListFirstText0 = getFromList(vmThreeListFirstText, 0);
                        // read vm.threeListFirstText[1]
                        vmThreeListFirstText1 = getFromList(vmThreeListFirstText, 1);
                        // read vm.threeListFirstText.size()
                        vmThreeListFirstTextSize = vmThreeListFirstText.size();
                        // read vm.threeListFirstText[2]
                        vmThreeListFirstText2 = getFromList(vmThreeListFirstText, 2);
                    }

                    // read vm.threeListFirstText.size() == 3
                    vmThreeListFirstTextSize3 = (vmThreeListFirstTextSize) == (3);
                // These higher bits go only into the local copy, after mDirtyFlags has been
                // cleared, and record which side of the size test was taken.
                if((dirtyFlags & 0xcL) != 0) {
                    if(vmThreeListFirstTextSize3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.threeListFirstText.size() == 3 ? VISIBLE : GONE
                    vmThreeListFirstTextSize3VISIBLEVISIBLEGONE = ((vmThreeListFirstTextSize3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // safeUnbox turns a missing LiveData or a null value into 0. A column count of 2 picks
            // the data_binding_0dp dimension for rvFilterSecond, and any other value, including
            // that 0, picks data_binding_79dp.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                             // read vm.threeListColumnNum
                        vmThreeListColumnNum = vm.getThreeListColumnNum();
                    }
                    // Observes the column count in slot 0 so its changes reach onFieldChange; a
                    // null LiveData drops the observer previously held in that slot.
                    updateLiveDataRegistration(0, vmThreeListColumnNum);


                             // read vm.threeListColumnNum.getValue()
                             vmThreeListColumnNumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmThreeListColumnNum != null ? vmThreeListColumnNum.getValue() : null);


                             // read vm.threeListColumnNum.getValue() == 3
                             vmThreeListColumnNumInt3 = (vmThreeListColumnNumGetValue) == (3);
                             // read vm.threeListColumnNum.getValue() == 2
                             vmThreeListColumnNumInt2 = (vmThreeListColumnNumGetValue) == (2);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmThreeListColumnNumInt2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.threeListColumnNum.getValue() == 2 ? 0dp : 79dp
                    rvFilterSecondWidth = this.rvFilterSecond.getResources().getDimension((vmThreeListColumnNumInt2) ? (R.dimen.data_binding_0dp) : (R.dimen.data_binding_79dp));
            }

            // A first-selected value of 1, for example, gives tvFilterFirst2 color_ff6644 and the
            // other two color_1f1f1f. A null value unboxes to 0 and highlights tvFilterFirst1,
            // while a value outside 0 to 2 leaves all three in color_1f1f1f.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                             // read vm.firstSelected
                        vmFirstSelected = vm.getFirstSelected();
                    }
                    // Observes the first selection in slot 1, replacing any LiveData registered
                    // there from an earlier view model.
                    updateLiveDataRegistration(1, vmFirstSelected);


                             // read vm.firstSelected.getValue()
                             vmFirstSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFirstSelected != null ? vmFirstSelected.getValue() : null);


                             // read vm.firstSelected.getValue() == 1
                             vmFirstSelectedInt1 = (vmFirstSelectedGetValue) == (1);
                             // read vm.firstSelected.getValue() == 2
                             vmFirstSelectedInt2 = (vmFirstSelectedGetValue) == (2);
                             // read vm.firstSelected.getValue() == 0
                             vmFirstSelectedInt0 = (vmFirstSelectedGetValue) == (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmFirstSelectedInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmFirstSelectedInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmFirstSelectedInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.firstSelected.getValue() == 1 ? color_ff6644 : color_1f1f1f
                    tvFilterFirst2TextColor = ((vmFirstSelectedInt1) ? (getColorFromResource(this.tvFilterFirst2, R.color.color_ff6644)) : (getColorFromResource(this.tvFilterFirst2, R.color.color_1f1f1f)));
                    // read vm.firstSelected.getValue() == 2 ? color_ff6644 : color_1f1f1f
                    tvFilterFirst3TextColor = ((vmFirstSelectedInt2) ? (getColorFromResource(this.tvFilterFirst3, R.color.color_ff6644)) : (getColorFromResource(this.tvFilterFirst3, R.color.color_1f1f1f)));
                    // read vm.firstSelected.getValue() == 0 ? color_ff6644 : color_1f1f1f
                    tvFilterFirst1TextColor = ((vmFirstSelectedInt0) ? (getColorFromResource(this.tvFilterFirst1, R.color.color_ff6644)) : (getColorFromResource(this.tvFilterFirst1, R.color.color_1f1f1f)));
            }
        }
        // The views are applied under the same masks as their computations, so a lone 0x1 change
        // touches only the width and the divider.
        if ((dirtyFlags & 0xdL) != 0) {
            // The dimension is boxed to a Float for the project's width adapter.
            com.sohu.focus.live.util.ViewBindingAdapters.setViewWidth(this.rvFilterSecond, java.lang.Float.valueOf(rvFilterSecondWidth));
            // the divider is shown only for three columns
            com.sohu.focus.live.util.ViewBindingAdapters.setViewVisible(this.viewFilterDivider, vmThreeListColumnNumInt3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterFirst1, vmThreeListFirstText0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterFirst2, vmThreeListFirstText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterFirst3, vmThreeListFirstText2);
            // Any size other than exactly 3 hides tvFilterFirst3, so a four-item list also shows
            // only two texts.
            this.tvFilterFirst3.setVisibility(vmThreeListFirstTextSize3VISIBLEVISIBLEGONE);
        }
        // Runs for 0x2, 0x4 or 0x8, applying the colors computed for the current selection.
        if ((dirtyFlags & 0xeL) != 0) {
            this.tvFilterFirst1.setTextColor(tvFilterFirst1TextColor);
            this.tvFilterFirst2.setTextColor(tvFilterFirst2TextColor);
            this.tvFilterFirst3.setTextColor(tvFilterFirst3TextColor);
        }
    }
}
