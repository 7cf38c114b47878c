/*
 * Shows the live hall screen: the activity puts a LiveHomeFragment into R.id.container, passing on
 * the channel_id extra when one is set, and then sets up the title bar. The title's search icon
 * opens KeywordSearchFragment as a dialog and logs an analytics event, while the map icon starts
 * MapActivity.
 */
package com.sohu.focus.live.live.home.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.search.view.KeywordSearchFragment;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.umeng.analytics.MobclickAgent;

/**
 * 直播大厅
 */

public class LiveHomeActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.title)
    StandardTitle standardTitle;
    private int channelId; //channelId

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_home);
        ButterKnife.bind(this);
        // A missing extra reads as 0, and 0 counts as no channel, so the fragment then gets no
        // arguments at all rather than a bundle holding 0.
        channelId = getIntent().getIntExtra("channel_id",0);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        LiveHomeFragment liveHomeFragment = new LiveHomeFragment();
        if (channelId != 0){
            Bundle bundle = new Bundle();
            bundle.putInt("channel_id",channelId);
            liveHomeFragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.container,liveHomeFragment);
        // commitAllowingStateLoss lets the commit go through even if state has already been saved.
        // Since replace runs on every onCreate, a recreated activity swaps any restored fragment
        // for a fresh one.
        fragmentTransaction.commitAllowingStateLoss();
        standardTitle.applyDefaultStyle();
        standardTitle.setTitleImg(R.drawable.live_home_title);
        standardTitle.setMoreImg(R.drawable.live_home_search);
        standardTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickThrottle.isFastClick returns true are ignored; only other
                // taps open the dialog and log event 1004.
                if (!ClickThrottle.isFastClick()) {
                    KeywordSearchFragment alertFragment = new KeywordSearchFragment();
                    Bundle bundle = new Bundle();
                    alertFragment.setArguments(bundle);
                    alertFragment.show(getSupportFragmentManager(),"keyword_search_fragment");
                    MobclickAgent.onEvent(LiveHomeActivity.this,"1004");
                }
            }
        });
        standardTitle.setMoreTwoImg(R.drawable.ico_map_gray);
        standardTitle.setMoreTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveHomeActivity.this,MapActivity.class);
                startActivity(intent);
            }
        });
    }
}
