/*
 * Response model whose data is a map of DataModel entries, each carrying an app string.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Build400Model2 extends BaseModel {
    public String message;
    public Map<String,DataModel> data;
    public int errorCode;

    /**
     * Returns app of the first entry the map iterates; a null map, an empty map or a null entry
     * value throws inside the try and yields null after the stack trace is printed.
     */
    public String get400() {
        try {
            return data.entrySet().iterator().next().getValue().app;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataModel implements Serializable {
        public String app;
    }
}
