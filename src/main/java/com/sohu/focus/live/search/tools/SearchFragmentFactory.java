package com.sohu.focus.live.search.tools;

import com.sohu.focus.live.decoration.view.DecorationSearchFragment;
import com.sohu.focus.live.search.view.AbsSearchFragment;
import com.sohu.focus.live.search.view.NewHouseSearchFragment;
import com.sohu.focus.live.search.view.PlusSearchFragment;
import com.sohu.focus.live.search.view.RentHouseSearchFragment;
import com.sohu.focus.live.search.view.SearchCommonFragment;
import com.sohu.focus.live.search.view.SearchTypesFragment;
import com.sohu.focus.live.search.view.SecondHouseSearchFragment;

/**
 * The search page FocusSearchActivity shows for the type it was opened with: the page with type
 * tabs when the caller lets the user choose the type; the community search of the demand forms
 * (50), the decoration search (51), the second-hand (52), rent (53) and new house (54) results
 * with their filters; else the suggestions of that type (1 new, 2 second-hand, 3 rent, …).
 */
public class SearchFragmentFactory {

    public static AbsSearchFragment create(int type, boolean typeSelect) {
        if (typeSelect) {
            return new SearchTypesFragment();
        }
        switch (type) {
            case 50:
                return new PlusSearchFragment();
            case 51:
                return new DecorationSearchFragment();
            case 52:
                return new SecondHouseSearchFragment();
            case 53:
                return new RentHouseSearchFragment();
            case 54:
                return new NewHouseSearchFragment();
            default:
                return new SearchCommonFragment();
        }
    }
}
