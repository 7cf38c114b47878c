/*
 * A building chooser dialog for a live room: picking a new house binds that project to the room
 * given when the dialog was opened. openPushBuildDialog packs the screen type, the room id and a
 * show-type code into the arguments. initView reads the room id back. clickBuild handles taps on
 * history and new-house entries.
 */
package com.sohu.focus.live.search.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.request.BindBuildRequest;
import com.sohu.focus.live.search.model.BindSuggestDataWrapper;

public class PushBuildDialog extends ChooseBuildDialog {

    private String mRoomId;

    /**
     * The dialog is shown with an empty tag, so callers cannot look it up again by a distinct tag.
     */
    public static void openPushBuildDialog(String playerType, FragmentManager fragmentManager, String roomId) {
        PushBuildDialog pushBuildDialog = new PushBuildDialog();
        Bundle bundle = new Bundle();
        bundle.putString("screen_type", playerType);
        bundle.putString("room_id", roomId);
        bundle.putInt("searchShowType", 101);
        pushBuildDialog.setArguments(bundle);
        pushBuildDialog.show(fragmentManager, "");
    }

    @Override
    protected void initView() {
        super.initView();
        if(getArguments() != null){
            // Without arguments mRoomId stays null, and without a room_id entry it is empty.
            // Either value is sent unchanged with any bind request.
            mRoomId = getArguments().getString("room_id", "");
        }
    }

    @Override
    protected void clickBuild(BindSuggestDataWrapper data) {
        showSoftKeyboardOrNot(false);
        // Any non-empty trimmed query is saved to history first, whatever entry was tapped. For
        // example, "  park " is stored as "park".
        if (StringUtils.isNotEmpty(mEditSearch.getText().toString().trim())) {
            historyHelper.addHistory(mEditSearch.getText().toString().trim());
        }
        switch (data.dataType){
            case -1:
                // history entry
                mEditSearch.setText(data.historyStr);
                // The cursor goes to the end of the restored text. A history tap only refills the
                // box and sends no request.
                mEditSearch.setSelection(mEditSearch.length());
                historyHelper.addHistory(data.historyStr);
                break;
            case 0:
                // new house entry: bind it to the room
                BindBuildRequest request = new BindBuildRequest();
                request.setRoomId(mRoomId);
                request.setProjId(data.newhouseData.getProjId());

                RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result, String msg) {
                        // On success an event with this tag is posted on RxBus for its
                        // subscribers. The dialog is dismissed only if it is still showing, since
                        // it may have closed while the request ran.
                        RxEvent event = new RxEvent();
                        event.setTag("tag_host_search_build_model");
                        RxBus.getInstance().post(event);

                        if (getDialog() != null && getDialog().isShowing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(HttpResult result, String msg) {
                        // A failure shows the server message only when a result object came back.
                        // In every failure case the dialog stays open.
                        if (result != null) {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        ToastUtil.show("");
                    }
                });
                break;
            // Entry types other than -1 and 0 do nothing beyond the history save above.
            default:
                break;
        }

    }
}
