/*
 * Carries the options for opening a web page: URL, title, share settings, cookies, request code
 * and an extra action code. Because the constructor is private, the object is made only through
 * the nested Builder, which starts from the defaults set in the constructor and couples canShare
 * with moreAction.
 */
package com.sohu.focus.live.webview.model;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.share.ShareInfoModel;

import java.io.Serializable;

public class WebViewParams implements Serializable {

    /**
     * Action codes count up from zero: default 0, coupon 1, share 2.
     */
    public static final int MORE_ACTION_DEFAULT = 0;
    public static final int MORE_ACTION_COUPON = MORE_ACTION_DEFAULT + 1;
    public static final int MORE_ACTION_SHARE = MORE_ACTION_COUPON + 1;

    public String url;
    public String title;
    public boolean canShare;
    public ShareInfoModel.ShareInfoData customShareInfo;
    public WebViewCookie webViewCookie;
    public int requestCode;
    public int moreAction;

    private WebViewParams() {
        this.url = "";
        this.title = "";
        this.canShare = true;
        // -1 means no request code was given; the builder replaces it only with positive values.
        this.requestCode = -1;
        this.moreAction = MORE_ACTION_DEFAULT;
    }

    public static class Builder implements Serializable {
        WebViewParams webViewParams;

        public Builder() {
            webViewParams = new WebViewParams();
        }

        public Builder url(String url) {
            webViewParams.url = StringUtils.nullToEmpty(url);
            return this;
        }

        public Builder canShare(boolean canShare) {
            webViewParams.canShare = canShare;
            // Turning sharing on resets the action to the default; turning it off leaves the
            // action unchanged.
            if(canShare)
                webViewParams.moreAction = MORE_ACTION_DEFAULT;
            return this;
        }

        public Builder title(String title) {
            webViewParams.title = StringUtils.nullToEmpty(title);
            return this;
        }

        public Builder cookie(WebViewCookie cookie) {
            webViewParams.webViewCookie = cookie;
            return this;
        }

        public Builder shareInfo(ShareInfoModel.ShareInfoData shareInfo) {
            webViewParams.customShareInfo = shareInfo;
            return this;
        }

        public Builder requestCode(int requestCode) {
            // Zero and negative codes are ignored, so the field keeps -1.
            if (requestCode > 0) {
                webViewParams.requestCode = requestCode;
            }
            return this;
        }

        public Builder moreAction(int action) {
            webViewParams.moreAction = action;
            // Only the default action keeps sharing on. For example,
            // moreAction(MORE_ACTION_COUPON) sets canShare to false, and a later canShare(true)
            // undoes that by resetting the action to 0.
            webViewParams.canShare = (webViewParams.moreAction == MORE_ACTION_DEFAULT);
            return this;
        }

        /**
         * Returns the same instance the builder keeps changing, so later builder calls also change
         * an object that was already built.
         */
        public WebViewParams build() {
            return webViewParams;
        }
    }
}
