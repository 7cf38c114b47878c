/*
 * Shows the account-frozen notice with a contact mail address for the user's current city. On
 * creation it asks the server for that city's contact. The address from the server is used only
 * when it is non-empty; every other outcome falls back to the built-in address, so the text is set
 * in each case. Pending requests under TAG are cancelled when the screen is destroyed.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.request.ContactMailRequest;
import com.sohu.focus.live.me.model.CityContactModel;
import com.sohu.focus.live.uiframework.StandardTitle;

public class FreezeActivity extends FocusBaseFragmentActivity {
    private final String TAG = FreezeActivity.class.getSimpleName();

    @BindView(R.id.mail_txt)
    TextView freeze;
    @BindView(R.id.title)
    StandardTitle title;

    private final String defaultContactMail = "contact@mail.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_freeze);
        ButterKnife.bind(this);

        title.resetToDefault();

        // The city id is turned into a string by concatenating it with an empty string.
        ContactMailRequest request = new ContactMailRequest("" + FocusApplication.getInstance().getCurrentCityId());
        RequestManager.getInstance().execute(request, new HttpCallback<CityContactModel>() {
            @Override
            public void onSuccess(CityContactModel response, String s) {
                // Uses the server address only when data is present and its mail is non-empty;
                // otherwise it uses the default.
                if (response.getData() != null && StringUtils.isNotEmpty(response.getData().getContactMail())) {
                    freeze.setText(String.format(getString(R.string.account_freeze_contact), response.getData().getContactMail()));
                } else {
                    freeze.setText(String.format(getString(R.string.account_freeze_contact), defaultContactMail));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                freeze.setText(String.format(getString(R.string.account_freeze_contact), defaultContactMail));
            }

            @Override
            public void onFailure(CityContactModel response, String s) {
                // Shows the server message when there is one, then still fills in the default
                // address.
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
                freeze.setText(String.format(getString(R.string.account_freeze_contact), defaultContactMail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks RequestManager to drop requests filed under TAG once the screen is gone.
        RequestManager.getInstance().cancel(TAG);
    }
}
