/*
 * Models the recommendation response, whose data holds four separate lists, one for each kind of
 * pushed item. Each item class extends RecommendationBaseModel. The lists start empty, so an
 * object whose lists were never assigned returns empty lists rather than null. Only concernStatus
 * can be changed after the object exists.
 */
package com.sohu.focus.live.live.player.model;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the anchor has pushed to a room (RecommendationListRequest), one list per kind; each item
 * carries its recommendationType (1 building, 2 lottery, 3 activity, 4 news) for the list's rows.
 */
public class RecommendationListModel extends BaseModel {

    private RecommendationData data;

    public RecommendationData getData() {
        return data;
    }

    @Override
    public String toString() {
        // Unlike LiveroomInitMsgModel, data is not included in this string, so the logs show only
        // the code and the message.
        return "RecommendationListModel{code=" + getCode() + ", msg=" + getMsg() + '}';
    }

    public static class RecommendationData implements Serializable {
        /**
         * Each list starts as an empty ArrayList, so callers can loop over it without a null check
         * unless a filled-in value replaces it with null.
         */
        private ArrayList<BuildingBriefData> buildingBriefList = new ArrayList<>();
        private ArrayList<LotteryData> lotteryList = new ArrayList<>();
        private ArrayList<ActivityData> activityList = new ArrayList<>();
        private ArrayList<NewsData> newsList = new ArrayList<>();

        public ArrayList<BuildingBriefData> getBuildingBriefList() {
            return buildingBriefList;
        }

        public ArrayList<LotteryData> getLotteryList() {
            return lotteryList;
        }

        public ArrayList<ActivityData> getActivityList() {
            return activityList;
        }

        public ArrayList<NewsData> getNewsList() {
            return newsList;
        }
    }

    /** A building; concernStatus 1 when this user follows it; saleStatus 0 not on sale yet, 1 on sale, 2 sold out. */
    public static class BuildingBriefData extends RecommendationBaseModel {
        private String pid;
        private String projName;
        private int saleStatus;
        /**
         * The one field with a setter, so an item's follow state (1 followed) can be changed in
         * place after a follow or unfollow.
         */
        private int concernStatus;
        private String districtName;
        private String phone;
        private String projAddress;
        private String projFeatureDesc;
        private String projPhotoUrl;
        private String propertyTypeDesc;
        private String showPriceDesc;
        private String webPageUrl;

        public String getPid() {
            return pid;
        }

        public String getProjName() {
            return projName;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public int getConcernStatus() {
            return concernStatus;
        }

        public void setConcernStatus(int concernStatus) {
            this.concernStatus = concernStatus;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProjAddress() {
            return projAddress;
        }

        public String getProjFeatureDesc() {
            return projFeatureDesc;
        }

        public String getProjPhotoUrl() {
            return projPhotoUrl;
        }

        public String getPropertyTypeDesc() {
            return propertyTypeDesc;
        }

        public String getShowPriceDesc() {
            return showPriceDesc;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }
    }

    /** A lottery the anchor pushed. */
    public static class LotteryData extends RecommendationBaseModel {
        /**
         * Written with the full package name because this nested class is itself called
         * LotteryData, and the short name would refer to it.
         */
        private com.sohu.focus.live.live.lottery.model.LotteryData lotteryData;

        public com.sohu.focus.live.live.lottery.model.LotteryData getLotteryData() {
            return lotteryData;
        }
    }

    /** An activity: type 1 house-viewing sign-up, 2 offer; expireTime in milliseconds. */
    public static class ActivityData extends RecommendationBaseModel {
        private int id;
        private String title;
        private int type;
        /**
         * Milliseconds, so it needs a long; an int would overflow for any epoch time in
         * milliseconds.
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

    /** A news item; one without newsUrl shows as a card in the room. */
    public static class NewsData extends RecommendationBaseModel {
        /**
         * Has no getter; it is read only by trasfrom.
         */
        private String id;
        private String title;
        private String imageUrl;
        private String newsUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        /**
         * Copies id, title, imageUrl and newsUrl, in that order, into a new LiveNewsInfoData; a
         * null newsUrl is carried over as null.
         */
        public LiveNewsListModel.LiveNewsInfoData trasfrom() {
            return new LiveNewsListModel.LiveNewsInfoData(id, title, imageUrl, newsUrl);
        }
    }
}
