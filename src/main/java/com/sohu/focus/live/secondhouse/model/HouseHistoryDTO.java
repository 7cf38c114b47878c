/*
 * Maps a price-history response into HouseHistoryVO. The outer transform returns null when data is
 * missing, and DataUnit returns null when the display flag is false. Otherwise DataUnit formats
 * the average price, copies the change ratio and the Y-range bounds, and flattens yearPrice into
 * month and price points.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HouseHistoryDTO extends BaseMappingModel<HouseHistoryVO> {

    public DataUnit data;

    @Override
    public HouseHistoryVO transform() {
        return data == null? null : data.transform();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PriceRange implements Serializable{
        /**
         * The upper and lower bounds of the price axis, read from Y_max and Y_min.
         */
        @JsonProperty("Y_max")
        public int max;
        @JsonProperty("Y_min")
        public int min;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class DataUnit extends BaseMappingModel<HouseHistoryVO>{
        @JsonProperty("isDisplay")
        public boolean display;

        @JsonProperty("displayOnerYearOrHalfYear")
        public boolean displayOneYearOrHalfYear;

        @JsonProperty("HUAN_ZI_BI")
        public float huanzibi;

        @JsonProperty("Y_Range")
        public PriceRange priceRange;

        @JsonProperty("avgPrice")
        public int price;

        @JsonProperty("yearPrice")
        public List<Map<String,Integer>> yearPrice;

        @Override
        public HouseHistoryVO transform() {
            if(!display){
                return null;
            }
            HouseHistoryVO vo = new HouseHistoryVO();
            // A zero average gives a fixed placeholder text. Any other average gets a unit suffix,
            // so 35000 becomes "35000元/㎡".
            vo.price = price == 0 ? "暂无价格" : price +"元/㎡";
            vo.huanzibi = huanzibi;
            // priceRange is read without a check, so this path expects Y_Range in the response.
            vo.priceMax = priceRange.max;
            vo.priceMin = priceRange.min;
            // Each map in yearPrice can hold several entries, and each entry becomes one
            // MonthPrice. Points follow list order, then each map's own iteration order, so
            // [{"m1":30000}] gives one point with month "m1" and price 30000.
            if(StringUtils.isNotEmpty(yearPrice)){
                for(Map<String,Integer> temp : yearPrice){
                    for(Map.Entry<String,Integer> extra : temp.entrySet()){
                        HouseHistoryVO.MonthPrice priceItem = new HouseHistoryVO.MonthPrice();
                        priceItem.month = extra.getKey();
                        priceItem.price = extra.getValue();
                        vo.historyPrice.add(priceItem);
                    }
                }
            }
            return vo;
        }
    }

}
