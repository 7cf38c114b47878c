/*
 * Holds the ad models that Jackson fills from the ad server's JSON and that screens read to show a
 * slot's picture and link. JSON keys follow the accessor names, snake case as written. AdvData
 * also carries the slot and city ids that SendAdvLogModel copies into a log line. AdvPresenter
 * builds AdvData by hand from the newer ad model.
 */
package com.sohu.focus.live.advertisement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Ads of the old ad server: a slot's ad (AdvData: its picture, link, live room or red packet and
 * monitor links) and a resource of it (AdvRes: a picture's url or a text).
 */
public class AdvModel implements Serializable {

    /**
     * Unknown keys are skipped, so extra fields from the server do not make parsing fail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdvData implements Serializable {
        private String ad_pos_id;
        /**
         * Kept as text. AdvPresenter fills it with String.valueOf of a numeric city id.
         */
        private String city_id;
        private String city_name;
        private String area_code;
        private String coverUrl;
        private String link;
        private String live_id;
        private String support_type;
        private String red_packet_url;
        private boolean if_red_packet;
        /**
         * The links called when the ad is seen; the next list is for clicks.
         */
        private List<String> pvLinkList;
        private List<String> clickLinkList;
        private Map<String, AdvRes> resource_map;
        /**
         * AdvPresenter sets this from the newer model's adFlag, true only when that flag is 1.
         */
        public boolean isAd;

        public String getAd_pos_id() {
            return ad_pos_id;
        }

        public void setAd_pos_id(String ad_pos_id) {
            this.ad_pos_id = ad_pos_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getSupport_type() {
            return support_type;
        }

        public void setSupport_type(String support_type) {
            this.support_type = support_type;
        }

        public String getRed_packet_url() {
            return red_packet_url;
        }

        /**
         * Whether the ad carries a red packet, whose address getRed_packet_url returns.
         */
        public boolean isIf_red_packet() {
            return if_red_packet;
        }

        public List<String> getPvLinkList() {
            return pvLinkList;
        }

        public void setPvLinkList(List<String> pvLinkList) {
            this.pvLinkList = pvLinkList;
        }

        public List<String> getClickLinkList() {
            return clickLinkList;
        }

        /** The slot's resources by name ("pic": its image). */
        public Map<String, AdvRes> getResource_map() {
            return resource_map;
        }

        public void setClickLinkList(List<String> clickLinkList) {
            this.clickLinkList = clickLinkList;
        }
    }

    /**
     * The value type of AdvData's resource map: an image resource uses the url, a text resource
     * the description.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdvRes implements Serializable {
        private String url;
        private String despriction;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** A text resource's text. */
        public String getDespriction() {
            return despriction;
        }
    }
}
