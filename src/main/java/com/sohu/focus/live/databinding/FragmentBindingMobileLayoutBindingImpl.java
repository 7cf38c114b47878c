/*
 * Concrete binding for the mobile-number layout. It collects 17 views, passes them to the base
 * fields, and sends clicks from seven of them to mFg. The constructor runs mapBindings, clears the
 * view tags, creates one ClickCallback per clickable view and calls invalidateAll. That sets dirty
 * bit 0x4 and requests a rebind. executeBindings later takes and clears mDirtyFlags under the
 * instance lock, and when 0x4 is present it attaches the listeners. A click comes back through
 * _internalCallbackOnClick with the source id given to its ClickCallback, and that method reads
 * mFg at click time.
 */
package com.sohu.focus.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.generated.callback.ClickCallback;

public class FragmentBindingMobileLayoutBindingImpl extends FragmentBindingMobileLayoutBinding implements ClickCallback.Listener {

    /**
     * The layout has no include entries, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views with no binding expressions to slots 8 through 16 of the
     * bindings array. Slots 0 through 7 are filled from views that carry binding tags, which is
     * why the constructor clears exactly those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvBindWarn, 9);
        sViewsWithIds.put(R.id.editMobile, 10);
        sViewsWithIds.put(R.id.tvLine, 11);
        sViewsWithIds.put(R.id.editCaptcha, 12);
        sViewsWithIds.put(R.id.vLine2, 13);
        sViewsWithIds.put(R.id.tvLine1, 14);
        sViewsWithIds.put(R.id.tvPrivacy, 15);
        sViewsWithIds.put(R.id.webTXCaptcha, 16);
    }

    /**
     * Each callback is tied to one source id. 79 is id 1 for ivBack, 80 is 2 for tvGlobalRoaming,
     * 81 is 3 for ivPullDown, 82 is 4 for ivClearMobile, 83 is 5 for tvGetCaptcha, 84 is 6 for
     * ivPrivacy and 85 is 7 for tvVerfy.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public FragmentBindingMobileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, indices 0 to 16, covering the eight tagged views
        // and the nine id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBindingMobileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange never reacting. The argument
        // order must follow the base constructor, for example editCaptcha takes slot 12 and
        // scrollView takes slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.sohu.focus.live.widget.DynamicStateTextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.webkit.WebView) bindings[16]
            );
        // Tags used to find these views are cleared once the views are mapped. setRootTag then
        // records this binding on root so that a later bind on the same view can find it.
        this.ivBack.setTag(null);
        this.ivClearMobile.setTag(null);
        this.ivPrivacy.setTag(null);
        this.ivPullDown.setTag(null);
        this.scrollView.setTag(null);
        this.tvGetCaptcha.setTag(null);
        this.tvGlobalRoaming.setTag(null);
        this.tvVerfy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new ClickCallback(this, 1);
        mCallback84 = new ClickCallback(this, 6);
        mCallback82 = new ClickCallback(this, 4);
        mCallback80 = new ClickCallback(this, 2);
        mCallback85 = new ClickCallback(this, 7);
        mCallback83 = new ClickCallback(this, 5);
        mCallback81 = new ClickCallback(this, 3);
        // Without this step the first executeBindings would see no 0x4 bit and would never attach
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x2 bit is dropped, which is harmless
                // because the 0x4 pass covers everything executeBindings does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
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
        if (6 == variableId) {
            setVm((com.sohu.focus.live.user.viewmodel.LoginViewModel) variable);
        }
        else if (2 == variableId) {
            setFg((com.sohu.focus.live.user.view.FocusBindMobileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sohu.focus.live.user.viewmodel.LoginViewModel Vm) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setFg(@Nullable com.sohu.focus.live.user.view.FocusBindMobileFragment Fg) {
        // Stores the fragment, sets bit 0x2, notifies observers of property 2 and schedules a
        // rebind. executeBindings acts only on 0x4, so a pass caused by 0x2 alone changes no
        // views. Clicks still reach the new fragment at once because each click reads mFg when it
        // happens.
        this.mFg = Fg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so a setter that runs during this
        // pass marks its bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
        // For example, after invalidateAll dirtyFlags is 0x4 and all seven listeners are attached.
        // After only setFg it is 0x2 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback79);
            this.ivClearMobile.setOnClickListener(mCallback82);
            this.ivPrivacy.setOnClickListener(mCallback84);
            this.ivPullDown.setOnClickListener(mCallback81);
            this.tvGetCaptcha.setOnClickListener(mCallback83);
            this.tvGlobalRoaming.setOnClickListener(mCallback80);
            this.tvVerfy.setOnClickListener(mCallback85);
        }
    }
    /**
     * Every case does the same thing: it reads mFg when the click happens and passes the clicked
     * view to its onClick. If mFg is null, the click is dropped. The fragment has to tell the
     * views apart by the View argument, because the source id is not passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
                boolean fgJavaLangObjectNull = false;

                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
                boolean fgJavaLangObjectNull = false;

                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
                boolean fgJavaLangObjectNull = false;

                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
                boolean fgJavaLangObjectNull = false;

                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
                boolean fgJavaLangObjectNull = false;

                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
                boolean fgJavaLangObjectNull = false;

                fgJavaLangObjectNull = (fg) != (null);
                if (fgJavaLangObjectNull) {
                    fg.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.sohu.focus.live.user.view.FocusBindMobileFragment fg = mFg;
                boolean fgJavaLangObjectNull = false;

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
}
