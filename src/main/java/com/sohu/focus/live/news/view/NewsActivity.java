/*
 * Opens the news screen and hosts one NewsFragment in its fragment container, releasing that
 * fragment when the activity is destroyed.
 */
package com.sohu.focus.live.news.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

/**
 * 资讯页
 */
public class NewsActivity extends FocusBaseFragmentActivity {

    private NewsFragment newsFragment;

    public static void naviToNewsActivity(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is tinted white only when the notch type is anything other than -1.
        if (NotchHelper.getNotchType(this) != -1) {
            new StatusBarTinter(this).setStatusBarColor(R.color.white);
        }

        setContentView(R.layout.activity_news);

        // A new fragment replaces whatever the container holds on every onCreate, including one
        // restored after recreation.
        newsFragment = new NewsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, newsFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // NewsFragment also calls release() from its own onDetach and onDestroy, so release can
        // run several times and must tolerate repeats.
        newsFragment.release();
    }
}
