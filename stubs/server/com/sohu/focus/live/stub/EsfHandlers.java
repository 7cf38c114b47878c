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
     * chosen; with the total, the communities a keyword (q) names with their counts, and, when nothing matches, up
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
                if (park.path("groupName").asText().contains(keyword)) {
                    parks.add(parkCard(call, park));
                }
            }
        }
        return data;
    }

    private static boolean matches(Call call, ObjectNode house) throws ApiError {
        String parkId = call.params.get("parkId");
        if (parkId != null && !parkId.equals(house.path("groupId").asText())) {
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
            copy.set("realtor", realtor.deepCopy().without("virtualPhone"));
        }
        return copy;
    }

    /** The house row of houseId in the city, else code 404. */
    static ObjectNode house(Call call) throws ApiError {
        String houseId = call.require("houseId");
        ObjectNode house = call.store.find("esf_houses", "id", houseId);
        if (house == null || !house.path("cityId").asText().equals(call.params.getOrDefault("cityId", house.path("cityId").asText()))) {
            throw new ApiError(Handlers.NOT_FOUND, "no such house " + houseId);
        }
        return house;
    }

    /** The community row of groupId, else code 404. */
    static ObjectNode park(Call call, String groupId) throws ApiError {
        ObjectNode park = call.store.find("parks", "groupId", groupId);
        if (park == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such community " + groupId);
        }
        return park;
    }

    /** The community card with its houses on sale and for rent counted. */
    static ObjectNode parkCard(Call call, ObjectNode park) {
        ObjectNode card = park.deepCopy();
        int sale = 0;
        int rent = 0;
        for (ObjectNode house : call.store.select("esf_houses", "groupId", park.path("groupId").asText())) {
            if (house.path("houseType").asInt() == 1) {
                sale++;
            } else {
                rent++;
            }
        }
        return card.put("saleCount", sale).put("rentCount", rent);
    }

    /** Houses of the same type in the same district as house, other than it, newest first. */
    static List<ObjectNode> nearbyHouses(Call call, ObjectNode house) {
        List<ObjectNode> near = new ArrayList<>();
        for (ObjectNode other : call.store.select("esf_houses", "distId", house.path("distId").asText())) {
            if (other != house && other.path("houseType").asInt() == house.path("houseType").asInt()) {
                near.add(withRealtor(call, other));
            }
        }
        near.sort(Comparator.comparingLong((ObjectNode h) -> h.path("publishTime").asLong()).reversed());
        return near;
    }

    /** Communities in the same district as house, other than its own. */
    static List<ObjectNode> nearbyParks(Call call, ObjectNode house) {
        List<ObjectNode> near = new ArrayList<>();
        for (ObjectNode park : call.store.select("parks", "distId", house.path("distId").asText())) {
            if (!park.path("groupId").asText().equals(house.path("groupId").asText())) {
                near.add(parkCard(call, park));
            }
        }
        return near;
    }

    /**
     * api/esf/detail?cityId=&houseId=: the house (pictures as houseImageMap "1", its community's
     * build year, realtor with company), the community report page, and 2 nearby houses and
     * communities (of its district first); code 404 for an unknown house.
     */
    static Object detail(Call call) throws ApiError {
        ObjectNode house = withRealtor(call, house(call));
        ArrayNode indoor = house.putObject("houseImageMap").putArray("1");
        for (JsonNode picture : house.path("pictures")) {
            indoor.addObject().put("imgUrl", picture.asText()).put("houseId", house.path("id").asText());
        }
        ObjectNode park = call.store.find("parks", "groupId", house.path("groupId").asText());
        if (park != null) {
            house.put("buildYear", park.path("buildYear").asText()).put("lat", park.path("lat").asDouble()).put("lng", park.path("lng").asDouble());
        }
        house.put("decorationString", house.path("decoration").asText()).put("houseLevelTypeString", house.path("floorLevel").asText() + "楼层");
        house.putObject("houseExtension").put("description", house.path("title").asText());
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("house", house);
        data.put("reportUrl", "esf/report/" + house.path("groupId").asText());
        ArrayNode houses = data.putArray("nearbyHouses");
        for (ObjectNode near : nearbyHouses(call, house(call))) {
            if (houses.size() < 2) {
                houses.add(near);
            }
        }
        ArrayNode parks = data.putArray("nearbyParks");
        for (ObjectNode near : nearbyParks(call, house(call))) {
            if (parks.size() < 2) {
                parks.add(near);
            }
        }
        // the page always shows two of each: a district short of them is filled from the rest of the city
        String cityId = house.path("cityId").asText(), distId = house.path("distId").asText();
        for (ObjectNode other : call.store.select("esf_houses", "cityId", cityId)) {
            if (houses.size() < 2 && !distId.equals(other.path("distId").asText()) && other.path("houseType").asInt() == house.path("houseType").asInt()) {
                houses.add(withRealtor(call, other));
            }
        }
        for (ObjectNode other : call.store.select("parks", "cityId", cityId)) {
            if (parks.size() < 2 && !distId.equals(other.path("distId").asText())) {
                parks.add(parkCard(call, other));
            }
        }
        return data;
    }

    /** api/esf/nearby_houses?cityId=&houseId=: every house of the same type in the house's district. */
    static Object nearbyHouses(Call call) throws ApiError {
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.putObject("city").put("cityId", house(call).path("cityId").asInt());
        data.set("nearbyHouses", Store.MAPPER.valueToTree(nearbyHouses(call, house(call))));
        return data;
    }

    /** api/esf/nearby_parks?cityId=&houseId=: every other community in the house's district. */
    static Object nearbyParks(Call call) throws ApiError {
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("nearbyParks", Store.MAPPER.valueToTree(nearbyParks(call, house(call))));
        return data;
    }

    /**
     * api/esf/park/detail?cityId=&parkId=: the community with its counts, its houses on sale and for
     * rent, the realtors listing them, and the other communities of its district; code 404 for an
     * unknown one.
     */
    static Object parkDetail(Call call) throws ApiError {
        ObjectNode park = park(call, call.require("parkId"));
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("park", parkCard(call, park));
        ArrayNode sale = data.putArray("saleHouses");
        ArrayNode rent = data.putArray("rentHouses");
        ArrayNode realtors = data.putArray("realtors");
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (ObjectNode house : call.store.select("esf_houses", "groupId", park.path("groupId").asText())) {
            (house.path("houseType").asInt() == 1 ? sale : rent).add(house);
            ObjectNode realtor = call.store.find("realtors", "id", house.path("realtorId").asText());
            if (realtor != null && seen.add(realtor.path("id").asText())) {
                realtors.add(realtor.deepCopy().without("virtualPhone"));
            }
        }
        ArrayNode parks = data.putArray("nearbyParks");
        for (ObjectNode other : call.store.select("parks", "distId", park.path("distId").asText())) {
            if (other != park) {
                parks.add(parkCard(call, other));
            }
        }
        return data;
    }

    /**
     * api/esf/price_history?houseId= or ?parkId=: the community's monthly average price, its range,
     * the last month's change in percent; isDisplay false when it has no history.
     */
    static Object priceHistory(Call call) throws ApiError {
        String groupId = call.params.containsKey("parkId") ? park(call, call.require("parkId")).path("groupId").asText()
                : house(call).path("groupId").asText();
        List<ObjectNode> months = call.store.select("park_price_history", "groupId", groupId);
        months.sort(Comparator.comparing((ObjectNode m) -> m.path("month").asText()));
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.put("isDisplay", !months.isEmpty());
        if (months.isEmpty()) {
            return data;
        }
        int min = Integer.MAX_VALUE;
        int max = 0;
        ArrayNode yearPrice = data.putArray("yearPrice");
        for (ObjectNode month : months) {
            int price = month.path("avgPrice").asInt();
            min = Math.min(min, price);
            max = Math.max(max, price);
            yearPrice.addObject().put(month.path("month").asText(), price);
        }
        int last = months.get(months.size() - 1).path("avgPrice").asInt();
        int before = months.size() > 1 ? months.get(months.size() - 2).path("avgPrice").asInt() : last;
        data.put("avgPrice", last).put("HUAN_ZI_BI", (last - before) * 100f / before).put("displayOnerYearOrHalfYear", months.size() > 6);
        data.putObject("Y_Range").put("Y_max", max).put("Y_min", min);
        return data;
    }

    /** The house (houseType 1, 2) or community (0) a follow names, else code 404. */
    private static void followTarget(Call call) throws ApiError {
        String id = call.require("houseId");
        if ("0".equals(call.require("houseType"))) {
            park(call, id);
        } else if (call.store.find("esf_houses", "id", id) == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such house " + id);
        }
    }

    /**
     * api/esf/concern?houseId=&houseType=: {status: 1} when the logged-in user follows it, else 0 (also with nobody logged
     * in: the house and community pages ask on opening).
     */
    static Object concern(Call call) throws ApiError {
        followTarget(call);
        ObjectNode data = Store.MAPPER.createObjectNode();
        return data.put("status", LiveHandlers.userIdOrNull(call) != null && findConcern(call, Handlers.loggedInUser(call)) != null ? 1 : 0);
    }

    /** POST api/esf/concern/toggle houseId, houseType, action (1 follow, 0 unfollow) for the logged-in user. */
    static Object toggleConcern(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        followTarget(call);
        String action = call.require("action");
        synchronized (call.store) {
            JsonNode existing = findConcern(call, user);
            ArrayNode concerns = call.store.table("house_concerns");
            if ("1".equals(action) && existing == null) {
                concerns.addObject().put("userId", user.path("id").asText()).put("houseId", call.params.get("houseId"))
                        .put("houseType", call.params.get("houseType")).put("time", System.currentTimeMillis());
            } else if ("0".equals(action) && existing != null) {
                for (int i = 0; i < concerns.size(); i++) {
                    if (concerns.get(i) == existing) {
                        concerns.remove(i);
                        break;
                    }
                }
            } else if (!"0".equals(action) && !"1".equals(action)) {
                throw new ApiError(BAD_REQUEST, "bad action " + action);
            }
        }
        return null;
    }

    private static JsonNode findConcern(Call call, ObjectNode user) {
        for (ObjectNode concern : call.store.select("house_concerns", "userId", user.path("id").asText())) {
            if (concern.path("houseId").asText().equals(call.params.get("houseId"))
                    && concern.path("houseType").asText().equals(call.params.get("houseType"))) {
                return concern;
            }
        }
        return null;
    }

    /** api/esf/realtor/id?uid=: {realtorId} of the realtor the user is (the app builds the profile page from it); code 404 when the user is no realtor. */
    static Object realtorId(Call call) throws ApiError {
        ObjectNode realtor = call.store.find("realtors", "uid", call.require("uid"));
        if (realtor == null) {
            throw new ApiError(Handlers.NOT_FOUND, "not a realtor");
        }
        return Store.MAPPER.createObjectNode().put("realtorId", realtor.path("id").asText());
    }

    /**
     * api/esf/realtor/phone?realtorId=: {data: the number that reaches the realtor, message}; the chat names its
     * realtor by his user id (uid); code 404 for an unknown realtor.
     */
    static Object realtorPhone(Call call) throws ApiError {
        ObjectNode realtor = call.store.find("realtors", "id", call.require("realtorId"));
        if (realtor == null) {
            realtor = call.store.find("realtors", "uid", call.require("realtorId"));
        }
        if (realtor == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such realtor");
        }
        String phone = realtor.path("virtualPhone").asText("");
        return Store.MAPPER.createObjectNode().put("data", phone).put("message", phone.isEmpty() ? "该经纪人暂无电话" : "");
    }
}
