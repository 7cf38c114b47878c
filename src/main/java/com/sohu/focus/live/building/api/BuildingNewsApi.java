/*
 * A GET request for a building's news, read as BuildInformationDTO. Project, page number and page
 * size are each set through putParam by a setter of their own.
 */
package com.sohu.focus.live.building.api;

import com.sohu.focus.live.building.model.DTO.BuildInformationDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page (from 1) of a building's news, newest first.
 */
public class BuildingNewsApi extends ApiConfig {

    public BuildingNewsApi() {
        super(GET, "api/building/news", BuildInformationDTO.class);
    }

    public void setProjectId(String projectId) {
        putParam("projectId", projectId);
    }

    public void setPageNo(int pageNo) {
        putParam("pageNo", pageNo);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
