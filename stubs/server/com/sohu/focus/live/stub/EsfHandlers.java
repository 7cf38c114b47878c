package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the server's second-hand and rent house endpoints (houses, communities, their
 * filters, districts, realtors) over the Store's tables esf_houses, parks, districts, metros,
 * house_filters, realtors.
 */
class EsfHandlers {

    static final int BAD_REQUEST = 400;

    /** Filter fields whose value is a letter and an id of the house row's column. */
    private static final String[][] ID_FIELDS = {{"district", "distId"}, {"region", "regId"}, {"metro", "metroId"}, {"station", "msId"}};

    /** api/esf/filters?cityId=&houseType=: the city's districts (with regions) and metros (with stations), and the option lists of the house type by kind. */
    static Object filters(Call call) throws ApiError {
        String cityId = call.require("cityId");
        int houseType = Integer.parseInt(call.params.getOrDefault("houseType", "1"));
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode districts = data.putArray("districts");
        for (ObjectNode district : call.store.select("districts", "cityId", cityId)) {
            districts.add(district.deepCopy().without("cityId"));
        }
        ArrayNode metros = data.putArray("metros");
        for (ObjectNode metro : call.store.select("metros", "cityId", cityId)) {
            metros.add(metro.deepCopy().without("cityId"));
        }
        synchronized (call.store) {
            for (JsonNode option : call.store.table("house_filters")) {
                int type = option.path("houseType").asInt();
                if (type == 0 || type == houseType) {
                    String kind = option.path("kind").asText();
                    ArrayNode list = data.has(kind) ? (ArrayNode) data.get(kind) : data.putArray(kind);
                    list.addObject().put("name", option.path("name").asText()).put("value", option.path("value").asText());
                }
            }
        }
        return data;
    }

    /**
     * api/esf/houses?cityId=&houseType=&page=&pageSize=[&parkId=][&field=value…]: one page of the
     * city's houses of that type matching every filter, newest first unless a sort option is
     * chosen; with the total, the communities a keyword (q) names, and, when nothing matches, up
     * to 8 others as recommendations. comingSoon when the city has no houses of that type.
     */
    static Object houses(Call call) throws ApiError {
        String cityId = call.require("cityId");
        String houseType = call.params.getOrDefault("houseType", "1");
        int page = Integer.parseInt(call.params.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(call.params.getOrDefault("pageSize", "10"));
        if (page < 1 || pageSize < 1) {
            throw new ApiError(BAD_REQUEST, "bad page");
        }
        List<ObjectNode> all = new ArrayList<>();
        for (ObjectNode house : call.store.select("esf_houses", "cityId", cityId)) {
            if (house.path("houseType").asText().equals(houseType)) {
                all.add(house);
            }
        }
        all.sort(Comparator.comparingLong((ObjectNode h) -> h.path("publishTime").asLong()).reversed());
        List<ObjectNode> matched = new ArrayList<>();
        for (ObjectNode house : all) {
            if (matches(call, house)) {
                matched.add(house);
            }
        }
        String sort = call.params.get("sort");
        if (sort != null && !sort.isEmpty()) {
            ObjectNode option = option(call, sort);
            Comparator<ObjectNode> order = Comparator.comparingDouble(h -> h.path(option.path("field").asText()).asDouble());
            matched.sort("desc".equals(option.path("order").asText()) ? order.reversed() : order);
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.put("comingSoon", all.isEmpty());
        data.put("totalHouseCount", String.valueOf(matched.size()));
        ArrayNode houses = data.putArray("houses");
        for (int i = (page - 1) * pageSize; i < Math.min(matched.size(), page * pageSize); i++) {
            houses.add(withRealtor(call, matched.get(i)));
        }
        ArrayNode recommend = data.putArray("recommendHouses");
        if (matched.isEmpty()) {
            for (int i = 0; i < Math.min(8, all.size()); i++) {
                recommend.add(withRealtor(call, all.get(i)));
            }
        }
        ArrayNode parks = data.putArray("matchedParks");
        String keyword = keyword(call);
        if (keyword != null) {
            for (ObjectNode park : call.store.select("parks", "cityId", cityId)) {
                if (park.path("name").asText().contains(keyword)) {
                    parks.add(park);
                }
            }
        }
        return data;
    }

    private static boolean matches(Call call, ObjectNode house) throws ApiError {
        String parkId = call.params.get("parkId");
        if (parkId != null && !parkId.equals(house.path("parkId").asText())) {
            return false;
        }
        String keyword = keyword(call);
        if (keyword != null && !(house.path("title").asText().contains(keyword) || house.path("groupName").asText().contains(keyword)
                || house.path("districtName").asText().contains(keyword) || house.path("regionName").asText().contains(keyword))) {
            return false;
        }
        for (String[] idField : ID_FIELDS) {
            String value = call.params.get(idField[0]);
            if (value != null && !value.isEmpty() && !value.substring(1).equals(house.path(idField[1]).asText())) {
                return false;
            }
        }
        for (String field : new String[]{"price", "rent_price", "area", "type", "orientation", "tag", "floor", "decoration", "age", "rent_type", "house_type"}) {
            String value = call.params.get(field);
            if (value == null || value.isEmpty()) {
                continue;
            }
            ObjectNode option = option(call, value);
            JsonNode column = house.path(option.path("field").asText());
            if (option.has("equals") && !option.path("equals").asText().equals(column.asText())) {
                return false;
            }
            if (option.has("contains") && !column.asText().contains(option.path("contains").asText())) {
                return false;
            }
            if (option.has("min") && (column.asDouble() < option.path("min").asDouble() || column.asDouble() >= option.path("max").asDouble())) {
                return false;
            }
        }
        return true;
    }

    private static String keyword(Call call) {
        String q = call.params.get("q");
        return q == null || q.length() < 2 ? null : q.substring(1);
    }

    private static ObjectNode option(Call call, String value) throws ApiError {
        ObjectNode option = call.store.find("house_filters", "value", value);
        if (option == null) {
            throw new ApiError(BAD_REQUEST, "unknown filter value " + value);
        }
        return option;
    }

    /** The house row with its realtor's card in "realtor". */
    static ObjectNode withRealtor(Call call, ObjectNode house) {
        ObjectNode copy = house.deepCopy();
        ObjectNode realtor = call.store.find("realtors", "id", house.path("realtorId").asText());
        if (realtor != null) {
            copy.set("realtor", realtor.deepCopy().without(List.of("virtualPhone", "company")));
        }
        return copy;
    }
}
