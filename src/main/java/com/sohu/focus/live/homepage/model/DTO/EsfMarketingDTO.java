/*
 * Turns a marketing response holding a map of ads into the list of marketing groups the caller
 * displays. The outer DTO holds one unit whose ad_map yields at most one group. Ads are sorted by
 * numeric ad position id, each ad becomes a MarketingVO with image, link, title and subtitle taken
 * from its resource_map, and the group is tagged type 2. transform returns an empty list when the
 * unit, its map or the converted items are missing or empty, so callers never receive null.
 */
package com.sohu.focus.live.homepage.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.homepage.model.VO.MarketingVO;
import com.sohu.focus.live.homepage.model.VO.MarketingGroupVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unknown JSON keys are skipped during deserialization, so extra fields from the server do not
 * make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EsfMarketingDTO extends BaseMappingModel<List<MarketingGroupVO>> {

    /**
     * The single payload unit. It is null when the response has no data, and transform treats that
     * as an empty result.
     */
    private EsfMarketingUnitDTO data;

    public EsfMarketingUnitDTO getData() {
        return data;
    }

    public void setData(EsfMarketingUnitDTO data) {
        this.data = data;
    }

    /**
     * Builds at most one group. transform_2 runs once for the emptiness test and again for the
     * element that is added, so the returned group is a separate instance from the one tested.
     */
    @Override
    public List<MarketingGroupVO> transform() {
        List<MarketingGroupVO> groupVOList;
        // Order matters here: data and ad_map are checked before transform_2 runs, because
        // transform_2 reads ad_map.size() and would throw on a null map.
        if (data != null && data.getAd_map() != null && StringUtils.isNotEmpty(data.transform_2().items)) {
            groupVOList = new ArrayList<>();
            groupVOList.add(getData().transform_2());
        } else {
            // The result is an empty list, never null, when there is no data, no ad map, or the
            // map produced no items. For example, an empty ad_map gives an empty items list and so
            // an empty result.
            groupVOList = new ArrayList<>();
        }
        return groupVOList;
    }

    /**
     * Besides ad_map, the payload unit carries city and region fields that transform_2 does not
     * read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EsfMarketingUnitDTO implements Serializable {

        /**
         * Ads keyed by string. Only the values are used, and their order comes from the sort in
         * transform_2, not from the map's keys.
         */
        private HashMap<String, EsfMarketingDataDTO> ad_map;
        private String city_code;
        private String city_id;
        private String provincial_capital_id;
        private String pinyin;
        private boolean is_shengtai;

        /**
         * Returns the same group as transform_2, typed as Object.
         */
        public Object transform() {
            return transform_2();
        }

        public HashMap<String, EsfMarketingDataDTO> getAd_map() {
            return ad_map;
        }

        public void setAd_map(HashMap<String, EsfMarketingDataDTO> ad_map) {
            this.ad_map = ad_map;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getProvincial_capital_id() {
            return provincial_capital_id;
        }

        public void setProvincial_capital_id(String provincial_capital_id) {
            this.provincial_capital_id = provincial_capital_id;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public boolean is_shengtai() {
            return is_shengtai;
        }

        public void setIs_shengtai(boolean is_shengtai) {
            this.is_shengtai = is_shengtai;
        }

        /**
         * Requires a non-null ad_map. It copies the map's values into a list and sorts them
         * ascending by ad_pos_id parsed as an integer, with 0 passed as the fallback. Each entry
         * is converted to a MarketingVO, and the entries are wrapped in a group with a fixed title
         * literal and type 2. Numeric order matters: ids "12" and "3" sort as 3 then 12, where
         * string order would put "12" first.
         */
        public MarketingGroupVO transform_2() {
            MarketingGroupVO groupVO = new MarketingGroupVO();
            groupVO.title = "二手精选";
            ArrayList<MarketingVO> dataList = new ArrayList<>();
            List<EsfMarketingDataDTO> marketingDataDTOList = new ArrayList<>(ad_map.size());
            marketingDataDTOList.addAll(ad_map.values());
            // sort by ad position id
            Collections.sort(marketingDataDTOList, new Comparator<EsfMarketingDataDTO>() {
                @Override
                public int compare(EsfMarketingDataDTO o1, EsfMarketingDataDTO o2) {
                    // The difference of the two parsed ids gives the sign the Comparator needs,
                    // and a negative value puts o1 first. Ads with equal ids keep their copied
                    // order because Collections.sort is stable.
                    return NumberUtils.parseInt(o1.getAd_pos_id(), 0) - NumberUtils.parseInt(o2.getAd_pos_id(), 0);
                }
            });
            // Skips the loop when the list is empty, so an empty ad_map yields a group whose items
            // list is empty.
            if (StringUtils.isNotEmpty(marketingDataDTOList)) {
                for (EsfMarketingDataDTO marketingDataDTO : marketingDataDTOList) {
                    dataList.add(marketingDataDTO.transform_2());
                }
            }
            // Type 2 tags the group; each item is also tagged 2 in its own transform_2.
            groupVO.type = 2;
            groupVO.items = dataList;
            return groupVO;
        }
    }

    /**
     * One ad entry. Only link and resource_map feed transform_2; the other fields are carried as
     * parsed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EsfMarketingDataDTO implements Serializable {
        private String city_name;
        private String demander_id;
        private String description;
        private String link;
        private String url;
        private String live_id;
        private boolean if_red_packet;
        private String red_packet_url;
        private String support_type;
        private String plan_id;
        private String area_code;
        private String order_id;
        private String idea_id;
        private String city_id;
        private String estate_id;
        private String ad_pos_id;
        private String pos_resource_group_id;

        /**
         * Ad resources keyed by slot name; transform_2 reads the "pic", "text1" and "text2"
         * entries.
         */
        private Map<String, AdvModel.AdvRes> resource_map;
        /**
         * Returns the same item as transform_2, typed as Object.
         */
        public Object transform() {
            return transform_2();
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAd_pos_id() {
            return ad_pos_id;
        }

        public void setAd_pos_id(String ad_pos_id) {
            this.ad_pos_id = ad_pos_id;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDemander_id() {
            return demander_id;
        }

        public void setDemander_id(String demander_id) {
            this.demander_id = demander_id;
        }

        public String getIdea_id() {
            return idea_id;
        }

        public void setIdea_id(String idea_id) {
            this.idea_id = idea_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getEstate_id() {
            return estate_id;
        }

        public void setEstate_id(String estate_id) {
            this.estate_id = estate_id;
        }

        public String getPos_resource_group_id() {
            return pos_resource_group_id;
        }

        public void setPos_resource_group_id(String pos_resource_group_id) {
            this.pos_resource_group_id = pos_resource_group_id;
        }

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getSupport_type() {
            return support_type;
        }

        public void setSupport_type(String support_type) {
            this.support_type = support_type;
        }

        public Map<String, AdvModel.AdvRes> getResource_map() {
            return resource_map;
        }

        public void setResource_map(Map<String, AdvModel.AdvRes> resource_map) {
            this.resource_map = resource_map;
        }

        public boolean isIf_red_packet() {
            return if_red_packet;
        }

        public void setIf_red_packet(boolean if_red_packet) {
            this.if_red_packet = if_red_packet;
        }

        public String getRed_packet_url() {
            return red_packet_url;
        }

        public void setRed_packet_url(String red_packet_url) {
            this.red_packet_url = red_packet_url;
        }

        /**
         * When its source is absent, each of image, url, title and subtitle falls back to an empty
         * string or a fixed text literal.
         */
        public MarketingVO transform_2() {
            MarketingVO marketingVO = new MarketingVO();
            // The map is tested before any get, and each key is tested on its own. A map holding
            // only "text1" therefore still yields a title while the image falls back to "".
            if(StringUtils.isNotEmpty(resource_map) && resource_map.get("pic") != null){
                marketingVO.imgUrl = resource_map.get("pic").getUrl();
            }else {
                marketingVO.imgUrl = "";
            }
            // A null or empty link leaves url as "".
            if (StringUtils.isNotEmpty(link)) {
                // This uses contains, not a prefix test, so any link with "http" anywhere in it is
                // kept unchanged. Every other non-empty link gets "http:" prefixed to the result
                // of StringUtils.normalizeLink.
                if (link.contains("http") || link.contains("https")) {
                    marketingVO.url = link;
                } else {
                    // Reached for a non-empty link with no "http" in it. The url becomes "http:"
                    // followed by StringUtils.nullToEmpty(link), which fits a scheme-relative link
                    // such as "//host/path".
                    marketingVO.url = "http:" + StringUtils.nullToEmpty(link);
                }
            } else {
                marketingVO.url = "";
            }
            // Both the marketing type and the item type are set to 2 for every item this method
            // builds.
            marketingVO.marketType = 2;
            marketingVO.type = 2;
            // The title comes from the "text1" resource's description via getDespriction; without
            // that entry, a fixed text literal is used.
            if(StringUtils.isNotEmpty(resource_map) && resource_map.get("text1") != null){
                marketingVO.title = resource_map.get("text1").getDespriction();
            }else {
                marketingVO.title = "示例资讯";
            }
            // The subtitle follows the same fallback rule as the title, using the "text2" entry.
            if(StringUtils.isNotEmpty(resource_map) && resource_map.get("text2") != null){
                marketingVO.subTitle = resource_map.get("text2").getDespriction();
            }else {
                marketingVO.subTitle = "示例资讯";
            }
            return marketingVO;
        }
    }
}
