/*
 * Implements the chat input bar binding by turning three LiveData<Boolean> values from the
 * InputBarState into visibility of the bar's views, and by forwarding clicks on four buttons to
 * the owning FocusChatInputView. The shared state is mDirtyFlags, a bitmask read and written under
 * synchronized(this). The setters and the LiveData change callbacks set bits and request a rebind.
 * executeBindings takes and clears the mask in one step, then updates only the views whose bits
 * are set. The constructor keeps a fixed order: mapBindings collects the views, tags are cleared,
 * click callbacks are created, and invalidateAll queues the first full pass.
 */
package com.sohu.focus.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the four ClickCallback instances can route clicks back into
 * _internalCallbackOnClick.
 */
public class ViewChatInputBarBindingImpl extends ViewChatInputBarBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no child bindings to create.
        sIncludes = null;
        // Views located by id rather than by binding tag, each mapped to its slot in the bindings
        // array: flChatBarLeft to 8, flChatBarRight to 9, flChartBarMiddle to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flChatBarLeft, 8);
        sViewsWithIds.put(R.id.flChatBarRight, 9);
        sViewsWithIds.put(R.id.flChartBarMiddle, 10);
    }
    /**
     * The FrameLayout in slot 4 has no public field; its visibility follows the send-enabled
     * LiveData.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Each ClickCallback is built with this binding as listener and a source id, and that id is
     * what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ViewChatInputBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewChatInputBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields, matching LiveData registration slots 0, 1 and
        // 2; slot 0 of bindings is the root ConstraintLayout, slot 4 is kept below, and slots 8 to
        // 10 come from sViewsWithIds.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Clearing the tags and then calling setRootTag leaves the root tagged with this binding,
        // so the library can find the binding again from the view.
        this.btnChatInputBarKeyboard.setTag(null);
        this.btnChatInputBarVoice.setTag(null);
        this.btnChatMore.setTag(null);
        this.btnChatSend.setTag(null);
        this.btnVoiceInput.setTag(null);
        this.clInputBar.setTag(null);
        this.etChat.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new ClickCallback(this, 4);
        mCallback120 = new ClickCallback(this, 2);
        mCallback121 = new ClickCallback(this, 3);
        mCallback119 = new ClickCallback(this, 1);
        // Queues the first pass, which attaches the listeners and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone passes the 0x31, 0x32 and 0x34 tests in
                // executeBindings as well as the listener test, so it forces every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a rebind is queued that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4 and 5 match those given to notifyPropertyChanged in setSelf and setState; any
        // other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setSelf((com.sohu.focus.live.im.widget.FocusChatInputView) variable);
        }
        else if (5 == variableId) {
            setState((com.sohu.focus.live.im.widget.FocusChatInputView.InputBarState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.sohu.focus.live.im.widget.FocusChatInputView Self) {
        // Bit 0x8 is outside the 0x37 mask, so a new self changes no view; the click handler reads
        // mSelf at click time, so the new value takes effect on the next click.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.sohu.focus.live.im.widget.FocusChatInputView.InputBarState State) {
        // Bit 0x10 is in all three masks 0x31, 0x32 and 0x34, so a new state makes executeBindings
        // fetch and re-register every LiveData.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the text bar, 1 the
        // voice bar and 2 send enabled, and their handlers set bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeStateTextInputVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStateVoiceInputVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStateSendButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateTextInputVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateTextInputVisible, int fieldId) {
        // fieldId 0 stands for a change of the whole value, which is what a LiveData reports;
        // returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateVoiceInputVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateVoiceInputVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSendButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateSendButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.im.widget.FocusChatInputView self = mSelf;
        com.sohu.focus.live.im.widget.FocusChatInputView.InputBarState state = mState;
        java.lang.Boolean stateSendButtonVisibleGetValue = null;
        java.lang.Boolean stateVoiceInputVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stateTextInputVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean stateTextInputVisibleGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValueViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stateSendButtonVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stateVoiceInputVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValueViewGONEViewVISIBLE = 0;

        // 0x37 is every bit except 0x8, so a pass triggered only by setSelf skips all LiveData
        // work.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x31 covers a change of the text LiveData itself, a new state, and invalidateAll.
            if ((dirtyFlags & 0x31L) != 0) {
                if (state != null) {
                    stateTextInputVisible = state.getTextBarVisible();
                }
                // Re-registering slot 0 follows the LiveData the state now holds, so its later
                // changes arrive through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, stateTextInputVisible);
                if (stateTextInputVisible != null) {
                    stateTextInputVisibleGetValue = stateTextInputVisible.getValue();
                }
                // safeUnbox maps null to false, so a missing state, a missing LiveData or a
                // LiveData with no value all hide the text views.
                androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(stateTextInputVisibleGetValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValue) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // true gives VISIBLE and false gives GONE, so hidden views also take no space.
                androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (state != null) {
                    // getVoiceBarVisible feeds slot 1, with the same null handling as the text
                    // bar.
                    stateVoiceInputVisible = state.getVoiceBarVisible();
                }
                updateLiveDataRegistration(1, stateVoiceInputVisible);
                if (stateVoiceInputVisible != null) {
                    stateVoiceInputVisibleGetValue = stateVoiceInputVisible.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(stateVoiceInputVisibleGetValue);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValue) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (state != null) {
                    // getSendEnabled feeds slot 2 and yields two opposite visibilities.
                    stateSendButtonVisible = state.getSendEnabled();
                }
                updateLiveDataRegistration(2, stateSendButtonVisible);
                if (stateSendButtonVisible != null) {
                    stateSendButtonVisibleGetValue = stateSendButtonVisible.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(stateSendButtonVisibleGetValue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x34L) != 0) {
                    if (!androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValue) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Inverted result: with sendEnabled true, mboundView4 is VISIBLE and btnChatMore
                // GONE; with false or null, mboundView4 is GONE and btnChatMore VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValueViewGONEViewVISIBLE = ((!androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only invalidateAll sets 0x20, so listeners are set on the first pass and again only
        // after another invalidateAll.
        if ((0x20L & dirtyFlags) != 0) {

            this.btnChatInputBarKeyboard.setOnClickListener(mCallback120);
            this.btnChatInputBarVoice.setOnClickListener(mCallback119);
            this.btnChatMore.setOnClickListener(mCallback121);
            this.btnChatSend.setOnClickListener(mCallback122);
        }
        // The voice-bar value drives the keyboard button and the voice input button together.
        if ((0x32L & dirtyFlags) != 0) {

            this.btnChatInputBarKeyboard.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValueViewVISIBLEViewGONE);
            this.btnVoiceInput.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateVoiceInputVisibleGetValueViewVISIBLEViewGONE);
        }
        // The text-bar value drives the voice button and the edit field together.
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnChatInputBarVoice.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValueViewVISIBLEViewGONE);
            this.etChat.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateTextInputVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnChatMore.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValueViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStateSendButtonVisibleGetValueViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four sources pass the clicked view to mSelf.onClick, reading mSelf at click time so
        // the latest setSelf is used; with no self set the click is ignored.
        switch(sourceId) {
            case 1: {
                com.sohu.focus.live.im.widget.FocusChatInputView self = mSelf;
                boolean selfNotNull = (self) != (null);
                if (selfNotNull) {
                    self.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.im.widget.FocusChatInputView self = mSelf;
                boolean selfNotNull = (self) != (null);
                if (selfNotNull) {
                    self.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.im.widget.FocusChatInputView self = mSelf;
                boolean selfNotNull = (self) != (null);
                if (selfNotNull) {
                    self.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.im.widget.FocusChatInputView self = mSelf;
                boolean selfNotNull = (self) != (null);
                if (selfNotNull) {
                    self.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * The initializer runs right after the super call, and invalidateAll at the end of the
     * constructor then replaces the value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.textInputVisible
        flag 1 (0x2L): state.voiceInputVisible
        flag 2 (0x4L): state.sendButtonVisible
        flag 3 (0x8L): self
        flag 4 (0x10L): state
        flag 5 (0x20L): null
    flag mapping end*/
}
