/*
 * Models the JSON payload of a building's home page as Jackson-bound beans. The outer model, which
 * extends BaseModel, holds one BuildHomeInfoData, and that bean aggregates one nested bean or list
 * per page section: summary, dynamic message, layout counts and list, block diagram, news, hot
 * buildings, nearby brokers, comments and a live room. Every class ignores unknown JSON
 * properties, so extra server fields never fail parsing. Jackson fills fields through the setters
 * and callers read them through the getters, some of which pass the field through StringUtils
 * instead of returning it raw. Absent primitives keep 0 or false, and absent objects stay null.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 楼盘详情（包括评论）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildHomeInfoModel extends BaseModel {
    /**
     * Sole payload of the response; it stays null when the JSON has no data key, so callers must
     * check it before reaching any section.
     */
    private BuildHomeInfoData data;

    public BuildHomeInfoData getData() {
        return data;
    }

    public void setData(BuildHomeInfoData data) {
        this.data = data;
    }

    /**
     * Nearby-broker section: a statement text plus a list of brokers. getStatement passes its
     * field through StringUtils.nullToEmpty, while the list getter returns the stored list as is,
     * possibly null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrokerPayData implements Serializable{
        private String statement;
        /**
         * The setter stores the caller's list reference and the getter returns that same
         * reference, so edits made through either side change this bean.
         */
        private List<BrokerAround> brokerAroundList;

        public String getStatement() {
            return StringUtils.nullToEmpty(statement);
        }

        public void setStatement(String statement) {
            this.statement = statement;
        }

        public List<BrokerAround> getBrokerAroundList() {
            return brokerAroundList;
        }

        public void setBrokerAroundList(List<BrokerAround> brokerAroundList) {
            this.brokerAroundList = brokerAroundList;
        }

        /**
         * One broker entry. Every string getter except getDesc passes its field through
         * StringUtils.nullToEmpty, and tags is returned exactly as stored, possibly null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BrokerAround implements Serializable{
            private String uid;
            private String avatarUrl;
            private String username;
            private String grade;
            private String phone400;
            private String desc;
            private List<String> tags;

            public String getUid() {
                return StringUtils.nullToEmpty(uid);
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAvatarUrl() {
                return StringUtils.nullToEmpty(avatarUrl);
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getUsername() {
                return StringUtils.nullToEmpty(username);
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getGrade() {
                return StringUtils.nullToEmpty(grade);
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getPhone400() {
                return StringUtils.nullToEmpty(phone400);
            }

            public void setPhone400(String phone400) {
                this.phone400 = phone400;
            }

            /**
             * Returns desc only when StringUtils.isNotEmpty accepts it; otherwise it returns the
             * fixed Chinese sentence, so a payload without an introduce key still yields a
             * description.
             */
            public String getDesc() {
                return StringUtils.isNotEmpty(desc) ? desc : "周边顾问是房产区域专家，能够为您提供专业的楼盘信息和服务，为您带来更好的购房体验。";
            }

            /**
             * Binds the JSON key introduce to desc, so the server's text arrives under that name;
             * changing this annotation changes which incoming field fills desc.
             */
            @JsonProperty("introduce")
            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }
    }

    /**
     * Block diagram section: an image URL plus the marks placed on it, typed by
     * BlockDiagramModelVO.BDMarkModelVO. Both getters return the raw fields, so either may be
     * null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeBlockDiagramData implements Serializable{
        private ArrayList<BlockDiagramModelVO.BDMarkModelVO> buildingInfoList;
        /**
         * Jackson derives the JSON key from the accessor names, so the incoming field must be
         * spelled builidingImageUrl exactly. Renaming the getter or setter would silently leave
         * this null, because unknown keys are ignored.
         */
        private String builidingImageUrl;

        public ArrayList<BlockDiagramModelVO.BDMarkModelVO> getBuildingInfoList() {
            return buildingInfoList;
        }

        public void setBuildingInfoList(ArrayList<BlockDiagramModelVO.BDMarkModelVO> buildingInfoList) {
            this.buildingInfoList = buildingInfoList;
        }

        public String getBuilidingImageUrl() {
            return builidingImageUrl;
        }

        public void setBuilidingImageUrl(String builidingImageUrl) {
            this.builidingImageUrl = builidingImageUrl;
        }
    }

    /**
     * One entry of the hot-building list. Every string getter passes its field through
     * StringUtils.nullToEmpty, and concern is a primitive that reads false when the key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeHotBuildData implements Serializable{
        private String pid;
        private String projName;
        private String projPhotoPath;
        private String showPrice;
        private String priceDesc;
        private String webPageUrl;
        private String bbsUrl;
        /**
         * Kept apart from projPhotoPath: each has its own JSON key and getter, and neither value
         * is derived from the other.
         */
        private String projPhotoUrl;
        private boolean concern;


        public String getPid() {
            return StringUtils.nullToEmpty(pid);
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getProjName() {
            return StringUtils.nullToEmpty(projName);
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public String getProjPhotoPath() {
            return StringUtils.nullToEmpty(projPhotoPath);
        }

        public void setProjPhotoPath(String projPhotoPath) {
            this.projPhotoPath = projPhotoPath;
        }

        public String getProjPhotoUrl() {
            return StringUtils.nullToEmpty(projPhotoUrl);
        }

        public void setProjPhotoUrl(String projPhotoUrl) {
            this.projPhotoUrl = projPhotoUrl;
        }

        public String getShowPrice() {
            return StringUtils.nullToEmpty(showPrice);
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getPriceDesc() {
            return StringUtils.nullToEmpty(priceDesc);
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getWebPageUrl() {
            return StringUtils.nullToEmpty(webPageUrl);
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getBbsUrl() {
            return StringUtils.nullToEmpty(bbsUrl);
        }

        public void setBbsUrl(String bbsUrl) {
            this.bbsUrl = bbsUrl;
        }

        public boolean isConcern() {
            return concern;
        }

        public void setConcern(boolean concern) {
            this.concern = concern;
        }
    }

    /**
     * One news item. Unlike most sections, only avatar and nickName pass through
     * StringUtils.nullToEmpty here; title, newsAbstract, headImg, readCount and newsUrl are
     * returned raw and may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeNewsListData implements Serializable{
        private String title;
        /**
         * Primitive int, so a missing category reads 0 and cannot be told apart from an explicit
         * 0.
         */
        private int category;
        private String newsAbstract;
        private String headImg;
        /**
         * Kept as a String even though uid and publishTime here are numeric, so no count
         * arithmetic happens in this bean.
         */
        private String readCount;
        /**
         * Numeric here, whereas BrokerAround and BuildHomeHotBuildData keep uid as a String; the
         * JSON value must be convertible to a long.
         */
        private long uid;
        private String avatar;
        private String nickName;
        /**
         * Defaults to 0 when the JSON lacks it, so a 0 can also mean the time was never sent.
         */
        private long publishTime;
        private String newsUrl;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getNewsAbstract() {
            return newsAbstract;
        }

        public void setNewsAbstract(String newsAbstract) {
            this.newsAbstract = newsAbstract;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return StringUtils.nullToEmpty(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return StringUtils.nullToEmpty(nickName);
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }
    }

    /**
     * One floor-plan entry. Every value, including room counts and areas, is kept as a String and
     * returned raw, so each may be null and none is parsed to a number here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeLayoutListData implements Serializable{
        private String layoutId;
        private String shareUrl;
        private String saleStatus;
        private String layoutName;
        private String displayPrice;
        private String buildingArea;
        private String photoUrl;
        private String livingroom;
        private String bedroom;
        private String kitchen;
        private String washroom;
        private String layoutFeature;
        private String insideArea;
        /**
         * A String rather than a boolean; the accessor pair getIsPrime/setIsPrime maps it to the
         * JSON key isPrime, and its text is passed through unchanged.
         */
        private String isPrime;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(String layoutId) {
            this.layoutId = layoutId;
        }

        public String getLayoutName() {
            return layoutName;
        }

        public void setLayoutName(String layoutName) {
            this.layoutName = layoutName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getLivingroom() {
            return livingroom;
        }

        public void setLivingroom(String livingroom) {
            this.livingroom = livingroom;
        }

        public String getBedroom() {
            return bedroom;
        }

        public void setBedroom(String bedroom) {
            this.bedroom = bedroom;
        }

        public String getKitchen() {
            return kitchen;
        }

        public void setKitchen(String kitchen) {
            this.kitchen = kitchen;
        }

        public String getWashroom() {
            return washroom;
        }

        public void setWashroom(String washroom) {
            this.washroom = washroom;
        }

        public String getDisplayPrice() {
            return displayPrice;
        }

        public void setDisplayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getBuildingArea() {
            return buildingArea;
        }

        public void setBuildingArea(String buildingArea) {
            this.buildingArea = buildingArea;
        }

        public String getIsPrime() {
            return isPrime;
        }

        public void setIsPrime(String isPrime) {
            this.isPrime = isPrime;
        }

        public String getLayoutFeature() {
            return layoutFeature;
        }

        public void setLayoutFeature(String layoutFeature) {
            this.layoutFeature = layoutFeature;
        }

        public String getInsideArea() {
            return insideArea;
        }

        public void setInsideArea(String insideArea) {
            this.insideArea = insideArea;
        }
    }

    /**
     * Pairs an int layoutType with an int layoutTypeNum; both read 0 when missing, so an absent
     * value looks the same as a zero.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeLayoutTypeNums implements Serializable{
        private int layoutType;
        private int layoutTypeNum;

        public int getLayoutType() {
            return layoutType;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public int getLayoutTypeNum() {
            return layoutTypeNum;
        }

        public void setLayoutTypeNum(int layoutTypeNum) {
            this.layoutTypeNum = layoutTypeNum;
        }
    }

    /**
     * Layout count summary: layoutTotal plus a per-type breakdown. Nothing here checks that the
     * breakdown adds up to the total; entries of 3 and 2 can sit beside any layoutTotal the server
     * sends.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeLayoutNumData implements Serializable{
        private int layoutTotal;
        /**
         * Returned as stored, so it is null when the JSON omits layoutTypeNums; iterate only after
         * a null check.
         */
        private ArrayList<BuildHomeLayoutTypeNums> layoutTypeNums;


        public ArrayList<BuildHomeLayoutTypeNums> getLayoutTypeNums() {
            return layoutTypeNums;
        }

        public void setLayoutTypeNums(ArrayList<BuildHomeLayoutTypeNums> layoutTypeNums) {
            this.layoutTypeNums = layoutTypeNums;
        }

        public int getLayoutTotal() {
            return layoutTotal;
        }

        public void setLayoutTotal(int layoutTotal) {
            this.layoutTotal = layoutTotal;
        }
    }

    /**
     * Dynamic message section. content and publishTime pass through StringUtils.nullToEmpty.
     * publishTime is a String here, unlike the long in BuildHomeNewsListData, so no time
     * conversion happens in this bean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeDynamicMessageData implements Serializable{
        private String content;
        private String publishTime;
        /**
         * Primitive int, so it reads 0 when the status key is missing.
         */
        private int status;

        public String getContent() {
            return StringUtils.nullToEmpty(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishTime() {
            return StringUtils.nullToEmpty(publishTime);
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Core summary of the building. Only showPriceDesc, projAddress, districtName, webPageUrl and
     * bbsUrl pass through StringUtils.nullToEmpty; every other string getter returns its raw
     * field, which may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeSummaryData implements Serializable{
        private String pid;
        private String projName;
        private String projPhotoUrl;
        private String projFeatures;
        private String projAddress;
        private String circleName;
        private String saleStatus;
        private String saleDesc;
        private String propertyDesc; //产品类型简短
        private String showPriceDesc;
        private String priceDesc;
        /**
         * The opening date arrives as three separate ints. Any part missing from the JSON stays 0,
         * so a payload carrying only the year yields month 0 and day 0.
         */
        private int openingYear; //开盘时间
        private int openingMonth;
        private int openingDay;
        /**
         * Nothing here enforces lowPrice <= avgPrice <= highPrice, and any price missing from the
         * JSON reads 0 rather than null.
         */
        private int highPrice; //最高价
        private int lowPrice; //最低价
        private int avgPrice; //均价
        private String districtName; //行政区域
        private String propertyTypes; //楼盘类型
        private String webPageUrl;
        private String bbsUrl;
        /**
         * The coordinates stay Strings and are returned raw, so any numeric use must parse them
         * and handle null first.
         */
        private String geoLat;
        private String geoLng;
        /**
         * Primitive int that reads 0 when absent; nothing in this bean interprets its value.
         */
        private int priceType;

        /**
         * The getter isHasMiniVideo and the setter setHasMiniVideo both map to the JSON key
         * hasMiniVideo; the value is false when that key is absent.
         */
        private boolean hasMiniVideo;//是否有小视频

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPropertyDesc() {
            return propertyDesc;
        }

        public void setPropertyDesc(String propertyDesc) {
            this.propertyDesc = propertyDesc;
        }

        public String getSaleDesc() {
            return saleDesc;
        }

        public void setSaleDesc(String saleDesc) {
            this.saleDesc = saleDesc;
        }

        public String getShowPriceDesc() {
            return StringUtils.nullToEmpty(showPriceDesc);
        }

        public void setShowPriceDesc(String showPriceDesc) {
            this.showPriceDesc = showPriceDesc;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getProjAddress() {
            return StringUtils.nullToEmpty(projAddress);
        }

        public void setProjAddress(String projAddress) {
            this.projAddress = projAddress;
        }

        public int getOpeningYear() {
            return openingYear;
        }

        public void setOpeningYear(int openingYear) {
            this.openingYear = openingYear;
        }

        public int getOpeningMonth() {
            return openingMonth;
        }

        public void setOpeningMonth(int openingMonth) {
            this.openingMonth = openingMonth;
        }

        public int getOpeningDay() {
            return openingDay;
        }

        public void setOpeningDay(int openingDay) {
            this.openingDay = openingDay;
        }

        public String getGeoLat() {
            return geoLat;
        }

        public void setGeoLat(String geoLat) {
            this.geoLat = geoLat;
        }

        public String getGeoLng() {
            return geoLng;
        }

        public void setGeoLng(String geoLng) {
            this.geoLng = geoLng;
        }

        public String getProjName() {
            return projName;
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public String getProjFeatures() {
            return projFeatures;
        }

        public void setProjFeatures(String projFeatures) {
            this.projFeatures = projFeatures;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public int getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(int highPrice) {
            this.highPrice = highPrice;
        }

        public int getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(int lowPrice) {
            this.lowPrice = lowPrice;
        }

        public int getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(int avgPrice) {
            this.avgPrice = avgPrice;
        }

        public String getDistrictName() {
            return StringUtils.nullToEmpty(districtName);
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getPropertyTypes() {
            return propertyTypes;
        }

        public void setPropertyTypes(String propertyTypes) {
            this.propertyTypes = propertyTypes;
        }

        public String getWebPageUrl() {
            return StringUtils.nullToEmpty(webPageUrl);
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getBbsUrl() {
            return StringUtils.nullToEmpty(bbsUrl);
        }

        public void setBbsUrl(String bbsUrl) {
            this.bbsUrl = bbsUrl;
        }

        public String getProjPhotoUrl() {
            return projPhotoUrl;
        }

        public void setProjPhotoUrl(String projPhotoUrl) {
            this.projPhotoUrl = projPhotoUrl;
        }

        public boolean isHasMiniVideo() {
            return hasMiniVideo;
        }

        public void setHasMiniVideo(boolean hasMiniVideo) {
            this.hasMiniVideo = hasMiniVideo;
        }
    }

    /**
     * Root of the page payload. Each field is one section, and any of them may be null when the
     * server omits it, because every getter returns its field unchanged except getPhone400, which
     * passes through StringUtils.nullToEmpty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildHomeInfoData implements Serializable{
        /**楼盘摘要信息**/
        private BuildHomeSummaryData buildingDetail;
        /**楼盘动态**/
        private BuildHomeDynamicMessageData buildingDynamicMessage;
        /**户型**/
        private BuildHomeLayoutNumData layoutNum;
        /**
         * Independent of layoutNum: nothing links this list's size to layoutTotal or to the
         * per-type counts.
         */
        private ArrayList<BuildHomeLayoutListData> layoutList;
        /**示意图**/
        private BuildHomeBlockDiagramData imageInfo;
        /**新闻列表**/
        private ArrayList<BuildHomeNewsListData> newsList;
        /**热门楼盘列表**/
        private ArrayList<BuildHomeHotBuildData> hotBuildingList;
        /**客服电话**/
        private String phone400;
        /**
         * Read from the JSON key brokerAround and held as a BrokerPayData; null when the section
         * is absent.
         */
        private BrokerPayData brokerAround;
        /**
         * Items reuse BuildCommentListModel.BuildCommentData from the same package, so changing
         * that type changes how comments on this page are parsed.
         */
        private ArrayList<BuildCommentListModel.BuildCommentData> commentList;

        /**
         * Page-level flag, separate from each hot building's own concern; as a primitive it reads
         * false when absent.
         */
        private boolean concern;
        /**
         * Live room data typed by RoomModel.RoomData; null when the JSON has no liveroomOnShow
         * key.
         */
        private RoomModel.RoomData liveroomOnShow;

        public boolean isConcern() {
            return concern;
        }

        public void setConcern(boolean concern) {
            this.concern = concern;
        }

        public RoomModel.RoomData getLiveroomOnShow() {
            return liveroomOnShow;
        }

        public void setLiveroomOnShow(RoomModel.RoomData liveroomOnShow) {
            this.liveroomOnShow = liveroomOnShow;
        }

        public BuildHomeSummaryData getBuildingDetail() {
            return buildingDetail;
        }

        public void setBuildingDetail(BuildHomeSummaryData buildingDetail) {
            this.buildingDetail = buildingDetail;
        }

        public BuildHomeDynamicMessageData getBuildingDynamicMessage() {
            return buildingDynamicMessage;
        }

        public void setBuildingDynamicMessage(BuildHomeDynamicMessageData buildingDynamicMessage) {
            this.buildingDynamicMessage = buildingDynamicMessage;
        }

        public BuildHomeLayoutNumData getLayoutNum() {
            return layoutNum;
        }

        public void setLayoutNum(BuildHomeLayoutNumData layoutNum) {
            this.layoutNum = layoutNum;
        }

        public ArrayList<BuildHomeLayoutListData> getLayoutList() {
            return layoutList;
        }

        public void setLayoutList(ArrayList<BuildHomeLayoutListData> layoutList) {
            this.layoutList = layoutList;
        }

        public BuildHomeBlockDiagramData getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(BuildHomeBlockDiagramData imageInfo) {
            this.imageInfo = imageInfo;
        }

        public ArrayList<BuildHomeNewsListData> getNewsList() {
            return newsList;
        }

        public void setNewsList(ArrayList<BuildHomeNewsListData> newsList) {
            this.newsList = newsList;
        }

        public ArrayList<BuildCommentListModel.BuildCommentData> getCommentList() {
            return commentList;
        }

        public void setCommentList(ArrayList<BuildCommentListModel.BuildCommentData> commentList) {
            this.commentList = commentList;
        }

        public ArrayList<BuildHomeHotBuildData> getHotBuildingList() {
            return hotBuildingList;
        }

        public void setHotBuildingList(ArrayList<BuildHomeHotBuildData> hotBuildingList) {
            this.hotBuildingList = hotBuildingList;
        }

        public String getPhone400() {
            return StringUtils.nullToEmpty(phone400);
        }

        public void setPhone400(String phone400) {
            this.phone400 = phone400;
        }

        public BrokerPayData getBrokerAround() {
            return brokerAround;
        }

        public void setBrokerAround(BrokerPayData brokerAround) {
            this.brokerAround = brokerAround;
        }
    }
}
