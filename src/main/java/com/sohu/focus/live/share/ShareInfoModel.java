/*
 * Response model for share data, read by Jackson with unknown fields ignored at both levels. The
 * outer model holds the payload in data; ShareInfoData carries the link, texts, image and WeChat
 * mini program settings that the share activity reads. The getters for url, title, desc and imgUrl
 * turn null into an empty string, and the Moments title falls back to the normal title.
 */
package com.sohu.focus.live.share;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareInfoModel extends BaseModel {

    private ShareInfoData data;

    public ShareInfoData getData() {
        return data;
    }

    public void setData(ShareInfoData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShareInfoData implements Serializable {

        /**
         * In-memory image for image shares, set directly by callers; transient keeps it out of
         * Java serialization.
         */
        public transient Bitmap bitmap;

        private String url;
        private String title;
        private String desc;
        private String imgUrl;
        private String circleTitle;

        private String webPageUrl;
        private String miniUserName;   //微信小程序
        private String wxPath;   //微信小程序
        /**
         * Only the value 1 turns on the mini program share, and only when sharing to WeChat.
         */
        private int wxMp;    //是否微信小程序   1:是   其他：否
        /**
         * Values 1 and 2 select the SDK test or preview mode; any other value leaves the mode
         * unchanged.
         */
        private int wxMpType;   //小程序版本类型 1：测试版    2：预览版

        public int getWxMpType() {
            return wxMpType;
        }

        public void setWxMpType(int wxMpType) {
            this.wxMpType = wxMpType;
        }

        public int getWxMp() {
            return wxMp;
        }

        public void setWxMp(int wxMp) {
            this.wxMp = wxMp;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getMiniUserName() {
            return miniUserName;
        }

        public void setMiniUserName(String miniUserName) {
            this.miniUserName = miniUserName;
        }

        public String getWxPath() {
            return wxPath;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public String getUrl() {
            // A null url comes back as an empty string, so the share objects always receive a
            // string.
            return StringUtils.nullToEmpty(url);

        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);

        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return StringUtils.nullToEmpty(desc);

        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImgUrl() {
            return StringUtils.nullToEmpty(imgUrl);

        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCircleTitle() {
            // When circleTitle is empty, getTitle() is returned; for example, circleTitle "" with
            // title "Open day" gives "Open day".
            return StringUtils.defaultIfEmpty(circleTitle, getTitle());
        }

        public void setCircleTitle(String circleTitle) {
            this.circleTitle = circleTitle;
        }
    }
}
