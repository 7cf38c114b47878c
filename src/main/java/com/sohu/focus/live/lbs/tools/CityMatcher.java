/*
 * Reads the served-city list cached in preferences and returns the first city whose desc is a
 * prefix of the given name. It returns null for an empty name, a missing cache or no match, and
 * scans the sections in the map's value order.
 */
package com.sohu.focus.live.lbs.tools;

import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.model.CitiesModel;

import java.util.ArrayList;

/**
 * Finds a located city's name ("北京市") among the served cities kept under
 * "preference_local_city_list" ("北京").
 */
public class CityMatcher {

    public static CitiesModel.City matchCity(String cityName) {
        if (StringUtils.isEmpty(cityName)) {
            return null;
        }
        CitiesModel.CitiesData data = PreferenceHelper.getInstance().getObject("preference_local_city_list",
                CitiesModel.CitiesData.class);
        if (data == null || data.getCities() == null) {
            return null;
        }
        for (ArrayList<CitiesModel.City> section : data.getCities().values()) {
            for (CitiesModel.City city : section) {
                // A city with an empty desc is skipped, because an empty prefix would match any
                // name.
                if (StringUtils.isNotEmpty(city.getDesc()) && cityName.startsWith(city.getDesc())) {
                    return city;
                }
            }
        }
        return null;
    }
}
