package com.sohu.focus.live.main.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernal.util.StringUtils;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HostTipModel extends BaseModel {
    private HostTip data;

    public HostTip getData() {
        return data;
    }

    public void setData(HostTip data) {
        this.data = data;
    }

    public static class HostTip implements Serializable {
        private String id;
        private String head;
        private String title;
        private String content;
        private String picUrl;
        private String videoUrl;

        public String getId() {
            return StringUtils.orEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead() {
            return StringUtils.orEmpty(head);
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getTitle() {
            return StringUtils.orEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return StringUtils.orEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicUrl() {
            return StringUtils.orEmpty(picUrl);
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getVideoUrl() {
            return StringUtils.orEmpty(videoUrl);
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
