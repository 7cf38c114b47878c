/*
 * Screen where the user types a reply to a comment and sends it. sendReply trims the text and
 * refuses an empty one. It then sends a CommentReplyApi, with the comment id from the launching
 * intent and the current user id, through RequestManager under TAG. A success returns RESULT_OK
 * and closes the screen, while a failure keeps it open with a toast. onDestroy cancels any request
 * under that tag.
 */
package com.sohu.focus.live.building.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.api.CommentReplyApi;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.AccountManager;

/**
 * Writes a reply to the comment "extra_build_comment_id"; a sent reply closes the screen with a
 * result, which makes the comment's screen reload its replies.
 */
public class BuildWriteCommentReplyActivity extends FocusBaseFragmentActivity {

    private static final String TAG = BuildWriteCommentReplyActivity.class.getSimpleName();

    private EditText replyEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_write_comment_reply);
        replyEdit = findViewById(R.id.reply_edite);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        findViewById(R.id.btn_reply).setOnClickListener(v -> sendReply());
    }

    private void sendReply() {
        // Trimmed so that a reply of only spaces counts as empty and is not sent.
        String reply = replyEdit.getText().toString().trim();
        if (StringUtils.isEmpty(reply)) {
            ToastUtil.show("请输入回复内容");
            return;
        }
        // The comment id comes from the intent extra; if the extra is missing, null is passed
        // here.
        CommentReplyApi api = new CommentReplyApi(getIntent().getStringExtra("extra_build_comment_id"),
                AccountManager.INSTANCE.getUserId(), reply);
        // The tag lets onDestroy cancel this request if the screen closes before the answer comes.
        api.setTag(TAG);
        showProgress();
        RequestManager.getInstance().execute(api, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data, String msg) {
                dismissProgress();
                // RESULT_OK with an empty intent is all the caller gets; it carries no data about
                // the reply.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onFailure(HttpResult data, String msg) {
                dismissProgress();
                // The server's message is shown as it comes, and the typed text stays in the box
                // for another try.
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgress();
                ToastUtil.show("回复失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still tagged TAG before the activity is torn down.
        RequestManager.getInstance().cancel(TAG);
        super.onDestroy();
    }
}
