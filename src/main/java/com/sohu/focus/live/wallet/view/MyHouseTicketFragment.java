/*
 * Shows the viewer's house-ticket balance and lets them buy ticket packages. onCreateView inflates
 * and binds the layout once. It then creates a PaymentPresenter for packages and payment and a
 * WalletPresenter for pay methods and balance, and requests all three. The presenters answer
 * through the PaymentView and WalletView callbacks further down, which fill the package grid, show
 * the available pay methods and write the balance. Click handlers keep the chosen package, pay
 * method and agreement flag in fields, and recharge reads those three fields and only calls pay
 * when all are set.
 */
package com.sohu.focus.live.wallet.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.payment.pay.PaymentDialog;
import com.sohu.focus.live.payment.pay.presenter.PaymentPresenter;
import com.sohu.focus.live.payment.pay.view.PaymentView;
import com.sohu.focus.live.payment.pay.model.RechargePackageModel.RechargePackage;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.wallet.adapter.RechargeItemHolder;
import com.sohu.focus.live.wallet.presenter.WalletPresenter;
import com.sohu.focus.live.wallet.presenter.WalletView;
import com.sohu.focus.live.wallet.model.UserWalletModel;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.List;

public class MyHouseTicketFragment extends FocusBaseFragment implements PaymentView, WalletView {

    public static final String RECHARGE_AGREEMENT_URL = "https://static.example/zhibo-front-h5/resource/static/page/reward/recharge-agreement.html";
    public static final String CONSULT_PHONE = "";

    /**
     * Codes passed to PaymentPresenter.pay and looked up in the list given to onGetPayMethods.
     */
    private static final int PAY_METHOD_ALI = 0;
    private static final int PAY_METHOD_WECHAT = 1;

    private View mContentView;
    //房券item
    @BindView(R.id.house_ticket_list)
    RecyclerView recyclerView;
    private RecyclerArrayAdapter<RechargePackage> mAdapter;
    private PaymentPresenter paymentPresenter;
    private WalletPresenter payInfoPresenter;

    @BindView(R.id.icon_aliPay)
    ImageView aliPay;
    @BindView(R.id.house_ticket_count)
    TextView ticketCount;
    @BindView(R.id.house_ticket_agreement)
    TextView agreement;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;

    @BindView(R.id.choose_amount)
    TextView chooseAmount;
    @BindView(R.id.pay_wechat_layout)
    RelativeLayout payWechatlayout;
    @BindView(R.id.pay_aliPay_layout)
    RelativeLayout payAliLayout;
    @BindView(R.id.icon_wechatPay)
    ImageView wechatPay;
    @BindView(R.id.house_ticket_agreement_left)
    CheckBox checkBox;

    /**
     * -1 means no pay method is chosen yet. While it stays -1, recharge returns without doing
     * anything, and it stays -1 if onGetPayMethods receives neither code.
     */
    private int mCurPayMethod = -1;
    private boolean isAgreed = false;
    /**
     * Package that recharge will buy. It is set to the first package when the list arrives and
     * replaced on each grid tap.
     */
    private RechargePackage mSelectedItem;

    //点击“同意”
    @OnClick(R.id.house_ticket_agreement_left)
    void changeCheck() {
        // The checkbox state is set from isAgreed rather than read back from the view, so isAgreed
        // is the value recharge relies on and the box is kept in step with it.
        if (!isAgreed) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        isAgreed = !isAgreed;
    }

