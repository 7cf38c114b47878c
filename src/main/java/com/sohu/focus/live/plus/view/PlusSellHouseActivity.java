/*
 * Lets a user post a house for sale: they pick a building through a search screen, enter a price,
 * a phone number and an optional note, then publish through PlusPresenter. The phone field starts
 * with the account's mobile. Once it is edited, the image-code and SMS rows appear, and the
 * publish button also needs both codes filled in. onElementStateChanged re-checks the button after
 * every input change and every search result. To submit, a changed number has its SMS code checked
 * first and is committed from checkSmsCodeSucceed; the account's own number is committed directly.
 */
package com.sohu.focus.live.plus.view;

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
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.plus.contract.PlusBuyHouseView;
import com.sohu.focus.live.plus.model.PlusBuildSuggestModel;
import com.sohu.focus.live.plus.presenter.PlusPresenter;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.widget.DynamicStateTextView;

public class PlusSellHouseActivity extends FocusBaseFragmentActivity implements PlusBuyHouseView {

    @BindView(R.id.plus_title) StandardTitle mTitle;
    @BindView(R.id.plus_sell_district) TextView mSellDistrictTV;
    @BindView(R.id.plus_price_amount) EditText mPriceAmountET;
    @BindView(R.id.plus_identify_area) LinearLayout mIdentifyAreaLL;
    @BindView(R.id.plus_phone_num_et) EditText mPhoneNumET;
    @BindView(R.id.plus_identify_code) EditText mIdentifyCodeET;
    @BindView(R.id.plus_identify_img) ImageView mIdentifyImg;
    @BindView(R.id.plus_sms_area) LinearLayout mSmsAreaLL;
    @BindView(R.id.plus_sms_confirm) EditText mSmsConfirmET;
    @BindView(R.id.plus_sms_countdown) TextView mSmsCountdownTV;
    @BindView(R.id.plus_tip_more) EditText mTipMoreET;
    @BindView(R.id.plus_publish) DynamicStateTextView mPublishDTV;

    /**
     * These are filled only from a search result in dealSearchResult. mDisId and mBuildId go into
     * the commit, and a non-empty mBuildName is one of the publish conditions.
     */
    private String mDisId, mRegId, mBuildId, mBuildName;
    private String mIdentifyImgUrl;
    private String mPhoneNum;
    /**
     * Created in initData and started only from getSmsCodeSucceed; onDestroy cancels it and sets
     * it to null.
     */
    private CountDownTimer mMsgCountDownTimer;

    /**
     * Becomes true on the first edit of the phone field and is never reset. From then on
     * onElementStateChanged uses the branch that also requires the image and SMS codes.
     */
    private boolean isPhoneClicked = false;

    private PlusPresenter mPlusPresenter;

