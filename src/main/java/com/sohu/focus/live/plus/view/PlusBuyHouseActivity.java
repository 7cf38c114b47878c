/*
 * Screen where the user files a buy-house request by choosing a district in
 * SelectDistrictActivity, entering a target price, a phone number and optional notes, and then
 * publishing through PlusPresenter. initData creates and attaches the presenter, starts its
 * loadData, and takes the captcha image URL from it. The presenter reports back through the
 * PlusBuyHouseView callbacks. When the phone field is edited, the captcha and SMS areas appear,
 * and publishing first calls checkSmsCode, whose success callback sends the commit. Otherwise the
 * commit goes out directly with the account's number. onElementStateChanged recomputes the publish
 * button after every relevant edit or selection.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.plus.presenter.PlusPresenter;
import com.sohu.focus.live.plus.contract.PlusBuyHouseView;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * 小助手 买房
 */
public class PlusBuyHouseActivity extends FocusBaseFragmentActivity implements PlusBuyHouseView {


    /**
     * Tag for network requests, which onDestroy cancels through RequestManager.
     */
    private static final String TAG = "PlusBuyHouseActivity";

    private PlusPresenter mPlusPresenter;

    // 业务状态
    private boolean isPhoneClicked = false; // 标识是否改过电话号码

    // 业务数据
    private String mIdentifyImgUrl; // 验证码图片地址
    /**
     * Set only in dealFiltrateResult, so it stays null until a district is picked, which keeps
     * publish disabled.
     */
    private String mBuildName; // 区域名
    private String mPhoneNum; // 电话号
    /**
     * Both ids come from int extras turned into strings, so a missing extra becomes "0".
     */
    private String mDisId; // 行政区ID
    private String mRegId; // 板块ID
    private CountDownTimer mMsgCountDownTimer;


    @BindView(R.id.plus_title) StandardTitle mTitle;
    @BindView(R.id.plus_sell_district) TextView mSellDistrictTV; // 楼盘区域
    @BindView(R.id.plus_price_amount) EditText mPriceAmountET; // 目标价格
    @BindView(R.id.plus_phone_num_et) EditText mPhoneNumET; // 电话号码
    @BindView(R.id.plus_identify_area) LinearLayout mIdentifyAreaLL; // 验证码区域
    @BindView(R.id.plus_identify_code) EditText mIdentifyCodeET; // 验证码ET
    @BindView(R.id.plus_identify_img) ImageView mIdentifyImg; // 验证码IV
    @BindView(R.id.plus_sms_area) LinearLayout mSmsAreaLL; // 短信区域
    @BindView(R.id.plus_sms_confirm) EditText mSmsConfirmET; // 短信验证ET
    @BindView(R.id.plus_sms_countdown) TextView mSmsCountdownTV; // 短信验证码倒计时
    @BindView(R.id.plus_tip_more) EditText mTipMoreET; // 更多建议
    @BindView(R.id.plus_publish) DynamicStateTextView mPublishDTV; //发布


    // 业务操作

    @OnClick(R.id.plus_sell_district)
    void jumpToGetDistrict(){
        // Taps are ignored until the presenter has filled districtList.
        if(mPlusPresenter.districtList == null){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SelectDistrictActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("select_distict_list", mPlusPresenter.districtList);
        intent.putExtra("plus_dict_data", mBundle);
        // onActivityResult does not check the request code, so any returned result is treated as a
        // district choice.
        startActivityForResult(intent, 1);
    }


    @OnClick(R.id.plus_identify_img)
    void getImageCode() {
        // Skipping both caches makes each tap fetch a fresh captcha image from the same URL. The
        // error drawable is shown if loading fails.
        if(StringUtils.isNotEmpty(mIdentifyImgUrl)){
            Glide
                    .with(this)
                    .load(mIdentifyImgUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.login_img_code_refresh)
                    .into(mIdentifyImg);
        }

    }


    @OnClick(R.id.plus_sms_countdown)
    void getSmsCode(){ //获取验证码 验证码成功后计时
        mPhoneNum = mPhoneNumET.getText().toString();
        // An unchanged number needs no SMS code, so the request is skipped.
        if(mPhoneNum.equals(AccountManager.INSTANCE.getUserMobile())){
            ToastUtil.show("");
            return;
        }
        String imgCode =  mIdentifyCodeET.getText().toString();
        // The typed captcha text is sent together with the presenter's image-code token.
        mPlusPresenter.requestSmsCode(mPhoneNum, imgCode, mPlusPresenter.getImageCodeToken());
    }

    @OnClick(R.id.plus_publish)
    void toSubmit(){ // 提交。更换了手机号时先校验短信验证码，否则直接提交。
        mPhoneNum = mPhoneNumET.getText().toString();
        if(mPlusPresenter != null){
            // With a changed number, the commit is deferred until checkSmsCodeSucceed. Keep its
            // arguments in sync with the direct call below.
            if(!mPhoneNum.equals(AccountManager.INSTANCE.getUserMobile())){
                mPlusPresenter.checkSmsCode(mSmsConfirmET.getText().toString(), mPhoneNum);
            } else {
                mPlusPresenter.commitActivityData(5, mDisId, mRegId, mPhoneNum, mPriceAmountET.getText().toString(),
                        mTipMoreET.getText().toString());
            }

        }
    }

    // 生命周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plus_activity_buy_house);
        // Binding must precede initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases and detaches the presenter so it no longer holds this destroyed view.
        if(mPlusPresenter != null){
            mPlusPresenter.release();
            mPlusPresenter.detachView();
        }
        if(mMsgCountDownTimer != null){
            mMsgCountDownTimer.cancel();
            mMsgCountDownTimer = null;
        }
        RequestManager.getInstance().cancel(TAG);
    }

