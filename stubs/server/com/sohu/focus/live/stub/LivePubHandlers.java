/*
 * Registers five routes that read and change room rows in the shared Store: the videoTypes table,
 * room edits, a room's cut status, the user's finished replay rooms, and submitting a replay as a
 * miniVideos row with status 0. Handlers that touch one room resolve it with LiveHandlers.room and
 * call LiveHandlers.hostOf before changing anything. Writes run while holding the Store's monitor,
 * so two concurrent submissions through submitVideo cannot both pass its duplicate check.
 * modifyRoom accepts a cut range only inside the room's duration and then sets videoStatus to 1,
 * which videoStatus reports. published gives videoType 1 to rooms that already have a miniVideos
 * row.
 */
package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the anchor's endpoints around his rooms' replays: changing a room, the replay's
 * processing status, the kinds of selected videos, his finished rooms, and submitting a replay cut
 * to a range as a selected video (a short video waiting for review, status 0).
 */
class LivePubHandlers {

    static void addRoutes(Map<String, StandInServer.Handler> routes) {
        routes.put("api/video/types", call -> call.store.table("videoTypes"));
        routes.put("api/live/room/modify", LivePubHandlers::modifyRoom);
        routes.put("api/live/room/video/status", LivePubHandlers::videoStatus);
        routes.put("api/live/room/published", LivePubHandlers::published);
        routes.put("api/live/room/video/submit", LivePubHandlers::submitVideo);
    }

