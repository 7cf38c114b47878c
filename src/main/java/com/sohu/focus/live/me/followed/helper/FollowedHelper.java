/*
 * Maps a follow-kind code to its page title and to the fragment that lists that kind. Both
 * switches send every code outside 11 to 14 to the new-house branch, so 10 and any unknown value
 * give the same title and fragment.
 */
package com.sohu.focus.live.me.followed.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sohu.focus.live.me.followed.view.MyFollowedNewHouseFragment;
import com.sohu.focus.live.me.followed.view.MyFollowedParkFragment;
import com.sohu.focus.live.me.followed.view.MyFollowedRentHouseFragment;
import com.sohu.focus.live.me.followed.view.MyFollowedSecondHouseFragment;
import com.sohu.focus.live.me.followed.view.MyFollowedUserFragment;

/**
 * The kinds of follows MyFollowedActivity shows (the extra followed_type): 10 new houses,
 * 11 second-hand houses, 12 rent houses, 13 users, 14 communities; each kind's title and fragment.
 */
public class FollowedHelper {

    /**
     * Only 11 to 14 have their own cases below; 10 reaches the default branch, so changing this
     * value alone changes nothing shown.
     */
    public static final int TYPE_NEW_HOUSE = 10;
    public static final int TYPE_SECOND_HOUSE = 11;
    public static final int TYPE_RENT_HOUSE = 12;
    public static final int TYPE_USER = 13;
    public static final int TYPE_PARK = 14;

    /**
     * The context is not read, since titles are fixed strings. Example: type 13 returns the users
     * title, and type 99 falls to the new-house title.
     */
    public static String getTitle(Context context, int type) {
        switch (type) {
            case TYPE_SECOND_HOUSE:
                return "我关注的二手房";
            case TYPE_RENT_HOUSE:
                return "我关注的租房";
            case TYPE_USER:
                return "我关注的用户";
            case TYPE_PARK:
                return "我关注的小区";
            default:
                return "我关注的新房";
        }
    }

    /**
     * Builds a new fragment on each call through that kind's newInstance. A code such as 0 or 15
     * gets the new-house fragment, matching getTitle's fallback so the title and the list agree.
     */
    public static Fragment createFragment(int type) {
        switch (type) {
            case TYPE_SECOND_HOUSE:
                return MyFollowedSecondHouseFragment.newInstance();
            case TYPE_RENT_HOUSE:
                return MyFollowedRentHouseFragment.newInstance();
            case TYPE_USER:
                return MyFollowedUserFragment.newInstance();
            case TYPE_PARK:
                return MyFollowedParkFragment.newInstance();
            default:
                return MyFollowedNewHouseFragment.newInstance();
        }
    }
}
