/*
 * Holds an ad response with image, link and text contents plus lists of monitoring URLs. Its
 * getters turn missing or blank entries into a default value. pingPv and pingClick pass each URL
 * in the matching monitor list to PvReporter.report.
 */
package com.sohu.focus.live.main.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.network.PvReporter;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewAdModel implements Serializable {

    public int adFlag;//广告标识
    public MonitorLinkList data;//监测数据
    public List<Content> img;//图片内容
    public List<Content> link;//链接
    public List<Content> input;//text
    public int cityId;
    public String posId;

    /**
     * Returns this so the setters can be chained, as in model.setPosId(id).setCityId(1).
     */
    public NewAdModel setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public NewAdModel setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    /**
     * Turns both an absent list and an empty list into null, so callers only need to test for
     * null.
     */
    public List<String> getPvLinkList() {
        return data != null && data.pvLinkList != null && data.pvLinkList.size() != 0 ? data.pvLinkList : null;
    }

    public List<String> getClickLinkList() {
        return data != null && data.clickLinkList != null && data.clickLinkList.size() != 0 ? data.clickLinkList : null;
    }

    public String getImageUrl() {
        return getImageUrl(0);
    }

    /**
     * The size check only rules out an empty list; position itself is not range-checked, so an
     * index at or past img.size() throws IndexOutOfBoundsException. Blank content such as "  "
     * yields "", while non-blank content is returned untrimmed.
     */
    public String getImageUrl(int position) {
        return img != null && img.size() != 0 && img.get(position) != null && img.get(position).content!= null && img.get(position).content.trim().length() != 0 ? img.get(position).content : "";
    }

    public String getLinkUrl() {
        return link != null && link.size() != 0 && link.get(0) != null && link.get(0).content != null && link.get(0).content.trim().length() != 0 ? link.get(0).content : "";
    }

    /**
     * Unlike the URL getters, missing or blank text yields null rather than "".
     */
    public String getInput() {
        return input != null && input.size() != 0 && input.get(0) != null && input.get(0).content != null && input.get(0).content.trim().length() != 0 ? input.get(0).content : null;
    }

    public void pingPv() {
        // Null data or a null list returns early, and an empty list simply reports nothing.
        if (data == null || data.pvLinkList == null) return;
        for (String pvLink : data.pvLinkList) {
            PvReporter.report(pvLink);
        }
    }

    public void pingClick() {
        if (data == null || data.clickLinkList == null) return;
        for (String clickLink : data.clickLinkList) {
            PvReporter.report(clickLink);
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MonitorLinkList implements Serializable {
        /**
         * The encoded lists are not read in this class; only clickLinkList and pvLinkList feed the
         * getters and the pings.
         */
        public List<String> encodeClickLinkList;
        public List<String> encodePvLinkList;
        public List<String> clickLinkList;
        public List<String> pvLinkList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Content implements Serializable {
        public String content;
    }

}
