package com.sohu.focus.live.live.publisher.model;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.publisher.model.dto.LiveBuildingListDTO;

/**
 * One building of a live room (BuildingDataRequest), as the anchor pushes it to the viewers.
 */
public class LiveBuildingModel extends BaseModel {

    private LiveBuildingListDTO.BuildingDataDTO data;

    public LiveBuildingListDTO.BuildingDataDTO getData() {
        return data;
    }
}
