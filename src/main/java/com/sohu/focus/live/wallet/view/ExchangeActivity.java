/*
 * Lets the user spend a coin balance, passed in through the starting intent, by typing an amount
 * or by tapping an entry in a list loaded from the server. The confirmation message quotes the
 * same number for the coins spent and the amount received. onCreate reads the balance, builds the
 * views and then requests the list and rate text. Both entry paths lead to showConfirmDialog,
 * whose right button calls doExchange. mTotalCoins is the shared local balance: the input watcher,
 * the adapter and the balance label all read it, and a successful exchange lowers it without
 * asking the server again.
 */
package com.sohu.focus.live.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.payment.pay.PaymentDialog;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.wallet.request.ExchangeListRequest;
import com.sohu.focus.live.wallet.request.ExchangeRequest;
import com.sohu.focus.live.wallet.adapter.ExchangeAdapter;
import com.sohu.focus.live.wallet.listener.SimpleTextWatcher;
import com.sohu.focus.live.wallet.model.GetExchangeModel;

import java.util.ArrayList;

/**
 * 用金币兑换房票
 */

public class ExchangeActivity extends FocusBaseFragmentActivity {

    private static final String TAG = "ExchangeActivity";

    /**
     * Intent extra key for the starting balance; naviToExchangeActivity writes it and onCreate
     * reads it with a default of 0.
     */
    public static final String INTENT_TOTAL_COINS = "INTENT_TOTAL_COINS";
    @BindView(R.id.exchange_list)
    RecyclerView exchangeListView;
    @BindView(R.id.exchange_rest_tv)
    TextView exchangeRestTv;
    @BindView(R.id.exchange_input)
    EditText exchangeInput;

    @BindView(R.id.exchange_confirm)
    TextView exchangeConfirm;
    @BindView(R.id.exchange_desc)
    TextView exchangeDesc;

    /**
     * Local balance; it starts from the intent extra and only doExchange's success callback lowers
     * it.
     */
    private int mTotalCoins;

