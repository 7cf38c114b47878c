/*
 * Reads a project's header data and answers whether the app's current city cooperates with the
 * project. isCooperation scans the displayVdistrict entries for one whose city id matches the
 * current city and whose cooperation is 1. getCityId uses that answer to choose between the
 * current city and the project's own cityId.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectHeaderInfoModel extends BaseModel{

    public ProjectHeaderInfoData data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ProjectHeaderInfoData implements Serializable{

        public List<DisplayVdistrictModel> displayVdistrict;
        public int cityId;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DisplayVdistrictModel implements Serializable {

            public int cityId;
            public int cooperation;
        }
    }

    /**
     * 当前城市是否为该项目的合作城市
     */
    public boolean isCooperation() {
        // Returns true at the first entry that matches, and an empty or null list falls through to
        // false. Example: current city 10 with entries {10, 0} and {10, 1} gives true at the
        // second entry.
        if (data != null && data.displayVdistrict != null && data.displayVdistrict.size() != 0) {
            for (ProjectHeaderInfoData.DisplayVdistrictModel displayVdistrict: data.displayVdistrict) {
                int cityId = FocusApplication.getInstance().getCurrentCityId();
                if (cityId == displayVdistrict.cityId && displayVdistrict.cooperation == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getCityId() {
        // The fallback reads data.cityId, so data must be non-null here. isCooperation returns
        // false for null data, so that case uses the current city instead.
        return (isCooperation() || data == null) ? FocusApplication.getInstance().getCurrentCityId() : data.cityId;
    }
}