    //选择微信支付打勾
    @OnClick(R.id.pay_wechat_layout)
    void selectPayWechat() {
        // Both icons are redrawn so only one shows as chosen. The two select handlers are also
        // called from onGetPayMethods to preselect a method.
        wechatPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_choosed));
        aliPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_unchoose));
        mCurPayMethod = PAY_METHOD_WECHAT;
    }

    //选择支付宝支付打勾
    @OnClick(R.id.pay_aliPay_layout)
    void selectpayAli() {
        wechatPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_unchoose));
        aliPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_choosed));
        mCurPayMethod = PAY_METHOD_ALI;
    }

    @OnClick(R.id.house_ticket_agreement)
    void showAgreement() {
        FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder()
                .canShare(false)
                .title("用户充值协议")
                .url(RECHARGE_AGREEMENT_URL).build());
    }

    @OnClick(R.id.house_ticket_charge)
    void recharge() {
        //若用户没有选择充值金额，返回
        if (null == mSelectedItem) {
            return;
        }

        //若用户没有选择支付方式，返回
        if (mCurPayMethod == -1) {
            return;
        }
        // The agreement flag is checked only after a package and a method are set; without
        // agreement the order is not sent.
        if (!isAgreed) {
            ToastUtil.show("");
        } else {
            // The package id is a string parsed as an int, for example "12" becomes 12. An id that
            // is not a decimal integer makes parseInt throw NumberFormatException.
            paymentPresenter.pay(mCurPayMethod, Integer.parseInt(mSelectedItem.getId()));
        }
    }

    @OnClick(R.id.house_ticket_consult)
    void consult() {
        // Confirmation dialog whose right button dials CONSULT_PHONE through
        // StringUtils.callPhone. It can be dismissed because setCancelable2 is given true.
        new CommonDialog.Builder(getContext())
                .setMessage(CONSULT_PHONE)
                .setLeftText("")
                .setRightText("")
                .setLeftTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_black))
                .setRightTextColor(ContextCompat.getColor(getContext(), R.color.common_dialog_confirm_text_color))
                .setCancelable2(true)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.callPhone(getContext(), CONSULT_PHONE);
                    }
                })
                .build()
                .show(getFragmentManager(), "phone");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContentView is kept for the life of the fragment instance, so binding, presenter
        // creation and the first loads happen only once; later calls return the same view.
        if (null == mContentView) {
            mContentView = inflater.inflate(R.layout.fragment_my_house_ticket, container, false);
            ButterKnife.bind(this, mContentView);
            paymentPresenter = new PaymentPresenter(getMyActivity());
            // Both presenters get this fragment as their view before getData runs, so their
            // replies reach the callbacks below.
            paymentPresenter.attachView(this);
            payInfoPresenter = new WalletPresenter();
            payInfoPresenter.attachView(this);

            initView();
            getData();
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance every time the fragment resumes, so it is current after returning
        // from another screen.
        payInfoPresenter.loadWalletDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are released here, matching their creation in the first onCreateView.
        paymentPresenter.destroy();
        payInfoPresenter.destroy();
    }

    private void initView() {
        initRecyclerView();
        checkBox.setChecked(false);
    }


    private void initRecyclerView() {
        // Three columns, so seven packages lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new RecyclerArrayAdapter<RechargePackage>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RechargeItemHolder(parent);
            }
        };
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: every package's flag is cleared, the tapped one is flagged and
                // stored in mSelectedItem, and a full refresh redraws all cells. For example,
                // tapping position 2 after position 0 unflags 0 and flags 2.
                for (RechargePackage rp : mAdapter.getAllData()) {
                    rp.setSelected(false);
                }
                mSelectedItem = mAdapter.getItem(position);
                mAdapter.getItem(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        // Three separate requests whose replies may arrive in any order. They land in
        // onGetPackages, onGetPayMethods and onGetWalletDetail.
        paymentPresenter.loadRechargePackages();
        payInfoPresenter.loadPayMethods();
        payInfoPresenter.loadWalletDetail();
    }

    @Override
    public void paySuccess() {
        // Builds the success text from the selected package's getAndroidTicket, so mSelectedItem
        // must still be the package that was paid for.
        String res1 = "" + mSelectedItem.getAndroidTicket() + "";
        SpannableString spannableString = new SpannableString(res1);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.standard_red)), res1.indexOf("") + 1, res1.indexOf(""), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        new PaymentDialog.Builder(getContext())
                .setIconRes(R.drawable.icon_payment_dialog_success)
                .setButtonText("")
                .setSpannableDesc(spannableString)
                .setTip(getString(R.string.recharge_delay))
                .build()
                .show(getChildFragmentManager(), "");
        // The balance is reloaded after a successful payment so the count shown includes the
        // purchase.
        payInfoPresenter.loadWalletDetail();
    }

    @Override
    public void payFailed(int result) {
        new PaymentDialog.Builder(getContext())
                .setIconRes(R.drawable.icon_payment_dialog_err)
                .setButtonText("")
                .setDesc(" 啊哦~好像没有充值成功\n再试一次吧")
                .build()
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void payCancel() {

    }

    @Override
    public void onGetPackages(List<RechargePackage> packagesList) {
        // The first package is preselected through both mSelectedItem and its flag before the list
        // is added, so the grid shows it as chosen and recharge works without a tap. The adapter
        // is attached only here, so when the list is empty the grid stays without one.
        if (StringUtils.isNotEmpty(packagesList)) {
            chooseAmount.setVisibility(View.VISIBLE);
            mSelectedItem = packagesList.get(0);
            packagesList.get(0).setSelected(true);
            recyclerView.setAdapter(mAdapter);
            mAdapter.addAll(packagesList);
        }
    }

    @Override
    public void onNoPackages() {
        ToastUtil.show("");
    }

    @Override
    public void onGetPayMethods(List<Integer> methods) {
        // With only code 0, the Alipay row is shown and selected; with only code 1, the WeChat row
        // is. With both codes, both rows show and WeChat is preselected. Any other list changes
        // nothing and leaves mCurPayMethod as it was.
        if (methods.contains(PAY_METHOD_ALI) && !methods.contains(PAY_METHOD_WECHAT)) {
            payAliLayout.setVisibility(View.VISIBLE);
            payWechatlayout.setVisibility(View.GONE);
            selectpayAli();
        } else if (methods.contains(PAY_METHOD_WECHAT) && !methods.contains(PAY_METHOD_ALI)) {
            payWechatlayout.setVisibility(View.VISIBLE);
            payAliLayout.setVisibility(View.GONE);
            selectPayWechat();
        } else if (methods.contains(PAY_METHOD_WECHAT) && methods.contains(PAY_METHOD_ALI)) {
            payWechatlayout.setVisibility(View.VISIBLE);
            payAliLayout.setVisibility(View.VISIBLE);
            selectPayWechat();
        }
    }

    @Override
    public void onGetWalletDetail(UserWalletModel model) {
        // Shows the ticket value from model.getData(), which must be non-null here.
        ticketCount.setText(model.getData().getTicket());
    }

    @Override
    public void onFail(String msg) {
        // Presenter failures show their message as a toast.
        ToastUtil.show(msg);
    }
}
