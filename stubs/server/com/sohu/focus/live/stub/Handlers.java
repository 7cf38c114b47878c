package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the API server's user, city and building endpoints, over the Store.
 */
class Handlers {

    static final int NOT_LOGGED_IN = 401;
    static final int NOT_FOUND = 404;
    /** The code every call of a frozen account (users.gateCode) is answered with. */
    static final int FROZEN = 100111;

    /** The user whose passport cookies (ppinf, pprdig) the call carries, else code 401 (100111 if frozen). */
    static ObjectNode loggedInUser(Call call) throws ApiError {
        ObjectNode session = call.store.find("sessions", "ppinf", call.cookies.get("ppinf"));
        if (session == null || !session.path("pprdig").asText().equals(call.cookies.get("pprdig"))) {
            throw new ApiError(NOT_LOGGED_IN, "not logged in");
        }
        ObjectNode user = call.store.find("users", "id", session.path("userId").asText());
        if (user == null) {
            throw new ApiError(NOT_LOGGED_IN, "not logged in");
        }
        if (user.path("gateCode").asInt() == FROZEN) {
            throw new ApiError(FROZEN, user.path("gateMsg").asText());
        }
        return user;
    }

    /** api/user/info: the logged-in user's profile, without the password. */
    static Object userInfo(Call call) throws ApiError {
        ObjectNode user = loggedInUser(call).deepCopy();
        user.remove("password");
        return user;
    }

    /** api/city/list: {"cities": {initial letter: [city, …]}, "suggestCities": [the hot_cities, in their order]}, each group in id order. */
    static Object cityList(Call call) {
        Map<String, List<JsonNode>> groups = new TreeMap<>();
        synchronized (call.store) {
            for (JsonNode city : call.store.table("cities")) {
                String initial = city.path("fieldName").asText("#").substring(0, 1).toUpperCase();
                groups.computeIfAbsent(initial, k -> new ArrayList<>()).add(city);
            }
        }
        for (List<JsonNode> group : groups.values()) {
            group.sort((a, b) -> Integer.compare(a.path("id").asInt(), b.path("id").asInt()));
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("cities", Store.MAPPER.valueToTree(groups));
        ArrayNode hot = data.putArray("suggestCities");
        for (JsonNode id : call.store.table("hot_cities")) {
            ObjectNode city = call.store.find("cities", "id", id.asText());
            if (city != null) {
                hot.add(city);
            }
        }
        return data;
    }

    /** api/building/licence?pid=: the building's pre-sale permits, each with its pid; code 404 for an unknown building. */
    static Object buildingLicences(Call call) throws ApiError {
        String pid = call.require("pid");
        ObjectNode building = call.store.find("buildings", "id", pid);
        if (building == null) {
            throw new ApiError(NOT_FOUND, "no such building " + pid);
        }
        ArrayNode licences = Store.MAPPER.createArrayNode();
        for (JsonNode licence : building.path("licences")) {
            licences.add(((ObjectNode) licence.deepCopy()).put("pid", Integer.parseInt(pid)));
        }
        return licences;
    }
}
