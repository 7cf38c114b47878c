/*
 * Container activity that hosts a single listing fragment chosen by an int "type" extra. The
 * naviToHomeFragment overloads set that extra and start the activity, optionally for a result.
 * onCreate tints the status bar on notched screens and drops any fragment restored from saved
 * state. initView then places a fresh fragment under the tag "fragment". Leaving by back reports
 * RESULT_OK to the caller.
 */
package com.sohu.focus.live.homepage.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.decoration.view.DecorationFragment;
import com.sohu.focus.live.renthouse.RentHouseFragment;
import com.sohu.focus.live.search.view.BuildingSearchFragment;
import com.sohu.focus.live.secondhouse.view.SecondHouseFragment;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.webview.WebViewFragment;

/**
 * 各列表页的包装页
 *
 */
public class HomeWrapperActivity extends FocusBaseFragmentActivity {

    /**
     * Intent key shared by both navigation helpers and initView.
     */
    private static final String EXTRA_WRAPPER_TYPE = "type";

    public static final int NEW_HOUSE_FRAGMENT = 1;

    public static final int ESF_HOUSE_FRAGMENT = 2;

    public static final int RENT_HOUSE_FRAGMENT = 3;

    public static final int DECORATION_FRAGMENT = 4;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted white only when NotchHelper reports a notch type other than -1.
        if(NotchHelper.getNotchType(this) != -1) {
            new StatusBarTinter(this).setStatusBarColor(com.sohu.focus.live.R.color.white);
        }
        setContentView(R.layout.activity_fragment_container);
        ButterKnife.bind(this);

        // After recreation, the fragment manager may have restored the old "fragment". It is
        // removed here so that only the instance that initView creates remains.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment");
            if (fragment != null && !fragment.isDetached()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment).commit();
            }
        }

        initView();
    }


    public static void naviToHomeFragment(Context context, int type) {
        final Intent intent = new Intent(context, HomeWrapperActivity.class);
        intent.putExtra(EXTRA_WRAPPER_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Use this overload when the caller needs onActivityResult. onBackPressed always sets
     * RESULT_OK.
     */
    public static void naviToHomeFragment(Activity activity, int type, int requestCode) {
        final Intent intent = new Intent(activity, HomeWrapperActivity.class);
        intent.putExtra(EXTRA_WRAPPER_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        // A missing extra defaults to NEW_HOUSE_FRAGMENT, which shows BuildingSearchFragment.
        int type = getIntent().getIntExtra(EXTRA_WRAPPER_TYPE, NEW_HOUSE_FRAGMENT);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fallback for unrecognized types. For example, type 7 shows a WebViewFragment built from
        // an empty Bundle.
        Fragment targetFragment = WebViewFragment.newInstance(new Bundle());
        switch (type) {
            case NEW_HOUSE_FRAGMENT:
                targetFragment = new BuildingSearchFragment();
                break;
            case ESF_HOUSE_FRAGMENT:
                targetFragment = new SecondHouseFragment();
                break;
            case RENT_HOUSE_FRAGMENT:
                targetFragment = new RentHouseFragment();
                break;
            case DECORATION_FRAGMENT:
                targetFragment = new DecorationFragment();
                break;
            default:
                break;
        }
        // replace keeps a single fragment in the container under the tag that onCreate looks up.
        transaction.replace(R.id.fragment_container, targetFragment, "fragment");
        // The state-loss-tolerant commit lets the transaction proceed even if the activity's state
        // has already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the result reaches the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
