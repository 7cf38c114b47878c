/*
 * Lets the user withdraw a coin balance's cash value to a bank card. onCreate binds the views,
 * adds the amount watcher and calls loadData. loadData sends two independent requests, one for the
 * balance and its cash value and one for the bound bank card. bindRichCoin stores the cash value
 * in mRMB, which controls whether the next button is enabled and fills the amount field on a
 * withdraw-all tap. The next button checks the amount's format and posts a withdrawal; on success
 * it opens the result screen and finishes. Changing the card opens CashInfoActivity, and a
 * card-saved result repeats both requests.
 */
package com.sohu.focus.live.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.wallet.listener.SimpleTextWatcher;
import com.sohu.focus.live.wallet.model.GetBankCardModel;
import com.sohu.focus.live.wallet.model.GetCoinIncomeModel;
import com.sohu.focus.live.wallet.request.BankCardRequest;
import com.sohu.focus.live.wallet.request.CashWithdrawRequest;
import com.sohu.focus.live.wallet.request.CoinIncomeRequest;

public class CashConfirmActivity extends FocusBaseFragmentActivity {

    public static final String TAG = "CashConfirmActivity";

    /**
     * Starts the screen with no extras; all its data comes from loadData.
     */
    public static void naviToCashConfirmActivity(Context context){
        Intent intent = new Intent(context, CashConfirmActivity.class);
        context.startActivity(intent);
    }

