/*
 * Binds the account-info dialog layout to a view model and a dialog object, turning the model's
 * user data into text, drawables, margins and visibility on about 36 views. Setters and
 * invalidateAll record dirty bits under a lock and ask for a rebind. executeBindings then takes
 * those bits, reads the view model once and works out every value. While it does, it records each
 * branch it takes as extra bits in a local copy, and those bits gate later lookups. Eight click
 * listeners carry ids 1 to 8 back into _internalCallbackOnClick, which passes each click to the
 * dialog object's onClick.
 */
package com.sohu.focus.live.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.account.view.AccountInfoDialog;
import com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.util.ViewBindingAdapters;

/**
 * Implementing ClickCallback.Listener lets one shared method handle every click, with the source
 * id telling apart the eight listeners created in the constructor.
 */
public class DialogAccountInfoBindingImpl extends DialogAccountInfoBinding implements com.sohu.focus.live.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value get fixed slots 26 to 35 here, so mapBindings can
     * place them after slots 0 to 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAccountCertificationInfo, 26);
        sViewsWithIds.put(R.id.llAccountAge, 27);
        sViewsWithIds.put(R.id.ivCopyId, 28);
        sViewsWithIds.put(R.id.ivCopyWechatId, 29);
        sViewsWithIds.put(R.id.llCount, 30);
        sViewsWithIds.put(R.id.viewDividingLine, 31);
        sViewsWithIds.put(R.id.ivHomePage, 32);
        sViewsWithIds.put(R.id.tvHomePage, 33);
        sViewsWithIds.put(R.id.ivSendMessage, 34);
        sViewsWithIds.put(R.id.tvSendMessage, 35);
    }
    /**
     * Only bits 0x1 (view model set), 0x2 (dialog object set) and 0x4 (full rebind) are ever
     * stored in this field. The higher bits exist only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Each listener is a ClickCallback. The last digit of the field name matches the source id it
     * was built with, for example mCallback77 carries 7.
     */
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public DialogAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 is the total slot count: 0 to 35, covering both the tagged views and the
        // id-mapped ones above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private DialogAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives views by slot index, and the 0 means no observable local
        // fields are tracked, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[31]
            );
        // Tags set on the bound views are cleared once mapBindings has used them, so those views'
        // tags are free afterwards.
        this.btnMuteSpeak.setTag(null);
        this.btnReport.setTag(null);
        this.dividingFollow.setTag(null);
        this.ivAccountAvatar.setTag(null);
        this.ivFollow.setTag(null);
        this.llAccountId.setTag(null);
        this.llAccountWechatId.setTag(null);
        this.llFollow.setTag(null);
        this.llHomePage.setTag(null);
        this.llSendMessage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvAccountWechatId.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 1);
        // The ids given here are the case labels in _internalCallbackOnClick. Changing one without
        // changing its case leaves that view's click going nowhere.
        mCallback77 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 7);
        mCallback78 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 8);
        mCallback74 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 4);
        mCallback76 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 6);
        mCallback75 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 5);
        mCallback72 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 2);
        mCallback73 = new com.sohu.focus.live.generated.callback.ClickCallback(this, 3);
        // This schedules the first full bind. It is also how the click listeners get attached,
        // since only bit 0x4 attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending 0x1 or 0x2 bits. This loses nothing,
                // because 0x4 falls inside the 0x5 mask and so refreshes every view the model
                // drives.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x2 alone, counts as pending, even though 0x2 by itself
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the view model and id 3 is the dialog object. Any other id returns
        // false and stores nothing.
        if (6 == variableId) {
            setVm((com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel) variable);
        }
        else if (3 == variableId) {
            setFragment((com.sohu.focus.live.live.account.view.AccountInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel Vm) {
        // The field is set before the flag and the rebind request, so the next executeBindings
        // reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.sohu.focus.live.live.account.view.AccountInfoDialog Fragment) {
        // No view depends on bit 0x2. The dialog object is read only when a click arrives, so a
        // new one takes effect on the next click without any view update.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change here that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it under the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountInfoDialogViewModel vm = mVm;
        AccountInfoDialog fragment = mFragment;
        boolean vmIsAccredit = false;
        boolean vmIsFollowed = false;
        boolean vmIsMuted = false;
        boolean vmIsSelf = false;
        boolean notSelf = false;
        boolean vmIsAnchor = false;
        boolean vmIsHost = false;
        boolean wechatMissing = false;
        boolean certified = false;
        boolean genderMale = false;
        boolean genderUnknown = false;
        boolean accreditStatusNone = false;
        SimpleUserInfo vmUser = null;
        String vmUserLocation = null;
        String vmFansCount = null;
        String vmLiveCount = null;
        String vmWechat = null;
        String vmFollowCount = null;
        String vmNickname = null;
        String vmAge = null;
        String vmAccreditRole = null;
        String vmUserId = null;
        String avatarUrl = null;
        String vmUserGender = null;
        int vmUserAccreditStatus = 0;
        String muteSpeakText = null;
        String followText = null;
        int followTextColor = 0;
        Drawable followDrawable = null;
        Drawable genderDrawable = null;
        Drawable genderBackground = null;
        Drawable accountInfoBackground = null;
        float ageMargin = 0f;
        int accreditIconVisibility = 0;
        int certifiedVisibility = 0;
        int wechatVisibility = 0;
        int genderVisibility = 0;
        int followVisibility = 0;
        int dividingFollowVisibility = 0;
        int reportVisibility = 0;
        int muteSpeakVisibility = 0;
        int accountInfoVisibility = 0;

        // Bits 0x1 and 0x4 both lead here. With a null model every value keeps its default: no
        // wechat row, gender neither male nor unknown (woman icon and background, gender shown),
        // not certified, and the follow, report and mute controls hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vm != null) {
                vmIsAccredit = vm.isAccredit();
                vmUser = vm.getUser();
                vmUserLocation = vm.getLocation();
                vmIsFollowed = vm.isFollowed();
                vmFansCount = vm.getFansCount();
                vmLiveCount = vm.getLiveCount();
                vmWechat = vm.getWechat();
                vmFollowCount = vm.getFollowCount();
                vmIsMuted = vm.isMuted();
                vmIsSelf = vm.isSelf();
                vmNickname = vm.getNickname();
                vmAge = vm.getAge();
                vmAccreditRole = vm.getAccreditRole();
            }
            // From here on the OR-ed bits are branch markers in the local copy only. Each pair
            // marks which side of a condition was taken, and some later blocks test them to decide
            // whether to look something up.
            if((dirtyFlags & 0x5L) != 0) {
                if(vmIsAccredit) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vmIsFollowed) {
                        dirtyFlags |= 0x400000L | 0x4000000L | 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x200000L | 0x2000000L | 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vmIsMuted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // This is computed before the self check below forces vmIsAccredit to false, so the
            // accredit icon still follows the model when the user is viewing themself.
            accreditIconVisibility = vmIsAccredit ? View.VISIBLE : View.GONE;
            followDrawable = AppCompatResources.getDrawable(ivFollow.getContext(),
                    vmIsFollowed ? R.drawable.icon_followed : R.drawable.icon_follow);
            // One of two fixed labels is chosen from the follow state. The mute label below works
            // the same way.
            followText = vmIsFollowed ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
            followTextColor = getColorFromResource(tvFollow,
                    vmIsFollowed ? R.color.data_binding_666666 : R.color.data_binding_FF4D4D);
            // Only null hides the wechat row. An empty string still shows it with empty text.
            wechatMissing = vmWechat == null;
            muteSpeakText = vmIsMuted ? "\u5df2\u7981\u8a00" : "\u7981\u8a00";
            notSelf = !vmIsSelf;
            if((dirtyFlags & 0x5L) != 0) {
                if(wechatMissing) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(notSelf) {
                        dirtyFlags |= 0x400L | 0x1000000L | 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x800000L | 0x20000000L;
                }
            }
            // With no user, the id and avatar stay null, the accredit status stays 0 and the
            // gender stays null.
            if (vmUser != null) {
                vmUserId = vmUser.getId();
                avatarUrl = vmUser.getAvatar();
                vmUserAccreditStatus = vmUser.getAccreditStatus();
                vmUserGender = vmUser.getGender();
            }
            wechatVisibility = wechatMissing ? View.GONE : View.VISIBLE;
            // Only status 1 counts as certified. Any other value, including the default 0, hides
            // the certified view.
            certified = vmUserAccreditStatus == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(certified) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // Gender "1" is male and "0" is unknown. Any other value, or null, is neither, so it
            // gets the woman icon and background and the gender block stays visible.
            if (vmUserGender != null) {
                genderMale = vmUserGender.equals("1");
                genderUnknown = vmUserGender.equals("0");
            }
            if((dirtyFlags & 0x8000000000L) != 0) {
                if(genderMale) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(genderMale) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(genderUnknown) {
                        dirtyFlags |= 0x1000L | 0x1000000000L | 0x10000000000L | 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x800000000L | 0x8000000000L | 0x80000000000L;
                }
            }
            certifiedVisibility = certified ? View.VISIBLE : View.GONE;
            genderDrawable = AppCompatResources.getDrawable(mboundView6.getContext(),
                    genderMale ? R.drawable.icon_account_man : R.drawable.icon_account_woman);
            // When the gender is unknown its block is hidden (see below), and the age view gets a
            // 6dp start margin instead of 0dp.
            if (genderUnknown) {
                ageMargin = mboundView7.getResources().getDimension(R.dimen.data_binding_6dp);
            }
            else {
                ageMargin = mboundView7.getResources().getDimension(R.dimen.data_binding_0dp);
            }
            genderVisibility = genderUnknown ? View.GONE : View.VISIBLE;
        }

        // This is true only when the gender-unknown bit was set above and the status is 0. A
        // missing user gives status 0 too.
        accreditStatusNone = (dirtyFlags & 0x1000000000L) != 0 && vmUserAccreditStatus == 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // the follow entry is only offered for other accredited users
            if (!notSelf) {
                vmIsAccredit = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vmIsAccredit) {
                        dirtyFlags |= 0x10L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x2000L;
                }
            }
            // The follow row and its divider share one condition. For example, another user's
            // accredited profile shows both, while the user's own profile hides both.
            followVisibility = vmIsAccredit ? View.VISIBLE : View.GONE;
            dividingFollowVisibility = vmIsAccredit ? View.VISIBLE : View.GONE;
        }

        // isAnchor is read only when the not-self marker is set and a model exists, so it is never
        // called for the user's own profile.
        if ((dirtyFlags & 0x1000000L) != 0 && vm != null) {
            vmIsAnchor = vm.isAnchor();
        }

        // Bit 0x8000000000 is set only when the gender is known. Otherwise no male or female
        // background is loaded, and the unnamed one is used below.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            genderBackground = AppCompatResources.getDrawable(mboundView4.getContext(),
                    genderMale ? R.drawable.bg_account_info_man : R.drawable.bg_account_info_woman);
        }

        // Like isAnchor, isHost is asked only for another user's profile.
        if ((dirtyFlags & 0x40000000L) != 0 && vm != null) {
            vmIsHost = vm.isHost();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // On the user's own profile, the report and mute buttons stay hidden whatever the
            // model says.
            if (!notSelf) {
                vmIsAnchor = false;
            }
            if (!notSelf) {
                vmIsHost = false;
            }
            // A known gender keeps the info block visible even when the status is 0.
            if (!genderUnknown) {
                accreditStatusNone = false;
            }
            accountInfoBackground = genderUnknown
                    ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_account_info_unnamed)
                    : genderBackground;
            if((dirtyFlags & 0x5L) != 0) {
                if(vmIsAnchor) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vmIsHost) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(accreditStatusNone) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            reportVisibility = vmIsAnchor ? View.VISIBLE : View.GONE;
            // For example, gender "0" with status 0 hides the block, while gender "0" with status
            // 1 shows it, with the unnamed background and the certified view visible.
            accountInfoVisibility = accreditStatusNone ? View.GONE : View.VISIBLE;
            muteSpeakVisibility = vmIsHost ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full invalidate, which the constructor triggers.
        // Setting a new model does not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {
            btnMuteSpeak.setOnClickListener(mCallback72);
            btnReport.setOnClickListener(mCallback71);
            ivAccountAvatar.setOnClickListener(mCallback78);
            llAccountId.setOnClickListener(mCallback73);
            llAccountWechatId.setOnClickListener(mCallback74);
            llFollow.setOnClickListener(mCallback76);
            llHomePage.setOnClickListener(mCallback75);
            llSendMessage.setOnClickListener(mCallback77);
        }
        // Every model-driven view is written in one step whenever bit 0x1 or 0x4 was set, using
        // the values worked out above. With a null model that includes the defaults.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(btnMuteSpeak, muteSpeakText);
            btnMuteSpeak.setVisibility(muteSpeakVisibility);
            btnReport.setVisibility(reportVisibility);
            dividingFollow.setVisibility(dividingFollowVisibility);
            // A no-avatar drawable is passed along with the url, which may be null when there is
            // no user.
            ViewBindingAdapters.loadImage(ivAccountAvatar, avatarUrl,
                    AppCompatResources.getDrawable(ivAccountAvatar.getContext(), R.drawable.icon_user_no_avatar));
            ImageViewBindingAdapter.setImageDrawable(ivFollow, followDrawable);
            llAccountWechatId.setVisibility(wechatVisibility);
            llFollow.setVisibility(followVisibility);
            TextViewBindingAdapter.setText(mboundView10, vmAge);
            TextViewBindingAdapter.setText(mboundView12, vmUserId);
            TextViewBindingAdapter.setText(mboundView13, vmUserLocation);
            TextViewBindingAdapter.setText(mboundView16, vmFollowCount);
            TextViewBindingAdapter.setText(mboundView17, vmFansCount);
            TextViewBindingAdapter.setText(mboundView18, vmLiveCount);
            ViewBindingAdapter.setBackground(mboundView4, accountInfoBackground);
            mboundView4.setVisibility(accountInfoVisibility);
            mboundView5.setVisibility(genderVisibility);
            ImageViewBindingAdapter.setImageDrawable(mboundView6, genderDrawable);
            // The margin is given in pixels, read from the dimension resource above.
            ViewBindingAdapters.setMarginStart(mboundView7, ageMargin);
            mboundView7.setVisibility(certifiedVisibility);
            mboundView8.setVisibility(accreditIconVisibility);
            TextViewBindingAdapter.setText(mboundView9, vmAccreditRole);
            TextViewBindingAdapter.setText(tvAccountName, vmNickname);
            TextViewBindingAdapter.setText(tvAccountWechatId, vmWechat);
            TextViewBindingAdapter.setText(tvFollow, followText);
            tvFollow.setTextColor(followTextColor);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The dialog object is read at click time. If it is null the click is dropped, and an id
        // outside 1 to 8 also does nothing. Every case calls the same onClick, and only the view
        // argument differs.
        switch(sourceId) {
            // Id 1 comes from the report button.
            case 1: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from the mute button.
            case 2: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the account id row.
            case 3: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from the wechat id row.
            case 4: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from the home page row.
            case 5: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from the follow row.
            case 6: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from the send message row.
            case 7: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from the avatar image.
            case 8: {
                com.sohu.focus.live.live.account.view.AccountInfoDialog fragment = mFragment;
                // fragment != null
                boolean FragmentNull = false;
                // fragment != null
                FragmentNull = (fragment) != (null);
                // fragment != null ? fragment.onClick(view) : null
                if (FragmentNull) {
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
