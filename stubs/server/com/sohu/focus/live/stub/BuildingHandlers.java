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
 * Stands in for the API server's new-house endpoints: the filtered list of a city's buildings, its
 * filter factors, a building's detail, share card, following, lives and offers, over the Store
 * (buildings, buildingFilterFactors, buildingAgents, buildingWelfare, buildingLives).
 */
class BuildingHandlers {

    static final String PHOTO_DOMAIN = "127.0.0.1/img";
    static final int PAGE_SIZE = 10;
    /** Offer answers the app tells apart: already received, none left. */
    static final int WELFARE_RECEIVED = 461;
    static final int WELFARE_GONE = 470;

    static void addRoutes(Map<String, StandInServer.Handler> routes) {
        routes.put("api/building/search", BuildingHandlers::search);
        routes.put("api/building/filter_factors", BuildingHandlers::filterFactors);
        routes.put("api/building/detail", BuildingHandlers::detail);
        routes.put("api/building/share", BuildingHandlers::share);
        routes.put("api/building/collect", BuildingHandlers::collect);
        routes.put("api/building/concern", BuildingHandlers::concern);
        routes.put("api/building/lives", BuildingHandlers::lives);
        routes.put("api/building/welfare/receive", BuildingHandlers::receiveWelfare);
    }

    static ObjectNode building(Call call, String field) throws ApiError {
        String pid = call.require(field);
        ObjectNode building = call.store.find("buildings", "id", pid);
        if (building == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such building " + pid);
        }
        return building;
    }

