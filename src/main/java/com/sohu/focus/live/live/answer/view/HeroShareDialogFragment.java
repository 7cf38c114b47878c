/*
 * Share sheet with five targets that passes the chosen platform to the host BaseShareActivity. A
 * factory stores share_type and, for live rooms, room_id in the arguments; initDefaultData reads
 * them back, and initView takes the sheet's title from the host's shareInfo. Each target's click
 * routes by shareType to a live-room, plain or image share on the host and then closes the sheet.
 */
package com.sohu.focus.live.live.answer.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class HeroShareDialogFragment extends BaseDialogFragment {

    @BindView(R.id.hero_share_title)
    TextView title;
    @BindView(R.id.live_share_weichar)
    ImageView mShareWeiChat;
    @BindView(R.id.live_share_friends)
    ImageView mShareFriends;
    @BindView(R.id.live_share_sina)
    ImageView mShareSina;
    @BindView(R.id.live_share_qq)
    ImageView mShareQQ;
    @BindView(R.id.live_share_qzone)
    ImageView mShareQZone;

    /**
     * Starts empty and is filled in onAttach; a weak reference does not keep the activity from
     * being collected, and clicks do nothing once it is gone.
     */
    private WeakReference<BaseShareActivity> mActivity = new WeakReference<>(null);
    private String mRoomId;
    private String shareType;

    /**
     * No room id is stored, so mRoomId falls back to an empty string, and shareType is whatever
     * the caller passes.
     */
    public static void showCommonShareDialog(FragmentManager manager, String shareType) {
        HeroShareDialogFragment shareDialog = new HeroShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("share_type", shareType);
        shareDialog.setArguments(arguments);
        shareDialog.show(manager, "share");
    }

    /**
     * Shares a live room, with the type fixed to live and the room id stored with it.
     */
    public static void showLivingShareDialog(FragmentManager manager, String roomId) {
        HeroShareDialogFragment shareDialog = new HeroShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("room_id", roomId);
        arguments.putString("share_type", "live");
        shareDialog.setArguments(arguments);
        shareDialog.show(manager, "share");
    }

    @Override
    protected void initDefaultData() {
        mScreenType = "1";
        mRoomId = getArguments().getString("room_id", "");
        shareType = getArguments().getString("share_type", "live");
    }

    @Override
    protected void initView() {
        if (mActivity != null && mActivity.get() != null && mActivity.get().shareInfo != null) {
            // The host's title has its HTML stripped before it is shown; with no share host the
            // layout's own title stays.
            title.setText(StringUtils.filterHtml(mActivity.get().shareInfo.getTitle()));
        }
    }
    
    @Override
    protected void loadData() {

    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_hero_share;
    }

    @OnClick(R.id.live_share_weichar)
    void shareToWeiChat() {
        // Types other than live, normal and img share nothing but still close the sheet, and with
        // no host the click does nothing and the sheet stays open; the other four targets use the
        // same routing.
        if (mActivity.get() != null) {
            if (shareType.equals("live")) {
                mActivity.get().shareLiveRoom(SHARE_MEDIA.WEIXIN, mRoomId);
            } else if (shareType.equals("normal")) {
                mActivity.get().shareToPlatform(SHARE_MEDIA.WEIXIN);
            } else if (shareType.equals("img")) {
                mActivity.get().shareImageToPlatform(SHARE_MEDIA.WEIXIN);
            }
            cancel();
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
            cancel();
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
            cancel();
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
            cancel();
        }
    }

    @OnClick(R.id.live_share_qzone)
    void shareToQZone() {
        if (mActivity.get() != null) {
            if (shareType.equals("live")) {
                mActivity.get().shareLiveRoom(SHARE_MEDIA.QZONE, mRoomId);
            } else if (shareType.equals("normal")) {
                mActivity.get().shareToPlatform(SHARE_MEDIA.QZONE);
            } else if (shareType.equals("img")) {
                mActivity.get().shareImageToPlatform(SHARE_MEDIA.QZONE);
            }
            cancel();
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        // Dismisses only a dialog that exists and is showing, so a second click after it has
        // closed does nothing.
        if (getDialog() != null && getDialog().isShowing()) {
            this.dismiss();
        }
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
        // Any other host leaves mActivity empty.
        if (context instanceof BaseShareActivity) {
            mActivity = new WeakReference<>((BaseShareActivity) context);
        }
    }
    
}
