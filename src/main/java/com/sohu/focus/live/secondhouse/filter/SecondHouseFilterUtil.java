/*
 * Maps the one-letter prefix of a filter value to the field that value belongs to. The letters a
 * to d are the location fields and e to l price, area, room type, orientation, tag, floor,
 * decoration and age. q is the search keyword, and r to u are rent price, sort, rent type and
 * house type.
 */
package com.sohu.focus.live.secondhouse.filter;

import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFilterFieldName;

/**
 * Filter values carry their field in their first letter ("a12" is district 12, "b7" region 7,
 * "qabc" the keyword abc); this reads the field back from the letter.
 */
public class SecondHouseFilterUtil {

    /**
     * prefix must not be null, since a switch on a null String throws. Matching is exact and
     * case-sensitive, so "a" gives DISTRICT while "A" or "ab" fall to the empty string.
     */
    public static String getFieldNameByPrefix(String prefix) {
        switch (prefix) {
            case "a": return SecondHouseFilterFieldName.DISTRICT;
            case "b": return SecondHouseFilterFieldName.REGION;
            case "c": return SecondHouseFilterFieldName.METRO;
            case "d": return SecondHouseFilterFieldName.STATION;
            case "e": return SecondHouseFilterFieldName.PRICE;
            case "f": return SecondHouseFilterFieldName.AREA;
            case "g": return SecondHouseFilterFieldName.ROOM_TYPE;
            case "h": return SecondHouseFilterFieldName.ORIENTATION;
            case "i": return SecondHouseFilterFieldName.TAG;
            case "j": return SecondHouseFilterFieldName.FLOOR;
            case "k": return SecondHouseFilterFieldName.DECORATION;
            case "l": return SecondHouseFilterFieldName.AGE;
            case "q": return SecondHouseFilterFieldName.SEARCH;
            case "r": return SecondHouseFilterFieldName.RENT_PRICE;
            case "s": return SecondHouseFilterFieldName.SORT_TYPE;
            case "t": return SecondHouseFilterFieldName.RENT_TYPE;
            case "u": return SecondHouseFilterFieldName.HOUSE_TYPE;
            default: return "";
        }
    }
}
