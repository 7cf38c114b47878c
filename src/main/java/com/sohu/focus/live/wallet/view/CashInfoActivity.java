/*
 * Form screen for the withdrawal card. onCreate fills the seven fields from the card passed in the
 * intent. The next button checks that none is blank, builds a card from the trimmed text and posts
 * it; on success it sets the result and closes the screen. Requests carry this screen's tag, so
 * onDestroy cancels a save still in flight.
 */
package com.sohu.focus.live.wallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.wallet.model.GetBankCardModel;
import com.sohu.focus.live.wallet.request.SaveBankCardRequest;

/**
 * 提现信息: the bank card withdrawals go to, and its holder. Opened with the card on record (or
 * none) to fill or change it; a saved card answers RESULT_CARD_SAVED, on which CashConfirmActivity
 * reloads.
 */
public class CashInfoActivity extends FocusBaseFragmentActivity {

    /**
     * Intent key for the Serializable card; a missing extra leaves the form empty.
     */
    public static final String EXTRA_BANK_CARD = "bank_card";
    /**
     * Request code for the caller to match in onActivityResult. A result code of RESULT_CARD_SAVED
     * there means the card was stored.
     */
    public static final int REQUEST_CARD = 1000;
    public static final int RESULT_CARD_SAVED = 1001;
    private static final String TAG = "CashInfoActivity";

    /**
     * A plain start that returns no result, so the caller is not told when a card is saved.
     */
    public static void naviToCashInfoActivity(Context context, GetBankCardModel.BankCardModel card) {
        context.startActivity(new Intent(context, CashInfoActivity.class).putExtra(EXTRA_BANK_CARD, card));
    }

    public static void naviToCashInfoActivityForResult(Activity activity, GetBankCardModel.BankCardModel card) {
        // Use this when the caller must learn of a save; the result arrives under REQUEST_CARD.
        activity.startActivityForResult(new Intent(activity, CashInfoActivity.class).putExtra(EXTRA_BANK_CARD, card), REQUEST_CARD);
    }

    @BindView(R.id.cash_info_name_et)
    EditText nameEt;
    @BindView(R.id.cash_info_id_no_et)
    EditText idNoEt;
    @BindView(R.id.cash_info_bank_name_et)
    EditText bankNameEt;
    @BindView(R.id.cash_info_province_et)
    EditText provinceEt;
    @BindView(R.id.cash_info_city_et)
    EditText cityEt;
    @BindView(R.id.cash_info_branch_bank_et)
    EditText branchEt;
    @BindView(R.id.cash_info_card_no_et)
    EditText cardNoEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_info);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when no card was passed, which leaves every field
        // blank for a first entry.
        GetBankCardModel.BankCardModel card = (GetBankCardModel.BankCardModel) getIntent().getSerializableExtra(EXTRA_BANK_CARD);
        if (card != null) {
            nameEt.setText(card.getName());
            idNoEt.setText(card.getIdCardNumber());
            bankNameEt.setText(card.getBankName());
            provinceEt.setText(card.getBankBranchProvince());
            cityEt.setText(card.getBankBranchCity());
            branchEt.setText(card.getBankBranchName());
            cardNoEt.setText(card.getBankCardNumber());
        }
    }

    @OnClick(R.id.cash_info_next_tv)
    void next(View view) {
        // Fields are checked in form order, starting with the name, so the first blank one gets
        // the toast and the focus. Nothing is sent until all seven hold text.
        for (EditText field : new EditText[]{nameEt, idNoEt, bankNameEt, provinceEt, cityEt, branchEt, cardNoEt}) {
            // Trimming makes a field that holds only spaces count as empty.
            if (StringUtils.isEmpty(field.getText().toString().trim())) {
                ToastUtil.show("请填写完整的提现信息");
                field.requestFocus();
                return;
            }
        }
        // The constructor's order differs from the form's: bank name, province, city, branch, card
        // number, holder name, ID number, then null for the two remaining arguments.
        GetBankCardModel.BankCardModel card = new GetBankCardModel.BankCardModel(bankNameEt.getText().toString().trim(),
                provinceEt.getText().toString().trim(), cityEt.getText().toString().trim(), branchEt.getText().toString().trim(),
                cardNoEt.getText().toString().trim(), nameEt.getText().toString().trim(), idNoEt.getText().toString().trim(), null, null);
        // The progress shows before the send, and each of the three callbacks dismisses it, so it
        // cannot stay up.
        showProgress();
        SaveBankCardRequest request = new SaveBankCardRequest(card);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model, String msg) {
                dismissProgress();
                // The result is set before finish so the caller's onActivityResult sees
                // RESULT_CARD_SAVED. On failure the screen stays open with the entries intact for
                // another try.
                setResult(RESULT_CARD_SAVED);
                finish();
            }

            @Override
            public void onFailure(BaseModel model, String msg) {
                dismissProgress();
                // A rejection from the server shows the server's message; the Throwable overload
                // below covers a request that failed with an exception and shows a fixed message.
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgress();
                ToastUtil.show("保存失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any save still under this screen's tag before the activity is torn down.
        RequestManager.getInstance().cancel(TAG);
        super.onDestroy();
    }
}
