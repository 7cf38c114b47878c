/*
 * Connects the portrait pusher-toolbox dialog layout to a dialog object and a view model, and
 * keeps the room-mute icon and label in step with the view model's mute status. Setters record
 * which input changed as bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits, then updates only the views that depend on them. The four row click listeners
 * are attached once, on the full invalidation that the constructor starts. Each click comes back
 * through _internalCallbackOnClick and is forwarded to the dialog's onClick with the tapped view.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class DialogPusherToolboxBindingImpl extends DialogPusherToolboxBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; only the
     * room-management icon needs this, at slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPusherToolboxRoomManagement, 7);
    }
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public DialogPusherToolboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: slots 0–6 for tagged views plus slot 7 for the
        // id-mapped icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPusherToolboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order fixes the view types, and here slot 0, the root, is the ConstraintLayout
        // used as clBackground; a wrong cast index would throw ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the layout's binding markers so these views are not mistaken
        // for unbound views later.
        this.clBackground.setTag(null);
        this.ivPusherToolboxRoomMute.setTag(null);
        this.llPusherToolboxJoinAnchor.setTag(null);
        this.llPusherToolboxRecommendation.setTag(null);
        this.llPusherToolboxRoomManagement.setTag(null);
        this.llPusherToolboxRoomMute.setTag(null);
        this.tvPusherToolboxRoomMute.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallback(this, 4);
        mCallback6 = new ClickCallback(this, 2);
        mCallback7 = new ClickCallback(this, 3);
        mCallback5 = new ClickCallback(this, 1);
        // Called last so that the views and callbacks exist before the first rebind sets the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x4 alone triggers both the mute update, through
                // mask 0x6, and listener attachment, so the fragment and vm bits are not needed.
                mDirtyFlags = 0x4L;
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
        // Variable ids 3 and 6 match the notifyPropertyChanged ids used in setFragment and setVm;
        // any other id is rejected with false and leaves the state unchanged.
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
        // Bit 0x1 is set here, but executeBindings only checks masks 0x6 and 0x4, so a fragment
        // change alone updates no view; clicks read mFragment directly at click time.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel vm) {
        this.mVm = vm;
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
            // The flags are copied and reset under the lock, so a setter that runs during the
            // update marks a new rebind instead of being lost.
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

        // Mask 0x6 covers a vm change (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With no view model the status stays 0, so the mute flag is false and the "off"
                // label and close icon are shown.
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

                // The drawable is resolved with the image view's own context, so theme attributes
                // in the icon resolve against that view.
                roomMuteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPusherToolboxRoomMute.getContext(), vmMuteStatusEq1 ? R.drawable.icon_pusher_toolbox_room_mute_open : R.drawable.icon_pusher_toolbox_room_mute_close);
                // read '房间禁言' + (vm.muteStatus == 1 ? '开' : '关')
                roomMuteText = ("房间禁言") + (vmMuteStatusEq1Label);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPusherToolboxRoomMute, roomMuteDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPusherToolboxRoomMute, roomMuteText);
        }
        // Listener attachment is gated only on the invalidate-all bit, so the listeners are
        // attached during the first rebind and whenever invalidateAll is called again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llPusherToolboxJoinAnchor.setOnClickListener(mCallback6);
            this.llPusherToolboxRecommendation.setOnClickListener(mCallback5);
            this.llPusherToolboxRoomManagement.setOnClickListener(mCallback7);
            this.llPusherToolboxRoomMute.setOnClickListener(mCallback8);
        }
    }
    /**
     * All four source ids call the same fragment onClick; the fragment tells rows apart by the
     * View argument, not by sourceId.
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
                // The fragment is read once into a local, so a setFragment(null) that runs during
                // the click cannot cause a null dereference; if no fragment is set, the click is
                // dropped.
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
