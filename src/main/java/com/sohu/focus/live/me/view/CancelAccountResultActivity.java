/*
 * Shows the outcome of an account cancellation, chosen by the TYPE_RESULT intent extra: success,
 * or one of three reasons that block it, each with its own icon and text. Leaving the success
 * screen, by the title's back button or the system back key, goes to MainActivity in "normal"
 * mode. Leaving a failure screen just finishes it and returns to the previous screen. Only the
 * live-broadcast reason shows the delete-video link, which also opens MainActivity.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.uiframework.StandardTitle;

public class CancelAccountResultActivity extends FocusBaseFragmentActivity {
    /**
     * Intent extra key; its values are the four TYPE_RESULT_* constants below.
     */
    public static final String TYPE_RESULT = "cancel_account_result_type";
    /**
     * CancelAccountActivity sends 1, 2 or 3; 4 also serves as the default when the extra is
     * missing.
     */
    public static final int TYPE_RESULT_CANCEL_SUCCESS = 4;
    public static final int TYPE_RESULT_HAS_LIVING = 3;
    public static final int TYPE_RESULT_SALES_PERMISSION = 2;
    public static final int TYPE_RESULT_PHONE_UNBIND = 1;
    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.result_image)
    ImageView resultImage;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.result_delete_video)
    TextView deleteVideo;
    private int resultType = TYPE_RESULT_CANCEL_SUCCESS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account_result);
        ButterKnife.bind(this);
        // An intent without the extra is shown as a successful cancellation.
        resultType = getIntent().getIntExtra(TYPE_RESULT, TYPE_RESULT_CANCEL_SUCCESS);
        initView();
    }

    private void initView() {
        title.applyDefaultStyle();
        // Same rule as onBackPressed, so both ways back behave alike.
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultType == TYPE_RESULT_CANCEL_SUCCESS) {
                    MainActivity.naviToMain(mContext, "normal");
                } else {
                    finish();
                }
            }
        });
        // Values outside 1 to 4 leave the layout's own image and text.
        switch (resultType) {
            case TYPE_RESULT_PHONE_UNBIND:
                resultImage.setImageResource(R.drawable.icon_cancel_account_failed);
                resultText.setText(getString(R.string.unbind_mobile_phone));
                break;

            case TYPE_RESULT_SALES_PERMISSION:
                resultImage.setImageResource(R.drawable.icon_cancel_account_failed);
                resultText.setText(getString(R.string.has_sales_permission));
                break;

            case TYPE_RESULT_HAS_LIVING:
                resultImage.setImageResource(R.drawable.icon_cancel_account_failed);
                resultText.setText(getString(R.string.has_living_to_delete));
                // The delete-video link is made visible only for this reason.
                deleteVideo.setVisibility(View.VISIBLE);
                break;

            case TYPE_RESULT_CANCEL_SUCCESS:
                resultImage.setImageResource(R.drawable.icon_cancel_account_success);
                resultText.setText(R.string.cancel_success);
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.result_delete_video)
    void deleteVideo() {
        MainActivity.naviToMain(mContext, "normal");
    }

    @Override
    public void onBackPressed() {
        if (resultType == TYPE_RESULT_CANCEL_SUCCESS) {
            MainActivity.naviToMain(mContext, "normal");
        } else {
            finish();
        }
    }
}
