package com.sohu.focus.live.search.tools;

import com.sohu.focus.live.search.view.AbsSearchFragment;
import com.sohu.focus.live.search.view.NewHouseSearchFragment;
import com.sohu.focus.live.search.view.PlusSearchFragment;
import com.sohu.focus.live.search.view.RentHouseSearchFragment;
import com.sohu.focus.live.search.view.SearchCommonFragment;
import com.sohu.focus.live.search.view.SearchTypesFragment;
import com.sohu.focus.live.search.view.SecondHouseSearchFragment;

/**
 * The search page FocusSearchActivity shows for the type it was opened with: the page with type
 * tabs when the caller lets the user choose the type, the house searches with their filters for
 * new (1), second-hand (2) and rent (3) houses, the community search of the demand forms (50),
 * else the common suggestion page of that type.
 */
public class SearchFragmentFactory {

    public static AbsSearchFragment create(int type, boolean typeSelect) {
        if (typeSelect) {
            return new SearchTypesFragment();
        }
        switch (type) {
            case 1:
                return new NewHouseSearchFragment();
            case 2:
                return new SecondHouseSearchFragment();
            case 3:
                return new RentHouseSearchFragment();
            case 50:
                return new PlusSearchFragment();
            default:
                return new SearchCommonFragment();
        }
    }
}
