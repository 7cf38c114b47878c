/*
 * Lets the user pick a recharge package and a payment channel, then pay, all inside a dialog.
 * initDefaultData creates a PaymentPresenter and a WalletPresenter with this dialog as their view.
 * loadData asks them for packages, wallet details and the allowed payment methods, and the answers
 * arrive through the PaymentView and WalletView callbacks. mSelectedRecharge and mCurPayType hold
 * the current choice, and recharge() pays only when both are set. On success this dialog closes, a
 * result dialog appears, and its button opens a fresh recharge dialog; both presenters are
 * destroyed when this dialog is dismissed.
 */
package com.sohu.focus.live.wallet.view;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.util.DensityUtils;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.payment.pay.PaymentDialog;
import com.sohu.focus.live.payment.pay.presenter.PaymentPresenter;
import com.sohu.focus.live.payment.pay.view.PaymentView;
import com.sohu.focus.live.payment.pay.model.RechargePackageModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.wallet.adapter.RechargeItemHolder;
import com.sohu.focus.live.wallet.presenter.WalletPresenter;
import com.sohu.focus.live.wallet.presenter.WalletView;
import com.sohu.focus.live.wallet.model.UserWalletModel;

import java.util.List;

public class LiveRechargeDialog extends BaseDialogFragment implements PaymentView, WalletView {
    /**
     * Argument key for the ticket count, read in initView with a default of "0"; onGetWalletDetail
     * also writes to the same text view.
     */
    public static final String ARGUMENT_TICKET_LEFT = "ARGUMENT_TICKET_LEFT";

