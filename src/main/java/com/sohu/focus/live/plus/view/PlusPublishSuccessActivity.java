/*
 * Confirmation page shown after a successful submit. It sets the title from the plus_publish_title
 * extra and offers a button that returns to MainActivity.
 */
package com.sohu.focus.live.plus.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.uiframework.StandardTitle;

/**
 * 提交成功页
 */
public class PlusPublishSuccessActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.plus_success_title) StandardTitle title;




    @OnClick(R.id.plus_back_home)
    void goBackHome(){
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing
        // MainActivity and delivers this intent to that instance instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_publish_success);
        ButterKnife.bind(this);

        // If the extra is absent, null is passed to setTitleText.
        String titleStr = getIntent().getStringExtra("plus_publish_title");
        title.setTitleText(titleStr);
        title.applyDefaultStyle();
    }



}