    private static final String TAG = "PlusSellHouseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plus_activity_sell_house);
        ButterKnife.bind(this);
        // initView runs before initData. The watchers it adds fire only on later edits, and by
        // then initData has set mIdentifyImgUrl and the presenter they use.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases and detaches the presenter made in initData. Cancelling the timer stops onTick
        // from writing to the countdown view after the activity is destroyed.
        if (mPlusPresenter != null) {
            mPlusPresenter.release();
            mPlusPresenter.detachView();
        }
        if (mMsgCountDownTimer != null) {
            mMsgCountDownTimer.cancel();
            mMsgCountDownTimer = null;
        }
    }

    private void initView() {
        mTitle.applyDefaultStyle();
        // The text is set before the watcher below is attached, so prefilling the account mobile
        // does not count as an edit and leaves isPhoneClicked false.
        mPhoneNumET.setText(AccountManager.INSTANCE.getUserMobile());
        mPhoneNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mIdentifyAreaLL.setVisibility(View.VISIBLE);
                mSmsAreaLL.setVisibility(View.VISIBLE);
                // Only the first edit loads the image code. Later edits just update mPhoneNum and
                // the button state.
                if (!isPhoneClicked) {
                    getImageCode();
                }
                isPhoneClicked = true;
                mPhoneNum = editable.toString();
                onElementStateChanged();
            }
        });
        mPriceAmountET.addTextChangedListener(mTextWatcher);
        mIdentifyCodeET.addTextChangedListener(mTextWatcher);
        mSmsConfirmET.addTextChangedListener(mTextWatcher);
        // Publish starts in state 2 with false. onElementStateChanged uses this same state
        // whenever a required input is missing.
        mPublishDTV.setDynamicState(2, false);
    }

    private void initData() {
        mPlusPresenter = new PlusPresenter();
        mPlusPresenter.attachView(this);
        mPhoneNum = AccountManager.INSTANCE.getUserMobile();
        mIdentifyImgUrl = mPlusPresenter.getImageCodeUrl();
        // Counts 60 seconds in 1-second ticks. onTick shows whole seconds left, e.g. 42700 ms /
        // 1000 = 42. onFinish restores the label and makes it clickable again.
        mMsgCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSmsCountdownTV.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                mSmsCountdownTV.setText(getString(R.string.login_get_message_code));
                mSmsCountdownTV.setClickable(true);
            }
        };
    }

    /**
     * Shared by the price, image-code and SMS fields. As a field initializer it already exists
     * when onCreate calls initView.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            onElementStateChanged();
        }
    };

    /**
     * Receives the building sent back by the search screen. An empty group name clears the label
     * but leaves the ids and name from an earlier pick as they were.
     */
    private void dealSearchResult(PlusBuildSuggestModel.PlusBuilding building) {
        mSellDistrictTV.setTextColor(getResources().getColor(R.color.standard_text_black));
        if (StringUtils.isNotEmpty(building.getGroup_name())) {
            mSellDistrictTV.setText(building.getGroup_name());
            mDisId = building.getDist_id();
            mRegId = building.getReg_id();
            mBuildId = building.getGroup_id();
            mBuildName = building.getGroup_name();
        } else {
            mSellDistrictTV.setText("");
        }
        onElementStateChanged();
    }

    /**
     * 响应状态变化
     */
    private void onElementStateChanged() {
        // The first branch needs a picked building, a price and a valid phone number while the
        // phone field has never been edited. The second branch needs the same after an edit, plus
        // non-empty image and SMS codes. For example, an untouched prefilled number with a
        // building and price passes the first branch, but once the phone is edited both codes are
        // needed.
        if (StringUtils.isNotEmpty(mBuildName)
                && StringUtils.isNotEmpty(mPriceAmountET.getText().toString())
                && StringUtils.isNotEmpty(mPhoneNum)
                && StringUtils.isPhoneNumber(mPhoneNum) && !isPhoneClicked) {
            mPublishDTV.setDynamicState(1, true);
        } else if (StringUtils.isNotEmpty(mBuildName)
                && StringUtils.isNotEmpty(mPriceAmountET.getText().toString())
                && StringUtils.isNotEmpty(mPhoneNum)
                && StringUtils.isPhoneNumber(mPhoneNum) && isPhoneClicked && StringUtils.isNotEmpty(mIdentifyCodeET.getText().toString())
                && StringUtils.isNotEmpty(mSmsConfirmET.getText().toString())) {
            mPublishDTV.setDynamicState(1, true);
        } else {
            mPublishDTV.setDynamicState(2, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so any result that carries a serializable search_result
        // extra is handled as a building.
        if (data != null && resultCode == RESULT_OK && data.getSerializableExtra("search_result") != null) {
            dealSearchResult((PlusBuildSuggestModel.PlusBuilding) data.getSerializableExtra("search_result"));
        } else {
            ToastUtil.show("");
        }
    }

    @OnClick(R.id.plus_sell_district) void jumpToGetDistrict() {
        // 0x32 is the request code that onActivityResult receives back when the search screen
        // returns.
        FocusSearchActivity.naviToSearchHouseSuggest(this, 0x32, null);
    }

    @OnClick(R.id.plus_identify_img) void getImageCode() {
        if (StringUtils.isNotEmpty(mIdentifyImgUrl)) {
            // Skips both the memory and disk caches, so each call fetches the image from the URL
            // again; on failure the refresh drawable is shown. Nothing loads if the presenter's
            // URL is empty.
            Glide.with(this).load(mIdentifyImgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.login_img_code_refresh).into(mIdentifyImg);
        }
    }

    @OnClick(R.id.plus_sms_countdown) void getSmsCode() {
        mPhoneNum = mPhoneNumET.getText().toString();
        // No SMS is requested for the account's own mobile, because toSubmit commits that number
        // without an SMS check.
        if (mPhoneNum.equals(AccountManager.INSTANCE.getUserMobile())) {
            ToastUtil.show("");
            return;
        }
        // Sends the typed image code along with the presenter's image-code token.
        // getSmsCodeSucceed and getSmsCodeFailed are this view's handlers for the outcome.
        mPlusPresenter.requestSmsCode(mPhoneNum, mIdentifyCodeET.getText().toString(), mPlusPresenter.getImageCodeToken());
    }

    @OnClick(R.id.plus_publish) void toSubmit() {
        // Reads the phone field again instead of relying on mPhoneNum. A changed number goes
        // through checkSmsCode, whose success handler commits. The account's own number is
        // committed at once with the same arguments.
        mPhoneNum = mPhoneNumET.getText().toString();
        if (mPlusPresenter != null) {
            if (!mPhoneNum.equals(AccountManager.INSTANCE.getUserMobile()))
                mPlusPresenter.checkSmsCode(mSmsConfirmET.getText().toString(), mPhoneNum);
            else mPlusPresenter.commitActivityData(5, mDisId, mBuildId, mPhoneNum, mPriceAmountET.getText().toString(), mTipMoreET.getText().toString());
        }
    }

    @Override
    public void getSmsCodeSucceed() {
        ToastUtil.show("");
        // Starting the countdown and making the label unclickable blocks new requests until
        // onFinish makes it clickable again.
        if (mMsgCountDownTimer != null) mMsgCountDownTimer.start();
        mSmsCountdownTV.setClickable(false);
    }

    @Override
    public void getSmsCodeFailed() {
        ToastUtil.show("");
    }

    @Override
    public void checkSmsCodeSucceed() {
        // Commits with mPhoneNum as toSubmit read it, so the number that passed the SMS check is
        // the one sent.
        mPlusPresenter.commitActivityData(5, mDisId, mBuildId, mPhoneNum, mPriceAmountET.getText().toString(), mTipMoreET.getText().toString());
    }

    @Override
    public void commitActivityDateSucceed() {
        // Opens the success screen. Nothing here finishes this activity, so it stays in the back
        // stack.
        Intent intent = new Intent();
        intent.putExtra("plus_publish_title", "");
        intent.setClass(this, PlusPublishSuccessActivity.class);
        startActivity(intent);
    }
}
