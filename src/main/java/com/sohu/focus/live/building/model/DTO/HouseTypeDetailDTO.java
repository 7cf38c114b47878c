/*
 * Converts the JSON payload of a single house-type detail response into a HouseTypeDetailVO for
 * display. The outer transform hands off to HouseTypeInfo.transform only when data is present.
 * That method builds share text, two room-and-area names, formatted height, area and price
 * strings, image URLs and a photo list from raw string fields. Numeric fields arrive as strings
 * and are parsed with zero defaults, so zero, empty, null and unparsable values all fall into the
 * same 暂无数据 or 待定 branches. Sale status, feature codes and orientation are turned into display
 * text through BuildEnumMappingHelper.
 */
package com.sohu.focus.live.building.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.model.VO.HouseTypeDetailVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are ignored, so extra server fields do not break deserialization of this
 * wrapper.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HouseTypeDetailDTO extends BaseMappingModel<HouseTypeDetailVO> {

    /**
     * Deserialized payload; when it is absent, transform returns null instead of an empty view
     * object.
     */
    public HouseTypeInfo data;

    @Override
    public HouseTypeDetailVO transform() {
        if(data != null) {
            return data.transform();
        } else {
            return null;
        }
    }


    /**
     * Flat field set for one layout; every value, including numbers and flags, is kept as a string
     * and only interpreted inside transform.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HouseTypeInfo implements Serializable {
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
        public String layoutOrientation;
        public String layoutCount;
        public String layoutBuildingInfo;
        public String layoutHouseNum;
        public String layoutDesc;
        public String freeArea;
        public String updateTime;
        /**
         * Extra photos that follow the main photo in the photo list; entries with an empty
         * photoUrl are skipped.
         */
        public List<RelatePhotoModel> relatedPhotos;




        /**
         * Builds the detail view in one pass. shareDecBuffer gets its price line here but is only
         * finished after the feature tags are appended further down, so the price line always
         * comes before the tags.
         */
        public HouseTypeDetailVO transform() {
            HouseTypeDetailVO detailVO = new HouseTypeDetailVO();

            //构建ShareDec这个字段：分享时的价格描述和特色标签
            StringBuffer shareDecBuffer = new StringBuffer("参考");
            // The total is truncated to an int: a displayPrice of "285.6" gives 285, so the share
            // text reads 参考总价：285万元. A total below 1 also truncates to 0 and falls back to the
            // unit price line.
            int shareTotalPrice = (int) NumberUtils.parseFloat(displayPrice, 0f);
            if(shareTotalPrice == 0) {
                //总价为0的时候，显示单价
                int shareSinglePrice = (int) NumberUtils.parseFloat(avgPrice, 0f);
                if(shareSinglePrice == 0) {
                    shareDecBuffer.append("总价：待定");
                } else {
                    shareDecBuffer.append("单价：");
                    shareDecBuffer.append(shareSinglePrice);
                    shareDecBuffer.append("元/㎡");
                }
            } else {
                //显示总价
                shareDecBuffer.append("总价：");
                shareDecBuffer.append(shareTotalPrice);
                shareDecBuffer.append("万元");
            }
            // The newline separates the price line from the feature tags appended later, and it is
            // added even when no tags follow.
            shareDecBuffer.append("\n");


            //构造layoutName字段：户型名-居室-面积
            StringBuffer headBuffer = new StringBuffer();
            // The result reads name-rooms-area, e.g. "A户型-3室2厅1卫-110.3㎡(建面)"; without a name it
            // starts with the rooms.
            if (StringUtils.isNotEmpty(layoutName)) {
                headBuffer.append(layoutName);
                headBuffer.append('-');
            }

            StringBuilder itemBuilder = new StringBuilder();
            // A missing room count is rendered as 0 instead of being dropped, so the room part
            // always has three segments; for example, an empty bedroom gives 0室.
            if (StringUtils.isNotEmpty(bedroom)) {
                itemBuilder.append(bedroom);
                itemBuilder.append("室");
            } else {
                itemBuilder.append(StringUtils.nullToEmpty(bedroom));
                itemBuilder.append("0室");
            }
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

            // buildArea is parsed once and reused for the area field below. The raw string, not
            // the parsed float, is what gets printed.
            float buildArea = NumberUtils.parseFloat(buildingArea, 0f);
            float insidArea;
            // Building area wins over inside area. Inside area is shown only when building area
            // parses to zero, and neither is shown when both are zero.
            if (buildArea != 0) {
                itemBuilder.append("-");
                itemBuilder.append(buildingArea);
                itemBuilder.append("㎡(建面)");
            } else {
                insidArea = NumberUtils.parseFloat(insideArea, 0f);
                if (insidArea != 0) {
                    itemBuilder.append("-");
                    itemBuilder.append(insideArea);
                    itemBuilder.append("㎡(套内)");
                }
            }
            headBuffer.append(itemBuilder.toString());
            detailVO.setLayoutName(headBuffer.toString());


            // The room part is never empty, so the dash is added only when a name follows.
            if (StringUtils.isNotEmpty(itemBuilder.toString().trim()) && StringUtils.isNotEmpty(layoutName)) {
                itemBuilder.append("-");
            }
            if (StringUtils.isNotEmpty(layoutName)) {
                itemBuilder.append(layoutName);
            }
            // houseTypeName is room-first, e.g. 3室2厅1卫-110.3㎡(建面)-A户型, the reverse of the
            // name-first layoutName.
            detailVO.setHouseTypeName(itemBuilder.toString());
            detailVO.setHouseTypeStatus(BuildEnumMappingHelper.getSaleStatusName(StringUtils.nullToEmpty(saleStatus)));

            //设置特色标签，如果有的话
            if (StringUtils.isNotEmpty(layoutFeature)) {
                // Each comma-separated code is mapped to a display name, stored in the same order,
                // and also appended to the share text after a 特色标签： label, each followed by a
                // space.
                String[] features = layoutFeature.split(",");
                if (features != null && features.length > 0) {
                    shareDecBuffer.append("特色标签：");
                    String[] detailFeatures = new String[features.length];
                    for (int i = 0; i < features.length; i++) {
                        detailFeatures[i] = BuildEnumMappingHelper.getFeatureName(features[i]);
                        shareDecBuffer.append(detailFeatures[i]);
                        shareDecBuffer.append(" ");
                    }
                    detailVO.setFeatures(detailFeatures);
                }
            }

            detailVO.setShareDec(shareDecBuffer.toString());
            detailVO.setHouseTypeImg(transToUrl(photoUrl));

            //封装到户型的photos里面，和相关联的photo一起
            detailVO.setShareImage(transToUrl(photoUrl));
            ArrayList<String> photos = new ArrayList<String>();
            // The main photo goes first as the raw value, without transToUrl and even when empty;
            // related photos follow in server order.
            photos.add(photoUrl);
            if (StringUtils.isNotEmpty(relatedPhotos)) {
                for (RelatePhotoModel photoModel : relatedPhotos) {
                    if (StringUtils.isNotEmpty(photoModel.photoUrl)) {
                        photos.add(photoModel.photoUrl);
                    }
                }
            }
            detailVO.setPhotos(photos);

            //有高度数据时显示高度，无数据时直接显示"暂无数据"
            if (NumberUtils.parseFloat(layoutHeight, 0f) != 0) {
                detailVO.setHeight(String.format(FocusApplication.getInstance().getString(R.string.layout_height), layoutHeight));
            } else {
                detailVO.setHeight("暂无数据");
            }

            if (buildArea != 0) {
                detailVO.setArea(String.format(FocusApplication.getInstance().getString(R.string.layout_build_area), buildingArea));
            } else {
                detailVO.setArea("暂无数据");
            }

            if (NumberUtils.parseFloat(insideArea, 0f) != 0) {
                // Inside area reuses the layout_build_area format string.
                detailVO.setInner(String.format(FocusApplication.getInstance().getString(R.string.layout_build_area), insideArea));
            } else {
                detailVO.setInner("暂无数据");
            }

            detailVO.setAnalysis(StringUtils.defaultIfEmpty(layoutDesc, "暂无数据"));

            // A non-zero low price switches the total and unit price strings to their low-price
            // formats in both the 1 and 2 price-type branches.
            float lowPriceResult = NumberUtils.parseFloatWithScale(lowPrice, 1, 0f);

            detailVO.setOrientation(BuildEnumMappingHelper.mapOrientation(StringUtils.nullToEmpty(layoutOrientation)));

            // priceType selects the pricing mode. 0 marks both prices as pending, 1 takes the unit
            // price from the first non-zero of lowPrice, avgPrice and highPrice, and 2 derives the
            // unit price from total and building area. Any other value leaves both prices unset.
            if (StringUtils.nullToEmpty(priceType).equals("0")) {//设置默认状态
                detailVO.setSinglePrice("待定");
                detailVO.setTotalPrice("待定");
            } else if (StringUtils.nullToEmpty(priceType).equals("1")) {
                // Only the literal strings "0" and "0.0" count as missing here, whereas the other
                // checks compare parsed numbers.
                if (StringUtils.isNotEmpty(lowPrice) && !lowPrice.equals("0") && !lowPrice.equals("0.0")) {
                    detailVO.setSinglePrice(String.format(FocusApplication.getInstance().getString(R.string.layout_single_low_price), lowPrice));
                } else if (StringUtils.isNotEmpty(avgPrice) && !avgPrice.equals("0") && !avgPrice.equals("0.0")) {
                    detailVO.setSinglePrice(String.format(FocusApplication.getInstance().getString(R.string.layout_single_price), avgPrice));
                } else if (StringUtils.isNotEmpty(highPrice) && !highPrice.equals("0") && !highPrice.equals("0.0")) {
                    detailVO.setSinglePrice(String.format(FocusApplication.getInstance().getString(R.string.layout_single_price), highPrice));
                } else {
                    detailVO.setSinglePrice("待定");
                }

                //总价
                insidArea = NumberUtils.parseFloatWithScale(displayPrice, 0, 0.0f);
                // A zero total stays 待定; otherwise the raw displayPrice string is printed rather
                // than the parsed number.
                if (insidArea == 0.0f) {
                    detailVO.setTotalPrice("待定");
                } else {
                    if (lowPriceResult != 0.0f) {
                        detailVO.setTotalPrice(String.format(FocusApplication.getInstance().getString(R.string.layout_total_low_price), displayPrice));
                    } else {
                        detailVO.setTotalPrice(String.format(FocusApplication.getInstance().getString(R.string.layout_total_price), displayPrice));
                    }
                }

            } else if (StringUtils.nullToEmpty(priceType).equals("2")) {//总价，单价由总价和建面算出
                double displayPriceResult = NumberUtils.parseDouble(displayPrice, 0d);
                if (displayPriceResult == 0d) {
                    detailVO.setTotalPrice("价格待定");
                } else {
                    if (lowPriceResult != 0.0f) {
                        detailVO.setTotalPrice(String.format(FocusApplication.getInstance().getString(R.string.layout_total_low_price), displayPrice));
                    } else {
                        detailVO.setTotalPrice(String.format(FocusApplication.getInstance().getString(R.string.layout_total_price), displayPrice));
                    }
                }


                float buildingAreaResult = NumberUtils.parseFloat(buildingArea, 0f);
                if (buildingAreaResult != 0f && displayPriceResult != 0d) {
                    // Gives the unit price in yuan per ㎡ from a total in 万元. For example, 300 and
                    // 110.3 give 3000000 / 110.3 = 27198.549..., which is floored to 27198.54 and
                    // cut to 27198 by intValue.
                    int singlePrice = new BigDecimal((displayPriceResult * 10000d) / buildingAreaResult).setScale(2, BigDecimal.ROUND_FLOOR).intValue();
                    if (lowPriceResult != 0.0f) {
                        detailVO.setSinglePrice(String.format(FocusApplication.getInstance().getString(R.string.layout_single_low_price), "" + singlePrice));
                    } else {
                        detailVO.setSinglePrice(String.format(FocusApplication.getInstance().getString(R.string.layout_single_price), "" + singlePrice));
                    }
                } else { //单价不存在
                    // This mode writes 价格待定, while mode 1 writes 待定.
                    detailVO.setSinglePrice("价格待定");
                }
            }

            return detailVO;
        }

        //URL为空时返回空串，相对路径补全为完整图片地址
        private String transToUrl(String photoUrl) {

            // Any value containing http anywhere is returned as is; everything else is treated as
            // a path relative to the fixed image base below.
            String url = "";
            if (StringUtils.isEmpty(photoUrl)) {
                return url;
            } else {
                if (photoUrl.contains("http") || photoUrl.contains("https")) {
                    return photoUrl;
                } else {
                    // This base path differs from the one the list DTO uses, so detail and list
                    // images resolve against different bases.
                    url = "https://images.example/sh600x500esh" + photoUrl;
                    return url;
                }
            }
        }
    }


    /**
     * One related photo entry; the detail transform reads only its photoUrl.
     */
    public static class RelatePhotoModel implements Serializable {
        public String layoutId;
        public String photoId;
        public String photoType;
        public String photoUrl;
    }


}
