/*
 * Shows the end-of-broadcast summary dialog for a publisher. It reads heart, gold and total counts
 * and a room id from the fragment arguments, fills the dialog views, and wires its buttons. Share
 * buttons route through onClick to the host activity held in a weak reference that onAttach sets,
 * so attachment must happen before any share tap. The dialog is not cancelable. The continue
 * button and the back key both finish the host activity and send the user to the main screen.
 * Tapping the hint text opens the mini video list.
 */
package com.sohu.focus.live.live.publisher.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.videoedit.view.MiniVideoListActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class PublisherDetailDialogFragment extends FocusBaseDialog implements View.OnClickListener {

    /**
     * Argument keys whose string values are read in onCreateDialog; a missing or empty value is
     * shown as "0".
     */
    public static final String EXTRA_HEART_COUNT = "hear_count";

    public static final String EXTRA_GOLD_COUNT = "gold_count";

    public static final String EXTRA_TOTAL_COUNT = "total_count";


    /**
     * Weak so the dialog does not keep the activity alive; it is only assigned when the attached
     * context is a BaseShareActivity.
     */
    private WeakReference<LivePublisherActivity> mActivityRef;

    /**
     * Read from the "room_id" argument when the dialog is built and passed unchanged to every
     * share call.
     */
    private String roomId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseShareActivity) {
            mActivityRef = new WeakReference<>((LivePublisherActivity) context);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_publish_detail);
        // Outside touches do not close the dialog; the back key is handled by the key listener set
        // further down.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_go_on_live)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                MainActivity.naviToMain(getActivity(), null);
                MainActivity.naviToMain(getActivity(), "back");
                dialog.dismiss();
            }
        });
        TextView tvAdmires = (TextView) dialog.findViewById(R.id.tv_admires);
        TextView tvMembers = (TextView) dialog.findViewById(R.id.tv_members);
        TextView tvGoldNum = (TextView) dialog.findViewById(R.id.tv_gold_num);
        TextView tvMiniHint = (TextView) dialog.findViewById(R.id.tv_mini_hint);

        // Built from HTML so the highlighted phrase is drawn in orange inside the sentence.
        tvMiniHint.setText(Html.fromHtml("添加成为<font color ='#ff8c00'>精选视频</font>，享受更多楼盘详情页展示位"));
        tvMiniHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MiniVideoListActivity.class);
                startActivity(intent);
            }
        });

        dialog.findViewById(R.id.wx).setOnClickListener(this);
        dialog.findViewById(R.id.circle).setOnClickListener(this);
        dialog.findViewById(R.id.sina).setOnClickListener(this);
        dialog.findViewById(R.id.qq).setOnClickListener(this);
        dialog.findViewById(R.id.qzone).setOnClickListener(this);
        // getArguments() must return a bundle here; the fragment has to be created with "room_id"
        // and the three count keys.
        roomId = getArguments().getString("room_id");


        String hear = getArguments().getString(EXTRA_HEART_COUNT);
        // For example, a null or "" heart count shows "0", while "12" shows "12"; the same rule
        // applies to the two counts below.
        tvAdmires.setText(StringUtils.isEmpty(hear) ? "0" : getArguments().getString(EXTRA_HEART_COUNT));

        String total_count = getArguments().getString(EXTRA_TOTAL_COUNT);
        tvMembers.setText(StringUtils.isEmpty(total_count) ? "0" : getArguments().getString(EXTRA_TOTAL_COUNT));

        String gold_count = getArguments().getString(EXTRA_GOLD_COUNT);
        tvGoldNum.setText(StringUtils.isEmpty(gold_count) ? "0" : getArguments().getString(EXTRA_GOLD_COUNT));



        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so the dialog's default handling does not
                // run; any other key returns false and passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {      //监听手机返回键
                    getActivity().finish();
                    MainActivity.naviToMain(getActivity(), "back");
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });


        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Each share button id maps to one SHARE_MEDIA platform, and the activity is fetched and
        // checked for each tap because the weak reference may have been cleared.
        switch (v.getId()) {
            case R.id.circle:
                if (mActivityRef.get() != null) {
                    mActivityRef.get().shareLiveRoom(SHARE_MEDIA.WEIXIN_CIRCLE, roomId);
                }
                break;
            case R.id.qq:
                if (mActivityRef.get() != null) {
                    mActivityRef.get().shareLiveRoom(SHARE_MEDIA.QQ, roomId);
                }
                break;
            case R.id.qzone:
                if (mActivityRef.get() != null) {
                    mActivityRef.get().shareLiveRoom(SHARE_MEDIA.QZONE, roomId);
                }
                break;
            case R.id.sina:
                if (mActivityRef.get() != null) {
                    mActivityRef.get().shareLiveRoom(SHARE_MEDIA.SINA, roomId);
                }
                break;
            case R.id.wx:
                if (mActivityRef.get() != null) {
                    mActivityRef.get().shareLiveRoom(SHARE_MEDIA.WEIXIN, roomId);
                }
                break;
        }
    }

}
