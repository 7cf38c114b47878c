/*
 * Converts the recommended parks payload into a NearbyParksListVO. transform() reads
 * data.parksTop5BySaleCount, converts each ParkDTO through its own transform() in list order, and
 * hands the result to setListParks.
 */
package com.sohu.focus.live.me.followed.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.model.NearbyParksListVO;
import com.sohu.focus.live.secondhouse.model.ParkDTO;
import com.sohu.focus.live.secondhouse.model.ParkVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendParksDTO extends BaseMappingModel<NearbyParksListVO> {

    private RecommendParksData data;

    public RecommendParksData getData() {
        return data;
    }

    public void setData(RecommendParksData data) {
        this.data = data;
    }

    @Override
    public NearbyParksListVO transform() {
        // The list is created up front and always set, so an absent data object or an empty park
        // list still yields a VO with an empty, non-null list.
        NearbyParksListVO vo = new NearbyParksListVO();
        List<ParkVO> list = new ArrayList<>();
        if (data != null && StringUtils.isNotEmpty(data.getParksTop5BySaleCount())) {
            // The loop variable data shadows the field only inside the loop body; the expression
            // after the colon lies outside that scope and still reads the field. Nothing caps the
            // count at five, so every element present is converted.
            for (ParkDTO data : data.getParksTop5BySaleCount()) {
                list.add(data.transform());
            }
        }
        vo.setListParks(list);
        return vo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecommendParksData implements Serializable {

        private List<ParkDTO> parksTop5BySaleCount;
        private boolean comingSoon;

        public List<ParkDTO> getParksTop5BySaleCount() {
            return parksTop5BySaleCount;
        }

        public void setParksTop5BySaleCount(List<ParkDTO> parksTop5BySaleCount) {
            this.parksTop5BySaleCount = parksTop5BySaleCount;
        }

        public boolean isComingSoon() {
            return comingSoon;
        }

        public void setComingSoon(boolean comingSoon) {
            this.comingSoon = comingSoon;
        }
    }
}
