package com.sohu.focus.live.search.tools;

/**
 * The search types (0 all, 1 buildings, 2 second-hand, 3 rent, 4 live rooms, 5 news, 6 short videos,
 * 7 users): their names, and the page that lists more of one kind of suggestion row.
 */
public class SearchTypeUtils {

    /** The types in the order the type popup lists them. */
    static final int[] TYPES = {0, 1, 2, 3, 4, 5, 6, 7};

    private static final String[] NAMES = {"全部", "新房", "二手房", "租房", "直播", "资讯", "小视频", "用户"};

    public static String getTypeName(int type) {
        return type >= 0 && type < NAMES.length ? NAMES[type] : NAMES[0];
    }

    /**
     * The page that lists more of a suggestion row's kind (CommonSuggestDataWrapper's types: 0
     * building and 101-104 district, circle, station, line; 1 user, 2 live room, 3 second-hand,
     * 4 news, 6 rent, 7 short video): the house results of new (54), second-hand (52) and rent (53)
     * houses, else the suggestions of that search type.
     */
    public static int getSecondaryType(int rowType) {
        switch (rowType) {
            case 1:
                return 7;
            case 2:
                return 4;
            case 3:
                return 52;
            case 4:
                return 5;
            case 6:
                return 53;
            case 7:
                return 6;
            default:
                return 54;
        }
    }
}