    /**
     * api/building/search?cityId=&page=(from 0)[&districtId&circleId&subwayId&stationId&loopLineId&priceInterval
     * &totalPriceInterval&bedroom&projType&areaInterval&saleStatus&saleDateType&feature&sortType]: a page of the
     * city's buildings matching every given field (a comma list matches any of its values, an interval "low-high"
     * the price or area); sortType 1 by price up, 2 down. An empty first page brings the city's others as
     * recommendLoupan.
     */
    static Object search(Call call) throws ApiError {
        String cityId = call.require("cityId");
        int page = Integer.parseInt(call.params.getOrDefault("page", "0"));
        List<JsonNode> city = new ArrayList<>(call.store.select("buildings", "cityId", cityId));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode building : city) {
            if (matches(call, building)) {
                found.add(building);
            }
        }
        String sort = call.params.getOrDefault("sortType", "");
        if (!sort.isEmpty()) {
            Comparator<JsonNode> byPrice = Comparator.comparingDouble(b -> b.path("price").asDouble());
            found.sort("2".equals(sort) ? byPrice.reversed() : byPrice);
        }
        ObjectNode info = Store.MAPPER.createObjectNode();
        info.putObject("searchLoupan").set("content", items(found.subList(Math.min(found.size(), page * PAGE_SIZE), Math.min(found.size(), (page + 1) * PAGE_SIZE))));
        if (found.isEmpty() && page == 0) {
            info.putObject("recommendLoupan").set("content", items(city.subList(0, Math.min(city.size(), PAGE_SIZE))));
        }
        ObjectNode list = Store.MAPPER.createObjectNode().put("photoDomain", PHOTO_DOMAIN);
        list.set("projectListInfo", info);
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("projectList", list);
        return data;
    }

    private static boolean matches(Call call, JsonNode building) {
        String[][] anyOf = {{"districtId", "districtId"}, {"circleId", "circleId"}, {"stationId", "stationId"},
                {"loopLineId", "loopLineId"}, {"projType", "projType"}, {"saleStatus", "saleStatus"}, {"bedroom", "bedrooms"},
                {"feature", "features"}};
        for (String[] field : anyOf) {
            String wanted = call.params.get(field[0]);
            if (wanted != null && !wanted.isEmpty() && !anyMatch(wanted.split(","), building.path(field[1]))) {
                return false;
            }
        }
        if (building.path("priceType").asInt() == 1 && !inInterval(call.params.get("priceInterval"), building.path("price").asDouble())
                || building.path("priceType").asInt() == 2 && !inInterval(call.params.get("totalPriceInterval"), building.path("price").asDouble())
                || building.path("priceType").asInt() == 1 && call.params.containsKey("totalPriceInterval")
                || building.path("priceType").asInt() == 2 && call.params.containsKey("priceInterval")) {
            return false;
        }
        return inInterval(call.params.get("areaInterval"), building.path("minArea").asDouble())
                || inInterval(call.params.get("areaInterval"), building.path("maxArea").asDouble());
    }

    private static boolean anyMatch(String[] wanted, JsonNode value) {
        for (String w : wanted) {
            if (value.isArray()) {
                for (JsonNode v : value) {
                    if (w.equals(v.asText())) {
                        return true;
                    }
                }
            } else if (w.equals(value.asText())) {
                return true;
            }
        }
        return false;
    }

    /** "low-high", "low-" or absent (anything). */
    private static boolean inInterval(String interval, double value) {
        if (interval == null || interval.isEmpty()) {
            return true;
        }
        String[] ends = interval.split("-", -1);
        return value >= Double.parseDouble(ends[0]) && (ends[1].isEmpty() || value < Double.parseDouble(ends[1]));
    }

    private static ArrayNode items(List<JsonNode> buildings) {
        ArrayNode items = Store.MAPPER.createArrayNode();
        for (JsonNode b : buildings) {
            ObjectNode item = items.addObject();
            item.put("pid", b.path("id").asInt()).put("projName", b.path("name").asText()).put("projPhotoPath", b.path("photo").asText())
                    .put("saleStatus", b.path("saleStatus").asInt()).put("priceType", b.path("priceType").asInt())
                    .put("priceDesc", b.path("price").asText() + (b.path("priceType").asInt() == 1 ? "元/平" : "万元/套"))
                    .put("minBuildingArea", b.path("minArea").asInt()).put("maxBuildingArea", b.path("maxArea").asInt()).put("liveStatus", 0);
            item.putArray("districtNames").add(b.path("districtName").asText());
            item.putArray("circleDesc");
            item.putArray("constructTypesDesc");
            item.set("projFeatureDesc", b.path("features").deepCopy());
            item.putArray("propertyTypeDesc");
        }
        return items;
    }

    /** api/building/filter_factors?cityId=: the city's filter lists; code 404 for a city without any. */
    static Object filterFactors(Call call) throws ApiError {
        ObjectNode factors = call.store.find("buildingFilterFactors", "cityId", call.require("cityId"));
        if (factors == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no filters for city " + call.params.get("cityId"));
        }
        ObjectNode data = factors.deepCopy();
        data.remove("cityId");
        return data;
    }

    /** api/building/detail?cityId=&pid=: {"projectDetails": header, detail, agents, lives, offers, photoDomain}. */
    static Object detail(Call call) throws ApiError {
        ObjectNode b = building(call, "pid");
        ObjectNode details = Store.MAPPER.createObjectNode().put("photoDomain", PHOTO_DOMAIN);
        details.putObject("projectHeader").put("pid", b.path("id").asLong()).put("cityId", b.path("cityId").asInt())
                .put("districtId", b.path("districtId").asInt()).put("saleStatus", b.path("saleStatus").asInt())
                .put("projName", b.path("name").asText()).put("districtName", b.path("districtName").asText())
                .put("geoLat", b.path("lat").asText()).put("geoLng", b.path("lng").asText()).put("projAddress", b.path("address").asText())
                .put("projCoverPhoto", b.path("photo").asText()).set("projFeaturesList", b.path("features").deepCopy());
        details.putObject("projectDetail").put("pid", b.path("id").asLong()).put("cityId", b.path("cityId").asInt())
                .put("priceType", b.path("priceType").asInt()).put("priceUnit", b.path("priceType").asInt() == 1 ? "元/㎡" : "万元/套")
                .put("avgPrice", b.path("price").asDouble()).put("avgPriceDisplay", b.path("price").asText())
                .put("lowPriceDisplay", "").put("highPriceDisplay", "").put("priceDesc", "")
                .put("saleStatus", b.path("saleStatus").asInt()).put("projName", b.path("name").asText())
                .put("projCoverPhoto", b.path("photo").asText()).put("projAddress", b.path("address").asText())
                .put("districtName", b.path("districtName").asText()).put("openingFormated", "")
                .put("webPageUrl", "building/" + b.path("id").asText());
        ArrayNode agents = details.putArray("agents");
        for (ObjectNode agent : call.store.select("buildingAgents", "pid", b.path("id").asText())) {
            ObjectNode a = agent.deepCopy();
            a.remove("followers");
            agents.add(a);
        }
        details.putObject("phone").put("number", b.path("phone400").asText()).put("pid", b.path("id").asInt());
        details.set("liveList", Store.MAPPER.valueToTree(call.store.select("buildingLives", "pid", b.path("id").asText())));
        ArrayNode welfare = details.putArray("welfareList");
        for (ObjectNode offer : call.store.select("buildingWelfare", "pid", b.path("id").asText())) {
            welfare.addObject().put("activityId", offer.path("activityId").asLong()).put("subplanId", offer.path("subplanId").asLong())
                    .put("subplanChannel", offer.path("subplanChannel").asText()).put("activityType", offer.path("activityType").asInt())
                    .put("status", offer.path("stock").asInt() > 0 ? 1 : 0).put("title", offer.path("title").asText());
        }
        return Store.MAPPER.createObjectNode().set("projectDetails", details);
    }

    /** api/building/share?buildingId=: the building's share card. */
    static Object share(Call call) throws ApiError {
        ObjectNode b = building(call, "buildingId");
        return Store.MAPPER.createObjectNode().put("pid", b.path("id").asLong()).put("projName", b.path("name").asText())
                .put("projPhotoUrl", PHOTO_DOMAIN + b.path("photo").asText()).put("webPageUrl", "building/" + b.path("id").asText())
                .put("showPriceDesc", b.path("price").asText()).put("projAddress", b.path("address").asText())
                .put("saleStatus", b.path("saleStatus").asInt()).put("cityId", b.path("cityId").asInt())
                .put("districtName", b.path("districtName").asText());
    }

    /** api/building/collect (logged in) buildingId=&operate=1 follow / 0 stop: {"id", "isConcern"}. */
    static Object collect(Call call) throws ApiError {
        String uid = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode b = building(call, "buildingId");
        boolean follow = "1".equals(call.require("operate"));
        synchronized (call.store) {
            ArrayNode followers = b.withArray("followers");
            for (int i = followers.size() - 1; i >= 0; i--) {
                if (uid.equals(followers.get(i).asText())) {
                    followers.remove(i);
                }
            }
            if (follow) {
                followers.add(uid);
            }
        }
        return Store.MAPPER.createObjectNode().put("id", b.path("id").asText()).put("isConcern", follow ? 1 : 0);
    }

    /** api/building/concern?buildingId= (logged in): {"status": 1 followed, 0 not}. */
    static Object concern(Call call) throws ApiError {
        String uid = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode b = building(call, "buildingId");
        int status = 0;
        for (JsonNode follower : b.path("followers")) {
            if (uid.equals(follower.asText())) {
                status = 1;
            }
        }
        return Store.MAPPER.createObjectNode().put("status", status);
    }

    /** api/building/lives?buildingId=&pageNumber=(from 1)&pageSize=: the building's lives (status 1) and upcoming ones (0). */
    static Object lives(Call call) throws ApiError {
        ObjectNode b = building(call, "buildingId");
        int pageNumber = Integer.parseInt(call.params.getOrDefault("pageNumber", "1"));
        int pageSize = Integer.parseInt(call.params.getOrDefault("pageSize", String.valueOf(PAGE_SIZE)));
        List<ObjectNode> all = call.store.select("buildingLives", "pid", b.path("id").asText());
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", all.size())
                .put("webPageUrl", "building/" + b.path("id").asText() + "/lives").put("bbsUrl", "");
        ArrayNode lives = data.putArray("liverooms");
        ArrayNode upcoming = data.putArray("upcomingLiverooms");
        for (ObjectNode live : all.subList(Math.min(all.size(), (pageNumber - 1) * pageSize), Math.min(all.size(), pageNumber * pageSize))) {
            (live.path("status").asInt() == 0 ? upcoming : lives).add(live);
        }
        return data;
    }

    /**
     * api/building/welfare/receive telephone=(11 digits)&activityId=&subplanId=…: one offer to a telephone, while
     * any are left: {"recordId", "activityId", "activityType", "taskStatus", "imagePath"}. Code 461 when the
     * telephone has it already, 470 when none are left; both carry that record as a JSON string in data.
     */
    static Object receiveWelfare(Call call) throws ApiError {
        String telephone = call.require("telephone");
        if (!telephone.matches("1\\d{10}")) {
            throw new ApiError(400, "bad telephone " + telephone);
        }
        ObjectNode offer = call.store.find("buildingWelfare", "activityId", call.require("activityId"));
        if (offer == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such activity " + call.params.get("activityId"));
        }
        synchronized (call.store) {
            ObjectNode record = Store.MAPPER.createObjectNode().put("recordId", offer.path("activityId").asText() + "-" + telephone)
                    .put("activityId", offer.path("activityId").asText()).put("activityType", offer.path("activityType").asInt())
                    .put("imagePath", offer.path("imagePath").asText());
            for (JsonNode receiver : offer.path("receivers")) {
                if (telephone.equals(receiver.asText())) {
                    throw new ApiError(WELFARE_RECEIVED, "received already", record.put("taskStatus", 1).toString());
                }
            }
            if (offer.path("stock").asInt() <= 0) {
                throw new ApiError(WELFARE_GONE, "none left", record.put("taskStatus", 0).toString());
            }
            offer.put("stock", offer.path("stock").asInt() - 1);
            offer.withArray("receivers").add(telephone);
            return record.put("taskStatus", 1);
        }
    }
}
