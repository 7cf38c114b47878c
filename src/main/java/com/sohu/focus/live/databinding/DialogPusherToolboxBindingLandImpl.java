/*
 * Connects the landscape pusher-toolbox dialog layout to a dialog object and a view model, with
 * the same update rules as the portrait binding: setters mark dirty bits, executeBindings clears
 * them and refreshes the room-mute icon and text, and the first full rebind attaches the four row
 * listeners. Here the root view is a LinearLayout held in mboundView0, and clBackground is an
 * inner ConstraintLayout found by id. Row clicks are routed back through _internalCallbackOnClick
 * to the dialog's onClick.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class DialogPusherToolboxBindingLandImpl extends DialogPusherToolboxBinding implements ClickCallback.Listener {

    /**
     * No included layouts are merged into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views without binding expressions are found by id: the background container at slot 7
     * and the room-management icon at slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clBackground, 7);
        sViewsWithIds.put(R.id.ivPusherToolboxRoomManagement, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogPusherToolboxBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 9 slots here, one more than portrait, because the background container
        // is a separate view rather than the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPusherToolboxBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, not slot 0, supplies clBackground in this layout; the root at slot 0 is cast to
        // LinearLayout further down.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // clBackground gets no setTag(null) because it was found by id and carries no binding tag.
        this.ivPusherToolboxRoomMute.setTag(null);
        this.llPusherToolboxJoinAnchor.setTag(null);
        this.llPusherToolboxRecommendation.setTag(null);
        this.llPusherToolboxRoomManagement.setTag(null);
        this.llPusherToolboxRoomMute.setTag(null);
        // A root that is not a LinearLayout would make this cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPusherToolboxRoomMute.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Runs after every callback field is assigned, since the first executeBindings hands those
        // callbacks to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 clears any earlier bits; 0x4 alone satisfies both the 0x6 and the
                // 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the fragment-only bit 0x1, counts as pending even
            // though no view depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 3 and 6 without raising an error, so the caller must
        // check the result to detect an unknown variable.
        boolean variableSet = true;
        if (3 == variableId) {
            setFragment((com.sohu.focus.live.live.publisher.view.PusherToolboxDialog) variable);
        }
        else if (6 == variableId) {
            setVm((com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.sohu.focus.live.live.publisher.view.PusherToolboxDialog Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The fragment is only read when a click happens, so this bit does not drive any view
        // update.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel vm) {
        this.mVm = vm;
        // Bit 0x2 falls within mask 0x6, so a new view model refreshes the mute icon and text on
        // the next rebind.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step; later setter calls set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        com.sohu.focus.live.live.publisher.view.PusherToolboxDialog Fragment = mFragment;
        // vm
        com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel vm = mVm;
        // vm.muteStatus
        int vmMuteStatus = 0;
        // vm.muteStatus == 1
        boolean vmMuteStatusEq1 = false;
        // vm.muteStatus == 1 ? '开' : '关'
        java.lang.String vmMuteStatusEq1Label = null;
        // icon for the room mute state
        android.graphics.drawable.Drawable roomMuteDrawable = null;
        // '房间禁言' + (vm.muteStatus == 1 ? '开' : '关')
        java.lang.String roomMuteText = null;

        // Entered on a vm change or a full invalidation; a fragment-only change skips the mute
        // computation.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves the status at 0, which is treated as not muted.
                if (vm != null) {
                    // read vm.muteStatus
                    vmMuteStatus = vm.getMuteStatus();
                }

                // read vm.muteStatus == 1
                vmMuteStatusEq1 = (vmMuteStatus) == (1);

                if((dirtyFlags & 0x6L) != 0) {
                    if(vmMuteStatusEq1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read vm.muteStatus == 1 ? '开' : '关'
                vmMuteStatusEq1Label = ((vmMuteStatusEq1) ? ("开") : ("关"));

                // Only a status of exactly 1 selects the open icon; every other value, including
                // negative ones, selects the close icon.
                roomMuteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPusherToolboxRoomMute.getContext(), vmMuteStatusEq1 ? R.drawable.icon_pusher_toolbox_room_mute_open : R.drawable.icon_pusher_toolbox_room_mute_close);
                // read '房间禁言' + (vm.muteStatus == 1 ? '开' : '关')
                roomMuteText = ("房间禁言") + (vmMuteStatusEq1Label);
        }

        // Both views are written together, so the icon and the text always show the same state
        // after a rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPusherToolboxRoomMute, roomMuteDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPusherToolboxRoomMute, roomMuteText);
        }
        // Only full invalidation reattaches the listeners; the callback objects are final and
        // shared across rebinds.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llPusherToolboxJoinAnchor.setOnClickListener(mCallback2);
            this.llPusherToolboxRecommendation.setOnClickListener(mCallback1);
            this.llPusherToolboxRoomManagement.setOnClickListener(mCallback3);
            this.llPusherToolboxRoomMute.setOnClickListener(mCallback4);
        }
    }
    /**
     * sourceId comes from the ClickCallback built in the constructor, and callbackArg_0 is the row
     * that was clicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.sohu.focus.live.live.publisher.view.PusherToolboxDialog Fragment = mFragment;



        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (Fragment) != (null);
                // Without a fragment the click is ignored; taking a local copy prevents a null
                // dereference if the fragment is cleared while the click is handled.
                if (fragmentJavaLangObjectNull) {



                    Fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    Fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    Fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    Fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L fragment, 0x2L vm, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
