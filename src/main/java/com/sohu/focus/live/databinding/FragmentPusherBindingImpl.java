/*
 * Implements the pusher screen binding by mapping the inflated layout's views into an array,
 * handing them to the base constructor and wiring eleven click listeners that all forward to the
 * bound PublishFragment. Shared state lives in mDirtyFlags, a bit set guarded by synchronizing on
 * this instance. invalidateAll and setFragment set bits and request a rebind. executeBindings
 * later takes and clears those bits and attaches the listeners when the full-rebind bit 0x4 is
 * present. Each ClickCallback carries a source id from 1 to 11 and calls back into
 * _internalCallbackOnClick, which reads mFragment at click time, so clicks reach a newly set
 * fragment without any rebind.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

/**
 * Serves as the ClickCallback.Listener for its own callbacks, so click routing stays inside the
 * binding.
 */
public class FragmentPusherBindingImpl extends FragmentPusherBinding implements ClickCallback.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 12 to 24 for views reached by id alone; slots 0 to 11 are
        // the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNetWorkReconnect, 12);
        sViewsWithIds.put(R.id.llWatcherNum, 13);
        sViewsWithIds.put(R.id.tvWatcherNum, 14);
        sViewsWithIds.put(R.id.flAvatar, 15);
        sViewsWithIds.put(R.id.tvRoomNum, 16);
        sViewsWithIds.put(R.id.tvPusherTime, 17);
        sViewsWithIds.put(R.id.danmakuPersonJoin, 18);
        sViewsWithIds.put(R.id.flCommentArea, 19);
        sViewsWithIds.put(R.id.llSwitchDefinition, 20);
        sViewsWithIds.put(R.id.rlLike, 21);
        sViewsWithIds.put(R.id.tvLikeCount, 22);
        sViewsWithIds.put(R.id.floatHeart, 23);
        sViewsWithIds.put(R.id.txMiniLivePlayerView, 24);
    }
    /**
     * Layout root at slot 0; the base class has no public field for it, so it is kept here.
     */
    @NonNull
    private final ConstraintLayout boundView0;
    /**
     * Field names run 60 to 70 while their source ids run 1 to 11 (name minus 59); the source id
     * is what _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public FragmentPusherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 25-slot array, one slot per view index 0 to 24, using
        // tags for the low slots and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPusherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; the null argument
        // leaves relativeLayout null for this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.sohu.focus.live.live.chat.widget.dumuku.PopDanmukuLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (com.sohu.focus.live.live.chat.widget.floatheart.FloatHeartLayout) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (com.sohu.focus.live.live.lottery.widget.LotteryBoxView) bindings[3]
            , null
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[24]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // stay on the views afterwards.
        this.btnPusherToolBox.setTag(null);
        this.btnSwitchBeauty.setTag(null);
        this.btnSwitchCamera.setTag(null);
        this.btnSwitchFlash.setTag(null);
        this.btnSwitchMirror.setTag(null);
        this.ivShare.setTag(null);
        this.ivStopPush.setTag(null);
        this.lotteryBoxView.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvDefinitionHD.setTag(null);
        this.tvDefinitionSD.setTag(null);
        this.tvDefinitionSmooth.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback69 = new ClickCallback(this, 10);
        mCallback67 = new ClickCallback(this, 8);
        mCallback65 = new ClickCallback(this, 6);
        mCallback64 = new ClickCallback(this, 5);
        mCallback62 = new ClickCallback(this, 3);
        mCallback70 = new ClickCallback(this, 11);
        mCallback60 = new ClickCallback(this, 1);
        mCallback68 = new ClickCallback(this, 9);
        mCallback66 = new ClickCallback(this, 7);
        mCallback63 = new ClickCallback(this, 4);
        mCallback61 = new ClickCallback(this, 2);
        // Leaves only bit 0x4 set, so the first executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so the all-ones starting value of
                // mDirtyFlags is dropped and only 0x4, the listener-attach bit, remains.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setFragment, even though
            // executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 6 are the property ids for fragment and vm; 3 is also the id setFragment reports.
        // Any other id returns false, telling the caller this layout has no such variable.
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
    public void setFragment(@Nullable com.sohu.focus.live.live.publisher.view.PublishFragment Fragment) {
        // Marks bit 0x1 and reports property 3 before asking for a rebind; clicks use the new
        // fragment either way, since the callback reads mFragment when it fires.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel Vm) {
        // Stores the view model with no dirty bit, no notification and no rebind request.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the setters use, so a bit set after
        // this point starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.live.publisher.view.PublishFragment fragment = mFragment;
        // Listeners are attached only when bit 0x4 is set. Example: right after construction the
        // flags are 0x4, so all eleven are attached; a later setFragment leaves only 0x1, and this
        // block is skipped.
        if ((dirtyFlags & 0x4l) != 0) {
            this.btnPusherToolBox.setOnClickListener(mCallback66);
            this.btnSwitchBeauty.setOnClickListener(mCallback65);
            this.btnSwitchCamera.setOnClickListener(mCallback64);
            this.btnSwitchFlash.setOnClickListener(mCallback63);
            this.btnSwitchMirror.setOnClickListener(mCallback70);
            this.ivShare.setOnClickListener(mCallback61);
            this.ivStopPush.setOnClickListener(mCallback60);
            this.lotteryBoxView.setOnClickListener(mCallback62);
            this.tvDefinitionHD.setOnClickListener(mCallback69);
            this.tvDefinitionSD.setOnClickListener(mCallback68);
            this.tvDefinitionSmooth.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id takes the same path, so the clicked view passed in is the only way the
        // fragment can tell which control fired.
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
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.sohu.focus.live.live.publisher.view.PublishFragment fragment = mFragment;

                // mFragment is read once into a local, so the null check and the call use the same
                // reference even if another thread replaces it in between.
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Clicks that arrive before a fragment is set, or after it is set to null, are
                // dropped.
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
