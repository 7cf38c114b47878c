/*
 * Maps a Jackson-parsed home advertisement response and flattens it into a list of
 * DecorationHomeAdvListItemVO for display. The outer DTO holds one city-level unit under data, and
 * that unit holds a map of per-slot ad records. transform() delegates to the unit, which converts
 * each map value through toListItemVO(). Each conversion normalises the link, picks the "pic"
 * image and copies the live-room and red-packet fields. JSON properties unknown to these classes
 * are ignored at all three levels.
 */
package com.sohu.focus.live.decoration.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeAdvListItemVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DecorationHomeAdvDTO extends BaseMappingModel<ArrayList<DecorationHomeAdvListItemVO>> {
    /**
     * Filled from the "data" JSON field. transform() dereferences it, so it must be set before
     * transform() is called.
     */
    private DecorationHomeAdvUnitDTO data;

    public DecorationHomeAdvUnitDTO getData() {
        return data;
    }

    public void setData(DecorationHomeAdvUnitDTO data) {
        this.data = data;
    }

    @Override
    public ArrayList<DecorationHomeAdvListItemVO> transform() {
        return data.toListItemVOs();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationHomeAdvUnitDTO implements Serializable {

        //城市广告信息
        private HashMap<String, DecorationHomeAdvDataDTO> ad_map;
        //城市code
        private String city_code;
        //城市id
        private String city_id;
        //省会城市id
        private String provincial_capital_id;
        //城市拼音
        private String pinyin;
        //该城市广告是否是生态
        private boolean is_shengtai;

        /**
         * Returns the same list as toListItemVOs(), typed as Object.
         */
        public Object transform() {
            return toListItemVOs();
        }

        public HashMap<String, DecorationHomeAdvDataDTO> getAd_map() {
            return ad_map;
        }

        public void setAd_map(HashMap<String, DecorationHomeAdvDataDTO> ad_map) {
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
         * Never returns null: when StringUtils.isNotEmpty rejects ad_map, the fresh empty list is
         * returned. Map keys are dropped, and the list order follows HashMap iteration, so it is
         * unspecified rather than insertion or key order.
         */
        public ArrayList<DecorationHomeAdvListItemVO> toListItemVOs() {
            ArrayList<DecorationHomeAdvListItemVO> homeAdves = new ArrayList<>();
            if (StringUtils.isNotEmpty(ad_map)) {
                for (DecorationHomeAdvDataDTO advItemDTO : ad_map.values()) {
                    // Each value is converted on its own; one VO is added per map entry.
                    homeAdves.add(advItemDTO.toListItemVO());
                }
            }
            return homeAdves;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DecorationHomeAdvDataDTO implements Serializable {
        //城市名称
        private String city_name;
        // 广告位id
        private String ad_pos_id;
        //广告位编码
        private String area_code;
        //城市id
        private String city_id;
        //直播中 liveId
        private String live_id;
        //需求id
        private String demander_id;

        // 广告描述
        private String description;
        // 链接
        private String link;
        private String url;
        // 点子id
        private String idea_id;
        //订单id
        private String order_id;
        // 计划id
        private String plan_id;
        // 小区id
        private String estate_id;
        // 广告位资源组id
        private String pos_resource_group_id;
        // 素材资源map
        private Map<String, AdvModel.AdvRes> resource_map;
        //广告物料支持类型
        private String support_type;
        /**
         * Copied into the VO with null turned into "".
         */
        private String red_packet_url;
        /**
         * Defaults to false when the JSON omits it, because it is a primitive.
         */
        private boolean if_red_packet;

        /**
         * Builds a fresh VO each call and sets every field it fills to a non-null value, so the
         * list view never has to null-check them.
         */
        public DecorationHomeAdvListItemVO toListItemVO() {
            DecorationHomeAdvListItemVO itemVO = new DecorationHomeAdvListItemVO();
            if (StringUtils.isNotEmpty(link)) {
                if (link.contains("http") || link.contains("https")) {
                    itemVO.webUrl = link;
                } else {
                    itemVO.webUrl = "http:" + StringUtils.nullToEmpty(link);
                }
            } else {
                // A null or empty link yields "" rather than a bare "http:".
                itemVO.webUrl = "";
            }
            // The image comes only from the "pic" key. If the map is absent or has no "pic" entry,
            // imgUrl is "".
            if (StringUtils.isNotEmpty(resource_map) && resource_map.get("pic") != null) {
                itemVO.imgUrl = resource_map.get("pic").getUrl();
            } else {
                itemVO.imgUrl = "";
            }
            itemVO.isRedPacket = if_red_packet;
            // nullToEmpty keeps these strings non-null even when the JSON omits them.
            itemVO.liveRoomId = StringUtils.nullToEmpty(live_id);
            itemVO.redPacketUrl = StringUtils.nullToEmpty(red_packet_url);
            itemVO.supportType = StringUtils.nullToEmpty(support_type);
            return itemVO;
        }

        /**
         * Returns the same VO as toListItemVO(), typed as Object.
         */
        public Object transform() {
            return toListItemVO();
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
    }
}
