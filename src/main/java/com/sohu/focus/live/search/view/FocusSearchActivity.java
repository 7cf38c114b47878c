/*
 * Hosts a search page. The static navigators start this activity with a show type and, depending
 * on the entry point, a type-selection flag or a filter. initView reads those extras back, picks a
 * fragment from SearchFragmentFactory and passes it the type and filter. Each navigator uses a
 * direct Intent with a shared-element transition when the caller is an Activity on Lollipop or
 * later and a view is given; otherwise it routes to "/main/search" through ARouter with the same
 * extras.
 */
package com.sohu.focus.live.search.view;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.filter.FilterParam;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.search.tools.SearchFragmentFactory;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

public class FocusSearchActivity extends FocusBaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted white only when NotchHelper reports a notch type other than -1.
        if (NotchHelper.getNotchType(this) != -1) {
            new StatusBarTinter(this).setStatusBarColor(R.color.white);
        }
        setContentView(R.layout.layout_focus_search_activity);
        ButterKnife.bind(this);
        setAutoHideKeyboard(true);
        initView();
    }

    /**
     * With an Activity, Lollipop or later, and a view, this starts with a shared-element
     * transition on that view. With an Activity otherwise, it routes with a plain scene
     * transition, for a result (the type as request code) that the demand forms read back. Any
     * other context routes with no transition options, since these animations need an Activity.
     */
    public static void naviToSearchHouseSuggest(Context context, int type, View view) {
        if (context instanceof Activity) {
            // The shared element is matched by the search_transition_name string, so the opened
            // layout must carry a view with the same transition name.
            if (DeviceUtils.isAtLeastLollipop() && view != null) {
                Intent intent = new Intent(context, FocusSearchActivity.class);
                intent.putExtra("searchShowType", type);
                ((Activity)context).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity)context, view, FocusApplication.getInstance().getString(R.string.search_transition_name)).toBundle());
            } else {
                ARouter.getInstance().build("/main/search")
                        .withInt("searchShowType", type)
                        .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context))
                        .navigation((Activity)context, type);
            }
        } else {
            ARouter.getInstance().build("/main/search").withInt("searchShowType", type).navigation(context);
        }
    }

    /**
     * Routes the same way as naviToSearchHouseSuggest but adds searchSelectType true, which makes
     * initView ask the factory with typeSelect set. No request code is passed here, so no result
     * comes back.
     */
    public static void naviToSearchTypes(Context context, int type, View view) {
        if (context instanceof Activity) {
            if (DeviceUtils.isAtLeastLollipop() && view != null) {
                Intent intent = new Intent(context, FocusSearchActivity.class);
                intent.putExtra("searchShowType", type);
                intent.putExtra("searchSelectType", true);
                ((Activity)context).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity)context, view, FocusApplication.getInstance().getString(R.string.search_transition_name)).toBundle());
            } else {
                ARouter.getInstance().build("/main/search")
                        .withInt("searchShowType", type).withBoolean("searchSelectType", true)
                        .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context))
                        .navigation(context);
            }
        } else {
            ARouter.getInstance().build("/main/search").withInt("searchShowType", type).withBoolean("searchSelectType", true).navigation(context);
        }
    }

    /**
     * Passes the filter under search_filter, the key that initView reads back and forwards to the
     * fragment's arguments.
     */
    public static void naviToSecondarySearch(Context context, int type, View view, FilterParam param) {
        if (context instanceof Activity) {
            if (DeviceUtils.isAtLeastLollipop() && view != null) {
                Intent intent = new Intent(context, FocusSearchActivity.class);
                intent.putExtra("searchShowType", type);
                intent.putExtra("search_filter", param);
                ((Activity)context).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity)context, view, FocusApplication.getInstance().getString(R.string.search_transition_name)).toBundle());
            } else {
                ARouter.getInstance().build("/main/search")
                        .withInt("searchShowType", type).withSerializable("search_filter", param)
                        .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context))
                        .navigation(context);
            }
        } else {
            ARouter.getInstance().build("/main/search").withSerializable("search_filter", param).withInt("searchShowType", type).navigation(context);
        }
    }

    /**
     * The search page of the type on the keyword given, as the secondary search pages read it
     * (the filter's search_keyword).
     */
    public static void start(Context context, int type, View view, String keyword) {
        FilterParam param = new FilterParam();
        param.addFilterParam("search_keyword", keyword);
        naviToSecondarySearch(context, type, view, param);
    }

    /**
     * Builds the fragment from the launch extras: the type defaults to 0 and typeSelect to false,
     * and the filter is null when the caller gave none, in which case null is still put into the
     * fragment's arguments.
     */
    private void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int type = getIntent().getIntExtra("searchShowType", 0);
        boolean typeSelect = getIntent().getBooleanExtra("searchSelectType", false);
        FilterParam param = (FilterParam) getIntent().getSerializableExtra("search_filter");
        // The factory picks the fragment from the type and the selection flag; the same type is
        // also put into the arguments so the fragment can read it.
        AbsSearchFragment fragment = SearchFragmentFactory.create(type,typeSelect);
        Bundle args = new Bundle();
        args.putInt("searchShowType", type);
        args.putSerializable("search_filter", param);
        fragment.setArguments(args);
        // initView runs on every onCreate, and replace drops any fragment already in
        // search_container, such as one restored after recreation.
        transaction.replace(R.id.search_container, fragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved; in that
        // case the transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
