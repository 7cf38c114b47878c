/*
 * Maps the payload of followed parks into a FollowedParksVO. Jackson fills data with a total count
 * and a list of ParkDTO. transform() copies the count and converts each ParkDTO through its own
 * transform(), keeping list order. When the data object is missing, a fresh FollowedParksVO is
 * returned without any conversion.
 */
package com.sohu.focus.live.me.followed.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.model.ParkDTO;
import com.sohu.focus.live.secondhouse.model.ParkVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowedParksDTO extends BaseMappingModel<FollowedParksVO>{
    private FollowedParksUnit data;

    public FollowedParksUnit getData() {
        return data;
    }

    public void setData(FollowedParksUnit data) {
        this.data = data;
    }

    @Override
    public FollowedParksVO transform() {
        // The null check on data makes an absent payload body produce a default VO instead of a
        // NullPointerException.
        return getData() != null ? getData().transform() : new FollowedParksVO();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowedParksUnit implements Serializable {
        private int totalCount;
        private List<ParkDTO> parks;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ParkDTO> getParks() {
            return parks;
        }

        public void setParks(List<ParkDTO> parks) {
            this.parks = parks;
        }

        public FollowedParksVO transform() {
            FollowedParksVO vo = new FollowedParksVO();
            vo.totalCount = getTotalCount();
            // An empty or absent parks list leaves vo.parks as FollowedParksVO initializes it,
            // while totalCount is still copied from the payload.
            if (StringUtils.isNotEmpty(getParks())) {
                List<ParkVO> list = new ArrayList<>(getParks().size());
                for (ParkDTO data : getParks()) {
                    list.add(data.transform());
                }
                vo.parks = list;
            }
            return vo;
        }

    }
}
