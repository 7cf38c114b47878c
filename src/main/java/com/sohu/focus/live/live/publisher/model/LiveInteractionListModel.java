/*
 * A response shape filled from the server's JSON. data holds the total count and one page of
 * activities, each with an id, title, type and expiry. The nested classes are Serializable, so a
 * page or a single activity can be put into an Intent or a Bundle.
 */
package com.sohu.focus.live.live.publisher.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A room's activities (LiveInteractionListRequest): type 1 house viewing sign-up, 2 offer; with
 * the total for paging.
 */
public class LiveInteractionListModel extends BaseModel {

    /**
     * Stays null when the response has no data object.
     */
    private LiveInteractionListData data;

    public LiveInteractionListData getData() {
        return data;
    }

    public static class LiveInteractionListData implements Serializable {
        /**
         * The total across all pages, not the size of this list. Paging goes on while fewer items
         * than this have been loaded.
         */
        private int totalCount;
        /**
         * Not initialized here, so it is null unless the response fills it.
         */
        private List<LiveInteractionData> activities;

        public int getTotalCount() {
            return totalCount;
        }

        public List<LiveInteractionData> getActivities() {
            return activities;
        }
    }

    public static class LiveInteractionData implements Serializable {
        private int id;
        private String title;
        private int type;
        /**
         * Kept as a long so a large value is not cut down to an int.
         */
        private long expireTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
