package com.sohu.focus.live.building.tab;

/**
 * The tabs of a building's detail screen by title, as the screens name them; NaviBuildData.tabPos
 * carries one's index.
 */
public final class BuildTabIndex {

    public static final String[] TITLES = {"首页", "相册", "视频", "直播", "点评", "论坛"};

    private BuildTabIndex() {
    }

    /** The index of the tab with this title, or 0 (the first tab) for a title no tab has. */
    public static int getTabIndex(String title) {
        for (int i = 0; i < TITLES.length; i++) {
            if (TITLES[i].equals(title)) {
                return i;
            }
        }
        return 0;
    }
}
