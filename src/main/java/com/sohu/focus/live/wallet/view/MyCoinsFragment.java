/*
 * Shows the user's coin total, withdrawable amount and earnings, and reloads them from the server
 * on every resume. Taps lead to the cash-rule web page, the withdrawal flow, the house-ticket
 * exchange screen or a phone-call dialog. Views are bound only on the first onCreateView, and the
 * inflated layout is cached in mContentView so later calls return the same view tree. loadData
 * sets the withdraw button's enabled state and the total-coins text. The exchange tap later reads
 * that text back as an integer.
 */
package com.sohu.focus.live.wallet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.wallet.request.BankCardRequest;
import com.sohu.focus.live.wallet.request.CoinIncomeRequest;
import com.sohu.focus.live.wallet.model.GetBankCardModel;
import com.sohu.focus.live.wallet.model.GetCoinIncomeModel;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

/**
 * 我的金币页
 */

public class MyCoinsFragment extends FocusBaseFragment {

    public static final String CASH_RULE_URL = "https://res.example/zhibo-front-h5/resource/static/page/reward/cash-rule.html";

    private View mContentView;

    @BindView(R.id.coins_total_tv)
    TextView coinsTotalTv;
    @BindView(R.id.coins_available_tv)
    TextView coinsAvailableTv;
    @BindView(R.id.coins_rule_tv)
    TextView coinsRuleTv;
    @BindView(R.id.coins_earnings_total_tv)
    TextView coinsEarningsTotalTv;
    @BindView(R.id.coins_earnings_daily_tv)
    TextView coinsEarningsDailyTv;
    @BindView(R.id.coins_to_cash_tv)
    TextView coinsToCashTv;
    @BindView(R.id.coins_to_house_ticket_tv)
    TextView coinsToHouseTicketTv;
    @BindView(R.id.coins_service_tv)
    TextView coinsServiceTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing mContentView skips a second inflate and bind when the fragment's view is
        // requested again, so the bound fields stay pointing at the cached tree.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_my_coins, container, false);
            ButterKnife.bind(this, mContentView);
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on each resume refreshes the figures when the user returns from the withdrawal
        // or exchange screens.
        loadData();
    }

    private void loadData() {
        RequestManager.getInstance().execute(new CoinIncomeRequest(), new HttpCallback<GetCoinIncomeModel>() {
            @Override
            public void onSuccess(GetCoinIncomeModel model, String msg) {
                // A null model or null data leaves every view as it was. Otherwise the server
                // strings are shown as given.
                if (model != null && model.getData() != null) {
                    GetCoinIncomeModel.CoinIncomeModel data = model.getData();
                    coinsTotalTv.setText(data.getGold());

                    String goldValue = data.getGoldValue();
                    // Float.valueOf throws NumberFormatException on non-numeric text and
                    // NullPointerException on null. A parsed value of at least 100 counts as
                    // available.
                    boolean isAvailable = Float.valueOf(goldValue) >= 100;
                    if (isAvailable) {
                        // The regex must match the whole string, so only zeros after the decimal
                        // point are stripped. For example, "150.00" becomes "150", while "150.50"
                        // does not match and is shown unchanged.
                        if (goldValue.matches(".*\\.0+")) {
                            int index = goldValue.indexOf('.');
                            goldValue = goldValue.substring(0, index);
                        }
                        coinsAvailableTv.setText(String.format("可提现金额：￥%s", goldValue));
                    } else {
                        coinsAvailableTv.setText("收益超过1000金币方可提现");
                    }
                    // When the value is below 100 the cash button is disabled, so a tap on it
                    // cannot reach coins_to_cash_tv.
                    coinsToCashTv.setEnabled(isAvailable);
                    coinsEarningsTotalTv.setText(data.getGoldGainTotal());
                    coinsEarningsDailyTv.setText(data.getGoldGainToday());
                }
            }

            @Override
            public void onFailure(GetCoinIncomeModel model, String msg) {
                ToastUtil.show(model.getMsg());
            }

            // Errors show nothing, and the previously loaded figures stay on screen.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @OnClick(R.id.coins_rule_tv)
    void coins_rule_tv(View v) {
        WebViewParams params = new WebViewParams.Builder()
                .canShare(false)
                .url(CASH_RULE_URL)
                .build();
        FocusWebViewActivity.naviToWebView(getContext(), params);
    }

    @OnClick(R.id.coins_to_cash_tv)
    void coins_to_cash_tv(View v) {
        // Every callback dismisses this progress indicator, so success, failure and error all
        // close it.
        showProgress();
        RequestManager.getInstance().execute(new BankCardRequest(), new HttpCallback<GetBankCardModel>() {
            @Override
            public void onSuccess(GetBankCardModel model, String msg) {
                dismissProgress();
                // With no model, no data, or data whose notEmpty() is false, the user goes to
                // CashInfoActivity with a null argument. Otherwise the user goes straight to
                // CashConfirmActivity.
                if (model == null || model.getData() == null || !model.getData().notEmpty()) {
                    CashInfoActivity.naviToCashInfoActivity(getContext(), null);
                } else {
                    CashConfirmActivity.naviToCashConfirmActivity(getContext());
                }
            }

            @Override
            public void onFailure(GetBankCardModel model, String msg) {
                dismissProgress();
                ToastUtil.show(model.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
            }
        });
    }

    @OnClick(R.id.coins_to_house_ticket_tv)
    void coins_to_house_ticket_tv(View v) {
        // The total is parsed from the text loadData wrote. Integer.valueOf succeeds only for a
        // plain integer such as "120" and otherwise throws NumberFormatException.
        int gold = Integer.valueOf(coinsTotalTv.getText().toString());
        ExchangeActivity.naviToExchangeActivity(getContext(), gold);
    }

    @OnClick(R.id.coins_service_tv)
    void coins_service_tv(View v) {
        // Builds a cancelable two-button dialog. The right button dials the number shown in the
        // message, and the dialog is shown on the fragment manager under the tag "phone".
        new CommonDialog.Builder(getContext())
                .setMessage("400-000-0000")
                .setLeftText("取消")
                .setRightText("拨打该号码")
                .setLeftTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_black))
                .setRightTextColor(ContextCompat.getColor(getContext(), R.color.common_dialog_confirm_text_color))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.callPhone(getContext(), "400-000-0000");
                    }
                })
                .setCancelable2(true)
                .build()
                .show(getFragmentManager(), "phone");
    }
}