    private void initView(){
        mTitle.applyDefaultStyle();
        // The number is set before the TextWatcher is attached, so this initial text does not mark
        // the phone as edited.
        mPhoneNumET.setText(AccountManager.INSTANCE.getUserMobile());
        mPhoneNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, even retyping the original number, shows both areas and sets
                // isPhoneClicked. Nothing resets it afterwards.
                mIdentifyAreaLL.setVisibility(View.VISIBLE);
                mSmsAreaLL.setVisibility(View.VISIBLE);
                // The captcha image is loaded automatically only on the first edit. Later
                // refreshes need a tap.
                if(!isPhoneClicked){
                    getImageCode();
                }
                isPhoneClicked = true;
                mPhoneNum = s.toString();
                onElementStateChanged();
            }
        });
        mPriceAmountET.addTextChangedListener(mTextWatcher);
        mIdentifyCodeET.addTextChangedListener(mTextWatcher);
        mSmsConfirmET.addTextChangedListener(mTextWatcher);

        // Publish starts in the disabled state until onElementStateChanged enables it.
        mPublishDTV.setDynamicState(2, false);
    }

    private void initData(){
        mPlusPresenter = new PlusPresenter();
        mPlusPresenter.attachView(this);
        mPlusPresenter.loadData();
        mPhoneNum = AccountManager.INSTANCE.getUserMobile();

        mIdentifyImgUrl = mPlusPresenter.getImageCodeUrl();

        // 60-second countdown ticking once a second. onTick shows whole seconds left, so 59500 ms
        // displays "59". onFinish restores the label and makes the view clickable again.
        mMsgCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSmsCountdownTV.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                mSmsCountdownTV.setText(getString(R.string.login_get_message_code));
                mSmsCountdownTV.setClickable(true);
            }
        };

    }

    /**
     * Shared by the price, captcha and SMS fields, so each edit rechecks the publish state.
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

    private void dealFiltrateResult(Intent data) {

        String city = data.getStringExtra("dist_name");
        String blockName = data.getStringExtra("region_name");
        mDisId = data.getIntExtra("dist_id", 0) + "";
        mRegId = data.getIntExtra("region_id", 0) + "";

        // Joins the two names with a space, so dist_name "A" and region_name "B" display as "A B".
        mBuildName = city + " " + blockName;
        // The text switches to the standard black colour once a selection is made.
        mSellDistrictTV.setTextColor(getResources().getColor(R.color.standard_text_black));
        if(StringUtils.isNotEmpty(mBuildName)){
            mSellDistrictTV.setText(mBuildName);
        } else {
            mSellDistrictTV.setText("");
        }

        onElementStateChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result shows a toast and keeps the previous selection.
        if (data == null || resultCode != Activity.RESULT_OK) {
            ToastUtil.show("");
        } else {
            dealFiltrateResult(data);
        }
    }

    private  void onElementStateChanged(){ //检测各元素的状态，来改变publish按钮的状态
        // There are two ways to enable publish. With an unedited phone, a district, a price and a
        // valid number are enough. After the phone is edited, the captcha and SMS fields must also
        // be non-empty. For example, an edited valid number with an empty SMS field falls to the
        // disabled branch.
        if(StringUtils.isNotEmpty(mBuildName) && StringUtils.isNotEmpty(mPriceAmountET.getText().toString())
                && StringUtils.isNotEmpty(mPhoneNum) && StringUtils.isPhoneNumber(mPhoneNum) && !isPhoneClicked
                ){
            mPublishDTV.setDynamicState(1, true);
        } else if(StringUtils.isNotEmpty(mBuildName) && StringUtils.isNotEmpty(mPriceAmountET.getText().toString())
                && StringUtils.isNotEmpty(mPhoneNum) && StringUtils.isPhoneNumber(mPhoneNum) && isPhoneClicked
                && StringUtils.isNotEmpty(mIdentifyCodeET.getText().toString()) && StringUtils.isNotEmpty(mSmsConfirmET.getText().toString())
                ){
            mPublishDTV.setDynamicState(1, true);
        } else {
            mPublishDTV.setDynamicState(2, false);
        }
    }


    // PlusBuyHouseView 接口

    @Override
    public void getSmsCodeSucceed() {
        ToastUtil.show("");
        if(mMsgCountDownTimer != null){
            // The view is made unclickable until onFinish, so no new code can be requested during
            // the countdown.
            mMsgCountDownTimer.start();
        }
        mSmsCountdownTV.setClickable(false);

    }

    @Override
    public void getSmsCodeFailed() {
        ToastUtil.show("");
    }

    @Override
    public void checkSmsCodeSucceed() {

        // Runs the commit after SMS verification, with the same arguments as the direct path in
        // toSubmit.
        mPlusPresenter.commitActivityData(5, mDisId, mRegId, mPhoneNum, mPriceAmountET.getText().toString(),
                mTipMoreET.getText().toString()
        );
    }

    @Override
    public void commitActivityDateSucceed() {
        Intent intent = new Intent();
        // An empty title is passed to the success page.
        intent.putExtra("plus_publish_title", "");
        intent.setClass(this, PlusPublishSuccessActivity.class);
        startActivity(intent);
    }
}
