/*
 * Holds the parsed reply to a publish request: the response's data field carries an id and an
 * upload count. Unknown JSON fields are ignored at both levels. getId passes the stored id through
 * StringUtils.nullToEmpty, and getUploadCount falls back to "0" through defaultIfEmpty.
 */
package com.sohu.focus.live.live.videopublish.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishResultModel extends BaseModel {

    private PublishResult data;

    public PublishResult getData() {
        return data;
    }

    public void setData(PublishResult data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PublishResult implements Serializable {
        private String id;
        private String uploadCount;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUploadCount() {
            // The count stays a string, and "0" is substituted whenever the stored value is
            // missing or empty.
            return StringUtils.defaultIfEmpty(uploadCount, "0");
        }

        public void setUploadCount(String uploadCount) {
            this.uploadCount = uploadCount;
        }
    }
}
