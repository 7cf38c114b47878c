package com.sohu.focus.live.secondhouse.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sohu.focus.live.building.model.Build400Model2;
import com.sohu.focus.live.building.request.Build400Request;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.network.RequestManager;

/**
 * Phone calls: a number opens in the dialer; a realtor is reached through the 400 number the
 * server gives for them.
 */
public class CallHelper {

    public static void callNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Asks for the realtor's 400 number and dials it; the server's message is shown when it has none. */
    public static void call(String realtorId, final Context context) {
        Build400Request request = new Build400Request(realtorId);
        request.setTag(CallHelper.class);
        RequestManager.getInstance().execute(request, new HttpCallback<Build400Model2>() {
            @Override
            public void onSuccess(Build400Model2 data, String msg) {
                callNumber(context, data.get400());
            }

            @Override
            public void onFailure(Build400Model2 data, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
