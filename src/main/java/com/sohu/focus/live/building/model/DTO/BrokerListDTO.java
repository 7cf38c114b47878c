/*
 * Converts a loosely typed broker-list response into BuildBrokerListItemVO items. The "data" map's
 * "realtorList" entry is written back to JSON with fastjson, parsed as ProgramBrokerListItemVO
 * objects, and each one is mapped through toBuildItem.
 */
package com.sohu.focus.live.building.model.DTO;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.building.model.VO.BuildBrokerListItemVO;
import com.sohu.focus.live.building.model.VO.ProgramBrokerListItemVO;
import com.sohu.focus.live.kernel.http.BaseMappingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：经纪人列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BrokerListDTO extends BaseMappingModel<ArrayList<BuildBrokerListItemVO>> {

    private static final long serialVersionUID = 6751931933101382034L;

    private HashMap<String, Object> data;

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    @Override
    public ArrayList<BuildBrokerListItemVO> transform() {
        ArrayList<BuildBrokerListItemVO> result = new ArrayList<BuildBrokerListItemVO>();

        // Conversion happens only when "realtorList" holds an ArrayList. A missing key, a null
        // value or any other type gives an empty list, and the method never returns null.
        if (data != null && data.size() > 0 && data.containsKey("realtorList") && data.get("realtorList") instanceof ArrayList) {
            try {
                if (data.get("realtorList") != null) {
                    // The round trip through a JSON string turns the generic maps and lists from
                    // deserialization into typed objects.
                    List<ProgramBrokerListItemVO> list = JSON.parseArray(JSON.toJSONString(data.get("realtorList")), ProgramBrokerListItemVO.class);
                    if (list != null) {
                        for (ProgramBrokerListItemVO vo : list) {
                            result.add(vo.toBuildItem());
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or mapping exception is printed and swallowed. The items already added
                // before the failure are still returned.
                e.printStackTrace();
            }
        }

        return result;
    }


}
