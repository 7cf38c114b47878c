// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): a WeChat mini program card to share.
package com.umeng.socialize.media;

public class UMMin {
    public final String webpageUrl;
    public String path;
    public String title;
    public String userName;
    public UMImage thumb;

    public UMMin(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
