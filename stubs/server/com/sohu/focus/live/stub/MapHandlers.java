/*
 * Filters the city's map_buildings rows by the optional district, circle, property type, price
 * condition and bounding box. It then counts the matches per district at their mean position,
 * lists them with display fields, or returns the filter choices. An absent or empty filter lets
 * every building through. A price id missing from the priceIntervals rows of map_conditions fails
 * with EsfHandlers.BAD_REQUEST. Its "lo-hi" interval is half-open, so with 10000-20000 an avgPrice
 * of 20000 is left out. The area filter applies once ulLongitude is sent, and then all four
 * corners must be present. conditions groups map_conditions rows by their kind field and copies
 * each one without that field.
 */
package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the house map: the city's buildings (table map_buildings, with where they lie)
 * under the filters chosen, counted by district or listed for an area, and the filters offered
 * (districts, metro lines, map_conditions).
 */
class MapHandlers {

    /** The city's buildings matching districtId, circleId, propertyType, price (a condition id) and the area ul…/lr…, when given. */
    static List<ObjectNode> buildings(Call call) throws ApiError {
        String cityId = call.require("cityId");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode building : call.store.select("map_buildings", "cityId", cityId)) {
            if (!matches(call, "districtId", building.path("distId").asText()) || !matches(call, "circleId", building.path("regId").asText())
                    || !matches(call, "propertyType", building.path("propertyType").asText()) || !inPrice(call, building) || !inArea(call, building)) {
                continue;
            }
            found.add(building);
        }
        return found;
    }

    private static boolean matches(Call call, String param, String value) {
        String wanted = call.params.get(param);
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static boolean inPrice(Call call, ObjectNode building) throws ApiError {
        String price = call.params.get("price");
        if (price == null || price.isEmpty()) {
            return true;
        }
        JsonNode interval = null;
        for (ObjectNode condition : call.store.select("map_conditions", "kind", "priceIntervals")) {
            if (condition.path("id").asText().equals(price)) {
                interval = condition;
            }
        }
        if (interval == null) {
            throw new ApiError(EsfHandlers.BAD_REQUEST, "unknown price " + price);
        }
        String[] range = interval.path("intervalStr").asText().split("-");
        int avg = building.path("avgPrice").asInt();
        return avg >= Integer.parseInt(range[0]) && avg < Integer.parseInt(range[1]);
    }

    private static boolean inArea(Call call, ObjectNode building) {
        if (!call.params.containsKey("ulLongitude")) {
            return true;
        }
        double lon = building.path("lon").asDouble();
        double lat = building.path("lat").asDouble();
        return lon >= Double.parseDouble(call.params.get("ulLongitude")) && lon <= Double.parseDouble(call.params.get("lrLongitude"))
                && lat >= Double.parseDouble(call.params.get("ulLatitude")) && lat <= Double.parseDouble(call.params.get("lrLatitude"));
    }

    /** api/map/districts?cityId=[&filters]: each district with its matching buildings counted and placed at their middle (0, 0 without any). */
    static Object districts(Call call) throws ApiError {
        List<ObjectNode> buildings = buildings(call);
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode districts = data.putArray("districts");
        for (ObjectNode district : call.store.select("districts", "cityId", call.require("cityId"))) {
            int count = 0;
            double lat = 0;
            double lng = 0;
            for (ObjectNode building : buildings) {
                if (building.path("distId").asInt() == district.path("distId").asInt()) {
                    count++;
                    lat += building.path("lat").asDouble();
                    lng += building.path("lon").asDouble();
                }
            }
            districts.addObject().put("id", district.path("distId").asText()).put("desc", district.path("name").asText())
                    .put("fieldName", "districtId").put("buildingCount", count)
                    .put("lat", count == 0 ? 0 : lat / count).put("lng", count == 0 ? 0 : lng / count);
        }
        return data;
    }

    /** api/map/buildings?cityId=[&area][&filters]: the matching buildings and their count. */
    static Object buildingsFound(Call call) throws ApiError {
        List<ObjectNode> buildings = buildings(call);
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.put("totalCount", buildings.size());
        ArrayNode list = data.putArray("buildings");
        for (ObjectNode building : buildings) {
            ObjectNode item = building.deepCopy();
            item.put("showPrice", building.path("avgPrice").asText() + "元/㎡").put("priceDesc", "均价" + building.path("avgPrice").asText() + "元/㎡");
            item.putArray("districtIds").add(building.path("distId").asText());
            item.putArray("districtNames").add(building.path("districtName").asText());
            item.putArray("propertyTypeIds").add(building.path("propertyType").asText());
            item.putArray("propertyTypeDesc").add(building.path("propertyTypeDesc").asText());
            list.add(item);
        }
        return data;
    }

    /** api/map/conditions?cityId=: the districts with their circles, metro lines with their stations, and map_conditions by kind. */
    static Object conditions(Call call) throws ApiError {
        String cityId = call.require("cityId");
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode districts = data.putArray("districts");
        for (ObjectNode district : call.store.select("districts", "cityId", cityId)) {
            ArrayNode circles = districts.addObject().put("id", district.path("distId").asText()).put("desc", district.path("name").asText())
                    .put("fieldName", "districtId").putArray("circles");
            district.path("regions").forEach(r -> circles.addObject().put("id", r.path("regId").asText()).put("desc", r.path("name").asText()).put("fieldName", "circleId"));
        }
        ArrayNode subways = data.putArray("subways");
        for (ObjectNode metro : call.store.select("metros", "cityId", cityId)) {
            ArrayNode stations = subways.addObject().put("id", metro.path("metroId").asText()).put("desc", metro.path("name").asText())
                    .put("fieldName", "lineId").putArray("stations");
            metro.path("stations").forEach(s -> stations.addObject().put("id", s.path("msId").asText()).put("desc", s.path("name").asText()).put("fieldName", "stationId"));
        }
        synchronized (call.store) {
            for (JsonNode condition : call.store.table("map_conditions")) {
                String kind = condition.path("kind").asText();
                ArrayNode list = data.has(kind) ? (ArrayNode) data.get(kind) : data.putArray(kind);
                list.add(((ObjectNode) condition.deepCopy()).without("kind"));
            }
        }
        return data;
    }
}
