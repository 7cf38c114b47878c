/*
 * Carries the sale-listing filter lists parsed from JSON and turns them into a
 * SecondHouseFilterSetVO. transform builds a new VO and fills each of its ten lists by passing the
 * matching list here through FilterModelUtil.convertDTO2VO. Each VO list therefore depends only on
 * the list of the same name in this class.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseAgeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseAreaFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseDecorationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseDistrictFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseFloorFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseMetroFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseOrientationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHousePriceFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTagFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTypeFilterDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Public field names serve as JSON keys, and keys with no matching field are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseFilterSetUnit implements Serializable {

    /**
     * The tag is cut to 23 characters, the limit that older Android releases put on log tags.
     */
    private static final String TAG = "SecondHouseFilterSetUni";

    /**
     * 面积
     */
    public List<SecondHouseAreaFilterDTO> area;

    /**
     * 朝向
     */
    public List<SecondHouseOrientationFilterDTO> orientation;

    /**
     * 售价
     */
    public List<SecondHousePriceFilterDTO> price;

    /**
     * 标签
     */
    public List<SecondHouseTagFilterDTO> tag;

    /**
     * 户型
     */
    public List<SecondHouseTypeFilterDTO> type;

    /**
     * 楼层
     */
    public List<SecondHouseFloorFilterDTO> floor;


    /**
     * 装修
     */
    public List<SecondHouseDecorationFilterDTO> decoration;

    /**
     * 产权
     */
    public List<SecondHouseAgeFilterDTO> age;

    /**
     * 区域
     */
    public List<SecondHouseDistrictFilterDTO> districts;

    /**
     * 地铁线
     */
    public List<SecondHouseMetroFilterDTO> metros;


    /**
     * Always returns a new VO. cityId is left at 0 because no list here carries it, and a null
     * list is handed to convertDTO2VO as is.
     */
    public SecondHouseFilterSetVO transform() {
        SecondHouseFilterSetVO vo = new SecondHouseFilterSetVO();
        Log.d(TAG, "transform: ");
        vo.setArea(FilterModelUtil.convertDTO2VO(area));
        vo.setOrientation(FilterModelUtil.convertDTO2VO(orientation));
        vo.setPrice(FilterModelUtil.convertDTO2VO(price));
        vo.setTag(FilterModelUtil.convertDTO2VO(tag));
        vo.setType(FilterModelUtil.convertDTO2VO(type));
        vo.setFloor(FilterModelUtil.convertDTO2VO(floor));
        vo.setDecoration(FilterModelUtil.convertDTO2VO(decoration));
        vo.setAge(FilterModelUtil.convertDTO2VO(age));
        vo.setDistricts(FilterModelUtil.convertDTO2VO(districts));
        vo.setMetros(FilterModelUtil.convertDTO2VO(metros));
        // The returned VO is not stored in SecondHouseFilterSetVO's static instance; callers that
        // want it shared must call setInstance.
        return vo;
    }
}
