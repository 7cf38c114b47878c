/*
 * Holds the suggestion answer that SearchSuggestRequest and RecommendLiveRequest are read into:
 * one DataBean whose fields group the rows by kind, with buildings, second-hand and rent each
 * nested one level deeper in a wrapper bean of their own. Lombok's @Getter generates the accessors
 * the helpers walk, and @JsonIgnoreProperties lets every bean skip fields it does not declare.
 * SearchHelper.wrap flattens the lists into wrapper rows in a fixed order;
 * RecommendLivingRoomHelper reads only liverooms.
 */
package com.sohu.focus.live.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/**
 * The suggestions for a keyword, by kind: buildings (with the districts, business circles, metro
 * lines and stations named like it), second-hand and rent communities, news, live rooms, users and
 * short videos.
 */
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonSearchModel extends BaseModel {

    /**
     * May be null when the answer carries no data; SearchHelper.wrap and RecommendLivingRoomHelper
     * both test it before reading into it.
     */
    private DataBean data;

    /**
     * Implements Serializable, as every nested bean here does, so the whole tree of rows can be
     * serialized together.
     */
    @Getter
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Only building, esf and rent come wrapped in an object; the other kinds arrive as bare
         * lists, and the callers shown test building, esf, rent and liverooms for null before
         * reading them.
         */
        private BuildingBean building;
        private EsfBean esf;
        private RentBean rent;
        private List<NewsBean> news;
        private List<LiveroomsBean> liverooms;
        private List<UsersBean> users;
        private List<MiniVideoBean> miniVideos;

        @Getter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BuildingBean implements Serializable {
            /**
             * Declared first, but SearchHelper.wrap lists these after the districts, circles,
             * lines and stations.
             */
            private List<BuildingItemsBean> buildingItems;
            private List<DistrictItemsBean> districtItems;
            private List<CircleItemsBean> circleItems;
            private List<SubwayItemBean> subwayItems;
            private List<SubwayStationItemsBean> subwayStationItems;

            @Getter
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class BuildingItemsBean implements Serializable {
                /**
                 * SearchHelper.search copies these three fields into a HomeSearchBuildingData for
                 * the bind dialogs.
                 */
                private String projId;
                private String projName;
                private String district;
            }

            @Getter
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class DistrictItemsBean implements Serializable {
                /**
                 * The place kinds carry int ids, while buildings carry a String projId.
                 */
                private int districtId;
                private String districtName;
            }

            @Getter
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CircleItemsBean implements Serializable {
                private int circleId;
                private String circleName;
            }

            @Getter
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class SubwayItemBean implements Serializable {
                private int lineId;
                private String lineName;
            }

            @Getter
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class SubwayStationItemsBean implements Serializable {
                private int stationId;
                private String stationName;
            }
        }

        /**
         * Same three fields as RentItemsBean; the two stay separate types, and wrap appends
         * second-hand rows before rent rows.
         */
        @Getter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EsfBean implements Serializable {
            private List<EsfItemsBean> esfItems;

            @Getter
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class EsfItemsBean implements Serializable {
                private String projName;
                private String district;
                private String url;
            }
        }

        @Getter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RentBean implements Serializable {
            private List<RentItemsBean> rentItems;

            @Getter
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RentItemsBean implements Serializable {
                private String projName;
                private String district;
                private String url;
            }
        }

        @Getter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NewsBean implements Serializable {
            private String newsTitle;
            private long publishTime;
            private String url;
        }

        /**
         * RecommendLivingRoomHelper wraps each of these into a CommonSuggestDataWrapper, marking
         * index 0 as the first row.
         */
        @Getter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LiveroomsBean implements Serializable {
            private String id;
            private String title;
            private String imageUrl;
            private int status;
            private boolean isHotLive;
            private String curAudienceCount;
            private String totalAudienceCount;

            public boolean getIsHotLive() {
                return isHotLive;
            }
        }

        @Getter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UsersBean implements Serializable {
            private String id;
            private String nickName;
            private String avatar;
            private String title;
        }

        /**
         * SearchHelper.wrap places these after news and before users.
         */
        @Getter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MiniVideoBean implements Serializable {
            private String id;
            private String title;
            private String imgUrl;
            private String tag;
            private String projName;
            private int duration;
            private String screenType;
        }
    }
}
