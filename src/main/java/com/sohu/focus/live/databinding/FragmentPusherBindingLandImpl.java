/*
 * Connects the views of the FragmentPusherBinding layout to their fields and sends clicks on
 * eleven of those views to the bound PublishFragment. The constructor collects the views into a
 * 26-slot array. It then creates one ClickCallback per clickable view, with source ids 1 to 11,
 * and calls invalidateAll to set dirty bit 0x4 and request a rebind. executeBindings clears the
 * dirty bits and attaches the listeners only when 0x4 is set. Each click reads mFragment when it
 * happens, so setFragment works whether it runs before or after binding.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentPusherBindingLandImpl extends FragmentPusherBinding implements ClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps untagged view ids to their slots, 12 to 25; slots 0 to 11 hold the root and the views
     * whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNetWorkReconnect, 12);
        sViewsWithIds.put(R.id.llWatcherNum, 13);
        sViewsWithIds.put(R.id.tvWatcherNum, 14);
        sViewsWithIds.put(R.id.flAvatar, 15);
        sViewsWithIds.put(R.id.tvRoomNum, 16);
        sViewsWithIds.put(R.id.tvPusherTime, 17);
        sViewsWithIds.put(R.id.llSwitchDefinition, 18);
        sViewsWithIds.put(R.id.rlLike, 19);
        sViewsWithIds.put(R.id.tvLikeCount, 20);
        sViewsWithIds.put(R.id.danmakuPersonJoin, 21);
        sViewsWithIds.put(R.id.flCommentArea, 22);
        sViewsWithIds.put(R.id.relativeLayout, 23);
        sViewsWithIds.put(R.id.floatHeart, 24);
        sViewsWithIds.put(R.id.txMiniLivePlayerView, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each listener wraps this binding with its own source id, and every one of them ends in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback51;

    public FragmentPusherBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the slot count: the highest index, 25 for txMiniLivePlayerView, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPusherBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must match sViewsWithIds or the tagged view it came from. The count
        // of 0 means no observable field is tracked, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.sohu.focus.live.live.chat.widget.dumuku.PopDanmukuLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (com.sohu.focus.live.live.chat.widget.floatheart.FloatHeartLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.sohu.focus.live.live.lottery.widget.LotteryBoxView) bindings[3]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[25]
            );
        // These views were found through their binding tags; the tags are reset to null once the
        // views are held in fields.
        this.btnPusherToolBox.setTag(null);
        this.btnSwitchBeauty.setTag(null);
        this.btnSwitchCamera.setTag(null);
        this.btnSwitchFlash.setTag(null);
        this.btnSwitchMirror.setTag(null);
        this.ivShare.setTag(null);
        this.ivStopPush.setTag(null);
        this.lotteryBoxView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDefinitionHD.setTag(null);
        this.tvDefinitionSD.setTag(null);
        this.tvDefinitionSmooth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new ClickCallback(this, 1);
        mCallback59 = new ClickCallback(this, 11);
        mCallback57 = new ClickCallback(this, 9);
        mCallback55 = new ClickCallback(this, 7);
        mCallback52 = new ClickCallback(this, 4);
        mCallback50 = new ClickCallback(this, 2);
        mCallback58 = new ClickCallback(this, 10);
        mCallback56 = new ClickCallback(this, 8);
        mCallback54 = new ClickCallback(this, 6);
        mCallback53 = new ClickCallback(this, 5);
        mCallback51 = new ClickCallback(this, 3);
        // Runs after the callbacks exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial all-ones value. Any pending
                // 0x1 is dropped, but executeBindings ignores that bit anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after setFragment alone this reports true even though a
            // rebind changes nothing for bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 6 select fragment and vm; 3 matches the id used by notifyPropertyChanged in
        // setFragment. Any other id returns false.
        if (3 == variableId) {
            setFragment((com.sohu.focus.live.live.publisher.view.PublishFragment) variable);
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
    public void setFragment(com.sohu.focus.live.live.publisher.view.PublishFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed before observers are told and a rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVm(com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel Vm) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running meanwhile sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.live.publisher.view.PublishFragment fragment = mFragment;
        // Listeners need no reattaching when the fragment changes later, because each click reads
        // mFragment at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids: 1 ivStopPush, 2 ivShare, 3 lotteryBoxView, 4 btnSwitchFlash, 5
            // btnSwitchCamera, 6 btnSwitchBeauty, 7 btnPusherToolBox, 8 tvDefinitionSmooth, 9
            // tvDefinitionSD, 10 tvDefinitionHD, 11 btnSwitchMirror.
            this.btnPusherToolBox.setOnClickListener(mCallback55);
            this.btnSwitchBeauty.setOnClickListener(mCallback54);
            this.btnSwitchCamera.setOnClickListener(mCallback53);
            this.btnSwitchFlash.setOnClickListener(mCallback52);
            this.btnSwitchMirror.setOnClickListener(mCallback59);
            this.ivShare.setOnClickListener(mCallback50);
            this.ivStopPush.setOnClickListener(mCallback49);
            this.lotteryBoxView.setOnClickListener(mCallback51);
            this.tvDefinitionHD.setOnClickListener(mCallback58);
            this.tvDefinitionSD.setOnClickListener(mCallback57);
            this.tvDefinitionSmooth.setOnClickListener(mCallback56);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 to 11 share one path; the clicked View is passed on, so the fragment tells the
        // views apart by that View rather than by the id.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                // localize variables for thread safety
                // fragment
                com.sohu.focus.live.live.publisher.view.PublishFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The fragment is read into a local once, so a concurrent setFragment(null) cannot
                // land between the check and the call; with no fragment set, the click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
