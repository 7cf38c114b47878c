/*
 * Two-step anchor verification screen. The first fragment supplies name, phone, code, ID number
 * and an ID image; the second supplies a rank and up to two certificate photos. The activity swaps
 * between the steps by hiding and showing them, driven by the fragments' onNextStep,
 * onPreviousStep and onSubmit callbacks. Submitting uploads the images first, then sends the form
 * with the returned image URLs and opens the result screen on success. Activity and permission
 * results go only to the step on screen.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernal.imageloader.upload.UploadCallback;
import com.sohu.focus.live.kernal.imageloader.upload.UploadItem;
import com.sohu.focus.live.kernal.imageloader.upload.ImageUploader;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.player.model.AnchorAuthInfo;
import com.sohu.focus.live.me.view.authentication.AuthResultActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

import java.util.ArrayList;
import java.util.List;

public class AnchorAuthActivity extends FocusBaseFragmentActivity implements AuthStep1Fragment.NextStepListener, AuthStep2Fragment.StepCallback {

    @BindView(R.id.title)
    StandardTitle title;

    /**
     * These tags are used when adding the steps and to find restored copies after recreation.
     */
    private final String step1Tag = "step1";
    private final String step2Tag = "step2";

    private AuthStep1Fragment step1Fragment;
    private AuthStep2Fragment step2Fragment;
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_auth);
        ButterKnife.bind(this);
        title.resetToDefault();

        // After recreation the manager restores the old step fragments. Removing them stops
        // initFragments from stacking fresh copies over them in the container, and the queued
        // transactions run in order, so the removals happen before the add.
        if(savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(step1Tag);
            if (fragment != null && !fragment.isDetached()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag(step2Tag);
            if (fragment2 != null && !fragment2.isDetached()) {
                getSupportFragmentManager().beginTransaction().remove(fragment2).commit();
            }
        }

        initFragments();
        new StatusBarTinter(this).setStatusBarColor(R.color.white);
    }

    private void initFragments() {
        step1Fragment = new AuthStep1Fragment();
        // Created here but added to the container only on the first switch to step 2.
        step2Fragment = new AuthStep2Fragment();
        currentFragment = step1Fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, currentFragment, step1Tag).commit();
    }

    private void switchFragment(Fragment targetFragment) {
        // Switching to the step already shown does nothing.
        if(currentFragment == targetFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(!targetFragment.isAdded()) {
            // The tag is chosen by type so the recreation lookup in onCreate can find this
            // fragment.
            transaction.hide(currentFragment).add(R.id.fragment_container, targetFragment, targetFragment instanceof AuthStep1Fragment ? step1Tag : step2Tag);
            transaction.commit();
        } else {
            transaction.hide(currentFragment).show(targetFragment).commit();
        }
        currentFragment = targetFragment;
    }

    @Override
    public void onNextStep() {
        switchFragment(step2Fragment);
    }

    @Override
    public void onPreviousStep() {
        switchFragment(step1Fragment);
    }

    @Override
    public void onSubmit() {

        // The progress indicator is dismissed on upload failure or when the server responds.
        showProgress();

        // The ID image is always added first with type "id", and each certificate file only if it
        // is non-null and exists, so the list holds one to three items.
        List<UploadItem> uploadItems = new ArrayList<>(3);
        uploadItems.add(new UploadItem(step1Fragment.imageFile, "id"));
        if(step2Fragment.photo1File != null && step2Fragment.photo1File.exists()) {
            uploadItems.add(new UploadItem(step2Fragment.photo1File, "cert"));
        }
        if(step2Fragment.photo2File != null && step2Fragment.photo2File.exists()) {
            uploadItems.add(new UploadItem(step2Fragment.photo2File, "cert"));
        }
        ImageUploader.with(FocusApplication.getInstance())
                .create()
                .setCallback(new UploadCallback() {
                    @Override
                    public void onSuccess(List<UploadItem> items) {
                        // Only after every upload succeeds is the form sent, using the uploaded
                        // items' urls.
                        submitForm(items);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // An upload failure only logs and hides progress, so the user remains on
                        // step 2 and can submit again.
                        Logger.getInstance().debug(new Throwable(e));
                        dismissProgress();
                    }
                })
                .upload(uploadItems);
    }

    private void submitForm(List<UploadItem> items) {
        AnchorAuthInfo authInfo = new AnchorAuthInfo();
        authInfo.setRealName(step1Fragment.realName.getText().toString());
        // Phone and code are set only when typed, so empty input leaves them unset in the request.
        if(StringUtils.isNotEmpty(step1Fragment.phone.getText().toString()))
            authInfo.setPhone(step1Fragment.phone.getText().toString());
        if(StringUtils.isNotEmpty(step1Fragment.code.getText().toString()))
            authInfo.setCode(step1Fragment.code.getText().toString());
        authInfo.setIdNumber(step1Fragment.idEdit.getText().toString());
        authInfo.setRank(step2Fragment.rank.getText().toString());
        authInfo.setUserId(AccountManager.INSTANCE.getUserId());
        // Routes by type: the "id" item becomes the ID photo and each "cert" item is appended, so
        // two certificates give two entries.
        for (UploadItem item : items) {
            if (item.type.equals("id")) {
                authInfo.setIdPhoto(item.url);
            } else if (item.type.equals("cert")) {
                authInfo.addCertPhoto(item.url);
            }
        }
        RequestManager.getInstance().execute(authInfo, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data, String errorType) {
                dismissProgress();
                ToastUtil.show("成功提交申请");
                Intent intent = new Intent(AnchorAuthActivity.this,AuthResultActivity.class);
                // The result screen gets 100107 under its AUTH_RESULT_CODE key, and finish removes
                // this form from the back stack.
                intent.putExtra(AuthResultActivity.AUTH_RESULT_CODE, 100107);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(HttpResult data, String errorType) {
                dismissProgress();
                // A failure with no body hides progress without a message.
                if(data != null) {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                dismissProgress();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on step 2 returns to step 1 instead of leaving; on step 1 it falls through to the
        // default handling.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if(currentFragment == step2Fragment) {
                    switchFragment(step1Fragment);
                    // Returning without calling super keeps the activity from closing.
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible step receives the result; a hidden step never sees it.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded to the visible step without calling super.
        currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
