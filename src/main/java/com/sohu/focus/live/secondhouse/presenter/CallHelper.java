package com.sohu.focus.live.secondhouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.model.VirtualPhoneModel;
import com.sohu.focus.live.secondhouse.request.VirtualPhoneRequest;

/**
 * Phone calls to realtors: call asks the server for the number that reaches a realtor and dials it;
 * callNumber dials a number known already. Both open the dialler, the user places the call.
 */
public class CallHelper {

    public static void call(String realtorId, final Context context) {
        RequestManager.getInstance().execute(new VirtualPhoneRequest(realtorId), new HttpCallback<VirtualPhoneModel>() {
            @Override
            public void onSuccess(VirtualPhoneModel model, String msg) {
                if (model.data == null || StringUtils.isEmpty(model.data.getTel())) {
                    ToastUtil.show(model.data != null ? model.data.getMessage() : msg);
                } else {
                    callNumber(context, model.data.getTel());
                }
            }

            @Override
            public void onFailure(VirtualPhoneModel model, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public static void callNumber(Context context, String number) {
        if (StringUtils.isEmpty(number)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
