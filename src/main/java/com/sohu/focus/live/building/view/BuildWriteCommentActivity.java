/*
 * Lets the user rate a building in five categories and write a text review, then posts it with
 * BuildCommentApi. Each rating change updates that category's label and the average grade, and
 * each text change updates the character count. Both kinds of change recolour the submit layout to
 * show whether every field is filled. A submit click validates the input, copies it into mApi and
 * sends it; on success it posts an RxBus event and finishes. A touch listener gives the text field
 * focus and decides whether it or the enclosing ScrollView handles scrolling.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.api.BuildCommentApi;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;

public class BuildWriteCommentActivity extends FocusBaseFragmentActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    private static final String TAG = BuildWriteCommentActivity.class.getSimpleName();

    @BindView(R.id.title)
    StandardTitle title;

    @BindView(R.id.comment_num)
    TextView commentNum;

    @BindView(R.id.grade)
    TextView grade;

    @BindView(R.id.commit_comment_layout)
    LinearLayout writeCommentLayout;

    @BindView(R.id.house_price_rb)
    RatingBar housePriceRB;

    @BindView(R.id.house_district_rb)
    RatingBar houseDistrictRB;

    @BindView(R.id.house_traffic_rb)
    RatingBar houseTrafficRB;

    @BindView(R.id.house_mating_rb)
    RatingBar houseMatingRB;

    @BindView(R.id.house_environment_rb)
    RatingBar houseEnvironmentRB;

    @BindView(R.id.house_price_score)
    TextView housePriceScore;

    @BindView(R.id.house_district_score)
    TextView houseDistrictScore;

    @BindView(R.id.house_traffic_score)
    TextView houseTrafficScore;

    @BindView(R.id.house_mating_score)
    TextView houseMatingScore;

    @BindView(R.id.house_environment_score)
    TextView houseEnvironmentScore;

    @BindView(R.id.comment_text_info)
    EditText commentTextInfo;

    @BindView(R.id.comment_scroll_view)
    ScrollView scrollView;

    /**
     * After every edit, recolours the submit layout and shows the current text length.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkEidte();
            if (commentTextInfo != null && commentTextInfo != null) {
                // The count is the number of chars in the field; for example, "hello" shows "5".
                commentNum.setText(editable.length() + "");

            }
        }
    };


    /**
     * Created once in initView; onClick overwrites all its rating, comment and user fields before
     * each submit.
     */
    BuildCommentApi mApi;

    private String projectId;

    /**
     * Set only when checkCommentVailable succeeds, and read by onClick right after that call; the
     * text is stored unchanged.
     */
    private String encodeCommentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_build_comment);
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    private void initTitle() {
        title.setTitleText("写点评");
        title.applyDefaultStyle();
    }

    private void initView() {
        housePriceRB.setOnRatingBarChangeListener(this);
        houseDistrictRB.setOnRatingBarChangeListener(this);
        houseTrafficRB.setOnRatingBarChangeListener(this);
        houseMatingRB.setOnRatingBarChangeListener(this);
        houseEnvironmentRB.setOnRatingBarChangeListener(this);
        scrollView.setOnTouchListener(new CommentTouchListener());
        commentTextInfo.setOnTouchListener(new CommentTouchListener());
        commentTextInfo.addTextChangedListener(mTextWatcher);
        writeCommentLayout.setOnClickListener(this);
        // The "buildingId" extra becomes the project id for every submit from this screen; a
        // missing extra gives null.
        projectId = getIntent().getStringExtra("buildingId");
        mApi = new BuildCommentApi();
        mApi.setTag(TAG);
        mApi.setProjectId(projectId);
        commentNum.setText("" + 0);


    }

    /**
     * Maps whole-star values 1 to 5 to their label resources; any other value, such as 0 for a
     * cleared bar, gives an empty label.
     */
    private String getScoreContent(int score) {
        if (score == 1) {
            return getResources().getString(R.string.ratingbar_one);
        }
        if (score == 2) {
            return getResources().getString(R.string.ratingbar_two);
        }

        if (score == 3) {
            return getResources().getString(R.string.ratingbar_three);
        }
        if (score == 4) {
            return getResources().getString(R.string.ratingbar_four);
        }
        if (score == 5) {
            return getResources().getString(R.string.ratingbar_five);
        }

        return "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_comment_layout:
                // Nothing is sent unless validation passes; each rating goes out as the float's
                // string form, so 4 stars becomes "4.0".
                if (checkCommentVailable()) {
                    mApi.setHousePrice("" + housePriceRB.getRating());
                    mApi.setDistrict("" + houseDistrictRB.getRating());
                    mApi.setTraffic("" + houseTrafficRB.getRating());
                    mApi.setMating("" + houseMatingRB.getRating());
                    mApi.setEnvironment("" + houseEnvironmentRB.getRating());
                    mApi.setComment(encodeCommentStr);
                    mApi.setUserId(AccountManager.INSTANCE.getUserId());
                    commitCommentData();
                }

                break;
            default:
        }

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Changing a rating hides the soft keyboard.
        softKeyWordShow(false);
        switch (ratingBar.getId()) {
            case R.id.house_price_rb:
                // The cast drops the fraction, so a rating of 3.5 gets the three-star label.
                housePriceScore.setText(getScoreContent((int) rating));
                break;
            case R.id.house_district_rb:
                houseDistrictScore.setText(getScoreContent((int) rating));
                break;
            case R.id.house_traffic_rb:
                houseTrafficScore.setText(getScoreContent((int) rating));
                break;
            case R.id.house_mating_rb:
                houseMatingScore.setText(getScoreContent((int) rating));
                break;
            case R.id.house_environment_rb:
                houseEnvironmentScore.setText(getScoreContent((int) rating));
                break;
            default:
        }

        // Unrated bars count as 0 in this average. For example, 5, 4, 3, 4, 4 gives 20 / 5 = 4.0,
        // while one 5 with four unrated bars gives 1.0.
        float score = (housePriceRB.getRating() + houseDistrictRB.getRating() + houseTrafficRB.getRating() + houseMatingRB.getRating() + houseEnvironmentRB.getRating()) / 5;

        grade.setText("" + score);
        checkEidte();
    }

    /**
     * Checks run in order and the first failure toasts and returns false. Every rating must be in
     * (0, 5], and the text must be 10 to 200 chars inclusive. The same message is used for any
     * unrated category.
     */
    private boolean checkCommentVailable() {
        if (housePriceRB.getRating() <= 0 || housePriceRB.getRating() > 5) {
            ToastUtil.show("您尚未对楼盘评分");
            return false;
        }

        if (houseDistrictRB.getRating() <= 0 || houseDistrictRB.getRating() > 5) {
            ToastUtil.show("您尚未对楼盘评分");
            return false;
        }

        if (houseTrafficRB.getRating() <= 0 || houseTrafficRB.getRating() > 5) {
            ToastUtil.show("您尚未对楼盘评分");
            return false;
        }

        if (houseMatingRB.getRating() <= 0 || houseMatingRB.getRating() > 5) {
            ToastUtil.show("您尚未对楼盘评分");
            return false;
        }

        if (houseEnvironmentRB.getRating() <= 0 || houseEnvironmentRB.getRating() > 5) {
            ToastUtil.show("您尚未对楼盘评分");
            return false;
        }
        if (commentTextInfo.getText().toString().length() < 10) {
            ToastUtil.show("评价内容请不要小于10个字");
            return false;
        }
        if (commentTextInfo.getText().toString().length() > 200) {
            ToastUtil.show("评价内容请不要大于200字");
            return false;
        }

        encodeCommentStr = "" + commentTextInfo.getText();

        return true;

    }

    /**
     * The submit layout turns red only when the text is non-empty and all five bars are rated.
     * This changes colour only: clicks still go to onClick, and checkCommentVailable decides
     * whether anything is sent.
     */
    private void checkEidte() {
        if (commentTextInfo.length() > 0 && housePriceRB.getRating() > 0 && houseDistrictRB.getRating() > 0 && houseTrafficRB.getRating() > 0 && houseMatingRB.getRating() > 0 && houseEnvironmentRB.getRating() > 0) {
            writeCommentLayout.setBackgroundResource(R.color.standard_red);
        } else {
            writeCommentLayout.setBackgroundResource(R.color.guide_text_color);
        }
    }

    private void commitCommentData() {
        // Each callback path (success, error and failure) dismisses this progress.
        showProgress();
        RequestManager.getInstance().execute(mApi, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data, String tag) {
                handleCommitSuccess(data, tag);
            }

            @Override
            public void onError(HttpResult data, String tag) {
                handleCommitError(data, tag);
            }

            public void handleCommitSuccess(HttpResult data, String tag) {
                dismissProgress();
                // Calls getMsg on data with no null check.
                System.out.println(data.getMsg());
                ToastUtil.show("评论提交成功");
                // The event is posted before finish so subscribers to this tag learn that a new
                // comment exists.
                sendEventBus();
                finish();

            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgress();
                ToastUtil.show("评论提交失败");
            }

            public void handleCommitError(HttpResult data, String tag) {
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
                dismissProgress();

            }
        });
    }

    private void sendEventBus() {
        RxEvent rxEvent = new RxEvent();
        rxEvent.setTag("tag_event_new_comment_for_update");
        RxBus.getInstance().post(rxEvent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the submit request by TAG when the screen goes away.
        RequestManager.getInstance().cancel(TAG);
    }

    /***
     * 软件盘是否弹出
     **/
    private void softKeyWordShow(boolean flag) {
        // Nothing happens while mContext is null; flag true forces the keyboard up, false hides it
        // from the text field's window.
        if (null != mContext) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (flag) {
                imm.showSoftInput(commentTextInfo, InputMethodManager.SHOW_FORCED);
            } else {
                imm.hideSoftInputFromWindow(commentTextInfo.getWindowToken(), 0);
            }
        }
    }

    private class CommentTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Handles down, move and up events. It returns false so the touched view still does
            // its own handling, such as scrolling and placing the cursor.
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE
                    || event.getAction() == MotionEvent.ACTION_UP) {
                // The ScrollView uses this same listener, but only touches on the text field
                // change focus or scroll ownership.
                if (view.getId() == R.id.comment_text_info) {
                    commentTextInfo.setFocusableInTouchMode(true);
                    commentTextInfo.setFocusable(true);
                    commentTextInfo.requestFocus();
                    // let the text field scroll itself once it has more than six lines
                    if (commentTextInfo.getLineCount() > 6) {
                        // With more than six lines, the parent is told not to intercept the
                        // gesture, so the field scrolls its own text. Otherwise the parent
                        // ScrollView takes the gesture back.
                        commentTextInfo.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        commentTextInfo.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }

            return false;
        }
    }
}
