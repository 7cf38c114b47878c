/*
 * Converts a house-type list response into groups of HouseTypeItemVO keyed by bedroom count.
 * transform walks data, converts each item with HouseTypeItemDTO.transform and puts it in the
 * bucket for 1 to 4 bedrooms, or 5 for anything else; items with an empty bedroom are skipped.
 * Only non-empty buckets go into a LinkedHashMap, in key order 1 to 5, so callers iterating the
 * result see ascending groups and never an empty one. Each item gets a room-first name, a list
 * price, a thumbnail URL, a status, features and a prime flag.
 */
package com.sohu.focus.live.building.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.model.VO.HouseTypeItemVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HouseTypeListDTO extends BaseMappingModel<HashMap<Integer, List<HouseTypeItemVO>>> {
    /**
     * Raw list from JSON; when it is null or empty, transform returns an empty map.
     */
    private List<HouseTypeItemDTO>  data;

    public List<HouseTypeItemDTO> getData() {
        return data;
    }

    public void setData(List<HouseTypeItemDTO> data) {
        this.data = data;
    }

    @Override
    public HashMap<Integer, List<HouseTypeItemVO>> transform() {
        // Declared as HashMap but built as LinkedHashMap, so iteration follows insertion order 1
        // to 5.
        HashMap<Integer, List<HouseTypeItemVO>> result = new LinkedHashMap<>();
        //1：一居室，2：二居室，3：三居室，4：四居室，5：其他
        List<HouseTypeItemVO> oneHouseTypeList = new ArrayList<HouseTypeItemVO>();
        List<HouseTypeItemVO> towHouseTypeList = new ArrayList<HouseTypeItemVO>();
        List<HouseTypeItemVO> threeHouseTypeList = new ArrayList<HouseTypeItemVO>();
        List<HouseTypeItemVO> fourHouseTypeList = new ArrayList<HouseTypeItemVO>();
        List<HouseTypeItemVO> otherHouseTypeList = new ArrayList<HouseTypeItemVO>();

        //按居室数分类
        if (StringUtils.isNotEmpty(data)) {
            for (HouseTypeItemDTO item : data) {
                //添加户型到各自对应的分类
                if(StringUtils.isNotEmpty(item.bedroom)) {
                    // Matching uses the exact string: "1" goes to key 1, while "01", "1.0" or "6"
                    // all land in key 5.
                    if (item.bedroom.equals("1")) {
                        oneHouseTypeList.add(item.transform());
                    } else if (item.bedroom.equals("2")) {
                        towHouseTypeList.add(item.transform());
                    } else if (item.bedroom.equals("3")) {
                        threeHouseTypeList.add(item.transform());
                    } else if (item.bedroom.equals("4")) {
                        fourHouseTypeList.add(item.transform());
                    } else {
                        otherHouseTypeList.add(item.transform());
                    }
                }
            }
        }

        //将各个分好类的户型组放到集合里面
        if (StringUtils.isNotEmpty(oneHouseTypeList)) {
            // Buckets are inserted in ascending key order, and empty ones are left out entirely.
            result.put(1, oneHouseTypeList);
        }
        if (StringUtils.isNotEmpty(towHouseTypeList)) {
            result.put(2, towHouseTypeList);
        }
        if (StringUtils.isNotEmpty(threeHouseTypeList)) {
            result.put(3, threeHouseTypeList);
        }
        if (StringUtils.isNotEmpty(fourHouseTypeList)) {
            result.put(4, fourHouseTypeList);
        }
        if (StringUtils.isNotEmpty(otherHouseTypeList)) {
            result.put(5, otherHouseTypeList);
        }


        return result;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HouseTypeItemDTO implements Serializable{
        public String photoUrl;
        public String avgPrice;
        public String buildingArea;
        public String layoutName;
        public String bedroom;
        public String livingroom;
        public String washroom;
        public String saleStatus;
        public String layoutFeature;
        public String insideArea;
        public String editor;
        public String layoutHeight;
        public String creator;
        public String isPrime;
        public String kitchen;
        public String priceTime;
        public String priceType;
        public String displayPrice;
        public String lowPrice;
        public String highPrice;
        public String layoutId;
        public String pid;
        public String layoutDesc;
        public String freeArea;
        public String updateTime;
        public String orientations;


        /**
         * 户型名称格式：3室2厅1卫-110.3㎡(建面)-户型名
         */
        public HouseTypeItemVO transform() {
            HouseTypeItemVO itemVO = new HouseTypeItemVO();
            StringBuilder itemBuilder = new StringBuilder();
            if (StringUtils.isNotEmpty(bedroom)) {
                itemBuilder.append(bedroom);
                itemBuilder.append("室");
            } else {
                itemBuilder.append(bedroom);
                itemBuilder.append("0室");
            }

            // An empty living-room or washroom count is shown as 0, keeping three room segments.
            if (StringUtils.isNotEmpty(livingroom)) {
                itemBuilder.append(livingroom);
                itemBuilder.append("厅");
            } else {
                itemBuilder.append(StringUtils.nullToEmpty(livingroom));
                itemBuilder.append("0厅");
            }

            if (StringUtils.isNotEmpty(washroom)) {
                itemBuilder.append(washroom);
                itemBuilder.append("卫");
            } else {
                itemBuilder.append(StringUtils.nullToEmpty(washroom));
                itemBuilder.append("0卫");
            }

            // Building area is preferred. Inside area appears only when building area parses to
            // zero, and the raw string is printed, e.g. -89.5㎡(套内).
            if (NumberUtils.parseFloat(buildingArea, 0f) != 0) {
                itemBuilder.append("-");
                itemBuilder.append(buildingArea);
                itemBuilder.append("㎡(建面)");
            } else {
                if (NumberUtils.parseFloat(insideArea, 0f) != 0) {
                    itemBuilder.append("-");
                    itemBuilder.append(insideArea);
                    itemBuilder.append("㎡(套内)");
                }
            }

            // The dash before the name is added only when a name exists, so an unnamed layout ends
            // with its area or room part.
            if(StringUtils.isNotEmpty(itemBuilder.toString().trim()) && StringUtils.isNotEmpty(layoutName)) {
                itemBuilder.append("-");
            }
            if(StringUtils.isNotEmpty(layoutName)) {
                itemBuilder.append(layoutName);
            }
            itemVO.setHouseTypeName(itemBuilder.toString());
            // A zero or unparsable total shows 价格待定. Otherwise the raw displayPrice goes into the
            // list price format, with the low-price variant chosen when lowPrice parses non-zero.
            if (NumberUtils.parseFloatWithScale(displayPrice, 0, 0.0f) == 0.0f) {
                itemVO.setHouseTypePrice("价格待定");
            } else {
                float lowPriceResult = NumberUtils.parseFloat(lowPrice, 0f);
                if (lowPriceResult != 0f) {
                    itemVO.setHouseTypePrice(String.format(FocusApplication.getInstance().getString(R.string.layout_list_low_price), displayPrice));
                } else {
                    itemVO.setHouseTypePrice(String.format(FocusApplication.getInstance().getString(R.string.layout_list_price), displayPrice));
                }
            }
            itemVO.setHouseTypeImg(StringUtils.nullToEmpty(transToUrl(photoUrl)));
            itemVO.setHouseTypeStatus(BuildEnumMappingHelper.getSaleStatusName(StringUtils.nullToEmpty(saleStatus)));
            itemVO.setLayoutId(StringUtils.nullToEmpty(layoutId));

            if (StringUtils.isNotEmpty(layoutFeature)) {
                // Each comma-separated feature code is mapped to its display name in the same
                // order. Unlike the detail view, no share text is built here.
                String[] features = layoutFeature.split(",");
                if (features != null && features.length > 0) {
                    String[] detailFeatures = new String[features.length];
                    for (int i = 0; i < features.length; i++) {
                        detailFeatures[i] = BuildEnumMappingHelper.getFeatureName(features[i]);
                    }
                    itemVO.setFeatures(detailFeatures);
                }
            }

            // Only the exact string "1" marks the layout as prime; null, empty and any other value
            // set false.
            if (StringUtils.isNotEmpty(isPrime) && isPrime.equals("1")) {
                itemVO.setPrime(true);
            } else {
                itemVO.setPrime(false);
            }

            return itemVO;
        }

        //URL为空时返回空串，相对路径补全为完整图片地址
        private String transToUrl(String photoUrl) {

            // Same rules as the detail DTO's transToUrl, but relative paths get a different base
            // for list thumbnails.
            String url ="";
            if(StringUtils.isEmpty(photoUrl)) {
                return url;
            } else {
                if (photoUrl.contains("http") || photoUrl.contains("https")) {
                    return photoUrl;
                } else {
                    url = "https://images.example/sh220x165esh" + photoUrl;

                    return url;
                }
            }
        }

    }

}
