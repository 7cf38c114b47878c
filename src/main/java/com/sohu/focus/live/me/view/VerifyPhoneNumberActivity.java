/*
 * Walks the user through cancelling the account. The mobile field starts with the account's number
 * and an image code loads at once. The SMS button sends the number, the typed image code and its
 * imgKey to get an SMS code; a sent code locks that button for a 60-second countdown, and a
 * refused one loads a new image code. Submit sends the number and SMS code as a
 * CancelAccountRequest; on success the app logs out, opens CancelAccountResultActivity with the
 * success type and closes. onDestroy stops the timer and cancels every request tagged with TAG.
 */
package com.sohu.focus.live.me.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;

import com.sohu.focus.live.LoginUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.databinding.ActivityVerifyPhoneNumberBinding;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernal.imageloader.ImageLoaderBuilder;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.request.CancelAccountRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.request.VerifyCodeRequest;
import com.sohu.focus.live.wallet.listener.SimpleTextWatcher;
import com.sohu.focus.live.widget.DynamicStateTextView;

import java.util.Random;

/**
 * Second step of cancelling the account: the account's mobile number proves the owner by an SMS
 * code (asked for with an image code); the server then cancels the account, the app logs out and
 * shows the result.
 */
public class VerifyPhoneNumberActivity extends FocusBaseFragmentActivity {

    /**
     * Tag of both requests here, so onDestroy cancels them together.
     */
    private static final String TAG = VerifyPhoneNumberActivity.class.getSimpleName();
    private static final int VERIFY_TYPE_CANCEL_ACCOUNT = 2;

    private ActivityVerifyPhoneNumberBinding binding;
    /**
     * Key of the image code now shown; it travels with the typed code in getSmsCode, so each new
     * image gets a new key.
     */
    private int imgKey;
    /**
     * Null until the first SMS code is sent; set each time a countdown starts.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyPhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.applyDefaultStyle();
        binding.verifyMessagePhoneNum.setText(AccountManager.INSTANCE.getUserMobile());
        // The number is editable and cleared on tap; every request reads the field through
        // mobile(), not the account's stored number.
        binding.verifyMessagePhoneClear.setOnClickListener(v -> binding.verifyMessagePhoneNum.setText(""));
        binding.verifyMessageImageCodeGet.setOnClickListener(v -> loadImageCode());
        binding.verifyMessageSmsGet.setOnClickListener(v -> getSmsCode());
        binding.verifySubmitButton.setOnClickListener(v -> submit());
        binding.verifyMessageSmsEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit's state follows whether the SMS field holds non-blank text; submit()
                // checks the same again before sending.
                boolean entered = s.toString().trim().length() > 0;
                binding.verifySubmitButton.setDynamicState(entered ? DynamicStateTextView.DYNAMIC_STATE_OPEN
                        : DynamicStateTextView.DYNAMIC_STATE_CLOSE, entered);
            }
        });
        loadImageCode();
    }

    private void loadImageCode() {
        // nextInt(89999) gives 0 to 89998, so the key runs from 10000 to 99998; the image URL
        // carries it, and getSmsCode sends the same key with the typed code.
        imgKey = new Random().nextInt(89999) + 10000;
        ImageLoader.with(this).asBitmap().placeholder(R.drawable.login_img_code_refresh)
                .load(LoginUrls.getApiHost() + "api/user/imgcode?imgKey=" + imgKey)
                .into(new ImageLoaderBuilder.OnBitmapLoadedListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // A null bitmap means the load failed; the view keeps what it showed and a
                        // toast says so.
                        if (bitmap != null) {
                            binding.verifyMessageImageCodeGet.setImageBitmap(bitmap);
                        } else {
                            ToastUtil.show(getString(R.string.image_code_load_failed));
                        }
                    }
                });
    }

    private String mobile() {
        // Trimmed so spaces around the typed number neither fail isPhoneNumber nor reach the
        // server.
        return String.valueOf(binding.verifyMessagePhoneNum.getText()).trim();
    }

    private void getSmsCode() {
        // An invalid number stops here, with no request and no new image code.
        if (!StringUtils.isPhoneNumber(mobile())) {
            ToastUtil.show(getString(R.string.wrong_phone_number));
            return;
        }
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setTag(TAG);
        request.setMobile(mobile());
        request.setType(VERIFY_TYPE_CANCEL_ACCOUNT);
        request.setImageCode(imgKey, String.valueOf(binding.verifyMessageImgCodeEt.getText()).trim());
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data, String msg) {
                ToastUtil.show(getString(R.string.verify_code_has_send));
                startCountDown();
            }

            @Override
            public void onFailure(HttpResult data, String msg) {
                ToastUtil.show(msg);
                // Any refusal loads a fresh image code with a new key, so the next try is not made
                // against the one just used.
                loadImageCode();
            }
        });
    }

    private void startCountDown() {
        binding.verifyMessageSmsGet.setEnabled(false);
        // Runs 60 s in 1 s ticks; the button shows the whole seconds left, so 59999 ms shows as
        // 59, and it stays disabled until onFinish restores its label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.verifyMessageSmsGet.setText(getString(R.string.retry_get_captcha_format, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.verifyMessageSmsGet.setEnabled(true);
                binding.verifyMessageSmsGet.setText(R.string.login_get_message_code);
            }
        }.start();
    }

    private void submit() {
        String captcha = String.valueOf(binding.verifyMessageSmsEt.getText()).trim();
        // A blank code sends nothing and shows nothing.
        if (StringUtils.isEmpty(captcha)) {
            return;
        }
        // Every outcome below dismisses this progress.
        showProgress();
        CancelAccountRequest request = new CancelAccountRequest(mobile(), captcha);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data, String msg) {
                dismissProgress();
                // The local login is dropped before the result page opens, and finish() then takes
                // this step off the back stack.
                AccountManager.INSTANCE.logout(VerifyPhoneNumberActivity.this, false);
                Intent intent = new Intent(VerifyPhoneNumberActivity.this, CancelAccountResultActivity.class);
                intent.putExtra(CancelAccountResultActivity.TYPE_RESULT, CancelAccountResultActivity.TYPE_RESULT_CANCEL_SUCCESS);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(BaseModel data, String msg) {
                dismissProgress();
                ToastUtil.show(msg);
            }

            @Override
            public void onError(Throwable e) {
                // A network error only hides the progress; no message is shown.
                dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without this the timer would keep ticking into the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        RequestManager.getInstance().cancel(TAG);
        super.onDestroy();
    }
}
