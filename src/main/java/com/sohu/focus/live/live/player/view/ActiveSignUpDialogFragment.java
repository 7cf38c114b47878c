/*
 * Sign-up form for one room activity. The activity model, room id and avatar URL come from the
 * arguments, and the dialog shows the title, a line of date or time left that depends on the
 * activity type, and the avatar. Tapping sign-up runs checkData, which checks login, expiry and
 * the form fields in order and stops at the first failure with a toast. Only then is the request
 * sent. Success shows a toast and closes the dialog, a server error shows the server's message,
 * and a network failure asks the user to retry.
 */
package com.sohu.focus.live.live.player.view;

import android.content.DialogInterface;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.player.request.ActivitySignUpRequest;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.AccountManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Pattern;

public class ActiveSignUpDialogFragment extends BaseDialogFragment{

    @BindView(R.id.active_sign_up_close_iv)
    ImageView mCloseIV;
    @BindView(R.id.active_sign_up_header_image)
    CircleImageView mHeadImageIV;
    @BindView(R.id.active_sign_up_title_tv)
    TextView mTitleTV;
    @BindView(R.id.active_sign_up_benefit_tv)
    TextView mBenefitTV;
    @BindView(R.id.active_sign_up_name_et)
    EditText mNameET;
    @BindView(R.id.active_sign_up_phone_et)
    EditText mPhoneET;
    @BindView(R.id.active_sign_up_tv)
    TextView mSignUpTV;

    private String mRoomId;

    private String mHeaderImageUrl;

    private int mSignUpType;

    private long mTime;

    private String mTitle;

    private int mActiveId;

    @Override
    protected boolean getDialogOverBound() {
        return false;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_active_sign_up;
    }

    @Override
    protected void initDefaultData() {
        // Missing arguments fall back to screen type "1" and empty avatar and room strings.
        mScreenType = getArguments().getString("screen_type","1");
        mHeaderImageUrl=getArguments().getString("user_headpic","");
        mRoomId = getArguments().getString("room_id","");
        // If no model is passed, type, id and time keep their defaults of 0.
        RecommendationListModel.ActivityData model = (RecommendationListModel.ActivityData) getArguments().getSerializable("extra_sign_up_model");
        if (model != null) {
            mSignUpType = model.getType();
            mTitle = model.getTitle();
            // Types 1 and 2 both take the expire time; any other type leaves mTime at 0.
            if (mSignUpType == 1) {
                mTime = model.getExpireTime();
            } else if (mSignUpType == 2) {
                mTime = model.getExpireTime();
            }

            mActiveId = model.getId();
        }
    }

