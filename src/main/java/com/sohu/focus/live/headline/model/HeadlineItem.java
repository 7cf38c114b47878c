package com.sohu.focus.live.headline.model;

import java.io.Serializable;

/**
 * A headline: a news article (id, author, time, picture, page) or an ad in the headline slot
 * (its link and slot id).
 */
public class HeadlineItem implements Serializable {

    public long id;
    public String title;
    public String author;
    public String publishTime;
    public String picUrl;
    public String url;
    public String link;
    public String posId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
