package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the API server's statistics endpoint: each report becomes a row of the table
 * "stat_reports" (type, its fields, time).
 */
class StatHandlers {

    private static final List<String> TYPES = Arrays.asList("exposure", "click", "build");

    /** api/stat/report: type exposure / click (city_id, ad_pos_id) or build (build_id). */
    static Object report(Call call) throws ApiError {
        String type = call.require("type");
        if (!TYPES.contains(type)) {
            throw new ApiError(400, "unknown type " + type);
        }
        ObjectNode row = Store.MAPPER.createObjectNode().put("type", type);
        if (type.equals("build")) {
            row.put("build_id", call.require("build_id"));
        } else {
            row.put("city_id", call.require("city_id")).put("ad_pos_id", call.require("ad_pos_id"));
        }
        row.put("time", System.currentTimeMillis());
        synchronized (call.store) {
            call.store.table("stat_reports").add(row);
        }
        return null;
    }
}
