/*
 * Maps a building detail tab's title to its position in TITLES and to the fragment that shows it.
 * getTabIndex falls back to 0 for a title it does not know. createFragment picks a fragment class
 * by title, and any title without its own case gets a WebViewFragment.
 */
package com.sohu.focus.live.building.tab;

import android.os.Bundle;

import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.view.BuildCommentListFragment;
import com.sohu.focus.live.building.view.BuildDetailPicFragment;
import com.sohu.focus.live.building.view.BuildInformationFragment;
import com.sohu.focus.live.building.view.BuildLivesFragment;
import com.sohu.focus.live.building.view.BuildNewDetailFragment;
import com.sohu.focus.live.building.view.BuildVideoFragment;
import com.sohu.focus.live.building.view.BuildingInfoDetailFragment;
import com.sohu.focus.live.building.view.HouseTypeListFragment;
import com.sohu.focus.live.webview.WebViewFragment;

import java.util.Arrays;

/**
 * The tabs of a building's detail by title; a title it has not got opens the first tab.
 */
public class BuildTabIndex {

    /**
     * The tab order: a title's position here is its tab index, so reordering this array changes
     * which tab each index opens.
     */
    public static final String[] TITLES = {"首页", "详情", "动态", "户型", "相册", "资讯", "点评", "视频", "直播", "论坛"};

    /**
     * indexOf gives -1 for a title that is not in TITLES, and max turns that into 0. For example,
     * a title such as "问答" gives -1, which becomes 0.
     */
    public static int getTabIndex(String title) {
        return Math.max(0, indexOf(title));
    }

    public static int indexOf(String title) {
        return Arrays.asList(TITLES).indexOf(title);
    }

    /** The tab's fragment, with its own copy of args; the dynamics and the forum are web pages (web_url). */
    public static FocusBaseFragment createFragment(String title, Bundle args) {
        FocusBaseFragment fragment;
        // A switch on a String throws NullPointerException when title is null. "动态", "论坛" and any
        // title that is not in the list fall through to default.
        switch (title) {
            case "首页": fragment = new BuildNewDetailFragment(); break;
            case "详情": fragment = new BuildingInfoDetailFragment(); break;
            case "户型": fragment = new HouseTypeListFragment(); break;
            case "相册": fragment = new BuildDetailPicFragment(); break;
            case "资讯": fragment = new BuildInformationFragment(); break;
            case "点评": fragment = new BuildCommentListFragment(); break;
            case "视频": fragment = new BuildVideoFragment(); break;
            case "直播": fragment = new BuildLivesFragment(); break;
            default: fragment = new WebViewFragment(); break;
        }
        // new Bundle(args) copies the mappings, so each fragment gets its own bundle and later
        // changes to the caller's bundle do not reach it.
        fragment.setArguments(new Bundle(args));
        return fragment;
    }
}
