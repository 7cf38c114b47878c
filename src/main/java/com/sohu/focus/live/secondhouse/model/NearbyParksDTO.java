/*
 * Maps the nearby-parks response into NearbyParksListVO by running transform on each ParkDTO in
 * data.nearbyParks, in order. With no data, the VO's park list stays unset. With data but a list
 * that fails the emptiness check, the VO gets an empty list.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearbyParksDTO extends BaseMappingModel<NearbyParksListVO> {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public NearbyParksListVO transform() {
        NearbyParksListVO listVO = new NearbyParksListVO();
        // This returns before setListParks, so getListParks on the result is null here.
        if(data == null){
            return listVO;
        }
        List<ParkVO> list = new ArrayList<>();
        if(StringUtils.isNotEmpty(data.getNearbyParks())){
            for(ParkDTO dto : data.getNearbyParks()){
                list.add(dto.transform());
            }
        }
        listVO.setListParks(list);
        return listVO;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable{

        /**
         * Typed as Object and never read by transform.
         */
        public Object city;
        private List<ParkDTO> nearbyParks;

        public void setNearbyParks(List<ParkDTO> nearbyParks) {
            this.nearbyParks = nearbyParks;
        }

        public List<ParkDTO> getNearbyParks() {
            return nearbyParks;
        }


    }
}
