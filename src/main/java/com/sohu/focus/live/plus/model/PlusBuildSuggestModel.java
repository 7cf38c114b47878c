/*
 * Holds the assistant's building-recommendation response, a list of PlusBuilding entries that each
 * carry group, district and region id/name pairs. Both the wrapper and the entries tell Jackson to
 * ignore unknown JSON properties, so extra server fields do not fail parsing. Every PlusBuilding
 * getter passes its stored field through StringUtils.nullToEmpty instead of returning it directly.
 */
package com.sohu.focus.live.plus.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 小助手 楼盘信息推荐model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlusBuildSuggestModel extends PlusBaseModel {

    /**
     * Left null when the JSON has no data key, and unlike the entry getters, getData returns it
     * unchanged.
     */
    private List<PlusBuilding> data;

    public List<PlusBuilding> getData() {
        return data;
    }

    public void setData(List<PlusBuilding> data) {
        this.data = data;
    }


    /**
     * Serializable, so entries can be carried through Serializable-based channels.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PlusBuilding implements Serializable {

        /**
         * Jackson derives property names from the getters and setters, so getGroup_id maps the
         * JSON key group_id, and likewise for the other fields.
         */
        private String group_id;
        private String group_name;
        private String dist_id;
        private String dist_name;
        private String reg_id;
        private String reg_name;

        public String getGroup_id() {
            return StringUtils.nullToEmpty(group_id);
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return StringUtils.nullToEmpty(group_name);
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getDist_id() {
            return StringUtils.nullToEmpty(dist_id);
        }

        public void setDist_id(String dist_id) {
            this.dist_id = dist_id;
        }

        public String getDist_name() {
            return StringUtils.nullToEmpty(dist_name);
        }

        public void setDist_name(String dist_name) {
            this.dist_name = dist_name;
        }

        public String getReg_id() {
            return StringUtils.nullToEmpty(reg_id);
        }

        public void setReg_id(String reg_id) {
            this.reg_id = reg_id;
        }

        public String getReg_name() {
            return StringUtils.nullToEmpty(reg_name);
        }

        public void setReg_name(String reg_name) {
            this.reg_name = reg_name;
        }
    }


}
