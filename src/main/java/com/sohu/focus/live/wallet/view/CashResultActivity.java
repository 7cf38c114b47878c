/*
 * Shows a fixed layout after a withdrawal is accepted. Nothing is passed in or returned. The
 * button is its only action and finishes the screen, so the screen below it in the task comes
 * back.
 */
package com.sohu.focus.live.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;

/**
 * 提现结果: the withdrawal was accepted; the button goes back to the wallet.
 */
public class CashResultActivity extends FocusBaseFragmentActivity {

    public static void naviToCashResultActivity(Context context) {
        context.startActivity(new Intent(context, CashResultActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_result);
        ButterKnife.bind(this);
    }

    /**
     * The handler is named after the view id; finishing is all it does.
     */
    @OnClick(R.id.cash_confirm_next_tv)
    void cash_confirm_next_tv(View view) {
        finish();
    }

    @BindView(R.id.cash_confirm_next_tv)
    TextView cashConfirmNextTv;
}
