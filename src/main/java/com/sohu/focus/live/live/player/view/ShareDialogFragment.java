/*
 * Shows a cancelable dialog that passes a share or report action for the chosen platform to the
 * hosting BaseShareActivity. On profile screens it also lets the logged-in user add another user
 * to a blacklist or remove them from it. One of three static show methods packs the share type,
 * room id and blacklist state into the arguments Bundle, initDefaultData reads them back into
 * fields, and initView sets the blacklist label from them. Each share or report click calls the
 * activity held in a weak reference and then dismisses the dialog. A blacklist click must pass a
 * login check and a self check before it sends an add or remove request. A successful request
 * flips inBlacklist and the label and posts an event on RxBus.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.profile.request.AddBlacklistRequest;
import com.sohu.focus.live.me.profile.request.RemoveBlacklistRequest;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.AccountManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class ShareDialogFragment extends BaseDialogFragment {

    /**
     * Starts as an empty reference, so get() returns null rather than the field being null when
     * the host is not a BaseShareActivity. Every share and report handler checks get() first and
     * does nothing when it is null.
     */
    private WeakReference<BaseShareActivity> mActivity = new WeakReference<>(null);

    private String mRoomId;
    private String shareType;
    // 黑名单相关
    private boolean inBlacklist;
    /**
     * Id of the user the blacklist entry acts on. It is null unless showProfileShareDialog passed
     * one, and initView hides the blacklist entry in that case.
     */
    private String blockId;
    @BindView(R.id.live_share_blacklist) TextView blackListTV;

    /**
     * No room id is stored, so initDefaultData falls back to an empty string. The blacklist user
     * id is left unset, which keeps the blacklist entry hidden.
     */
    public static void showCommonShareDialog(FragmentManager fragmentManager, String shareTp) {
        final ShareDialogFragment dialogFragment = new ShareDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("share_type", shareTp);
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, "share");
    }

    /**
     * This is the only entry point that supplies blacklist data. inBlacklist is unboxed by
     * putBoolean, so it must not be null.
     */
    public static void showProfileShareDialog(FragmentManager fragmentManager, String shareTp, Boolean inBlacklist, String blacklistUserId) {
        final ShareDialogFragment dialogFragment = new ShareDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("share_type", shareTp);
        arguments.putBoolean("in_blacklist", inBlacklist);
        arguments.putString("blacklist_user_id", blacklistUserId);
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, "share");
    }

    /**
     * The share type is forced to "live", so every platform click calls shareLiveRoom with this id
     * as the room id.
     */
    public static void showLivingShareDialog(FragmentManager fragmentManager, String newsId) {
        final ShareDialogFragment dialogFragment = new ShareDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("room_id", newsId);
        arguments.putString("share_type", "live");
        arguments.putBoolean("share_min_program",true);
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, "share");
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_share;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves mActivity empty, which turns share and report clicks
        // into no-ops.
        if (context instanceof BaseShareActivity) {
            mActivity = new WeakReference<>((BaseShareActivity) context);
        }
    }

    @Override
    protected void initDefaultData() {
        mScreenType = "1";
        // Bundle.getString with a default also returns the default when the key holds null. So
        // shareType is never null and the equals calls in the click handlers cannot throw. mRoomId
        // stays empty for dialogs that are not live.
        mRoomId = getArguments().getString("room_id", "");
        shareType = getArguments().getString("share_type", "live");
        inBlacklist = getArguments().getBoolean("in_blacklist", false);
        blockId = getArguments().getString("blacklist_user_id");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Relies on initDefaultData having filled blockId and inBlacklist. An empty or null
        // blockId makes the entry INVISIBLE, which keeps its layout space. The label shows the
        // current state, so a user already in the blacklist sees the remove text.
        if (StringUtils.isEmpty(blockId)) {
            blackListTV.setVisibility(View.INVISIBLE);
        } else {
            blackListTV.setVisibility(View.VISIBLE);
        }
        if (inBlacklist) {
            blackListTV.setText("移出黑名单");
        } else {
            blackListTV.setText("加入黑名单");
        }
    }

    @OnClick(R.id.live_share_weichar)
    void shareToWeiChat() {
        // If the host reference is gone, nothing happens and the dialog stays open. Otherwise
        // shareType picks one of three activity calls, and an unknown type skips sharing but still
        // dismisses. The other platform handlers below follow the same pattern.
        if (mActivity.get() != null) {
            if (shareType.equals("live")) {
                mActivity.get().shareLiveRoom(SHARE_MEDIA.WEIXIN, mRoomId);
            } else if (shareType.equals("normal")) {
                mActivity.get().shareToPlatform(SHARE_MEDIA.WEIXIN);
            } else if (shareType.equals("img")) {
                mActivity.get().shareImageToPlatform(SHARE_MEDIA.WEIXIN);
            }
            shareToCancel();
        }
    }

    @OnClick(R.id.live_share_friends)
    void shareToFriends() {
        if (mActivity.get() != null) {
            if (shareType.equals("live")) {
                mActivity.get().shareLiveRoom(SHARE_MEDIA.WEIXIN_CIRCLE, mRoomId);
            } else if (shareType.equals("normal")) {
                mActivity.get().shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (shareType.equals("img")) {
                mActivity.get().shareImageToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            shareToCancel();
        }
    }

    @OnClick(R.id.live_share_sina)
    void shareToSina() {
        if (mActivity.get() != null) {
            if (shareType.equals("live")) {
                mActivity.get().shareLiveRoom(SHARE_MEDIA.SINA, mRoomId);
            } else if (shareType.equals("normal")) {
                mActivity.get().shareToPlatform(SHARE_MEDIA.SINA);
            } else if (shareType.equals("img")) {
                mActivity.get().shareImageToPlatform(SHARE_MEDIA.SINA);
            }
            shareToCancel();
        }
    }

    @OnClick(R.id.live_share_qq)
    void shareToQQ() {
        if (mActivity.get() != null) {
            if (shareType.equals("live")) {
                mActivity.get().shareLiveRoom(SHARE_MEDIA.QQ, mRoomId);
            } else if (shareType.equals("normal")) {
                mActivity.get().shareToPlatform(SHARE_MEDIA.QQ);
            } else if (shareType.equals("img")) {
                mActivity.get().shareImageToPlatform(SHARE_MEDIA.QQ);
            }
            shareToCancel();
        }
    }

    void shareToQZone() {
        if (mActivity.get() != null) {
            if (shareType.equals("live")) {
                mActivity.get().shareLiveRoom(SHARE_MEDIA.QZONE, mRoomId);
            } else if (shareType.equals("normal")) {
                mActivity.get().shareToPlatform(SHARE_MEDIA.QZONE);
            } else if (shareType.equals("img")) {
                mActivity.get().shareImageToPlatform(SHARE_MEDIA.QZONE);
            }
            shareToCancel();
        }
    }

    @OnClick(R.id.live_share_report)
    void report() {
        // Report does not depend on shareType. It dismisses only when the host activity is still
        // reachable.
        if (mActivity.get() != null) {
            mActivity.get().report();
            shareToCancel();
        }
    }

    @OnClick(R.id.live_share_blacklist)
    void blackList() {
        // A user who is not logged in is sent to login and the dialog stays open, so they must tap
        // again after signing in.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
            return;
        }
        // TextUtils.equals does not throw on a null id. Matching the user's own id stops here,
        // before any network call.
        if (TextUtils.equals(blockId, AccountManager.INSTANCE.getUserId()))
        {
            ToastUtil.show(getString(R.string.can_not_blacklist_yourself));
            return;
        }
        addOrRemoveBlackList();
    }

    /**
     * Sends the add request for blockId, and only onSuccess changes state. It sets inBlacklist and
     * the label so the next tap on the same entry goes to deleteFromBlacklist. onError shows the
     * server message only when a response exists, and onFailure does nothing, so state and label
     * stay as they were.
     */
    private void addToBlacklist() {
        AddBlacklistRequest request = new AddBlacklistRequest();
        request.setUserId(blockId);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel response, String msg) {
                inBlacklist = true;
                blackListTV.setText("移出黑名单");
                ToastUtil.show(FocusApplication.getInstance().getString(R.string.add_to_balcklist));
                RxBus.getInstance().post("add_to_blacklist");
            }

            @Override
            public void onError(BaseModel response, String msg) {
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Works like addToBlacklist in reverse: success clears inBlacklist, restores the add label and
     * posts "remove_from_blacklist". Errors leave the state unchanged.
     */
    private void deleteFromBlacklist() {
        RemoveBlacklistRequest request = new RemoveBlacklistRequest();
        request.setUserId(blockId);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel response, String msg) {
                inBlacklist = false;
                blackListTV.setText("加入黑名单");
                ToastUtil.show(FocusApplication.getInstance().getString(R.string.remove_from_blacklist));
                RxBus.getInstance().post("remove_from_blacklist");
            }

            @Override
            public void onError(BaseModel response, String msg) {
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Removal is sent at once. Adding first shows a confirmation prompt, and the request goes out
     * only when the right-hand confirm button is tapped.
     */
    private void addOrRemoveBlackList() {
        if (inBlacklist) {
            deleteFromBlacklist();
        } else {
            SpannableString spannableString = new SpannableString(getString(R.string.warning_add_to_blacklist));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#6D6D73"));
            // The span runs from index 0 to the length of the text, so the whole warning is drawn
            // in a single color.
            spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The prompt is shown through the child fragment manager, so it belongs to this dialog
            // fragment rather than directly to the activity.
            new CommonDialog.Builder(getContext())
                    .setSpannableMessage(spannableString)
                    .setSpannable(true)
                    .setLeftTextRes(R.string.cancel)
                    .setLeftTextColor(Color.parseColor("#232323"))
                    .setRightTextRes(R.string.confirm)
                    .setRightTextColor(Color.parseColor("#232323"))
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToBlacklist();
                        }
                    })
                    .build()
                    .show(getChildFragmentManager(), null);
        }
    }

    @OnClick(R.id.live_share_cancel)
    void shareToCancel() {
        // The check keeps a repeat call, or a call after the dialog is gone, from dismissing
        // again. The share and report handlers all end here after acting.
        if (getDialog() != null && getDialog().isShowing()) {
            this.dismiss();
        }
    }
}
