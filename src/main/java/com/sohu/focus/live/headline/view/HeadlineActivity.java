/*
 * Hosts the headline list screen. showHeadlines puts the id of the headline to pin into the
 * intent. onCreate copies that id into the arguments of a new HeadlineFragment and places the
 * fragment in fragment_container.
 */
package com.sohu.focus.live.headline.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

public class HeadlineActivity extends FocusBaseFragmentActivity {

    /**
     * Used both as the intent extra key and as the fragment argument key, so the id passes through
     * unchanged.
     */
    public static final String HEADLINE_ID = "headline_id";

    public static void showHeadlines(Context context, long id) {
        Intent intent = new Intent(context,HeadlineActivity.class);
        intent.putExtra(HEADLINE_ID,id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted white only when getNotchType returns something other than -1.
        if(NotchHelper.getNotchType(this) != -1){
            StatusBarTinter statusBarTinter = new StatusBarTinter(this);
            statusBarTinter.setStatusBarColor(R.color.white);
        }
        setContentView(R.layout.activity_headline);
        // A new fragment is built on every onCreate; replace swaps out any fragment already in the
        // container rather than adding a second one.
        Bundle arguments = new Bundle();
        HeadlineFragment fragment = new HeadlineFragment();
        // A missing extra reads as 0, which then matches only items whose id also came out as 0.
        long headlineId = getIntent().getLongExtra(HEADLINE_ID,0);
        arguments.putLong(HEADLINE_ID,headlineId);
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }
}
