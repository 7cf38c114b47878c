/*
 * Base for the login screens' fragments. onCreateView inflates the layout a subclass names, binds
 * its annotated views, then runs the subclass's data setup and view setup in that order, and
 * onResume forwards to an overridable onPageResume. It also supplies shared helpers: a login
 * question dialog, access to the host activity's LoginPresenter, a text watcher and a focus
 * listener that each carry an integer input id, and loading of an image verification code into an
 * ImageView. Here onInputChanged does nothing and isInputValid accepts everything until a subclass
 * overrides them.
 */
package com.sohu.focus.live.user.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.LoginUrls;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernal.imageloader.ImageLoaderBuilder;
import com.sohu.focus.live.user.presenter.login.LoginPresenter;

/**
 * Description : 登录Fragment
 */

public abstract class BaseLoginFragment extends FocusBaseFragment {
    protected static final String LOG_TAG = BaseLoginFragment.class.getSimpleName();
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initData and initViews so the subclass's annotated view fields are
        // already set when they run.
        ButterKnife.bind(this, rootView);
        initData();
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    protected void onPageResume() {

    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();

    /**
     * 显示遇到登录问题弹窗
     */
    protected void showLoginQuestionDialog() {
        LoginQuestionDialogFragment loginQuestionDialogFragment = new LoginQuestionDialogFragment();
        Bundle bundle = new Bundle();
        // The flag is true only for the two password retrieval steps, mobile binding and
        // registration, and it reaches the dialog through its arguments.
        if (this instanceof RetrievePasswordFirstStepFragment || this instanceof RetrievePasswordSecondStepFragment
            || this instanceof BindMobileFragment || this instanceof AccountRegisteredFragment){
            bundle.putBoolean("login_question_is_fragment_repeat", true);
        }else{
            bundle.putBoolean("login_question_is_fragment_repeat", false);
        }
        loginQuestionDialogFragment.setArguments(bundle);
        loginQuestionDialogFragment.show(getChildFragmentManager(), LOG_TAG);
    }

    /**
     * 获取LoginPresenter
     */
    protected LoginPresenter getLoginPresenter() {
        // Returns null when no activity reference is held, it has been cleared, or its presenter
        // is not yet set, so callers check for null before use.
        if (mActivityRef == null || mActivityRef.get() == null
            || ((LoginNativeActivity) mActivityRef.get()).getPresenter() == null){
            return null;
        }
        return ((LoginNativeActivity) mActivityRef.get()).getPresenter();
    }

    //各登录Fragment输入值改变后回调
    class IdTextWatcher implements TextWatcher {
        private int inputId;

        IdTextWatcher(int inputId) {
            this.inputId = inputId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the finished text is reported; inputId tells the subclass which field changed.
            onInputChanged(s, inputId);
        }
    }

    protected void onInputChanged(Editable s, int inputId) {

    }

    /**
     * The default accepts any input; overrides validate and report problems themselves.
     */
    protected boolean isInputValid() {
        return true;
    }

    //加载图形验证码
    protected void loadImageCode(int imgKey, final ImageView imageCodeIV) {
        // The key becomes a query parameter, e.g. imgKey 12345 requests
        // api/user/imgcode?imgKey=12345 on the API host; the caller keeps the key to send along
        // with the code the user types.
        String imgUrl = LoginUrls.getApiHost() + "api/user/imgcode?imgKey=" + imgKey;
        ImageLoader.with(getActivity()).asBitmap().placeholder(R.drawable.login_img_code_refresh).load(imgUrl).into(
            new ImageLoaderBuilder.OnBitmapLoadedListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // The load finishes asynchronously; if the fragment has left its activity in
                    // the meantime, touching the view or calling getString would fail, so the
                    // result is dropped.
                    if (getActivity() == null || !isAdded() || isDetached()){
                        return;
                    }
                    // A null bitmap counts as a failed load: the refresh placeholder is restored
                    // and a toast tells the user.
                    if (bitmap != null) {
                        imageCodeIV.setImageBitmap(bitmap);
                    } else {
                        imageCodeIV.setImageResource(R.drawable.login_img_code_refresh);
                        ToastUtil.show(getString(R.string.image_code_load_failed));
                    }
                }
            });
    }

    protected class InputFocusListener implements View.OnFocusChangeListener {
        private int inputId;

        public InputFocusListener(int inputId) {
            this.inputId = inputId;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus changes are reported only under LoginNativeActivity: gaining focus passes this
            // field's id to the controller, losing it clears the controller's focus state.
            if (getMyActivity() != null && getMyActivity() instanceof LoginNativeActivity) {
                if (hasFocus) {
                    ((LoginNativeActivity) getMyActivity()).getInputFocusController().onInputFocused(inputId);
                } else {
                    ((LoginNativeActivity) getMyActivity()).getInputFocusController().onInputFocusCleared();
                }
            }
        }
    }

}
