/*
 * Maps the home marketing response into view models: the outer transform turns each
 * HomeMarketingListData into a MarketingGroupVO, and each group turns its HomeMarketingData
 * entries into MarketingVO items. Along the way the type and position text fields are parsed with
 * fallbacks and clamped, a group's position is copied onto each of its items, and only the first
 * tag of an item is kept. Jackson fills both nested classes and ignores unknown JSON properties.
 */
package com.sohu.focus.live.homepage.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.homepage.model.VO.MarketingGroupVO;
import com.sohu.focus.live.homepage.model.VO.MarketingVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeMarketingDTO extends BaseMappingModel<List<MarketingGroupVO>> {
    private List<HomeMarketingListData> data;

    public List<HomeMarketingListData> getData() {
        return data;
    }

    public void setData(List<HomeMarketingListData> data) {
        this.data = data;
    }

    @Override
    public List<MarketingGroupVO> transform() {
        // A fresh list is always returned, so when the check on getData fails the caller gets an
        // empty list rather than null; groups keep the response order.
        List<MarketingGroupVO> res = new ArrayList<>();

        if (StringUtils.isNotEmpty(getData())) {
            for (HomeMarketingListData item : getData()) {
                res.add(item.transform());
            }
        }

        return res;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeMarketingData implements Serializable {
        //标题
        private String title;
        //副标题
        private String desc;
        //图片地址
        private String picUrl;
        //营销内容对应的类别
        private String type;
        //链接
        private String url;
        //标签列表
        private List<String> tags;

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

        public String getPicUrl() {
            return StringUtils.nullToEmpty(picUrl);
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return StringUtils.nullToEmpty(url);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public MarketingVO transform() {
            MarketingVO res = new MarketingVO();

            res.title = getTitle();
            res.subTitle = getDesc();
            res.imgUrl = getPicUrl();
            // Only the first tag is kept; when the tag list check fails the tag becomes an empty
            // string.
            res.tag = StringUtils.isNotEmpty(getTags()) ? getTags().get(0) : "";
            // type is parsed with 2 as the fallback and then forced into 1 or 2: "1" stays 1, "2"
            // stays 2 and "3" becomes 2.
            res.type = NumberUtils.parseInt(getType(), 2);
            if (res.type != 1 && res.type != 2) {
                res.type = 2;
            }
            res.url = getUrl();

            return res;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeMarketingListData implements Serializable {
        //营销位置点(1,2,3)
        private String position;
        //标题
        private String title;

        private List<HomeMarketingData> items;

        public String getPosition() {
            return StringUtils.nullToEmpty(position);
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeMarketingData> getItems() {
            return items;
        }

        public void setItems(List<HomeMarketingData> items) {
            this.items = items;
        }

        public MarketingGroupVO transform() {
            MarketingGroupVO res = new MarketingGroupVO();
            res.title = getTitle();
            // Position falls back to 1 when parsing does not yield a number and is clamped to the
            // range 1 to 3, so "2" stays 2 while "0" or "7" becomes 1.
            res.position = NumberUtils.parseInt(getPosition(), 1);
            if (res.position != 1 && res.position != 2 && res.position != 3) {
                res.position = 1;
            }

            // Items are converted in response order; when the items check fails, no items are
            // added to the group.
            if (StringUtils.isNotEmpty(getItems())) {
                for (HomeMarketingData item : getItems()) {

                    MarketingVO marketingVO = item.transform();
                    // marketType is taken from the limited position above, so "4" gives both the
                    // group position and the items marketType 1.
                    marketingVO.marketType = res.position;

                    res.items.add(marketingVO);
                }
            }

            return res;
        }
    }
}
