/*
 * Collects a rent request (district, budget, phone and an optional note) and submits it through a
 * PlusPresenter that initData attaches and onDestroy releases. ButterKnife.bind fills the view
 * fields before initView uses them. Editing the phone reveals the image-code and SMS-code rows;
 * publishing a changed number then goes checkSmsCode, checkSmsCodeSucceed, commitActivityData,
 * while an unchanged number commits directly. Changes to district, budget, phone or either code go
 * through onElementStateChanged, which switches the publish button between state 1 with true and
 * state 2 with false. A successful commit opens PlusPublishSuccessActivity.
 */
package com.sohu.focus.live.plus.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.plus.contract.PlusBuyHouseView;
import com.sohu.focus.live.plus.presenter.PlusPresenter;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.widget.DynamicStateTextView;

import java.util.ArrayList;

public class PlusRentHouseActivity extends FocusBaseFragmentActivity implements PlusBuyHouseView, SelectPriceDialog.PriceSelectListener {

    @BindView(R.id.rent_title)
    StandardTitle title;
    @BindView(R.id.rent_district_select)
    TextView selectDistrict;
    @BindView(R.id.rent_budget_select)
    TextView selectBudget;
    @BindView(R.id.rent_phone)
    EditText phone;
    @BindView(R.id.rent_identify_code)
    EditText identifyCode;
    @BindView(R.id.rent_identify_img)
    ImageView identifyImg;
    @BindView(R.id.rent_identify_layout)
    RelativeLayout identifyLayout;
    @BindView(R.id.rent_sms_confirm)
    EditText smsConfirm;
    @BindView(R.id.rent_sms_countdown)
    TextView countDown;
    @BindView(R.id.rent_sms)
    RelativeLayout smsLayout;
    @BindView(R.id.rent_tip_desc)
    EditText desc;
    @BindView(R.id.rent_publish)
    DynamicStateTextView publish;
    /**
     * Created in initData; selectPrice and selectDist read its priceList and districtList and do
     * nothing while those are null.
     */
    private PlusPresenter mPresenter;
    /**
     * Read once in initData; both image loads reuse it with memory and disk caching off, so each
     * load requests the image again.
     */
    private String mIdentifyImgUrl;
    /**
     * Set from the district picker's result, defaulting to 0 when an extra is absent, and sent as
     * strings on commit.
     */
    private int mDistId,mRegionId;
    private String mMobile;
    private String mPrice;
    /**
     * Sixty-second timer with one-second ticks: built in initData, started on SMS success,
     * cancelled in onDestroy.
     */
    private CountDownTimer mMsgCountDownTimer;
    /**
     * Set on the first phone edit and never reset; once true, publishing also needs both codes,
     * and the watcher skips further image loads.
     */
    private boolean isPhoneClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_rent);
        // Must precede initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.release();
            mPresenter.detachView();
        }
        if(mMsgCountDownTimer != null){
            mMsgCountDownTimer.cancel();
            mMsgCountDownTimer = null;
        }
    }

    public void initView() {
        title.applyDefaultStyle();
        // The prefill runs before the watcher is attached, so it does not reveal the code rows or
        // set isPhoneClicked.
        phone.setText(AccountManager.INSTANCE.getUserMobile());
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit shows the rows, even one that restores the account's own number.
                identifyLayout.setVisibility(View.VISIBLE);
                smsLayout.setVisibility(View.VISIBLE);
                if(!isPhoneClicked) {
                    Glide.with(PlusRentHouseActivity.this).load(mIdentifyImgUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(identifyImg);
                }
                isPhoneClicked = true;
                // Keeps mMobile equal to the field text so onElementStateChanged validates the
                // current input.
                mMobile = s.toString();
                onElementStateChanged();
            }
        });
        identifyCode.addTextChangedListener(mTextWatcher);
        smsConfirm.addTextChangedListener(mTextWatcher);
        // Starts disabled; only onElementStateChanged or a district result can enable it.
        publish.setDynamicState(2,false);
    }

    public void initData() {
        mPresenter = new PlusPresenter();
        mPresenter.attachView(this);
        mPresenter.loadData();
        mIdentifyImgUrl = mPresenter.getImageCodeUrl();
        mMobile = AccountManager.INSTANCE.getUserMobile();
        mMsgCountDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division, for example 42500 ms shows "42s".
                countDown.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                countDown.setText(getString(R.string.login_get_message_code));
                // Restores tapping, which getSmsCodeSucceed turned off.
                countDown.setClickable(true);
            }
        };
    }

    /**
     * A field initializer, so it already exists when initView attaches it to both code fields.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onElementStateChanged();
        }
    };

    // Publishing needs district, budget and a valid phone; a changed phone also needs both verification codes.
    private void onElementStateChanged() {
        // The first branch covers an untouched phone; after an edit the second branch also needs
        // both codes non-empty, so an empty SMS field falls through to the disabled state.
        if (StringUtils.isNotEmpty(selectDistrict.getText().toString())
                && StringUtils.isNotEmpty(mPrice)
                && StringUtils.isNotEmpty(mMobile) && StringUtils.isPhoneNumber(mMobile)&&!isPhoneClicked) {
            publish.setDynamicState(1, true);
        }else if(StringUtils.isNotEmpty(selectDistrict.getText().toString())
                && StringUtils.isNotEmpty(mPrice)
                && StringUtils.isNotEmpty(mMobile) && StringUtils.isPhoneNumber(mMobile)&&isPhoneClicked
                &&StringUtils.isNotEmpty(identifyCode.getText().toString()) && StringUtils.isNotEmpty(smsConfirm.getText().toString())){
            publish.setDynamicState(1, true);
        } else {
            publish.setDynamicState(2, false);
        }
    }

    @OnClick(R.id.rent_budget_layout)
    void selectPrice(){
        // Tapping before the presenter has a price list is ignored.
        if(mPresenter.priceList==null){
            return;
        }
        final SelectPriceDialog dialog=new SelectPriceDialog();
        Bundle bundle=new Bundle();
        // The cast throws ClassCastException if priceList is some other List type.
        bundle.putStringArrayList("select_price_list",(ArrayList<String>) mPresenter.priceList);
        dialog.setArguments(bundle);
        dialog.setPriceListener(this);
        dialog.show(getSupportFragmentManager(),"selectPrice");
    }

    @OnClick(R.id.rent_district_layout)
    void selectDist(){
        if(mPresenter.districtList==null){
            return;
        }
        Intent intent=new Intent();
        intent.setClass(this,SelectDistrictActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("select_distict_list",mPresenter.districtList);
        intent.putExtra("plus_dict_data",bundle);
        // Request code 1; the choice returns through onActivityResult.
        startActivityForResult(intent,1);
    }

    @OnClick(R.id.rent_identify_img)
    void refreshIdentifyImg() {
        Glide.with(this).load(mIdentifyImgUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(identifyImg);
    }

    @OnClick(R.id.rent_sms_countdown)
    void getSmsCode() {
        // Reads the field directly rather than relying on the watcher's copy.
        mMobile = phone.getText().toString();
        // An unchanged number needs no SMS check, so this shows a toast and stops.
        if(mMobile.equals(AccountManager.INSTANCE.getUserMobile())){
            ToastUtil.show("您未修改手机号，请直接发布");
            return;
        }
        if(!StringUtils.isPhoneNumber(mMobile)){
            ToastUtil.show("手机号码格式不正确，请重新填写");
            return;
        }
        // Sends the typed image code with the presenter's image token; the outcome arrives in
        // getSmsCodeSucceed or getSmsCodeFailed.
        mPresenter.requestSmsCode(mMobile, identifyCode.getText().toString(), mPresenter.getImageCodeToken());
    }

    @OnClick(R.id.rent_publish)
    void publishRentMsg() {
        mMobile = phone.getText().toString();
        // A changed number must pass the SMS check first; checkSmsCodeSucceed then commits.
        if(!mMobile.equals(AccountManager.INSTANCE.getUserMobile())) {
            mPresenter.checkSmsCode(smsConfirm.getText().toString(), mMobile);
        }else {
            // Ids become strings by concatenation, for example 12 gives "12".
            mPresenter.commitActivityData(6,mDistId+"",mRegionId+"",mMobile,mPrice,desc.getText().toString());
        }
    }

    @Override
    public void onSelectPrice(String price) {
        // An empty choice leaves the previous budget in place.
        if (StringUtils.isNotEmpty(price)) {
            selectBudget.setText(price);
            selectBudget.setTextColor(ContextCompat.getColor(this, R.color.standard_text_black));
            mPrice=price;
            onElementStateChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with data is treated as a district
        // choice.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String distName = data.getStringExtra("dist_name");
            String regionName = data.getStringExtra("region_name");
            mDistId=data.getIntExtra("dist_id",0);
            mRegionId=data.getIntExtra("region_id",0);
            // Shows the two names joined by a space, for example "A" and "B" give "A B".
            selectDistrict.setText(distName + " " + regionName);
            selectDistrict.setTextColor(ContextCompat.getColor(this, R.color.standard_text_black));
            publish.setDynamicState(1, true);
            // May override the enabled state set just above when another input is still missing.
            onElementStateChanged();
        }
    }

    @Override
    public void getSmsCodeSucceed() {
        ToastUtil.show("获取短信验证码成功");
        if(mMsgCountDownTimer!=null) {
            mMsgCountDownTimer.start();
        }
        // Blocks further requests until the timer's onFinish makes it clickable again.
        countDown.setClickable(false);
    }

    @Override
    public void getSmsCodeFailed() {
        ToastUtil.show("图片验证失败");
    }

    @Override
    public void checkSmsCodeSucceed() {
        // Re-reads the field, since the number may have been edited after the code was requested.
        mMobile=phone.getText().toString();
        mPresenter.commitActivityData(6,mDistId+"",mRegionId+"",mMobile,mPrice,desc.getText().toString());
    }

    @Override
    public void commitActivityDateSucceed() {
        Intent intent = new Intent();
        // Heading text for the success screen.
        intent.putExtra("plus_publish_title","我要租房");
        intent.setClass(this,PlusPublishSuccessActivity.class);
        startActivity(intent);
    }
}