    @Override
    protected void initView() {
        // Eleven characters is the length the isMobile pattern demands (a three-digit prefix plus
        // eight digits).
        mPhoneET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    protected void loadData() {
        mTitleTV.setText(mTitle);
        if (mSignUpType == 1) {
            // A time of 1000 ms or less counts as unset and shows the ended text, not a date
            // formatted as "MM月dd日".
            if (mTime > 1000) {
                mBenefitTV.setText(Html.fromHtml("发团时间： <font color=#FF4D4D>" +
                        TimeUtils.format(mTime, "MM月dd日") +
                        "</font>"));
            } else {
                mBenefitTV.setText("活动已结束");
            }

            mBenefitTV.setVisibility(View.VISIBLE);
        } else if (mSignUpType == 2) {
            // Type 2 needs more than one second left; the first three elements of the split
            // remaining time are shown as days, hours and minutes.
            if (mTime > 1000 && mTime - System.currentTimeMillis() > 1000) {
                int[] remainTime = TimeUtils.splitDuration(mTime - System.currentTimeMillis());
                mBenefitTV.setText(Html.fromHtml("距离结束： <font color=#FF4D4D>" +
                        remainTime[0] +
                        "</font>天<font color=#FF4D4D>" +
                        remainTime[1] +
                        "</font>小时<font color=#FF4D4D>" +
                        remainTime[2] +
                        "</font>分"));
            } else {
                mBenefitTV.setText("活动已结束");
                // Unlike type 1, an ended type-2 activity also shows an expiry toast when the
                // dialog loads.
                ToastUtil.show("此活动已过期");
            }

            mBenefitTV.setVisibility(View.VISIBLE);
        } else {
            // Types other than 1 and 2 hide the time line completely.
            mBenefitTV.setVisibility(View.GONE);
        }

        // The no-avatar icon is both the placeholder and the error image, so a failed or empty URL
        // still shows an avatar.
        Glide.with(getContext())
                .load(mHeaderImageUrl)
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into(mHeadImageIV);
    }

    @OnClick(R.id.active_sign_up_close_iv)
    void closeDialog() {
        // Both the close button and a successful sign-up come through here; the check avoids
        // dismissing a dialog that is missing or already hidden.
        if (getDialog()!=null&&getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cursors are hidden on both inputs before the base class handles the dismissal.
        mNameET.setCursorVisible(false);
        mPhoneET.setCursorVisible(false);

        super.onDismiss(dialog);
    }

    @OnClick(R.id.active_sign_up_tv)
    void signUpFromType() {
        // The untrimmed text is what checkData validates; the trimmed text is what the request
        // sends.
        if (!checkData(mActiveId+"",mNameET.getText().toString(),mPhoneET.getText().toString())) {
            return;
        }

        ActivitySignUpRequest activitySignUpRequest=new ActivitySignUpRequest();
        activitySignUpRequest.setActivityId(mActiveId+"");
        activitySignUpRequest.setName(mNameET.getText().toString().trim());
        activitySignUpRequest.setRoomId(mRoomId);
        activitySignUpRequest.setPhone(mPhoneET.getText().toString().trim());

        RequestManager.getInstance().execute(activitySignUpRequest, new HttpCallback() {
            @Override
            public void onSuccess(Object result, String msg) {
                onSignUpSuccess((HttpResult) result,msg);
            }

            @Override
            public void onError(Object result, String msg) {
                onSignUpError((HttpResult) result,msg);
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("由于网络问题报名失败，请您重试");
            }

            // The dialog closes only on success; errors and failures leave the form open so the
            // user can retry.
            public void onSignUpSuccess(HttpResult httpResult, String msg) {
                ToastUtil.show("报名成功！");
                closeDialog();
            }

            public void onSignUpError(HttpResult httpResult, String msg) {
                if (httpResult != null) {
                    ToastUtil.show(httpResult.getMsg());
                }
            }
        });
    }

    /**
     * Checks run in this order: login, expiry, activity id, name present, name length, phone
     * present, room id, phone format. The first failure shows its toast and returns false.
     */
    private boolean checkData(String activityId, String name, String phone) {
        if (!AccountManager.INSTANCE.isLogin()) {
            ToastUtil.show("先去登陆才可以报名");
            return false;
        }

        // Expiry is measured against the current clock. An mTime of 0 (no model, or a type other
        // than 1 or 2) makes the difference negative, so sign-up is refused.
        if (mTime - System.currentTimeMillis() < 0) {
            // The line is rewritten only while it is shown, so a hidden line for other types stays
            // hidden.
            if (mBenefitTV.isShown()) {
                mBenefitTV.setText("活动已结束");
            }

            ToastUtil.show("此活动已过期");
            return false;
        }

        if (StringUtils.isEmpty(activityId)) {
            ToastUtil.show("信息不完整");
            return false;
        }

        if (StringUtils.isEmpty(name)) {
            ToastUtil.show("姓名不能为空!");
            return false;
        }

        // Length counts chars, so a two-character name passes and one of 21 characters is
        // rejected.
        if (name.length() < 2 || name.length() > 20) {
            ToastUtil.show("姓名应当在2-20字之间");
            return false;
        }

        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show("电话不能为空!");
            return false;
        }

        if (StringUtils.isEmpty(mRoomId)) {
            ToastUtil.show("信息不完整");
            return false;
        }

        if (!isMobile(phone)) {
            ToastUtil.show("电话号码格式不正确");
            return false;
        }

        return true;
    }

    private boolean isMobile(String phone) {
        // Accepts exactly 11 digits starting 13x, 15x except 154, 18x, 170–178 or 147; a number
        // starting 154 fails because [^4] excludes that digit.
        String regx = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147))\\d{8}$";
        return Pattern.compile(regx).matcher(phone).matches();
    }
}