    /**
     * Backing list handed to ExchangeAdapter in initView; loadData's callback appends to it and
     * uses mExchangeAdapter, so initView must run before that callback.
     */
    private ArrayList<GetExchangeModel.ExchangeModel.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NotchHelper.getNotchType(this) != -1) {
            StatusBarTinter tinter = new StatusBarTinter(this);
                tinter.setStatusBarColor(R.color.white);
        }
        setContentView(R.layout.activity_exchange);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        // A missing extra gives a balance of 0, which keeps the confirm button disabled for every
        // positive amount.
        mTotalCoins = getIntent().getIntExtra(INTENT_TOTAL_COINS, 0);

        initView();

        loadData();
    }


    private ExchangeAdapter mExchangeAdapter;

    private void initView() {
        String rest = String.format("可兑换余额　%s金币", mTotalCoins);
        SpannableString spannableString = new SpannableString(rest);
        // Enlarges the text by a factor of 1.4285715 from one past the first char with code 12288
        // up to, but not including, the first char with code 37329; doExchange rebuilds the same
        // span after the balance changes.
        spannableString.setSpan(new RelativeSizeSpan(1.4285715f), rest.indexOf((char)12288) + 1, rest.indexOf((char) 37329), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        exchangeRestTv.setText(spannableString);
        // Runs on every edit: confirm is enabled only for numeric text that is not above the
        // balance. For example, with a balance of 50, "30" enables it and "60" disables it.
        exchangeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String numberStr = s.toString();
                boolean enable = StringUtils.isNumeric(numberStr) && Integer.valueOf(numberStr) <= mTotalCoins;
                exchangeConfirm.setEnabled(enable);
            }
        });

        exchangeListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mExchangeAdapter = new ExchangeAdapter(mList);
        // A list entry's button skips the input field and opens the same confirmation as the
        // confirm button.
        mExchangeAdapter.setOnButtonClickListener(new ExchangeAdapter.OnExchangeClickListener() {
            @Override
            public void onExchangeClick(int coins) {
                showConfirmDialog(coins);
            }
        });

        exchangeListView.setAdapter(mExchangeAdapter);
    }

    private void loadData() {
        // This response only fills the list and the rate description; the balance still comes from
        // the intent.
        RequestManager.getInstance().execute(new ExchangeListRequest(), new HttpCallback<GetExchangeModel>() {
            @Override
            public void onSuccess(GetExchangeModel result, String msg) {
                if (result != null && result.getData() != null) {
                    exchangeDesc.setText(result.getData().getRateDesc());
                    if (result.getData().getList() != null) {
                        // Entries are appended rather than replaced, so running loadData again
                        // would add them a second time.
                        mList.addAll(result.getData().getList());
                        mExchangeAdapter.setCoins(mTotalCoins);
                    }
                }
            }

            @Override
            public void onFailure(GetExchangeModel result, String msg) {
                ToastUtil.show(result.getMsg());
            }

            // Network errors are ignored, which leaves the list and the description as they were.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @OnClick(R.id.exchange_confirm)
    void exchangeConfirmClick(View v) {
        // Rapid repeat taps are dropped before the input is parsed.
        if (ClickThrottle.isFastClick())
            return;
        int coins = Integer.valueOf(exchangeInput.getText().toString());
        // Zero passes the watcher's check, because 0 is never above the balance, so it is rejected
        // here with a toast.
        if (coins == 0) {
            ToastUtil.show("");
            return;
        }
        showConfirmDialog(coins);
    }

    /**
     * Used by both the confirm button and the list buttons; coins fills both placeholders of the
     * message, and only the right button starts doExchange.
     */
    private void showConfirmDialog(final int coins) {
        CommonDialog dlg = new CommonDialog.Builder(this)
                .setMessage(String.format("确定用%s个金币兑换%s张房票吗？", coins, coins))
                .setLeftText("")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doExchange(coins);
                    }
                })
                .build();
        dlg.show(getSupportFragmentManager(), TAG);
    }

    private void doExchange(final int coins) {
        // Each of the three outcomes below (success, failure and error) dismisses this progress
        // indicator.
        showProgress();
        RequestManager.getInstance().execute(new ExchangeRequest(String.valueOf(coins)), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String msg) {
                dismissProgress();
                // Worked example: with a balance of 100 and an exchange of 30, the new balance is
                // 70, and the label, adapter and confirm state below are all refreshed from it.
                mTotalCoins -= coins;
                String str = String.format("可兑换余额　%s金币", mTotalCoins);

                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new RelativeSizeSpan(1.4285715f), str.indexOf((char)12288) + 1, str.indexOf((char) 37329), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                exchangeRestTv.setText(spannableString);

                mExchangeAdapter.setCoins(mTotalCoins);
                String numberStr = exchangeInput.getText().toString();
                // Rechecks the typed amount against the lower balance. For example, with 80 still
                // typed and 70 left, the confirm button becomes disabled.
                boolean enable = StringUtils.isNumeric(numberStr) && Integer.valueOf(numberStr) <= mTotalCoins;
                exchangeConfirm.setEnabled(enable);

                // When nothing is left, no success dialog appears; the label and the buttons have
                // already been updated above.
                if (mTotalCoins <= 0)
                    return;

                // Colours the remaining balance red inside the success message.
                SpannableString rest = new SpannableString(String.valueOf(mTotalCoins));
                rest.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.standard_red)), 0, rest.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                SpannableStringBuilder builder = new SpannableStringBuilder()
                        .append("恭喜您，兑换成功\n").append("您还有").append(rest).append("");

                PaymentDialog dialog = new PaymentDialog.Builder(getApplicationContext())
                        .setIconRes(R.drawable.icon_payment_dialog_success)
                        .setButtonText("")
                        .setSpannableDesc(new SpannableString(builder))
                        .build();
                dialog.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onFailure(BaseModel result, String msg) {
                dismissProgress();
                // Shows the server message as a toast, then a retry-prompt dialog; onError shows
                // the same dialog without the toast.
                ToastUtil.show(result.getMsg());
                PaymentDialog dialog = new PaymentDialog.Builder(getApplicationContext())
                        .setIconRes(R.drawable.icon_payment_dialog_err)
                        .setButtonText("")
                        .setDesc("啊哦~好像没有兑换成功\n再试一次吧")
                        .build();
                dialog.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
                PaymentDialog dialog = new PaymentDialog.Builder(getApplicationContext())
                        .setIconRes(R.drawable.icon_payment_dialog_err)
                        .setButtonText("")
                        .setDesc("啊哦~好像没有兑换成功\n再试一次吧")
                        .build();
                dialog.show(getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * Entry point for other screens; the caller must supply the balance, because this screen never
     * fetches it.
     */
    public static void naviToExchangeActivity(Context context, int totalCoins) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra(ExchangeActivity.INTENT_TOTAL_COINS, totalCoins);
        context.startActivity(intent);
    }
}
