/*
 * Shows a feedback form with a message and an optional contact, and posts it to the server. A text
 * watcher on the message field keeps a bit mask in access that enables the submit button only
 * while the message is non-empty. On click, the contact and trimmed message are checked again, and
 * a FeedbackModel is filled with city, contact, content, platform and app version. The request is
 * sent tagged with the class name. Success swaps the form for the success layout, and onDestroy
 * cancels any pending request by the same tag.
 */
package com.sohu.focus.live.feedback.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.feedback.api.FeedbackRequest;
import com.sohu.focus.live.feedback.model.FeedbackModel;
import com.sohu.focus.live.feedback.model.FeedbackResModel;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.StandardTitle;

public class FeedBackActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.title) StandardTitle title;
    @BindView(R.id.msg) EditText msgEdit;
    @BindView(R.id.contact) EditText contactEdit;
    @BindView(R.id.feedback) Button feedbackBtn;
    @BindView(R.id.container) LinearLayout submitLayout;
    @BindView(R.id.submit_success_layout) LinearLayout submitSuccessLayout;

    private final String TAG = FeedBackActivity.class.getSimpleName();
    // 0 表示所有条件都满足，可以提交
    private int access = 1;
    /**
     * Bit of access owned by the message field.
     */
    private static final int CONTENT_ACCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        ButterKnife.bind(this);
        title.resetToDefault();
        initWatcher();
    }

    private void initWatcher(){
        msgEdit.addTextChangedListener(new ContentWatcher(CONTENT_ACCESS));
    }

    /**
     * Only a transition across zero changes the button: 1→0 turns it bright red and enables it,
     * 0→1 dims and disables it, and 1→1 or 0→0 leaves it untouched.
     */
    private void changeBtnStatus(int previous,int after){
        if(previous!=0 && after==0){
            feedbackBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_red));
            feedbackBtn.setEnabled(true);
        }else if(previous==0 && after!=0){
            feedbackBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_light_red));
            feedbackBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.feedback)
    void feedback() {
        if(!isValid()){
            ToastUtil.show(getString(R.string.feed_back_invalid));
            return;
        }

        // Trimmed so whitespace-only text is rejected, even though the watcher enabled the button
        // for it.
        if(StringUtils.isEmpty(msgEdit.getText().toString().trim())){
            ToastUtil.show(getString(R.string.feed_back_msg_error));
            return;
        }

        // Each of the three callbacks below dismisses this progress.
        showProgress();
        FeedbackModel model = new FeedbackModel();

        model.cityId = FocusApplication.getInstance().getCurrentCityId();
        model.contact = contactEdit.getText().toString();
        model.content = msgEdit.getText().toString();
        model.from = FeedbackModel.FEEDBACK_FROM_APP;
        model.url = "AndroidV" + StringUtils.getVersionName(this);

        FeedbackRequest request = new FeedbackRequest();
        // The tag is what onDestroy cancels by.
        request.setTag(TAG);
        request.setModel(model);
        RequestManager.getInstance().execute(request, new HttpCallback<FeedbackResModel>() {
            @Override
            public void onSuccess(FeedbackResModel data, String from) {
                dismissProgress();
                submitSuccessLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgress();
            }

            @Override
            public void onFailure(FeedbackResModel data, String from) {
                dismissProgress();
                if(data != null){
                    ToastUtil.show(data.getMsg());
                }
            }
        });
    }

    /**
     * An empty contact passes; a non-empty one must look like an email address or a phone number.
     */
    private boolean isValid(){
        return contactEdit.getText().toString().equals("") || StringUtils.isEmail(contactEdit.getText().toString()) || StringUtils.isPhoneNumber(contactEdit.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(TAG);
    }

    class ContentWatcher implements TextWatcher {

        /**
         * The bit this watcher sets in access while its field is empty and clears otherwise.
         */
        private int flag;
        public  ContentWatcher(int flag){
            this.flag = flag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(StringUtils.isEmpty(s.toString())){
                // Arguments evaluate left to right, so the first is access before the update and
                // the second is the value after OR-ing the bit in, e.g. 0 then 1, which disables
                // the button.
                changeBtnStatus(access,access |= flag);
            }else {
                // AND-NOT clears the bit: with access 1 and flag 1 the result is 0, so
                // changeBtnStatus(1, 0) enables the button.
                changeBtnStatus(access,access &=~flag);
            }
        }
    }
}
