/*
 * Registers handlers that answer the building, comment, video and live-reminder paths from Store
 * rows, reading filters and paging from call parameters and the caller from the ppinf cookie's
 * session; follow, praise, comment, reply, like, reminder and offer calls change those rows while
 * holding a lock on call.store.
 */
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
        routes.put("api/newhouse/houses", BuildingHandlers::newHouses);
        routes.put("api/newhouse/filters", BuildingHandlers::newHouseFilters);
        routes.put("api/building/detail", BuildingHandlers::detail);
        routes.put("api/building/share", BuildingHandlers::share);
        routes.put("api/building/collect", BuildingHandlers::collect);
        routes.put("api/building/concern", BuildingHandlers::concern);
        routes.put("api/building/lives", BuildingHandlers::lives);
        routes.put("api/building/welfare/receive", BuildingHandlers::receiveWelfare);
        routes.put("api/building/comment/head", BuildingHandlers::commentHead);
        routes.put("api/building/comment/list", BuildingHandlers::commentList);
        routes.put("api/building/comment/detail", BuildingHandlers::commentDetail);
        routes.put("api/building/comment/praise", BuildingHandlers::praiseComment);
        routes.put("api/building/comment/write", BuildingHandlers::writeComment);
        routes.put("api/building/comment/reply", BuildingHandlers::replyComment);
        routes.put("api/building/news", BuildingHandlers::news);
        routes.put("api/building/layouts", BuildingHandlers::layouts);
        routes.put("api/building/layout", BuildingHandlers::layout);
        routes.put("api/building/pictures", BuildingHandlers::pictures);
        routes.put("api/building/videos", BuildingHandlers::videos);
        routes.put("api/video/detail", BuildingHandlers::video);
        routes.put("api/video/like", BuildingHandlers::likeVideo);
        routes.put("api/building/activity/receive", BuildingHandlers::receiveActivity);
        routes.put("api/building/info", BuildingHandlers::info);
        routes.put("api/building/block_diagram", BuildingHandlers::blockDiagram);
        routes.put("api/live/remind", BuildingHandlers::remind);
        routes.put("api/building/home", BuildingHandlers::home);
        routes.put("api/building/activities", BuildingHandlers::activities);
        routes.put("api/building/brokers", BuildingHandlers::brokers);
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

    /**
     * api/newhouse/houses?cityId=&page=(from 1)[&the filters of api/building/search][&keyword]: a page of the
     * city's matching buildings (name containing the keyword, with their address and their agent, a user by the
     * building's agentUid) with their count; when none match, the city's first ones as recommendBuildings.
     */
    static Object newHouses(Call call) throws ApiError {
        String cityId = call.require("cityId");
        int page = Integer.parseInt(call.params.getOrDefault("page", "1"));
        String keyword = call.params.getOrDefault("keyword", "");
        List<JsonNode> city = new ArrayList<>(call.store.select("buildings", "cityId", cityId));
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode building : city) {
            if (matches(call, building) && building.path("name").asText().contains(keyword)) {
                found.add(building);
            }
        }
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", found.size());
        data.set("buildings", newHouseItems(call, found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))));
        if (found.isEmpty()) {
            data.set("recommendBuildings", newHouseItems(call, city.subList(0, Math.min(city.size(), PAGE_SIZE))));
        }
        return data;
    }

    private static ArrayNode newHouseItems(Call call, List<JsonNode> buildings) {
        ArrayNode items = items(buildings);
        for (int i = 0; i < buildings.size(); i++) {
            ObjectNode item = ((ObjectNode) items.get(i)).put("projAddress", buildings.get(i).path("address").asText());
            ObjectNode agent = call.store.find("users", "id", buildings.get(i).path("agentUid").asText(null));
            if (agent != null) {
                item.put("agentUid", agent.path("id").asText()).put("agentUserName", agent.path("nickName").asText())
                        .put("agentAvatar", agent.path("avatar").asText(""));
            }
        }
        return items;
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

    /**
     * api/newhouse/filters?cityId=: the lists of api/building/filter_factors with each option's value given
     * once, its id or else its interval (an empty interval left out; "不限" has neither).
     */
    static Object newHouseFilters(Call call) throws ApiError {
        ObjectNode data = (ObjectNode) filterFactors(call);
        for (JsonNode option : data.findParents("intervalStr")) {
            if (option.path("intervalStr").asText().isEmpty()) {
                ((ObjectNode) option).remove("intervalStr");
            }
        }
        return data;
    }

    /**
     * api/building/detail?cityId=&pid=: {"projectDetails": header (with its city's suffix), detail, agents, lives, its
     * newest news (day of publishing, link without its scheme), offers, its showings group (kanfangtuan) if it has one,
     * photoDomain}.
     */
    static Object detail(Call call) throws ApiError {
        ObjectNode b = building(call, "pid");
        ObjectNode details = Store.MAPPER.createObjectNode().put("photoDomain", PHOTO_DOMAIN);
        ObjectNode city = call.store.find("cities", "id", b.path("cityId").asText());
        details.putObject("projectHeader").put("pid", b.path("id").asLong()).put("cityId", b.path("cityId").asInt())
                .put("citySuffix", city == null ? null : city.path("citySuffix").asText())
                .put("districtId", b.path("districtId").asInt()).put("saleStatus", b.path("saleStatus").asInt())
                .put("projName", b.path("name").asText()).put("districtName", b.path("districtName").asText())
                .put("originDistrictName", b.path("districtName").asText())
                .put("geoLat", b.path("lat").asText()).put("geoLng", b.path("lng").asText()).put("projAddress", b.path("address").asText())
                .put("projCoverPhoto", b.path("photo").asText()).set("projFeaturesList", b.path("features").deepCopy());
        details.putObject("projectDetail").put("pid", b.path("id").asLong()).put("cityId", b.path("cityId").asInt())
                .put("priceType", b.path("priceType").asInt()).put("priceUnit", b.path("priceType").asInt() == 1 ? "元/㎡" : "万元/套")
                .put("avgPrice", b.path("price").asDouble()).put("avgPriceDisplay", b.path("price").asText())
                .put("lowPriceDisplay", "").put("highPriceDisplay", "").put("priceDesc", b.path("priceDesc").asText())
                .put("saleStatus", b.path("saleStatus").asInt()).put("projName", b.path("name").asText())
                .put("projCoverPhoto", b.path("photo").asText()).put("projAddress", b.path("address").asText())
                .put("districtName", b.path("districtName").asText()).put("openingFormated", "")
                .put("webPageUrl", "building/" + b.path("id").asText())
                .putArray("circleInfos").addObject().put("circleName", b.path("circleName").asText());
        ArrayNode agents = details.putArray("agents");
        for (ObjectNode agent : call.store.select("buildingAgents", "pid", b.path("id").asText())) {
            ObjectNode a = agent.deepCopy();
            a.remove("followers");
            agents.add(a);
        }
        ArrayNode layouts = details.putArray("projectLayouts");
        for (ObjectNode layout : call.store.select("buildingLayouts", "pid", b.path("id").asText())) {
            layouts.add(layout.deepCopy().without("relatedPhotos"));
        }
        details.putObject("dynamicList").set("list", Store.MAPPER.valueToTree(call.store.select("buildingDynamics", "projectId", b.path("id").asText())));
        details.set("photoDetailListWithPhotoNum", photoDetail(call, b.path("id").asText()));
        details.putObject("phone").put("number", b.path("phone400").asText()).put("pid", b.path("id").asInt());
        details.set("liveList", Store.MAPPER.valueToTree(call.store.select("buildingLives", "pid", b.path("id").asText())));
        List<ObjectNode> news = new ArrayList<>(call.store.select("buildingNews", "pid", b.path("id").asText()));
        news.sort(Comparator.comparingLong((ObjectNode n) -> n.path("publishTime").asLong()).reversed());
        ArrayNode newsList = details.putObject("projectNewsList").putArray("list");
        for (ObjectNode item : news.subList(0, Math.min(PAGE_SIZE, news.size()))) {
            newsList.add(item.deepCopy().put("url", call.store.schemeRelative(item.path("url").asText()))
                    .put("publishTime", java.time.Instant.ofEpochMilli(item.path("publishTime").asLong()).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate().toString()));
        }
        List<ObjectNode> comments = new ArrayList<>(call.store.select("buildingComments", "pid", b.path("id").asText()));
        comments.sort(Comparator.comparingLong((ObjectNode c) -> c.path("createTime").asLong()).reversed());
        ArrayNode commentList = details.putArray("commentList");
        for (ObjectNode comment : comments) {
            commentList.add(detailComment(comment));
        }
        ArrayNode welfare = details.putArray("welfareList");
        for (ObjectNode offer : call.store.select("buildingWelfare", "pid", b.path("id").asText())) {
            welfare.addObject().put("activityId", offer.path("activityId").asLong()).put("subplanId", offer.path("subplanId").asLong())
                    .put("subplanChannel", offer.path("subplanChannel").asText()).put("activityType", offer.path("activityType").asInt())
                    .put("status", offer.path("stock").asInt() > 0 ? 1 : 0).put("title", offer.path("title").asText())
                    .put("activityChannel", offer.path("activityChannel").asText()).put("endDate", offer.path("endDate").asText())
                    .put("propertyType", offer.path("propertyType").asText()).put("estateName", b.path("name").asText())
                    .put("location", b.path("districtName").asText()).put("projectPrice", b.path("price").asText());
        }
        for (ObjectNode group : call.store.select("buildingShowings", "pid", b.path("id").asText())) {
            details.putObject("showingsGroup").put("applyEndTime", group.path("applyEndTime").asLong())
                    .putObject("pft").put("title", group.path("title").asText());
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

    /**
     * api/building/home?id=: the older detail's home info of a building: its summary, latest dynamic, house types (and
     * how many of each bedroom count), first unit diagram, three newest news and comments, four other buildings of the
     * city, 400 number, brokers around, the live on air and whether the caller follows it.
     */
    static Object home(Call call) throws ApiError {
        ObjectNode b = building(call, "id");
        String pid = b.path("id").asText();
        List<String> features = new ArrayList<>();
        b.path("features").forEach(feature -> features.add(feature.asText()));
        ObjectNode data = Store.MAPPER.createObjectNode().put("phone400", b.path("phone400").asText());
        data.putObject("buildingDetail").put("pid", pid).put("projName", b.path("name").asText())
                .put("projPhotoUrl", PHOTO_DOMAIN + b.path("photo").asText()).put("projAddress", b.path("address").asText())
                .put("districtName", b.path("districtName").asText()).put("saleStatus", b.path("saleStatus").asText())
                .put("priceType", b.path("priceType").asInt()).put("avgPrice", b.path("price").asInt())
                .put("showPriceDesc", b.path("price").asText()).put("geoLat", b.path("lat").asText())
                .put("geoLng", b.path("lng").asText()).put("webPageUrl", "building/" + pid).put("projFeatures", String.join(",", features));
        List<ObjectNode> dynamics = new ArrayList<>(call.store.select("buildingDynamics", "projectId", pid));
        dynamics.sort(Comparator.comparing((ObjectNode d) -> d.path("publishTime").asText()).reversed());
        if (!dynamics.isEmpty()) {
            data.set("buildingDynamicMessage", dynamics.get(0).deepCopy());
        }
        ArrayNode layouts = data.putArray("layoutList");
        Map<Integer, Integer> byBedrooms = new java.util.TreeMap<>();
        for (ObjectNode layout : call.store.select("buildingLayouts", "pid", pid)) {
            layouts.add(layout.deepCopy().without("relatedPhotos"));
            byBedrooms.merge(layout.path("bedroom").asInt(), 1, Integer::sum);
        }
        ArrayNode typeNums = data.putObject("layoutNum").put("layoutTotal", layouts.size()).putArray("layoutTypeNums");
        byBedrooms.forEach((bedrooms, count) -> typeNums.addObject().put("layoutType", bedrooms).put("layoutTypeNum", count));
        for (ObjectNode diagram : call.store.select("buildingBlockDiagrams", "pid", pid)) {
            data.putObject("imageInfo").put("builidingImageUrl", diagram.path("buildingPhotoPath").asText())
                    .set("buildingInfoList", diagram.path("buildingInfoList").deepCopy());
            break;
        }
        List<ObjectNode> news = new ArrayList<>(call.store.select("buildingNews", "pid", pid));
        news.sort(Comparator.comparingLong((ObjectNode n) -> n.path("publishTime").asLong()).reversed());
        ArrayNode newsList = data.putArray("newsList");
        for (ObjectNode item : news.subList(0, Math.min(3, news.size()))) {
            newsList.add(item.deepCopy().put("newsUrl", item.path("url").asText()));
        }
        ObjectNode session = call.store.find("sessions", "ppinf", call.cookies.get("ppinf"));
        String uid = session == null ? null : session.path("userId").asText();
        List<ObjectNode> comments = new ArrayList<>(call.store.select("buildingComments", "pid", pid));
        comments.sort(Comparator.comparingLong((ObjectNode c) -> c.path("createTime").asLong()).reversed());
        ArrayNode commentList = data.putArray("commentList");
        for (ObjectNode comment : comments.subList(0, Math.min(3, comments.size()))) {
            commentList.add(commentView(comment, uid));
        }
        ArrayNode hot = data.putArray("hotBuildingList");
        for (ObjectNode other : call.store.select("buildings", "cityId", b.path("cityId").asText())) {
            if (!other.path("id").asText().equals(pid) && hot.size() < 4) {
                hot.addObject().put("pid", other.path("id").asText()).put("projName", other.path("name").asText())
                        .put("projPhotoUrl", PHOTO_DOMAIN + other.path("photo").asText()).put("showPrice", other.path("price").asText())
                        .put("webPageUrl", "building/" + other.path("id").asText());
            }
        }
        ArrayNode around = data.putObject("brokerAround").put("statement", "").putArray("brokerAroundList");
        for (ObjectNode agent : call.store.select("buildingAgents", "pid", pid)) {
            around.addObject().put("uid", agent.path("uid").asText()).put("avatarUrl", agent.path("avatar").asText())
                    .put("username", agent.path("name").asText()).put("grade", agent.path("roleGrade").asText())
                    .put("desc", agent.path("description").asText());
        }
        for (ObjectNode live : call.store.select("buildingLives", "pid", pid)) {
            if (live.path("status").asInt() == 1 && !data.has("liveroomOnShow")) {
                data.set("liveroomOnShow", live.deepCopy().put("type", live.path("type").asText("1")));
            }
        }
        boolean concern = false;
        for (JsonNode follower : b.path("followers")) {
            concern |= follower.asText().equals(uid);
        }
        return data.put("concern", concern);
    }

    /**
     * api/building/activities?pid=: the building's offers, each with its page and its status: 0 to take, 1 taken on
     * the caller's mobile, 2 none left.
     */
    static Object activities(Call call) throws ApiError {
        String pid = building(call, "pid").path("id").asText();
        ObjectNode session = call.store.find("sessions", "ppinf", call.cookies.get("ppinf"));
        ObjectNode user = session == null ? null : call.store.find("users", "id", session.path("userId").asText());
        ArrayNode list = Store.MAPPER.createArrayNode();
        for (ObjectNode offer : call.store.select("buildingWelfare", "pid", pid)) {
            int status = offer.path("stock").asInt() <= 0 ? 2 : 0;
            for (JsonNode receiver : offer.path("receivers")) {
                status = user != null && receiver.asText().equals(user.path("mobile").asText()) ? 1 : status;
            }
            list.addObject().put("activityId", offer.path("activityId").asText()).put("title", offer.path("title").asText())
                    .put("endDate", offer.path("endDate").asText()).put("imagePath", offer.path("imagePath").asText())
                    .put("h5Redirect", "building/" + pid + "/activity/" + offer.path("activityId").asText()).put("status", status);
        }
        return list;
    }

    /** api/building/brokers?pid=: {"realtorList": the brokers who sell the building, "count"}, one page. */
    static Object brokers(Call call) throws ApiError {
        ArrayNode agents = Store.MAPPER.createArrayNode();
        for (ObjectNode agent : call.store.select("buildingAgents", "pid", building(call, "pid").path("id").asText())) {
            agents.add(agent.deepCopy().without("followers"));
        }
        ObjectNode data = Store.MAPPER.createObjectNode().put("count", agents.size()).put("totalPageSize", 1).put("currentPage", 1);
        data.set("realtorList", agents);
        return data;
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

    /**
     * api/building/concern?buildingId=: {"status": 1 followed by the logged-in user, 0 not} (0 also with nobody logged in:
     * the building's page and a building shown in a live room ask on opening).
     */
    static Object concern(Call call) throws ApiError {
        String uid = LiveHandlers.userIdOrNull(call);
        ObjectNode b = building(call, "buildingId");
        int status = 0;
        for (JsonNode follower : b.path("followers")) {
            if (follower.asText().equals(uid)) {
                status = 1;
            }
        }
        return Store.MAPPER.createObjectNode().put("status", status);
    }

    /**
     * api/building/lives?buildingId=&pageNumber=(from 1)&pageSize=: the building's lives (status 1) and upcoming ones (2),
     * each upcoming one with forecastOn for a logged-in caller who asked to be reminded, and whether the caller follows it.
     */
    static Object lives(Call call) throws ApiError {
        ObjectNode b = building(call, "buildingId");
        int pageNumber = Integer.parseInt(call.params.getOrDefault("pageNumber", "1"));
        int pageSize = Integer.parseInt(call.params.getOrDefault("pageSize", String.valueOf(PAGE_SIZE)));
        List<ObjectNode> all = call.store.select("buildingLives", "pid", b.path("id").asText());
        ObjectNode session = call.store.find("sessions", "ppinf", call.cookies.get("ppinf"));
        int isConcern = 0;
        for (JsonNode follower : b.path("followers")) {
            isConcern |= session != null && follower.asText().equals(session.path("userId").asText()) ? 1 : 0;
        }
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", all.size()).put("isConcern", isConcern)
                .put("webPageUrl", "building/" + b.path("id").asText() + "/lives").put("bbsUrl", "");
        ArrayNode lives = data.putArray("liverooms");
        ArrayNode upcoming = data.putArray("upcomingLiverooms");
        for (ObjectNode live : all.subList(Math.min(all.size(), (pageNumber - 1) * pageSize), Math.min(all.size(), pageNumber * pageSize))) {
            ObjectNode view = live.deepCopy();
            view.remove("reminded");
            boolean on = false;
            for (JsonNode uid : live.path("reminded")) {
                on |= session != null && uid.asText().equals(session.path("userId").asText());
            }
            (live.path("status").asInt() == LiveHandlers.UPCOMING ? upcoming : lives).add(view.put("forecastOn", on));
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
        return receive(call, telephone);
    }

    /** api/building/activity/receive (logged in) activityId=: the offer, on the account's mobile, as above. */
    static Object receiveActivity(Call call) throws ApiError {
        return receive(call, Handlers.loggedInUser(call).path("mobile").asText());
    }

    private static Object receive(Call call, String telephone) throws ApiError {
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

    static final String[][] SCORES = {{"housePrice", "priceRate", "sumPrice"}, {"district", "addressRate", "sumAddress"},
            {"traffic", "transportRate", "sumTransport"}, {"mating", "facilitiesRate", "sumFacilities"}, {"environment", "envRate", "sumEnv"}};

    /** api/building/comment/head?projectId=: how many comments the building has and the sum of each score. */
    static Object commentHead(Call call) throws ApiError {
        List<ObjectNode> comments = call.store.select("buildingComments", "pid", call.require("projectId"));
        ObjectNode head = Store.MAPPER.createObjectNode().put("count", comments.size());
        for (String[] score : SCORES) {
            int sum = 0;
            for (ObjectNode comment : comments) {
                sum += comment.path(score[1]).asInt();
            }
            head.put(score[2], sum);
        }
        return head;
    }

    /** A comment as the app reads it: its praises as upCount and, for userId, isPraised "1"/"0". */
    private static ObjectNode commentView(ObjectNode comment, String userId) {
        ObjectNode view = comment.deepCopy();
        view.remove("praisedBy");
        boolean praised = false;
        for (JsonNode uid : comment.path("praisedBy")) {
            praised |= uid.asText().equals(userId);
        }
        return view.put("upCount", String.valueOf(comment.path("praisedBy").size())).put("isPraised", praised ? "1" : "0");
    }

    /** A comment as the building's detail lists it: its score as overAllRate, its writer's and each reply's as userInfo. */
    private static ObjectNode detailComment(ObjectNode comment) {
        ObjectNode view = commentView(comment, null).put("overAllRate", comment.path("overAllScore").asText());
        view.putObject("userInfo").put("uid", view.path("userId").asLong()).put("nickNameDisplay", view.path("nickName").asText());
        for (JsonNode reply : view.path("userDiscussList")) {
            ((ObjectNode) reply).putObject("userInfo").put("uid", reply.path("userId").asLong()).put("nickNameDisplay", reply.path("nickName").asText());
        }
        return view;
    }

    /** api/building/comment/list?projectId=&offset=&pageSize=[&userId=]: {"commentContentViews": newest first}. */
    static Object commentList(Call call) throws ApiError {
        List<ObjectNode> comments = new ArrayList<>(call.store.select("buildingComments", "pid", call.require("projectId")));
        comments.sort(Comparator.comparingLong((ObjectNode c) -> c.path("createTime").asLong()).reversed());
        int offset = Integer.parseInt(call.params.getOrDefault("offset", "0"));
        int size = Integer.parseInt(call.params.getOrDefault("pageSize", String.valueOf(PAGE_SIZE)));
        ArrayNode views = Store.MAPPER.createArrayNode();
        for (ObjectNode comment : comments.subList(Math.min(offset, comments.size()), Math.min(offset + size, comments.size()))) {
            views.add(commentView(comment, call.params.get("userId")));
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("commentContentViews", views);
        return data;
    }

    private static ObjectNode comment(Call call) throws ApiError {
        ObjectNode comment = call.store.find("buildingComments", "id", call.require("commentId"));
        if (comment == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such comment " + call.params.get("commentId"));
        }
        return comment;
    }

    /** api/building/comment/detail?commentId=[&userId=]: the comment with its replies. */
    static Object commentDetail(Call call) throws ApiError {
        return commentView(comment(call), call.params.get("userId"));
    }

    /** api/building/comment/praise (logged in) commentId=: the user praises it once; code 400 "数据已存在" (exists already) the second time. */
    static Object praiseComment(Call call) throws ApiError {
        String uid = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode comment = comment(call);
        synchronized (call.store) {
            for (JsonNode praised : comment.path("praisedBy")) {
                if (praised.asText().equals(uid)) {
                    throw new ApiError(400, "数据已存在");
                }
            }
            comment.withArray("praisedBy").add(uid);
        }
        return commentView(comment, uid);
    }

    /**
     * api/building/comment/write (logged in) projectId=&comment=&housePrice=&district=&traffic=&mating=&environment=
     * (scores 1-5): the new comment, first of the building's list; code 400 for no text or a score out of range.
     */
    static Object writeComment(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        ObjectNode building = building(call, "projectId");
        String text = call.require("comment");
        ObjectNode comment = Store.MAPPER.createObjectNode().put("pid", building.path("id").asText())
                .put("projComment", text).put("userId", user.path("id").asText()).put("nickName", user.path("nickName").asText())
                .put("createTime", System.currentTimeMillis()).put("auditStatus", "1").put("isCream", "0");
        int sum = 0;
        for (String[] score : SCORES) {
            double rate = Double.parseDouble(call.require(score[0]));
            if (rate < 1 || rate > 5) {
                throw new ApiError(400, "score out of range " + score[0]);
            }
            comment.put(score[1], (int) Math.round(rate));
            sum += (int) Math.round(rate);
        }
        comment.put("overAllScore", String.valueOf(sum / (double) SCORES.length));
        comment.putArray("praisedBy");
        synchronized (call.store) {
            comment.put("id", String.valueOf(600 + call.store.table("buildingComments").size() + 1));
            call.store.table("buildingComments").add(comment);
        }
        return commentView(comment, user.path("id").asText());
    }

    /** api/building/comment/reply (logged in) commentId=&reply=: the reply joins the comment's list; code 400 without text. */
    static Object replyComment(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        ObjectNode comment = comment(call);
        String text = call.require("reply");
        synchronized (call.store) {
            ArrayNode replies = comment.withArray("userDiscussList");
            replies.addObject().put("id", comment.path("id").asText() + (replies.size() + 1)).put("commentId", comment.path("id").asText())
                    .put("userDiscuss", text).put("userId", user.path("id").asText()).put("nickName", user.path("nickName").asText())
                    .put("createTime", System.currentTimeMillis());
        }
        return commentView(comment, user.path("id").asText());
    }

    /** api/building/news?projectId=&pageNo=(from 1)&pageSize=: {"list": newest first, "pageNo", "hasNext"}. */
    static Object news(Call call) throws ApiError {
        List<ObjectNode> news = new ArrayList<>(call.store.select("buildingNews", "pid", building(call, "projectId").path("id").asText()));
        news.sort(Comparator.comparingLong((ObjectNode n) -> n.path("publishTime").asLong()).reversed());
        int pageNo = Integer.parseInt(call.params.getOrDefault("pageNo", "1"));
        int size = Integer.parseInt(call.params.getOrDefault("pageSize", String.valueOf(PAGE_SIZE)));
        ObjectNode data = Store.MAPPER.createObjectNode().put("pageNo", pageNo).put("hasNext", pageNo * size < news.size());
        data.set("list", Store.MAPPER.valueToTree(news.subList(Math.min((pageNo - 1) * size, news.size()), Math.min(pageNo * size, news.size()))));
        return data;
    }

    /** api/building/layouts?pid=: the building's house types, without their photos; code 404 for an unknown building. */
    static Object layouts(Call call) throws ApiError {
        ArrayNode layouts = Store.MAPPER.createArrayNode();
        for (ObjectNode layout : call.store.select("buildingLayouts", "pid", building(call, "pid").path("id").asText())) {
            layouts.add(layout.deepCopy().without("relatedPhotos"));
        }
        return layouts;
    }

    /** api/building/layout?layoutId=: one house type with its photos; code 404 for an unknown one. */
    static Object layout(Call call) throws ApiError {
        ObjectNode layout = call.store.find("buildingLayouts", "layoutId", call.require("layoutId"));
        if (layout == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such layout " + call.params.get("layoutId"));
        }
        return layout;
    }

    /** The building's photos by type, in display order: {type: [photo, …]}. */
    private static Map<String, List<ObjectNode>> photosByType(Call call, String pid) {
        List<ObjectNode> photos = new ArrayList<>(call.store.select("buildingPhotos", "pid", pid));
        photos.sort(Comparator.comparingInt(p -> p.path("displayIndex").asInt()));
        Map<String, List<ObjectNode>> byType = new java.util.LinkedHashMap<>();
        for (ObjectNode photo : photos) {
            byType.computeIfAbsent(photo.path("photoType").asText(), k -> new ArrayList<>()).add(photo);
        }
        return byType;
    }

    /** The detail's album: one group per photo type with its count and first photo, and the total. */
    private static ObjectNode photoDetail(Call call, String pid) {
        ObjectNode album = Store.MAPPER.createObjectNode();
        ArrayNode groups = album.putArray("photoListInfo");
        int total = 0;
        for (List<ObjectNode> photos : photosByType(call, pid).values()) {
            ObjectNode group = groups.addObject().put("currentPicType", photos.get(0).path("photoType").asInt())
                    .put("currentPicNum", photos.size()).put("currentPicTypeName", photos.get(0).path("typeName").asText());
            group.set("photoList", Store.MAPPER.valueToTree(photos));
            group.set("firstPicInfo", photos.get(0));
            total += photos.size();
        }
        album.putObject("photoNum").put("photoTotal", total).put("default", "").putArray("photoTypeNums");
        return album;
    }

    /** api/building/pictures?pid=: the building's photos by type; code 404 for an unknown building. */
    static Object pictures(Call call) throws ApiError {
        return photosByType(call, building(call, "pid").path("id").asText());
    }

    /** A short video as the app reads it: its likes as likeCount and, for a logged-in caller, isLike 1/0. */
    private static ObjectNode videoView(Call call, ObjectNode video) {
        ObjectNode view = video.deepCopy();
        view.remove("likedBy");
        String uid = call.store.find("sessions", "ppinf", call.cookies.get("ppinf")) == null ? null
                : call.store.find("sessions", "ppinf", call.cookies.get("ppinf")).path("userId").asText();
        int isLike = 0;
        for (JsonNode liker : video.path("likedBy")) {
            isLike |= liker.asText().equals(uid) ? 1 : 0;
        }
        return view.put("likeCount", video.path("likedBy").size()).put("isLike", isLike);
    }

    /** api/building/videos?buildingId=&page=(from 1): {"totalCount", "miniVideos": newest first}. */
    static Object videos(Call call) throws ApiError {
        List<ObjectNode> videos = new ArrayList<>(call.store.select("buildingVideos", "pid", building(call, "buildingId").path("id").asText()));
        videos.sort(Comparator.comparingLong((ObjectNode v) -> v.path("createTime").asLong()).reversed());
        int page = Integer.parseInt(call.params.getOrDefault("page", "1"));
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", videos.size());
        ArrayNode list = data.putArray("miniVideos");
        for (ObjectNode video : videos.subList(Math.min((page - 1) * PAGE_SIZE, videos.size()), Math.min(page * PAGE_SIZE, videos.size()))) {
            list.add(videoView(call, video));
        }
        return data;
    }

    private static ObjectNode findVideo(Call call, String field) throws ApiError {
        ObjectNode video = call.store.find("buildingVideos", "id", call.require(field));
        if (video == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such video " + call.params.get(field));
        }
        return video;
    }

    /** api/video/detail?id=: one short video. */
    static Object video(Call call) throws ApiError {
        return videoView(call, findVideo(call, "id"));
    }

    /** api/video/like (logged in) videoId=&action=1 like / 2 take back. */
    static Object likeVideo(Call call) throws ApiError {
        String uid = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode video = findVideo(call, "videoId");
        String action = call.require("action");
        if (!action.equals("1") && !action.equals("2")) {
            throw new ApiError(400, "bad action " + action);
        }
        synchronized (call.store) {
            ArrayNode likedBy = video.withArray("likedBy");
            for (int i = likedBy.size() - 1; i >= 0; i--) {
                if (likedBy.get(i).asText().equals(uid)) {
                    likedBy.remove(i);
                }
            }
            if (action.equals("1")) {
                likedBy.add(uid);
            }
        }
        return videoView(call, video);
    }

    /**
     * api/building/info?projectId=: the building's information (its buildingInfo row joined with its name, address,
     * sale status and features), sales office, subway lines and 400 number (as number-extension).
     */
    static Object info(Call call) throws ApiError {
        ObjectNode b = building(call, "projectId");
        ObjectNode row = call.store.find("buildingInfo", "pid", b.path("id").asText());
        ObjectNode view = row == null ? Store.MAPPER.createObjectNode() : row.deepCopy();
        view.remove("saleAddress");
        view.remove("subways");
        view.put("projName", b.path("name").asText()).put("projAddress", b.path("address").asText())
                .put("saleStatus", b.path("saleStatus").asInt()).put("projFeatures", view.path("projFeatures").asText(""))
                .put("propertyTypes", view.path("propertyTypes").asText("")).put("constructTypes", view.path("constructTypes").asText(""))
                .put("projDecorations", view.path("projDecorations").asText(""));
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("buildingDetailInfoView", view);
        data.putObject("buildingSaleInfoView").put("saleAddress", row == null ? "" : row.path("saleAddress").asText());
        data.set("buildingSubwayInfoViewList", row == null ? Store.MAPPER.createArrayNode() : row.path("subways").deepCopy());
        data.putObject("phone400").put("wap", b.path("phone400").asText() + "-" + b.path("phone400Ext").asText());
        return data;
    }

    /**
     * api/building/block_diagram?pid=: the building's site photos, each with its marked blocks, and each block with the
     * house types (of buildingLayouts) sold in it.
     */
    static Object blockDiagram(Call call) throws ApiError {
        String pid = building(call, "pid").path("id").asText();
        ArrayNode diagrams = Store.MAPPER.createArrayNode();
        for (ObjectNode diagram : call.store.select("buildingBlockDiagrams", "pid", pid)) {
            ObjectNode view = diagram.deepCopy();
            for (JsonNode mark : view.path("buildingInfoList")) {
                ArrayNode layouts = ((ObjectNode) mark).putArray("buidingLayoutInfoList");
                for (JsonNode layoutId : mark.path("layoutIds")) {
                    ObjectNode layout = call.store.find("buildingLayouts", "layoutId", layoutId.asText());
                    if (layout != null) {
                        layouts.add(layout.deepCopy().without("relatedPhotos"));
                    }
                }
                ((ObjectNode) mark).remove("layoutIds");
            }
            diagrams.add(view);
        }
        return diagrams;
    }

    /** api/live/remind (logged in) roomId=&switch=on|off: the reminder of an upcoming live; code 400 for one on air. */
    static Object remind(Call call) throws ApiError {
        String uid = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode live = call.store.find("buildingLives", "id", call.require("roomId"));
        if (live == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such live " + call.params.get("roomId"));
        }
        if (live.path("status").asInt() != LiveHandlers.UPCOMING) {
            throw new ApiError(400, "not an upcoming live");
        }
        boolean on = "on".equals(call.require("switch"));
        synchronized (call.store) {
            ArrayNode reminded = live.withArray("reminded");
            for (int i = reminded.size() - 1; i >= 0; i--) {
                if (reminded.get(i).asText().equals(uid)) {
                    reminded.remove(i);
                }
            }
            if (on) {
                reminded.add(uid);
            }
        }
        return Store.MAPPER.createObjectNode().put("roomId", live.path("id").asText()).put("forecastOn", on);
    }
}
