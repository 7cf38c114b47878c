package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.DTO.BlockDiagramModelDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A building's unit diagrams: each site photo with its marked blocks and their house types.
 */
public class BlockDiagramRequest extends ApiConfig {

    public BlockDiagramRequest(String pid) {
        super(GET, "api/building/block_diagram", BlockDiagramModelDTO.class);
        putParam("pid", pid);
    }
}
