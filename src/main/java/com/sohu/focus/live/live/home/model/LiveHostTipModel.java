/*
 * Response model read by Jackson, wrapping a single HostTip payload in data on top of BaseModel.
 * HostTip is a Serializable holder of six strings, and each getter passes its field through
 * StringUtils.nullToEmpty before returning it.
 */
package com.sohu.focus.live.live.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveHostTipModel extends BaseModel {

    private HostTip data;

    public HostTip getData() {
        return data;
    }

    public void setData(HostTip data) {
        this.data = data;
    }

    /**
     * Setters store values as given, so any null conversion happens only on the way out through
     * the getters.
     */
    public static class HostTip implements Serializable {
        private String id;
        private String head;
        private String title;
        private String content;
        private String picUrl;
        private String videoUrl;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead() {
            return StringUtils.nullToEmpty(head);
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicUrl() {
            return StringUtils.nullToEmpty(picUrl);
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getVideoUrl() {
            return StringUtils.nullToEmpty(videoUrl);
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

    }

}
