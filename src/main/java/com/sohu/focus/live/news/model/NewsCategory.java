/*
 * Holds a parsed response whose data object carries an ordered map of category entries; unknown
 * JSON properties are ignored at both levels.
 */
package com.sohu.focus.live.news.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.LinkedHashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsCategory extends BaseModel {


    private DataModel data;

    public LinkedHashMap<String,String> getDataModel() {
        // Returns null when either the data object or its categories map is absent, so callers
        // must handle null rather than an empty map.
        if (data != null && data.getCategories() != null) {
            return data.getCategories();
        }
        return null;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataModel implements Serializable {

        private LinkedHashMap<String, String> categories;

        public LinkedHashMap<String, String> getCategories() {
            return categories;
        }
    }
}
