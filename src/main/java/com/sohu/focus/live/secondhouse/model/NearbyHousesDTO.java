/*
 * Maps the nearby-houses response into NearbyHousesListVO by running transform on each
 * SecondHouseDTO in data.nearbyHouses. With no data, the VO's list is never set. With data but a
 * null or empty list, the VO gets an empty list. The city block is deserialized, but transform
 * never reads it.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearbyHousesDTO extends BaseMappingModel<NearbyHousesListVO> {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public NearbyHousesListVO transform() {
        NearbyHousesListVO housesListVO = new NearbyHousesListVO();
        // This returns before setListBean, so getListBean on the result stays null in this case.
        if (null == data) {
            return housesListVO;
        }
        List<SecondHouseVO> houseListBean = new ArrayList<>();
        // When this check fails the loop is skipped, but an empty list is still set below.
        if (StringUtils.isNotEmpty(data.getNearbyHouses())) {
            for (SecondHouseDTO secondHouseDTO : data.getNearbyHouses()) {
                // The results keep the order of the response.
                houseListBean.add(secondHouseDTO.transform());
            }
        }
        housesListVO.setListBean(houseListBean);
        return housesListVO;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {

        private CityBean city;
        private List<SecondHouseDTO> nearbyHouses;

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public List<SecondHouseDTO> getNearbyHouses() {
            return nearbyHouses;
        }

        public void setNearbyHouses(List<SecondHouseDTO> nearbyHouses) {
            this.nearbyHouses = nearbyHouses;
        }

        /**
         * Two city ids from the response; neither one reaches the VO.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CityBean implements Serializable{

            private int cityId;
            private int ecoCityId;

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public int getEcoCityId() {
                return ecoCityId;
            }

            public void setEcoCityId(int ecoCityId) {
                this.ecoCityId = ecoCityId;
            }
        }

    }
}
