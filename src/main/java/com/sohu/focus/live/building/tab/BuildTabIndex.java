package com.sohu.focus.live.building.tab;

import java.util.Arrays;

/**
 * The tabs of a building's detail by title; a title it has not got opens the first tab.
 */
public class BuildTabIndex {

    public static final String[] TITLES = {"首页", "详情", "动态", "户型", "相册", "资讯", "点评", "视频", "直播", "论坛"};

    public static int getTabIndex(String title) {
        return Math.max(0, indexOf(title));
    }

    public static int indexOf(String title) {
        return Arrays.asList(TITLES).indexOf(title);
    }
}
