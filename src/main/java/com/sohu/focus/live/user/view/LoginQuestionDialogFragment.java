/*
 * Shows a cancelable dialog with a hotline button and a password-retrieval button. initView sets
 * the retrieval button's visibility once, from the flag that initDefaultData reads out of the
 * arguments. Each button, and cancel, dismisses the dialog at once. The hotline number is fetched
 * afterwards and dialled when it arrives.
 */
package com.sohu.focus.live.user.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.model.ContactServiceModel;
import com.sohu.focus.live.user.request.ContactServiceRequest;

/**
 * 遇到登录问题弹窗: call the service hotline, or retrieve the password; the latter is hidden where the
 * page is itself one of the retrieval, binding or registering steps (argument
 * login_question_is_fragment_repeat).
 */
public class LoginQuestionDialogFragment extends BaseDialogFragment {

    @BindView(R.id.login_question_forget_password)
    View mForgetPasswordTV;

    private boolean isFragmentRepeat;

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_login_question;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    @Override
    protected void initDefaultData() {
        // Without arguments, or without the key, the flag is false and the retrieval button stays
        // visible.
        isFragmentRepeat = getArguments() != null && getArguments().getBoolean("login_question_is_fragment_repeat", false);
    }

    @Override
    protected void initView() {
        mForgetPasswordTV.setVisibility(isFragmentRepeat ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.login_question_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.login_question_contact_service)
    void contactService() {
        // The application context is taken before dismiss(), so the dialling callback, which may
        // arrive after the dialog is gone, does not need the fragment's activity.
        final Context context = getActivity().getApplicationContext();
        RequestManager.getInstance().execute(new ContactServiceRequest(), new HttpCallback<ContactServiceModel>() {
            @Override
            public void onSuccess(ContactServiceModel model, String msg) {
                // An answer with no data dials nothing and shows nothing.
                if (model.getData() != null) {
                    StringUtils.callPhone(context, model.getData().getHotline());
                }
            }
        });
        dismiss();
    }

    @OnClick(R.id.login_question_forget_password)
    void forgetPassword() {
        // Only a LoginNativeActivity host can push the first retrieval step; from any other host
        // the tap just closes the dialog.
        if (getActivity() instanceof LoginNativeActivity) {
            ((LoginNativeActivity) getActivity()).addFragment(new RetrievePasswordFirstStepFragment(),
                    RetrievePasswordFirstStepFragment.FRAGMENT_TAG, true);
        }
        dismiss();
    }
}
