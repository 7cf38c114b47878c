/*
 * Turns lists of second-house filter DTOs into FilterOption lists by asking each element for its
 * own FilterOption. The overload that takes a group also writes that group into each option's
 * locationType, which the district and metro branches of the filter models depend on.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.filter.model.element.BaseSecondHouseFilterDTO;

import java.util.ArrayList;
import java.util.List;

public class FilterModelUtil {
    public static <T extends BaseSecondHouseFilterDTO> List<FilterOption> convertDTO2VO(List<T> dtoList) {
        // When StringUtils.isEmpty reports the list empty, the result is null rather than an empty
        // list, so a VO field for a missing category stays null.
        if (StringUtils.isEmpty(dtoList)) {
            return null;
        }

        List<FilterOption> options = new ArrayList<FilterOption>();
        for (T dto : dtoList) {
            FilterOption option = dto.toFilterOption();
            options.add(option);
        }
        return options;
    }

    public static <T extends BaseSecondHouseFilterDTO> List<FilterOption> convertDTO2VO(String group , List<T> dtoList) {
        if (StringUtils.isEmpty(dtoList)) {
            return null;
        }

        List<FilterOption> options = new ArrayList<FilterOption>();
        for (T dto : dtoList) {
            FilterOption option = dto.toFilterOption();
            // This overwrites whatever toFilterOption put in locationType. For example, every
            // district and metro child gets "locationType".
            option.locationType = group;
            options.add(option);
        }
        return options;
    }
}
