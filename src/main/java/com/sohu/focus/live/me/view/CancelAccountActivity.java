/*
 * Screen where the user starts cancelling the account. The button shows progress and asks
 * CancelAccountPresenter to check the account, and the presenter answers through
 * onCancellationCheck. A passed check leads on to VerifyPhoneNumberActivity, while failure codes
 * -1, -2 and -3 open CancelAccountResultActivity with the matching reason. The presenter is
 * attached in onCreate, before any click can reach it.
 */
package com.sohu.focus.live.me.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.me.presenter.CancelAccountPresenter;
import com.sohu.focus.live.me.contract.CancelAccountView;
import com.sohu.focus.live.uiframework.StandardTitle;

public class CancelAccountActivity extends FocusBaseFragmentActivity implements CancelAccountView {

    @BindView(R.id.title)
    StandardTitle title;
    private CancelAccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        // Binding must come before initTitle, which uses the title field.
        ButterKnife.bind(this);
        initTitle();
        presenter = new CancelAccountPresenter();
        presenter.attachView(this);
    }

    private void initTitle() {
        title.applyDefaultStyle();
    }

    @OnClick(R.id.cancel_account)
    void cancelAccount() {
        showProgress();
        presenter.cancelAccount();
    }

    @Override
    public void onCancellationCheck(boolean success, int type) {
        dismissProgress();
        if (success) {
            startActivity(new Intent(this, VerifyPhoneNumberActivity.class));
        } else {
            int resultType;
            // Maps failure codes to result types, for example -2 becomes
            // TYPE_RESULT_SALES_PERMISSION (2).
            switch (type) {
                case -1:
                    resultType = CancelAccountResultActivity.TYPE_RESULT_PHONE_UNBIND;
                    break;

                case -2:
                    resultType = CancelAccountResultActivity.TYPE_RESULT_SALES_PERMISSION;
                    break;

                case -3:
                    resultType = CancelAccountResultActivity.TYPE_RESULT_HAS_LIVING;
                    break;

                default:
                    // Unknown codes open nothing, so the user stays on this screen.
                    return;
            }
            Intent intent = new Intent(this, CancelAccountResultActivity.class);
            intent.putExtra(CancelAccountResultActivity.TYPE_RESULT, resultType);
            startActivity(intent);
        }
    }
}