    /** The tags of the comma-separated ids, from the table of that name. */
    static ArrayNode tags(Call call, String table, String ids) {
        ArrayNode tags = Store.MAPPER.createArrayNode();
        for (String id : ids.split(",")) {
            ObjectNode tag = id.isEmpty() ? null : call.store.find(table, "id", id);
            if (tag != null) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * api/live/room/modify (POST, the anchor): liveroomId and any of title, imageUrl, city, buildingIds, tagIds,
     * muteStatus (0 or 1); a new range (startTimeOffset before endTimeOffset, seconds) sends the replay to be cut.
     */
    static Object modifyRoom(Call call) throws ApiError {
        ObjectNode room = LiveHandlers.room(call, "liveroomId");
        LiveHandlers.hostOf(call, room);
        Map<String, String> p = call.params;
        synchronized (call.store) {
            if (p.containsKey("startTimeOffset") || p.containsKey("endTimeOffset")) {
                long start = Long.parseLong(call.require("startTimeOffset"));
                long end = Long.parseLong(call.require("endTimeOffset"));
                if (start < 0 || end <= start || end > room.path("duration").asLong()) {
                    throw new ApiError(400, "wrong range " + start + "-" + end);
                }
                room.put("videoStatus", 1).put("cutStart", start).put("cutEnd", end);
            }
            if (p.containsKey("muteStatus")) {
                String mute = p.get("muteStatus");
                if (!"0".equals(mute) && !"1".equals(mute)) {
                    throw new ApiError(400, "unknown muteStatus " + mute);
                }
                room.put("muteStatus", Integer.parseInt(mute));
            }
            if (p.containsKey("title")) {
                room.put("title", p.get("title"));
            }
            if (p.containsKey("imageUrl")) {
                room.put("imageUrl", p.get("imageUrl"));
            }
            if (p.containsKey("city")) {
                room.put("cityId", Integer.parseInt(p.get("city")));
            }
            if (p.containsKey("tagIds")) {
                room.set("tags", tags(call, "liveTags", p.get("tagIds")));
            }
            if (p.containsKey("buildingIds")) {
                ArrayNode ids = room.putArray("buildingIds");
                for (String id : p.get("buildingIds").split(",")) {
                    if (!id.isEmpty()) {
                        ids.add(id);
                    }
                }
            }
        }
        return null;
    }

    /** api/live/room/video/status?liveroomId (the anchor): {fileId, status}: 0 not cut, 1 being cut, 2 transcoding. */
    static Object videoStatus(Call call) throws ApiError {
        ObjectNode room = LiveHandlers.room(call, "liveroomId");
        LiveHandlers.hostOf(call, room);
        return Store.MAPPER.createObjectNode().put("fileId", "vod-" + room.path("id").asText())
                .put("status", room.path("videoStatus").asInt(0));
    }

    /**
     * api/live/room/published?page&pageSize (logged in): {totalCount, liverooms}: the user's finished rooms with a
     * replay, the newest first; videoType 1 marks one already submitted as a selected video.
     */
    static Object published(Call call) throws ApiError {
        String userId = Handlers.loggedInUser(call).path("id").asText();
        List<JsonNode> rooms = LiveHandlers.page(call, room -> room.path("hostId").asText().equals(userId)
                        && room.path("status").asInt() == LiveHandlers.REPLAY,
                Comparator.comparingLong((JsonNode room) -> room.path("scheduledTime").asLong()).reversed());
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode list = data.putArray("liverooms");
        for (JsonNode room : rooms) {
            String id = room.path("id").asText();
            ObjectNode item = list.addObject().put("id", id).put("title", room.path("title").asText())
                    .put("imageUrl", room.path("imageUrl").asText()).put("createTime", room.path("scheduledTime").asLong())
                    .put("duration", room.path("duration").asInt())
                    .put("videoType", call.store.find("miniVideos", "liveroomId", id) == null ? 0 : 1);
            item.set("tagEntities", room.path("tags"));
            ArrayNode buildings = item.putArray("buildings");
            for (JsonNode pid : room.path("buildingIds")) {
                ObjectNode row = call.store.find("buildings", "id", pid.asText());
                if (row != null) {
                    buildings.add(LiveHandlers.building(pid.asText(), row));
                }
            }
        }
        data.put("totalCount", list.size());
        return data;
    }

    /**
     * api/live/room/video/submit (POST, the anchor): liveroomId, title, imageUrl, startTimeOffset, endTimeOffset,
     * buildingIds, tagIds (a kind of videoTypes): the finished room's replay becomes a selected video waiting for
     * review; a room is submitted once (code 409).
     */
    static Object submitVideo(Call call) throws ApiError {
        ObjectNode room = LiveHandlers.room(call, "liveroomId");
        ObjectNode user = LiveHandlers.hostOf(call, room);
        String title = call.require("title");
        long start = Long.parseLong(call.require("startTimeOffset"));
        long end = Long.parseLong(call.require("endTimeOffset"));
        if (room.path("status").asInt() != LiveHandlers.REPLAY) {
            throw new ApiError(400, "the room has no replay");
        }
        if (start < 0 || end <= start) {
            throw new ApiError(400, "wrong range " + start + "-" + end);
        }
        ArrayNode kinds = tags(call, "videoTypes", call.params.getOrDefault("tagIds", ""));
        if (kinds.size() == 0) {
            throw new ApiError(400, "missing parameter tagIds");
        }
        synchronized (call.store) {
            String id = room.path("id").asText();
            if (call.store.find("miniVideos", "liveroomId", id) != null) {
                throw new ApiError(409, "the room is submitted already");
            }
            ObjectNode video = call.store.table("miniVideos").addObject()
                    .put("id", String.valueOf(9000 + call.store.table("miniVideos").size()))
                    .put("hostId", user.path("id").asText()).put("status", 0).put("title", title)
                    .put("createTime", System.currentTimeMillis()).put("likeCount", 0).put("duration", end - start)
                    .put("imgUrl", call.params.getOrDefault("imageUrl", room.path("imageUrl").asText()))
                    .put("screenType", room.path("type").asText("1")).put("liveroomId", id);
            video.set("tags", kinds);
            ArrayNode buildings = video.putArray("buildings");
            for (String pid : call.params.getOrDefault("buildingIds", "").split(",")) {
                ObjectNode row = pid.isEmpty() ? null : call.store.find("buildings", "id", pid);
                if (row != null) {
                    buildings.add(LiveHandlers.building(pid, row));
                }
            }
        }
        return null;
    }
}
