/*
 * Shows the about page: it sets the layout, binds the title and logo fields through ButterKnife,
 * and makes the title's back button finish the activity. init and onDestroy add nothing beyond
 * that setup.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.StandardTitle;

public class MySettingProductActivity extends FocusBaseFragmentActivity {
    public static final String TAG = "MySettingProductActivity";

    @BindView(R.id.title)
    StandardTitle title;

    @BindView(R.id.logo)
    ImageView logoImg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView(R.layout.activity_me_setting_product);
        // Must follow setContentView so the views exist to bind; title is null until this returns.
        ButterKnife.bind(this);
        title.resetToDefault();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySettingProductActivity.this.finish();
            }
        });
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {

    }
}
