package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stands in for the API server's live-room endpoints, over the Store's liverooms (status 0 not
 * started, 1 living, 4 finished with a replay), lotteries and users (the anchors).
 */
class LiveHandlers {

    static final int UPCOMING = 0;
    static final int LIVING = 1;
    static final int REPLAY = 4;

    /** A room by the parameter's id, else code 404. */
    static ObjectNode room(Call call, String param) throws ApiError {
        String id = call.require(param);
        ObjectNode room = call.store.find("liverooms", "id", id);
        if (room == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such live room " + id);
        }
        return room;
    }

    /** The public part of an anchor: id, names, avatar, title. */
    static ObjectNode host(Call call, String userId) {
        ObjectNode host = Store.MAPPER.createObjectNode().put("id", userId);
        ObjectNode user = call.store.find("users", "id", userId);
        if (user != null) {
            for (String field : new String[]{"nickName", "userName", "avatar", "title"}) {
                host.put(field, user.path(field).asText(""));
            }
        }
        return host;
    }

    /** One page (page from 1) of the rooms that pass the filter, in the given order. */
    static List<JsonNode> page(Call call, Predicate<JsonNode> filter, Comparator<JsonNode> order) {
        int page = Math.max(1, Integer.parseInt(call.params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageSize", "20")));
        List<JsonNode> rooms = new ArrayList<>();
        synchronized (call.store) {
            for (JsonNode room : call.store.table("liverooms")) {
                if (filter.test(room)) {
                    rooms.add(room);
                }
            }
        }
        rooms.sort(order);
        int from = Math.min(rooms.size(), (page - 1) * size);
        return rooms.subList(from, Math.min(rooms.size(), from + size));
    }

    static boolean inCity(Call call, JsonNode room) {
        String city = call.params.get("cityId");
        return city == null || city.isEmpty() || city.equals(room.path("cityId").asText());
    }

    /** Living rooms first, then the most recent. */
    static final Comparator<JsonNode> LIVING_FIRST = Comparator
            .<JsonNode>comparingInt(room -> room.path("status").asInt() == LIVING ? 0 : 1)
            .thenComparing(room -> -room.path("scheduledTime").asLong());

    /** {"liverooms": [...]}: each room as the feed shows it, with its anchor, tags and first building. */
    static Object feed(Call call, List<JsonNode> rooms) {
        ArrayNode list = Store.MAPPER.createArrayNode();
        for (JsonNode room : rooms) {
            ObjectNode item = list.addObject();
            for (String field : new String[]{"id", "hostId", "chatroomId", "status", "type", "scheduledTime", "title", "imageUrl", "duration"}) {
                item.set(field, room.path(field));
            }
            item.set("host", host(call, room.path("hostId").asText()));
            item.set("tagEntities", room.path("tags"));
            JsonNode buildingId = room.path("buildingIds").path(0);
            ObjectNode building = buildingId.isMissingNode() ? null : call.store.find("buildings", "id", buildingId.asText());
            if (building != null) {
                item.putObject("building").put("projName", building.path("name").asText());
            }
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("liverooms", list);
        return data;
    }

    /** api/live/feed/recommend?cityId&page&pageSize: the city's living rooms and replays. */
    static Object feedRecommend(Call call) {
        return feed(call, page(call, room -> inCity(call, room)
                && (room.path("status").asInt() == LIVING || room.path("status").asInt() == REPLAY), LIVING_FIRST));
    }

    /** api/live/feed/upcoming?cityId&page&pageSize: the city's rooms not started yet, the soonest first. */
    static Object feedUpcoming(Call call) {
        return feed(call, page(call, room -> inCity(call, room) && room.path("status").asInt() == UPCOMING,
                Comparator.comparingLong(room -> room.path("scheduledTime").asLong())));
    }

    /** api/live/feed/category?category&cityId&page&pageSize: the city's rooms of one category. */
    static Object feedCategory(Call call) throws ApiError {
        String category = call.require("category");
        return feed(call, page(call, room -> inCity(call, room) && category.equals(room.path("category").asText()), LIVING_FIRST));
    }

    /** api/live/room/detail?id: {"liveroom": room with its anchor, buildings and audience count}. */
    static Object roomDetail(Call call) throws ApiError {
        ObjectNode room = room(call, "id").deepCopy();
        room.set("host", host(call, room.path("hostId").asText()));
        ArrayNode buildings = room.putArray("buildings");
        for (JsonNode id : room.path("buildingIds")) {
            ObjectNode building = call.store.find("buildings", "id", id.asText());
            if (building != null) {
                buildings.addObject().put("pid", id.asText()).put("projName", building.path("name").asText())
                        .put("cityId", building.path("cityId").asText());
            }
        }
        room.put("curAudienceCount", room.path("audience").size());
        room.put("totalAudienceCount", room.path("audience").size() + room.path("vodCount").asInt());
        if (room.path("status").asInt() == UPCOMING) {
            room.put("scheduleCountDown", Math.max(0, (room.path("scheduledTime").asLong() - System.currentTimeMillis()) / 1000));
        }
        for (String field : new String[]{"audience", "buildingIds", "pushedNews", "activities", "lotteryIds", "category"}) {
            room.remove(field);
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("liveroom", room);
        return data;
    }

    /** api/live/room/brief?id: the room's id, status, type and chat room. */
    static Object roomBrief(Call call) throws ApiError {
        ObjectNode room = room(call, "id");
        ObjectNode brief = Store.MAPPER.createObjectNode();
        for (String field : new String[]{"id", "status", "type", "chatroomId"}) {
            brief.set(field, room.path(field));
        }
        return brief;
    }

    /** api/live/room/vod/count?liveroomId: counts one view of a replay; code 400 for a room without one. */
    static Object vodCount(Call call) throws ApiError {
        ObjectNode room = room(call, "liveroomId");
        synchronized (call.store) {
            if (room.path("status").asInt() != REPLAY) {
                throw new ApiError(400, "the room has no replay");
            }
            room.put("vodCount", room.path("vodCount").asInt() + 1);
        }
        return room.path("vodCount").asInt();
    }

    /** api/live/room/member/count?liveroomId: the room's current audience. */
    static Object memberCount(Call call) throws ApiError {
        ObjectNode room = room(call, "liveroomId");
        return Store.MAPPER.createObjectNode().put("totalAudienceCount", String.valueOf(room.path("audience").size()));
    }

    /** A lottery row as the app reads it (LotteryData). */
    static ObjectNode lottery(JsonNode row) {
        ObjectNode lottery = Store.MAPPER.createObjectNode();
        for (String field : new String[]{"id", "lotteryName", "status", "countdown", "prizeNumber", "lotteryDanmaku"}) {
            lottery.set(field, row.path(field));
        }
        return lottery;
    }

    /** api/live/room/init/msg?liveroomId: the building the room shows first and its running lottery (status 2). */
    static Object initMsg(Call call) throws ApiError {
        ObjectNode room = room(call, "liveroomId");
        ObjectNode data = Store.MAPPER.createObjectNode();
        JsonNode buildingId = room.path("buildingIds").path(0);
        ObjectNode building = buildingId.isMissingNode() ? null : call.store.find("buildings", "id", buildingId.asText());
        if (building != null) {
            data.putObject("building").put("pid", buildingId.asText()).put("projName", building.path("name").asText())
                    .put("saleStatus", building.path("saleStatus").asInt(1));
        }
        for (ObjectNode row : call.store.select("lotteries", "roomId", room.path("id").asText())) {
            if (row.path("status").asInt() == 2) {
                data.set("lottery", lottery(row));
            }
        }
        return data;
    }

    /** api/live/room/recommendation?liveroomId: what the anchor pushed, one list per kind with its recommendationType. */
    static Object recommendation(Call call) throws ApiError {
        ObjectNode room = room(call, "liveroomId");
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode buildings = data.putArray("buildingBriefList");
        for (JsonNode id : room.path("buildingIds")) {
            ObjectNode building = call.store.find("buildings", "id", id.asText());
            if (building != null) {
                buildings.addObject().put("recommendationType", 1).put("pid", id.asText())
                        .put("projName", building.path("name").asText()).put("saleStatus", building.path("saleStatus").asInt(1));
            }
        }
        ArrayNode lotteries = data.putArray("lotteryList");
        for (ObjectNode row : call.store.select("lotteries", "roomId", room.path("id").asText())) {
            lotteries.addObject().put("recommendationType", 2).set("lotteryData", lottery(row));
        }
        ArrayNode activities = data.putArray("activityList");
        for (JsonNode activity : room.path("activities")) {
            activities.add(((ObjectNode) activity.deepCopy()).put("recommendationType", 3));
        }
        ArrayNode news = data.putArray("newsList");
        for (JsonNode item : room.path("pushedNews")) {
            news.add(((ObjectNode) item.deepCopy()).put("recommendationType", 4));
        }
        return data;
    }
}
