/*
 * Jackson-mapped response wrapping a list of buildings and an image host string, with unknown JSON
 * fields skipped at both levels. Entries are typed as plain Object, so their shape is set by
 * whatever mapping fills the list and must be checked by the reader. getBuildings returns the
 * stored list itself, so a caller's edits change this model, and it is null if the field never
 * arrived.
 */
package com.sohu.focus.live.live.publisher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveBuildingListModel extends BaseModel {
    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = -372207285622711253L;

    private LiveBuildingListData data;

    public LiveBuildingListData getData() {
        return data;
    }

    public void setData(LiveBuildingListData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LiveBuildingListData implements Serializable{
        private static final long serialVersionUID = 6635810549230195058L;
        private ArrayList<Object> buildings;
        /**
         * Read through nullToEmpty in getImgHost rather than returned raw.
         */
        private String imgHost;

        public ArrayList<Object> getBuildings() {
            return buildings;
        }

        public void setBuildings(ArrayList<Object> buildings) {
            this.buildings = buildings;
        }

        public String getImgHost() {
            return StringUtils.nullToEmpty(imgHost);
        }

        public void setImgHost(String imgHost) {
            this.imgHost = imgHost;
        }
    }
}
