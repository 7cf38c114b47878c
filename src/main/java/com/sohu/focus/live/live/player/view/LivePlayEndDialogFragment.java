/*
 * Shows the end-of-broadcast dialog, which cannot be cancelled. onCreateDialog reads the viewer
 * count and room id from the arguments, fills in the count text and makes this fragment the click
 * and key handler. The share icons pass a share platform and the room id to the host
 * BaseShareActivity, which is held weakly from onAttach. They do nothing when the host is not such
 * an activity or has been collected. The return button and the back key both dismiss the dialog
 * and finish the host activity, so the arguments must be set before the dialog is created.
 */
package com.sohu.focus.live.live.player.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class LivePlayEndDialogFragment extends FocusBaseDialog implements DialogInterface.OnKeyListener, View.OnClickListener {

    /**
     * These argument keys are read in initDefaultData, so callers must store string values under
     * these exact names.
     */
    private static final String SCREEN_TYPE = "screen_type";
    private static final String MEMBER = "member_count";
    private static final String ROOM_ID = "room_id";

    private String mLookNum;
    private String mScreenType;

    /**
     * Starts as an empty reference so that get() in the share methods returns null instead of
     * failing. It stays empty unless the attached context is a BaseShareActivity.
     */
    private WeakReference<BaseShareActivity> mActivity = new WeakReference<>(null);
    private String mRoomId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseShareActivity) {
            mActivity = new WeakReference<>((BaseShareActivity) context);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_fragment_live_play_end);
        // Since the dialog is not cancelable, back presses and outside touches do not close it by
        // default; onKey handles back instead.
        dialog.setCancelable(false);

        // Must run before the count text is set below, because it fills mLookNum from the
        // arguments.
        initDefaultData();

        TextView lookNum = (TextView) dialog.findViewById(R.id.play_end_look_num);
        TextView ret = (TextView) dialog.findViewById(R.id.play_end_return);

        ImageView shareFriend = (ImageView) dialog.findViewById(R.id.play_end_share_friend);
        ImageView shareWeichat = (ImageView) dialog.findViewById(R.id.play_end_share_weichat);
        ImageView shareSina = (ImageView) dialog.findViewById(R.id.play_end_share_sina);
        ImageView shareQQ = (ImageView) dialog.findViewById(R.id.play_end_share_qq);
        ImageView shareQZone = (ImageView) dialog.findViewById(R.id.play_end_share_qzone);

        ret.setOnClickListener(this);
        shareFriend.setOnClickListener(this);
        shareWeichat.setOnClickListener(this);
        shareSina.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        shareQZone.setOnClickListener(this);

        // A fixed suffix follows the count; when no member_count argument was given, mLookNum is
        // empty and only the suffix shows.
        lookNum.setText(mLookNum + "\u4eba\u770b\u8fc7");

        dialog.setOnKeyListener(this);
        return dialog;
    }

    protected void initDefaultData() {
        // getArguments() must be non-null here. Missing keys fall back to "1" for the screen type
        // and to empty strings for the count and room id.
        mScreenType = getArguments().getString(SCREEN_TYPE, "1");
        mLookNum = getArguments().getString(MEMBER, "");
        mRoomId = getArguments().getString(ROOM_ID, "");
    }

    /**
     * The five share methods differ only in the SHARE_MEDIA value. Each one checks the weak
     * reference first, so a tap after the host is gone is silently ignored.
     */
    private void shareToWeichat(){
        if (mActivity.get() != null){
            mActivity.get().shareLiveRoom(SHARE_MEDIA.WEIXIN, mRoomId);
        }
    }

    private void shareToFriends(){
        if (mActivity.get() != null){
            mActivity.get().shareLiveRoom(SHARE_MEDIA.WEIXIN_CIRCLE, mRoomId);
        }
    }

    private void shareToSina(){
        if (mActivity.get() != null){
            mActivity.get().shareLiveRoom(SHARE_MEDIA.SINA, mRoomId);
        }
    }

    private void shareToQQ(){
        if (mActivity.get() != null){
            mActivity.get().shareLiveRoom(SHARE_MEDIA.QQ, mRoomId);
        }
    }

    private void shareToQZone(){
        if (mActivity.get() != null){
            mActivity.get().shareLiveRoom(SHARE_MEDIA.QZONE, mRoomId);
        }
    }

    /**
     * 退出房间
     */
    private void returnForPlayEnd() {
        // The dismiss happens only while the dialog is still showing, but finish is always called,
        // so getActivity() must still be attached at this point.
        if (getDialog().isShowing()) {
            dismiss();
        }

        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; an id not listed here falls through without any action.
        if (v.getId() == R.id.play_end_return){
            returnForPlayEnd();
        }

        else if (v.getId() == R.id.play_end_share_friend){
            shareToFriends();
        }

        else if (v.getId() == R.id.play_end_share_weichat){
            shareToWeichat();
        }

        else if (v.getId() == R.id.play_end_share_sina){
            shareToSina();
        }

        else if (v.getId() == R.id.play_end_share_qq){
            shareToQQ();
        }

        else if (v.getId() == R.id.play_end_share_qzone){
            shareToQZone();
        }

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN keeps the matching ACTION_UP of the same press from running
        // returnForPlayEnd a second time. Returning true consumes the back key, and every other
        // key returns false so default handling goes on.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听物理返回键
                returnForPlayEnd();
                return true;
            }
        }

        return false;
    }
}