    @OnClick(R.id.pay_wechat_layout)
    void selectPayWechat() {
        wechatPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_choosed));
        aliPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_unchoose));
        mCurPayType = 1;
    }

    @OnClick(R.id.pay_aliPay_layout)
    void selectpayAli() {
        wechatPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_unchoose));
        aliPay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_choosed));
        mCurPayType = 0;
    }

    @OnClick(R.id.live_recharge_service)
    void live_recharge_service() {
        // A cancelable dialog whose right button hands off to StringUtils.callPhone.
        new CommonDialog.Builder(getContext())
                .setMessage("")
                .setRightText("")
                .setLeftText("")
                .setLeftTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_black))
                .setRightTextColor(ContextCompat.getColor(getContext(), R.color.common_dialog_confirm_text_color))
                .setCancelable2(true)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.callPhone(getContext(), "");
                    }
                })
                .build()
                .show(getFragmentManager(), "phone");
    }

    @OnClick(R.id.live_recharge)
    void recharge() {
        // Does nothing until a package is selected and the pay type is no longer -1; the package
        // id must be a numeric string, because it is parsed to an int.
        if (mSelectedRecharge == null || mCurPayType == -1)
            return;

        paymentPresenter.pay(mCurPayType, Integer.parseInt(mSelectedRecharge.getId()));
    }

    @BindView(R.id.live_recharge_list)
    RecyclerView recyclerView;
    @BindView(R.id.icon_wechatPay)
    ImageView wechatPay;
    @BindView(R.id.icon_aliPay)
    ImageView aliPay;
    @BindView(R.id.live_recharge_left)
    TextView ticketsRemaining;

    @BindView(R.id.pay_wechat_layout)
    RelativeLayout wechatPayLayout;
    @BindView(R.id.pay_aliPay_layout)
    RelativeLayout aliPayLayout;

    @BindView(R.id.pay_layout)
    LinearLayout payLayout;

    /**
     * Adapter for the horizontal package list; it is attached to recyclerView only inside
     * onGetPackages.
     */
    RecyclerArrayAdapter<RechargePackageModel.RechargePackage> mAdapter;
    private RechargePackageModel.RechargePackage mSelectedRecharge;

    private PaymentPresenter paymentPresenter;
    private WalletPresenter payInfoPresenter;

    /**
     * -1 means no channel is chosen yet; selectPayWechat sets 1 and selectpayAli sets 0.
     */
    private int mCurPayType = -1;

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_live_recharge;
    }

    @Override
    protected void initDefaultData() {
        // The presenter needs the host as a FocusBaseFragmentActivity, so this dialog must be
        // shown from such an activity, or this cast throws.
        paymentPresenter = new PaymentPresenter((FocusBaseFragmentActivity) getActivity());
        paymentPresenter.attachView(this);

        payInfoPresenter = new WalletPresenter();
        payInfoPresenter.attachView(this);

    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 6dp gap, converted to pixels, between package items.
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dp2px(getContext(), 6)));

        mAdapter = new RecyclerArrayAdapter<RechargePackageModel.RechargePackage>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RechargeItemHolder(parent);
            }
        };

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps at most one package selected: every flag is cleared, the tapped one is
                // set, and then the whole list is redrawn.
                for (RechargePackageModel.RechargePackage rp : mAdapter.getAllData()) {
                    rp.setSelected(false);
                }
                mSelectedRecharge = mAdapter.getItem(position);
                mAdapter.getItem(position).setSelected(true);
                mAdapter.notifyDataSetChanged();

                // The payment section becomes visible once a package has been tapped.
                payLayout.setVisibility(View.VISIBLE);
            }
        });
        if (getArguments() != null) {
            String tickets = getArguments().getString(ARGUMENT_TICKET_LEFT, "0");
            ticketsRemaining.setText(String.format("", tickets));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both presenters are released on every dismiss, including the one in paySuccess.
        paymentPresenter.destroy();
        payInfoPresenter.destroy();
    }

    @Override
    protected void loadData() {
        // Three separate requests; their results come back through the view callbacks below, in no
        // order this code depends on.
        paymentPresenter.loadRechargePackages();

        payInfoPresenter.loadWalletDetail();
        payInfoPresenter.loadPayMethods();
    }

    @Override
    public void paySuccess() {
        // A new instance is needed because this one is dismissed next; the fragment manager is
        // read before dismiss so the result dialog's button can still show the new dialog after
        // this one is gone.
        final LiveRechargeDialog nextDialog = new LiveRechargeDialog();
        final FragmentManager fragmentManager = getFragmentManager();
        dismiss();

        String desc = "" + mSelectedRecharge.getAndroidTicket() + "";
        SpannableString spannableString = new SpannableString(desc);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(KernelApplication.getApplicationContext(), R.color.standard_red)),
                desc.indexOf("") + 1, desc.indexOf(""),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        new PaymentDialog.Builder(getContext())
                .setIconRes(R.drawable.icon_payment_dialog_success)
                .setButtonText("")
                .setSpannableDesc(spannableString)
                .setTip(getString(R.string.recharge_delay))
                .setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nextDialog.show(fragmentManager, "");
                    }
                })
                .build()
                .show(getFragmentManager(), "");
    }

    /**
     * A cancelled payment leaves the dialog as it is and shows no message.
     */
    @Override
    public void payCancel() {

    }

    @Override
    public void payFailed(int errCode) {
        // The failure dialog is shown through this dialog's child fragment manager, and this
        // method does not dismiss the recharge dialog, so the user can try again.
        new PaymentDialog.Builder(getContext())
                .setIconRes(R.drawable.icon_payment_dialog_err)
                .setButtonText("")
                .setDesc(" 啊哦~好像没有充值成功\n再试一次吧")
                .build()
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void onGetPackages(List<RechargePackageModel.RechargePackage> packages) {
        // When this check fails, the adapter stays unattached and mSelectedRecharge keeps its
        // previous value.
        if (StringUtils.isNotEmpty(packages)) {
            recyclerView.setAdapter(mAdapter);
            // The first package is preselected, so recharge() can go ahead without a tap once a
            // pay type is set.
            mSelectedRecharge = packages.get(0);
            packages.get(0).setSelected(true);
            mAdapter.addAll(packages);
        }
    }

    @Override
    public void onNoPackages() {
        ToastUtil.show("");
    }

    @Override
    public void onGetPayMethods(List<Integer> payType) {
        // Picks which rows to show and which to preselect: only 0 shows aliPay, only 1 shows
        // WeChat, and both show both rows with WeChat chosen. Any other list changes nothing, so
        // mCurPayType keeps its value (for example -1), which blocks recharge().
        if (payType.contains(0) && !payType.contains(1)) {
            aliPayLayout.setVisibility(View.VISIBLE);
            wechatPayLayout.setVisibility(View.GONE);
            selectpayAli();
        } else if (payType.contains(1) && !payType.contains(0)) {
            wechatPayLayout.setVisibility(View.VISIBLE);
            aliPayLayout.setVisibility(View.GONE);
            selectPayWechat();
        } else if (payType.contains(1) && payType.contains(0)) {
            wechatPayLayout.setVisibility(View.VISIBLE);
            aliPayLayout.setVisibility(View.VISIBLE);
            selectPayWechat();
        }
    }

    @Override
    public void onGetWalletDetail(UserWalletModel response) {
        String tickets = response.getData().getTicket();
        ticketsRemaining.setText(String.format("", tickets));
    }

    @Override
    public void onFail(String msg) {
        // Failure messages that reach this callback are shown as a toast just as received.
        ToastUtil.show(msg);
    }
}