    //---------------------------主题----------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTinter tinter = null;
        if(NotchHelper.getNotchType(this)!=-1){
            tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.white);
        }
        // The views are bound before initView and loadData, because both use the bound fields and
        // the request callbacks write to them.
        setContentView(R.layout.activity_cash_confirm);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    //---------------------------init----------------------------

    private void initView() {
        // Runs on each edit. The button is enabled only when the cash value is above zero and the
        // field is not empty, so an mRMB of "0" keeps it disabled whatever is typed.
        cashAmountEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mRMB is only set once the coin income has been loaded
                cashConfirmNextTv.setEnabled(mRMB != null && Float.valueOf(mRMB) > 0 && StringUtils.isNotEmpty(s.toString()));
            }
        });
    }


    //---------------------------data----------------------------

    private void loadData(){

        //余额和可提现房币数
        RequestManager.getInstance().execute(new CoinIncomeRequest(), new HttpCallback<GetCoinIncomeModel>() {
            @Override
            public void onSuccess(GetCoinIncomeModel model, String message) {
                bindRichCoin(model);
            }

            @Override
            public void onFailed(GetCoinIncomeModel model, String message) {
                // A failure shows the server message and leaves the balance views and mRMB as they
                // were.
                ToastUtil.show(model.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                // errors are ignored here
            }
        });

        //银行卡
        showProgress();
        // The progress shown just before belongs only to this card request; each of its three
        // outcomes dismisses it, while the balance request runs without one.
        RequestManager.getInstance().execute(new BankCardRequest(), new HttpCallback<GetBankCardModel>() {
            @Override
            public void onSuccess(GetBankCardModel model, String message) {
                dismissProgress();
                // The card views and mBankCardModel change only when the response carries a
                // non-empty card, so a reload that returns none keeps the previous card on screen.
                if(model!=null && model.getData()!=null && model.getData().notEmpty()) {
                    mBankCardModel = model.getData();
                    cashBankNameTv.setText(model.getData().getBankName());
                    String cardNum = model.getData().getBankCardNumber();
                    // Keeps the first and last four characters and puts eight asterisks between
                    // them, e.g. "6222020012345678" becomes "6222********5678". Shorter numbers
                    // are shown unmasked.
                    if (cardNum.length() >= 8) {
                        cardNum = cardNum.substring(0, 4) + "********" + cardNum.substring(cardNum.length() - 4, cardNum.length());
                    }
                    cashCardNoTv.setText(cardNum);
                    Glide.with(CashConfirmActivity.this).load(model.getData().getBankIco()).into(cashBankIconIv);
                }
            }
            @Override
            public void onFailed(GetBankCardModel model, String message) {
                dismissProgress();
                ToastUtil.show(model.getMsg());
            }
            @Override
            public void onError(Throwable t) {
                dismissProgress();
            }
        });
    }

    private void bindRichCoin(GetCoinIncomeModel model){
        if(model!=null && model.getData()!=null) {
            cashCurrentCoinsTv.setText(model.getData().getGold());
            // This value is shown with a currency sign and kept in mRMB after trimming.
            String rmb = model.getData().getGoldValue();
            // Drops the fraction when it is all zeros, e.g. "100.0" becomes "100".
            if (rmb.matches("\\d+\\.0+")) rmb = rmb.substring(0, rmb.indexOf('.'));
            cashMaxAmountTv.setText(String.format("￥%s", rmb));
            // mRMB holds the trimmed string, which is what the watcher parses and what cash_all_tv
            // writes into the input.
            mRMB = rmb;
        }
    }

    //---------------------------response----------------------------

    @OnClick(R.id.cash_confirm_next_tv)
    void cash_confirm_next_tv(View view){
        String amount = cashAmountEt.getText().toString();
        // Accepts digits with an optional one- or two-digit fraction: "100" and "12.5" pass, while
        // ".5", "1." and "1.234" are rejected. Nothing here compares the amount with mRMB.
        String patttern="\\d+(\\.\\d{1,2})?";
        if(!amount.matches(patttern)){
            ToastUtil.show("输入金额不正确");
            return;
        }
        showProgress();
        RequestManager.getInstance().execute(new CashWithdrawRequest(amount), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel entity, String message) {
                dismissProgress();
                // On success the result screen opens and this activity finishes, so going back
                // skips the confirm step.
                CashResultActivity.naviToCashResultActivity(CashConfirmActivity.this);
                CashConfirmActivity.this.finish();
            }
            @Override
            public void onFailed(BaseModel entity, String message) {
                dismissProgress();
                ToastUtil.show(entity.getMsg());
            }
            @Override
            public void onError(Throwable t) {
                dismissProgress();
            }
        });

    }

    @OnClick(R.id.cash_change_card_tv)
    void cash_change_card_tv(View view){
        // Hides the keyboard before leaving. It passes the current card, which stays null until a
        // card response with data arrives.
        softKeyWordShow(cashAmountEt, false);
        CashInfoActivity.naviToCashInfoActivityForResult(CashConfirmActivity.this, mBankCardModel);
    }

    @OnClick(R.id.cash_all_tv)
    void cash_all_tv(View view){
        // Puts the whole cash value into the input, which also fires the watcher, then moves the
        // cursor to the end.
        cashAmountEt.setText(mRMB);
        cashAmountEt.setSelection(cashAmountEt.getText().length());
    }

    //---------------------------result----------------------------

    private String mRMB;

    /**
     * The last card from the card request, passed on to CashInfoActivity when the user changes the
     * card.
     */
    private GetBankCardModel.BankCardModel mBankCardModel;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card-saved result code triggers a reload; the request code is not checked.
        // loadData repeats both requests, so the balance refreshes as well.
        if(resultCode == CashInfoActivity.RESULT_CARD_SAVED){
            loadData();
        }
    }

    //---------------------------widget----------------------------

    @BindView(R.id.cash_bank_icon_iv)
    ImageView cashBankIconIv;
    @BindView(R.id.cash_bank_name_tv)
    TextView cashBankNameTv;
    @BindView(R.id.cash_card_no_tv)
    TextView cashCardNoTv;
    @BindView(R.id.cash_change_card_tv)
    TextView cashChangeCardTv;
    @BindView(R.id.cash_amount_et)
    EditText cashAmountEt;
    @BindView(R.id.cash_all_tv)
    TextView cashAllTv;
    @BindView(R.id.cash_current_coins_tv)
    TextView cashCurrentCoinsTv;
    @BindView(R.id.cash_max_amount_tv)
    TextView cashMaxAmountTv;
    @BindView(R.id.cash_confirm_next_tv)
    TextView cashConfirmNextTv;

}
