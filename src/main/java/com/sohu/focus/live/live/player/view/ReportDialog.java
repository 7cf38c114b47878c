/*
 * Shows the reasons as a bottom sheet. Tapping one closes the sheet and sends that reason as a
 * report, whose outcome shows only as a toast. Cancel closes the sheet without sending anything.
 */
package com.sohu.focus.live.live.player.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.databinding.DialogAnchorReportingBinding;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.player.request.ReportRequest;
import com.sohu.focus.live.network.RequestManager;

/**
 * The sheet of reasons to report a room for: a reason sends the report (ReportRequest) and closes it.
 */
public class ReportDialog extends Dialog {

    public ReportDialog(Context context, String roomId) {
        super(context, R.style.BottomDialog);
        DialogAnchorReportingBinding binding = DialogAnchorReportingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // All five reason views share one handler, so a new reason needs only its view added to
        // this array.
        for (TextView reason : new TextView[]{binding.reportingPorn, binding.reportingRumors, binding.reportingSmoking,
                binding.reportingUnderage, binding.reportingOthers}) {
            // The label the user sees is the reason that is sent, so changing a label's text
            // changes what the server receives.
            reason.setOnClickListener(v -> report(roomId, reason.getText().toString()));
        }
        binding.reportingCancel.setOnClickListener(v -> dismiss());
    }

    private void report(String roomId, String reason) {
        // The sheet is dismissed before the request is made, so the answer arrives after the sheet
        // is gone and its toast shows over the screen beneath.
        dismiss();
        RequestManager.getInstance().execute(new ReportRequest(roomId, reason), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model, String msg) {
                ToastUtil.show("举报成功");
            }

            @Override
            public void onFailure(BaseModel model, String msg) {
                // On failure the message from the response is shown as it is.
                ToastUtil.show(msg);
            }
        });
    }
}
