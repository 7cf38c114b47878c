/*
 * The news list response, with one nested list of items. Each item is Serializable and has two
 * constructors: a no-argument one, to be filled from parsed data, and a full one, to build an item
 * from fields received elsewhere.
 */
package com.sohu.focus.live.live.publisher.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The news an anchor can push to the room (NewsListRequest); a pushed news item reaches the
 * viewers over IM with the same fields.
 */
public class LiveNewsListModel extends BaseModel {

    private LiveNewsListData data;

    public LiveNewsListData getData() {
        return data;
    }

    public static class LiveNewsListData implements Serializable {
        /**
         * Not initialized here, so it is null unless the response fills it.
         */
        private List<LiveNewsInfoData> liveNewsList;

        public List<LiveNewsInfoData> getLiveNewsList() {
            return liveNewsList;
        }
    }

    public static class LiveNewsInfoData implements Serializable {
        private String id;
        private String title;
        private String imageUrl;
        private String newsUrl;

        /**
         * Keeps a no-argument way to create an empty item. Once the four-argument constructor is
         * declared, Java no longer provides a default one.
         */
        public LiveNewsInfoData() {
        }

        /**
         * Builds an item from separate fields, such as those of a news message that arrives over
         * IM, so it can be shown like an item from the list.
         */
        public LiveNewsInfoData(String id, String title, String imageUrl, String newsUrl) {
            this.id = id;
            this.title = title;
            this.imageUrl = imageUrl;
            this.newsUrl = newsUrl;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getNewsUrl() {
            return newsUrl;
        }
    }
}
