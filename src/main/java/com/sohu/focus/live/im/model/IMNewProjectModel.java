package com.sohu.focus.live.im.model;

import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.newhouse.model.NewHouseModelVO;
import com.sohu.focus.live.secondhouse.model.SecondDetailVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card of a building (or a home for sale) a chat is about, as it is sent in a project card message.
 */
public class IMNewProjectModel implements Serializable {
    private String pid = "";
    private String title = "";
    private String pic = "";
    private String district = "";
    private String price = "";
    private String status = "";
    private ArrayList<String> feature = new ArrayList<>();

    /** The card's fields as a message carries them; none when null. */
    public IMNewProjectModel(Map<String, Object> fields) {
        if (fields == null) {
            return;
        }
        pid = text(fields.get("pid"));
        title = text(fields.get("title"));
        pic = text(fields.get("pic"));
        district = text(fields.get("district"));
        price = text(fields.get("price"));
        status = text(fields.get("status"));
        if (fields.get("feature") instanceof List) {
            for (Object label : (List<?>) fields.get("feature")) {
                feature.add(text(label));
            }
        }
    }

    public Map<String, Object> toMap() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("pid", pid);
        fields.put("title", title);
        fields.put("pic", pic);
        fields.put("district", district);
        fields.put("price", price);
        fields.put("status", status);
        fields.put("feature", feature);
        return fields;
    }

    private static String text(Object value) {
        return value == null ? "" : StringUtils.nullToEmpty(String.valueOf(value));
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getDistrict() {
        return district;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getFeature() {
        return feature;
    }

    /** The card of a new building of a list. */
    public IMNewProjectModel(NewHouseModelVO house) {
        fill(house.getPid(), house.getName(), house.getPhotoPath(), house.getDistrict(), house.getPrice(),
                BuildEnumMappingHelper.getSaleStatusName(String.valueOf(house.getSaleStatus())), house.getTags());
    }

    /** The card of the building a detail shows (its features a comma list). */
    public IMNewProjectModel(BuildHomeInfoModel.BuildHomeSummaryData building) {
        fill(building.getPid(), building.getProjName(), building.getProjPhotoUrl(), building.getDistrictName(),
                building.getShowPriceDesc(), BuildEnumMappingHelper.getSaleStatusName(building.getSaleStatus()),
                StringUtils.isEmpty(building.getProjFeatures()) ? null : Arrays.asList(building.getProjFeatures().split(",")));
    }

    /** The card of a second-hand or rent home of a list. */
    public IMNewProjectModel(SecondHouseVO house) {
        fill(house.houseId, house.desc, house.coverUrl, house.districtName, house.totalPrice, "", house.tags);
    }

    /** The card of the second-hand or rent home a detail shows. */
    public IMNewProjectModel(SecondDetailVO.HouseVO house) {
        fill(house.houseId, house.title, house.sharePicture, house.districtName, house.price, "", house.tags);
    }

    /** The card of a building of the home page's feed. */
    public IMNewProjectModel(HomeCommonListVO.ListItemVO house) {
        fill(house.pid, house.projName, house.projPhotoPath, house.circle, house.priceDesc,
                BuildEnumMappingHelper.getSaleStatusName(String.valueOf(house.saleStatus)), house.proTags);
    }

    private void fill(Object pid, Object title, Object pic, Object district, Object price, Object status, List<String> feature) {
        this.pid = text(pid);
        this.title = text(title);
        this.pic = text(pic);
        this.district = text(district);
        this.price = text(price);
        this.status = text(status);
        if (feature != null) {
            this.feature.addAll(feature);
        }
    }
}
