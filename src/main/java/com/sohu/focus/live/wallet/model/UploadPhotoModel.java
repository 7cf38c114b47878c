package com.sohu.focus.live.wallet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * 上传图片的返回结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadPhotoModel extends BaseModel {
    /**
     * Response payload; unknown JSON fields here and in PhotoUrlModel are ignored when
     * deserializing.
     */
    private PhotoUrlModel data;

    public PhotoUrlModel getData() {
        return data;
    }

    public void setData(PhotoUrlModel data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class PhotoUrlModel implements Serializable {
        private String url;

        public String getUrl() {
            // The raw value is stored as set, and normalize is applied on every read.
            return StringUtils.nullToEmpty(url);
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
