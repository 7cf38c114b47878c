package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;
import com.tencent.imsdk.TIMGroupManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static com.sohu.focus.live.live.chat.logic.ImLogicManager.ACTION_GIFT;
import static com.sohu.focus.live.live.chat.logic.ImLogicManager.ACTION_LOTTERY;
import static com.sohu.focus.live.live.chat.logic.ImLogicManager.ACTION_LOTTERY_DELETE;
import static com.sohu.focus.live.live.chat.logic.ImLogicManager.ACTION_LOTTERY_WINNER;
import static com.sohu.focus.live.live.chat.logic.ImLogicManager.ACTION_QUIZ_ANSWER;
import static com.sohu.focus.live.live.chat.logic.ImLogicManager.ACTION_QUIZ_QUESTION;
import static com.sohu.focus.live.live.chat.logic.ImLogicManager.ACTION_QUIZ_STATISTICS;

/**
 * Stands in for the API server's live-room endpoints, over the Store's liverooms (status 2 not
 * started, 1 living, 4 finished with a replay), lotteries and users (the anchors).
 */
class LiveHandlers {

    static final int UPCOMING = 2;
    static final int LIVING = 1;
    static final int REPLAY = 4;
    /** The quiz programs being played. */
    static final Set<String> QUIZZES = ConcurrentHashMap.newKeySet();

    /** A room by the parameter's id (a live room, else one of the rooms that my lives and videos list), else code 404. */
    static ObjectNode room(Call call, String param) throws ApiError {
        String id = call.require(param);
        ObjectNode room = call.store.find("liverooms", "id", id);
        if (room == null) {
            room = call.store.find("rooms", "id", id);
        }
        if (room == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such live room " + id);
        }
        return room;
    }

    /** The public part of an anchor: id, names, avatar, title, and the contacts (mobile, WeChat) he shows. */
    static ObjectNode host(Call call, String userId) {
        ObjectNode host = Store.MAPPER.createObjectNode().put("id", userId);
        ObjectNode user = call.store.find("users", "id", userId);
        if (user != null) {
            for (String field : new String[]{"nickName", "userName", "avatar", "title"}) {
                host.put(field, user.path(field).asText(""));
            }
            for (String contact : new String[]{"Mobile", "Wechat"}) {
                if (user.path("showContact" + contact).asInt() == 1) {
                    host.put("showContact" + contact, 1).put("contact" + contact, user.path("contact" + contact).asText(""));
                }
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
        call.total = rooms.size();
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

    /** {"totalCount", "liverooms": [...]}: each room as the feed shows it, with its anchor, tags and first building. */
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
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", call.total);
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

    /** api/live/room/detail?id: {"liveroom": room with its anchor, buildings and audience count, "heroInfo": the quiz it carries, if any}. */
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
        if (room.has("heroInfo")) {
            quiz(call, room.path("heroInfo"));
            data.set("heroInfo", room.remove("heroInfo"));
        }
        return data;
    }

    /**
     * The quiz of a room (heroInfo: the program projectId, played in the IM group BChatRoomId, the app's
     * AnswerCenter.AnswerRoomId), played when a viewer enters, unless it is playing, without the answers of its earlier
     * plays, from 1 s after someone is in that group: each of its quizQuestions is told (QuestionIMData) and open for
     * its countdown, then its answer with how the options were chosen (AnswerIMData) for 5 s, and after the last the
     * statistics with the round's heroes for 5 s; the times are the server's, which the stream's clock carries.
     */
    static void quiz(Call call, JsonNode hero) {
        String program = hero.path("projectId").asText();
        String group = hero.path("BChatRoomId").asText();
        if (!QUIZZES.add(program)) {
            return;
        }
        synchronized (call.store) {
            // a new play: the answers of the program's earlier plays are not this play's
            for (java.util.Iterator<JsonNode> rows = call.store.table("quizAnswers").elements(); rows.hasNext(); ) {
                if (rows.next().path("programId").asText().equals(program)) {
                    rows.remove();
                }
            }
        }
        Thread play = new Thread(() -> {
            try {
                for (int wait = 0; wait < 600 && TIMGroupManager.getInstance().members(group).isEmpty(); wait++) {
                    Thread.sleep(100);
                }
                Thread.sleep(1000);
                for (ObjectNode question : call.store.select("quizQuestions", "programId", program)) {
                    long end = System.currentTimeMillis() + question.path("countdown").asLong(10) * 1000;
                    synchronized (call.store) {
                        question.put("open", true);
                    }
                    ImHandlers.tellGroup(group, quizPush(ACTION_QUIZ_QUESTION, question, end).put("countdown", question.path("countdown").asInt(10)));
                    Thread.sleep(end - System.currentTimeMillis());
                    ObjectNode answer = quizPush(ACTION_QUIZ_ANSWER, question, System.currentTimeMillis() + 5000);
                    int defeated = 0;
                    synchronized (call.store) {
                        question.put("open", false);
                        for (ObjectNode chosen : call.store.select("quizAnswers", "programId", program)) {
                            if (chosen.path("problemNo").asInt() == question.path("problemNo").asInt()) {
                                defeated += chosen.path("right").asBoolean() ? 0 : 1;
                                for (JsonNode option : answer.path("options")) {
                                    if (option.path("item").asText().equals(chosen.path("answer").asText())) {
                                        ((ObjectNode) option).put("personNum", option.path("personNum").asInt() + 1);
                                    }
                                }
                            }
                        }
                    }
                    ImHandlers.tellGroup(group, answer.put("defeatPerson", defeated).put("answer", question.path("answer").asText())
                            .put("avgReward", question.path("avgReward").asText()));
                    Thread.sleep(5000);
                }
                long now = System.currentTimeMillis();
                ImHandlers.tellGroup(group, Store.MAPPER.createObjectNode().put("action", ACTION_QUIZ_STATISTICS)
                        .put("startTime", now).put("endTime", now + 5000).set("heroes", heroes(call, program)));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                QUIZZES.remove(program);
            }
        });
        play.setDaemon(true);
        play.start();
    }

    /** A quiz push of a question of the program (action, the question with its options, its last mark), from now to end. */
    static ObjectNode quizPush(int action, ObjectNode question, long end) {
        ObjectNode push = Store.MAPPER.createObjectNode().put("action", action).put("startTime", System.currentTimeMillis())
                .put("endTime", end).put("isLastQuestion", question.path("last").asBoolean() ? "1" : "0");
        for (String field : new String[]{"programId", "problemNo", "problemBody", "mode", "options"}) {
            push.set(field, question.path(field).deepCopy());
        }
        return push;
    }

    /**
     * The program's heroes as the statistics push carries them (HeroListModel): who answered each of its questions right,
     * each with the last question's avgReward, and how many they are (winnerNum).
     */
    static ObjectNode heroes(Call call, String program) {
        synchronized (call.store) {
            List<ObjectNode> questions = call.store.select("quizQuestions", "programId", program);
            Map<String, Integer> right = new LinkedHashMap<>();
            for (ObjectNode chosen : call.store.select("quizAnswers", "programId", program)) {
                right.merge(chosen.path("userId").asText(), chosen.path("right").asBoolean() ? 1 : 0, Integer::sum);
            }
            ObjectNode heroes = Store.MAPPER.createObjectNode();
            ArrayNode list = heroes.putArray("heroList");
            right.forEach((user, count) -> {
                if (count == questions.size()) {
                    list.add(host(call, user).put("reward", questions.get(questions.size() - 1).path("avgReward").asText()));
                }
            });
            return heroes.put("winnerNum", String.valueOf(list.size()));
        }
    }

    /** api/live/room/brief?id: the room's id, status, type and chat room. */
    static Object roomBrief(Call call) throws ApiError {
        ObjectNode room = room(call, "id");
        ObjectNode brief = Store.MAPPER.createObjectNode();
        for (String field : new String[]{"id", "status", "type", "chatroomId"}) {
            brief.set(field, room.path(field));
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("liveroom", brief);
        return data;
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
            data.set("building", building(buildingId.asText(), building));
        }
        data.set("lottery", running(call, room));
        return data;
    }

    /** The room's running lottery (status 2) as the app reads it, else null. */
    static ObjectNode running(Call call, ObjectNode room) {
        ObjectNode running = null;
        for (ObjectNode row : call.store.select("lotteries", "roomId", room.path("id").asText())) {
            if (row.path("status").asInt() == 2) {
                running = lottery(row);
            }
        }
        return running;
    }

    /** Tells the room's group a room message (MessageInfo: userAction, msgContent), as the app's server does. */
    static void tellRoom(ObjectNode room, int action, ObjectNode content) {
        ImHandlers.tellGroup(room.path("chatroomId").asText(), Store.MAPPER.createObjectNode().put("userAction", action)
                .put("msgContent", content.toString()).put("time", System.currentTimeMillis()));
    }

    /** api/live/room/recommendation?liveroomId: what the anchor pushed, one list per kind with its recommendationType. */
    static Object recommendation(Call call) throws ApiError {
        ObjectNode room = room(call, "liveroomId");
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode buildings = data.putArray("buildingBriefList");
        for (JsonNode id : room.path("buildingIds")) {
            ObjectNode building = call.store.find("buildings", "id", id.asText());
            if (building != null) {
                buildings.add(building(id.asText(), building).put("recommendationType", 1).put("phone", building.path("phone400").asText()));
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

    /** The logged-in anchor of the room, else code 403. */
    static ObjectNode hostOf(Call call, ObjectNode room) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        if (!user.path("id").asText().equals(room.path("hostId").asText())) {
            throw new ApiError(403, "not the anchor of this room");
        }
        return user;
    }

    /**
     * api/live/room/create (POST, logged in): title, type, scheduledTime, cityId, buildIds, tagIds, and imgUrl or
     * imgData (a Base64 image); starting within a minute opens it living, later as a trailer. An anchor has one open
     * room at a time (code 409).
     */
    static Object createRoom(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        String title = call.require("title");
        long scheduledTime = Long.parseLong(call.require("scheduledTime"));
        String cover = call.params.get("imgUrl");
        if ((cover == null || cover.isEmpty()) && call.params.getOrDefault("imgData", "").isEmpty()) {
            throw new ApiError(400, "missing parameter imgUrl");
        }
        synchronized (call.store) {
            int max = 5000;
            for (JsonNode room : call.store.table("rooms")) {
                max = Math.max(max, room.path("id").asInt()); // a new id names no room of my lives and videos
            }
            for (JsonNode room : call.store.table("liverooms")) {
                max = Math.max(max, room.path("id").asInt());
                int status = room.path("status").asInt();
                if (room.path("hostId").asText().equals(user.path("id").asText()) && (status == UPCOMING || status == LIVING)) {
                    throw new ApiError(409, "an open room already: " + room.path("id").asText());
                }
            }
            String id = String.valueOf(max + 1);
            boolean now = scheduledTime <= System.currentTimeMillis() + 60_000;
            ObjectNode room = call.store.table("liverooms").addObject()
                    .put("id", id).put("hostId", user.path("id").asText()).put("chatroomId", "@TGS#room" + id)
                    .put("status", now ? LIVING : UPCOMING).put("type", call.params.getOrDefault("type", "1"))
                    .put("cityId", Integer.parseInt(call.params.getOrDefault("cityId", "1"))).put("title", title)
                    .put("imageUrl", cover != null && !cover.isEmpty() ? cover : "cover/" + id + ".jpg")
                    .put("createTime", System.currentTimeMillis()).put("scheduledTime", scheduledTime).put("hostRtmpUrl", "rtmp://127.0.0.1/push/" + id)
                    .put("duration", 0).put("likeCount", 0).put("vodCount", 0);
            if (now) {
                room.put("liveStartTime", System.currentTimeMillis()).put("liveRtmpUrl", "rtmp://127.0.0.1/live/" + id);
            }
            ArrayNode tags = room.putArray("tags");
            for (String tagId : call.params.getOrDefault("tagIds", "").split(",")) {
                ObjectNode tag = tagId.isEmpty() ? null : call.store.find("liveTags", "id", tagId);
                if (tag != null) {
                    tags.add(tag);
                }
            }
            ArrayNode buildings = room.putArray("buildingIds");
            for (String buildId : call.params.getOrDefault("buildIds", "").split(",")) {
                if (!buildId.isEmpty()) {
                    buildings.add(buildId);
                }
            }
            // what the anchor set up for his rooms (roomPlans): news and activities to push, lotteries waiting for a room
            ObjectNode plan = call.store.find("roomPlans", "hostId", user.path("id").asText());
            for (String field : new String[]{"audience", "pushedNews", "activities", "lotteryIds"}) {
                room.set(field, plan != null && plan.has(field) ? plan.get(field).deepCopy() : Store.MAPPER.createArrayNode());
            }
            for (JsonNode lotteryId : room.path("lotteryIds")) {
                ObjectNode lottery = call.store.find("lotteries", "id", lotteryId.asText());
                if (lottery != null) {
                    lottery.put("roomId", id);
                }
            }
            call.params.put("id", id);
        }
        return roomDetail(call);
    }

    /** api/live/room/status (POST, the anchor): status 1 finishes the room, a living one into its replay. */
    static Object roomStatus(Call call) throws ApiError {
        ObjectNode room = room(call, "id");
        hostOf(call, room);
        if (!"1".equals(call.require("status"))) {
            throw new ApiError(400, "unknown status " + call.params.get("status"));
        }
        synchronized (call.store) {
            if (room.path("status").asInt() == LIVING) {
                room.put("status", REPLAY).put("liveEndTime", System.currentTimeMillis());
                room.putArray("historyHlsUrls").add("http://127.0.0.1/vod/" + room.path("id").asText() + ".m3u8");
            } else {
                room.put("status", 2);
            }
        }
        return null;
    }

    /** api/live/room/warn: what an anchor must know before creating a room. */
    static Object warn(Call call) {
        return Store.MAPPER.createObjectNode()
                .put("createLiveRoomWarning", "Rooms showing anything but real estate will be closed.")
                .put("updateDate", "2026-01-01");
    }

    /** api/live/cover/random: one of the covers, chosen at random. */
    static Object randomCover(Call call) {
        ArrayNode covers = call.store.table("liveCovers");
        JsonNode cover = covers.get((int) (Math.random() * covers.size()));
        return Store.MAPPER.createObjectNode().put("randomCover", cover == null ? "" : cover.path("url").asText());
    }

    /** api/live/tags: the labels of rooms and videos. */
    static Object tags(Call call) {
        return call.store.table("liveTags");
    }

    /** api/live/poster (POST): the share poster of a room (scene) for the mini program page. */
    static Object poster(Call call) throws ApiError {
        String scene = call.require("scene");
        return Store.MAPPER.createObjectNode().put("url", call.store.base + "/images/poster/" + scene + ".png");
    }

    /** A building as the room's lists show it. */
    static ObjectNode building(String pid, JsonNode row) {
        return Store.MAPPER.createObjectNode().put("id", row.path("id").asLong()).put("pid", pid).put("projName", row.path("name").asText())
                .put("saleStatus", row.path("saleStatus").asInt(1)).put("districtName", row.path("districtName").asText())
                .put("projAddress", row.path("address").asText());
    }

    /** api/live/room/building?buildingId&roomId: one building of the room. */
    static Object roomBuilding(Call call) throws ApiError {
        ObjectNode room = room(call, "roomId");
        String pid = call.require("buildingId");
        ObjectNode row = call.store.find("buildings", "id", pid);
        boolean bound = false;
        for (JsonNode id : room.path("buildingIds")) {
            bound |= id.asText().equals(pid);
        }
        if (row == null || !bound) {
            throw new ApiError(Handlers.NOT_FOUND, "no such building in the room " + pid);
        }
        return building(pid, row);
    }

    /** api/live/room/building/bind (POST, the anchor): roomId, projId. */
    static Object bindBuilding(Call call) throws ApiError {
        ObjectNode room = room(call, "roomId");
        hostOf(call, room);
        String pid = call.require("projId");
        if (call.store.find("buildings", "id", pid) == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such building " + pid);
        }
        synchronized (call.store) {
            for (JsonNode id : room.path("buildingIds")) {
                if (id.asText().equals(pid)) {
                    throw new ApiError(409, "the building is bound already");
                }
            }
            room.withArray("buildingIds").add(pid);
        }
        return null;
    }

    /** api/live/host/buildings and api/live/room/buildings?id: the room's buildings. */
    static Object buildings(Call call) throws ApiError {
        ObjectNode room = room(call, "id");
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode list = data.putArray("buildings");
        data.putArray("overseaHouse");
        for (JsonNode id : room.path("buildingIds")) {
            ObjectNode row = call.store.find("buildings", "id", id.asText());
            if (row != null) {
                list.add(building(id.asText(), row));
            }
        }
        return data;
    }

    /** api/live/host/news and api/live/room/news?id: the room's news. */
    static Object news(Call call) throws ApiError {
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("liveNewsList", room(call, "id").path("pushedNews"));
        return data;
    }

    /** api/live/host/activities and api/live/room/activities?id&pageNumber&pageSize: the room's activities. */
    static Object activities(Call call) throws ApiError {
        JsonNode all = room(call, "id").path("activities");
        int page = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageNumber", "1")));
        int size = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageSize", "20")));
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", all.size());
        ArrayNode list = data.putArray("activities");
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        return data;
    }

    /** api/live/host/lotteries (every one of the room) and api/live/room/lotteries (the pushed ones) ?id. */
    static Object lotteries(Call call, boolean host) throws ApiError {
        ObjectNode room = room(call, "id");
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode list = data.putArray("liveLotteryList");
        for (ObjectNode row : call.store.select("lotteries", "roomId", room.path("id").asText())) {
            if (host || row.path("status").asInt() > 1) {
                list.add(lottery(row));
            }
        }
        return data;
    }

    /** api/live/push/error (POST): a push error of an anchor's stream, kept for the operators. */
    static Object pushError(Call call) throws ApiError {
        ObjectNode row = Store.MAPPER.createObjectNode().put("errorType", call.require("errorType"))
                .put("errorLog", call.params.getOrDefault("errorLog", "")).put("device", call.params.getOrDefault("device", ""));
        synchronized (call.store) {
            call.store.table("pushErrors").add(row);
        }
        return null;
    }

    /**
     * api/live/room/message (POST): type, roomId, content; 0 or 1 a replay's comment (logged in), 4 a like, 16 the
     * anchor pushes the lottery whose id is the content, which starts counting down: the room is told (16), and of its
     * draw when the countdown ends.
     */
    static Object roomMessage(Call call) throws ApiError {
        ObjectNode room = room(call, "roomId");
        String type = call.require("type");
        synchronized (call.store) {
            switch (type) {
                case "0":
                case "1":
                    ObjectNode user = Handlers.loggedInUser(call);
                    room.withArray("comments").addObject().put("userId", user.path("id").asText())
                            .put("content", call.require("content")).put("time", System.currentTimeMillis());
                    break;
                case "4":
                    room.put("likeCount", room.path("likeCount").asInt() + 1);
                    break;
                case "16":
                    hostOf(call, room);
                    ObjectNode lottery = call.store.find("lotteries", "id", call.require("content"));
                    if (lottery == null || !lottery.path("roomId").asText().equals(room.path("id").asText())) {
                        throw new ApiError(Handlers.NOT_FOUND, "no such lottery in the room");
                    }
                    lottery.put("status", 2);
                    tellRoom(room, ACTION_LOTTERY, Store.MAPPER.createObjectNode().set("lottery", lottery(lottery)));
                    CompletableFuture.delayedExecutor(lottery.path("countdown").asLong(), TimeUnit.SECONDS).execute(() -> draw(call, room, lottery));
                    break;
                default:
                    throw new ApiError(400, "unknown message type " + type);
            }
        }
        return null;
    }

    /** api/live/room/call (POST): roomId; counts a viewer's call to the room's anchor. */
    static Object roomCall(Call call) throws ApiError {
        ObjectNode room = room(call, "roomId");
        synchronized (call.store) {
            room.put("callCount", room.path("callCount").asInt() + 1);
        }
        return null;
    }

    /** api/live/room/report (POST): roomId, reason; a viewer reports the room, kept for review. */
    static Object roomReport(Call call) throws ApiError {
        ObjectNode row = Store.MAPPER.createObjectNode().put("roomId", room(call, "roomId").path("id").asText())
                .put("reason", call.require("reason"));
        synchronized (call.store) {
            call.store.table("roomReports").add(row);
        }
        return null;
    }

    /** api/live/room/comments?roomId: the comments made in the room, oldest first, with their writers. */
    static Object roomComments(Call call) throws ApiError {
        ObjectNode room = room(call, "roomId");
        ArrayNode list = Store.MAPPER.createArrayNode();
        for (JsonNode comment : room.path("comments")) {
            ObjectNode user = call.store.find("users", "id", comment.path("userId").asText());
            list.addObject().put("userId", comment.path("userId").asText()).put("msgContent", comment.path("content").asText())
                    .put("time", comment.path("time").asLong()).put("userAction", 0)
                    .put("nickName", user == null ? "" : user.path("nickName").asText())
                    .put("headPic", user == null ? "" : user.path("avatar").asText());
        }
        return list;
    }

    /**
     * api/live/answer/submit (POST, logged in): programId, answerType, answer; the user's answer to the program's open
     * question (quizQuestions.open), once a question: right or not, and still in the round while every answer was right.
     */
    static Object answerSubmit(Call call) throws ApiError {
        String uid = Handlers.loggedInUser(call).path("id").asText();
        String programId = call.require("programId");
        String answer = call.require("answer");
        synchronized (call.store) {
            ObjectNode question = null;
            for (ObjectNode q : call.store.select("quizQuestions", "programId", programId)) {
                if (q.path("open").asBoolean()) {
                    question = q;
                }
            }
            if (question == null) {
                throw new ApiError(400, "no open question");
            }
            int problemNo = question.path("problemNo").asInt();
            boolean alive = true;
            for (ObjectNode a : call.store.select("quizAnswers", "userId", uid)) {
                if (a.path("programId").asText().equals(programId)) {
                    if (a.path("problemNo").asInt() == problemNo) {
                        throw new ApiError(400, "already answered");
                    }
                    alive &= a.path("right").asBoolean();
                }
            }
            boolean right = answer.equals(question.path("answer").asText());
            call.store.table("quizAnswers").addObject().put("programId", programId).put("problemNo", problemNo)
                    .put("userId", uid).put("answer", answer).put("right", right);
            return Store.MAPPER.createObjectNode().put("isRight", right ? "1" : "0").put("isAlive", right && alive ? "1" : "0")
                    .put("lastChoice", answer).put("problemNo", String.valueOf(problemNo))
                    .put("isLastQuestion", question.path("last").asBoolean() ? "1" : "0")
                    .put("hasUsedReviveCard", "0").put("reviveCardNum", "0").put("heroPageUrl", "");
        }
    }

    /** api/live/gifts: the gifts and their price in coins (ticket). */
    static Object gifts(Call call) {
        return call.store.table("gifts");
    }

    /** api/live/gift/send (POST, logged in): roomId, giftId, count; paid from the wallet's house tickets, which the gift panel shows (code 150001 when short, as the gift panel checks), then told to the room's group. */
    static Object sendGift(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        ObjectNode room = room(call, "roomId");
        ObjectNode gift = call.store.find("gifts", "id", call.require("giftId"));
        if (gift == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such gift");
        }
        int count = Integer.parseInt(call.params.getOrDefault("count", "1"));
        synchronized (call.store) {
            ObjectNode wallet = call.store.find("wallets", "userId", user.path("id").asText());
            int price = gift.path("ticket").asInt() * count;
            if (wallet == null || wallet.path("ticket").asInt() < price) {
                throw new ApiError(150001, "not enough house tickets");
            }
            wallet.put("ticket", wallet.path("ticket").asInt() - price);
            room.withArray("gifts").addObject().put("userId", user.path("id").asText())
                    .put("giftId", gift.path("id").asInt()).put("count", count);
        }
        // the room sees the gift pop up, with its sender
        ImHandlers.tellGroup(room.path("chatroomId").asText(), Store.MAPPER.createObjectNode().put("userAction", ACTION_GIFT)
                .put("msgContent", Store.MAPPER.createObjectNode().put("giftId", gift.path("id").asInt()).put("giftName", gift.path("name").asText())
                        .put("giftPicUrl", gift.path("picUrl").asText()).put("giftCombo", count).toString())
                .put("userId", user.path("id").asText()).put("nickName", user.path("nickName").asText())
                .put("headPic", user.path("avatar").asText()).put("time", System.currentTimeMillis()));
        return null;
    }

    /** api/live/activity/signup (POST, logged in): activityId, roomId, name, phone; once per user and activity. */
    static Object activitySignUp(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        ObjectNode room = room(call, "roomId");
        String activityId = call.require("activityId");
        String name = call.require("name");
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(400, "wrong phone number");
        }
        boolean found = false;
        for (JsonNode activity : room.path("activities")) {
            found |= activity.path("id").asText().equals(activityId);
        }
        if (!found) {
            throw new ApiError(Handlers.NOT_FOUND, "no such activity");
        }
        synchronized (call.store) {
            for (JsonNode row : call.store.select("signUps", "activityId", activityId)) {
                if (row.path("userId").asText().equals(user.path("id").asText())) {
                    throw new ApiError(409, "signed up already");
                }
            }
            call.store.table("signUps").addObject().put("activityId", activityId).put("roomId", room.path("id").asText())
                    .put("userId", user.path("id").asText()).put("name", name).put("phone", phone);
        }
        return null;
    }

    /** The ids of the users muted in the room now. */
    static List<String> muted(ObjectNode room) {
        List<String> ids = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonNode mute : room.path("mutes")) {
            if (mute.path("until").asLong() > now) {
                ids.add(mute.path("userId").asText());
            }
        }
        return ids;
    }

    /** api/live/room/silence?roomId: the users muted in the room. */
    static Object silence(Call call) throws ApiError {
        ArrayNode list = Store.MAPPER.createArrayNode();
        for (String id : muted(room(call, "roomId"))) {
            list.add(host(call, id).put("userType", 0));
        }
        return list;
    }

    /** api/live/room/silence/ids?roomId: {"userIdList"}: the ids of the users muted in the room. */
    static Object silenceIds(Call call) throws ApiError {
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("userIdList", Store.MAPPER.valueToTree(muted(room(call, "roomId"))));
        return data;
    }

    /** api/live/room/mute (POST, the anchor): roomId, userId, seconds (0 lifts it). */
    static Object mute(Call call) throws ApiError {
        ObjectNode room = room(call, "roomId");
        hostOf(call, room);
        String userId = call.require("userId");
        long seconds = Long.parseLong(call.require("seconds"));
        synchronized (call.store) {
            ArrayNode mutes = room.withArray("mutes");
            for (int i = mutes.size() - 1; i >= 0; i--) {
                if (mutes.get(i).path("userId").asText().equals(userId)) {
                    mutes.remove(i);
                }
            }
            if (seconds > 0) {
                mutes.addObject().put("userId", userId).put("until", System.currentTimeMillis() / 1000 + seconds);
            }
        }
        return null;
    }

    /**
     * The draw of a pushed lottery, still running, when its countdown ends: its winners are the first prizeNumber in
     * the room's group but the anchor, told to the room (17) as api/live/lottery/winners gives them.
     */
    static void draw(Call call, ObjectNode room, ObjectNode lottery) {
        synchronized (call.store) {
            if (lottery.path("status").asInt() != 2 || call.store.find("lotteries", "id", lottery.path("id").asText()) != lottery) {
                return;
            }
            ArrayNode winners = lottery.putArray("winners");
            for (String member : TIMGroupManager.getInstance().members(room.path("chatroomId").asText())) {
                if (winners.size() < lottery.path("prizeNumber").asInt() && !member.equals(room.path("hostId").asText())) {
                    winners.add(member);
                }
            }
            lottery.put("status", 3).put("countdown", 0);
        }
        tellRoom(room, ACTION_LOTTERY_WINNER, winners(call, lottery));
    }

    /**
     * api/live/lottery/delete (POST): lotteryId; the operators' back office deletes a lottery (only a test sends it),
     * and its room is told (19) with the lottery still running there, if any.
     */
    static Object lotteryDelete(Call call) throws ApiError {
        String id = call.require("lotteryId");
        synchronized (call.store) {
            ArrayNode lotteries = call.store.table("lotteries");
            for (int i = 0; i < lotteries.size(); i++) {
                if (lotteries.get(i).path("id").asText().equals(id)) {
                    ObjectNode room = call.store.find("liverooms", "id", lotteries.remove(i).path("roomId").asText());
                    ObjectNode running = running(call, room);
                    tellRoom(room, ACTION_LOTTERY_DELETE, Store.MAPPER.createObjectNode().put("hasLottery", running != null).set("lottery", running));
                    return null;
                }
            }
        }
        throw new ApiError(Handlers.NOT_FOUND, "no such lottery " + id);
    }

    /** api/live/lottery/winners?lotteryId: the winners of a lottery, an empty list while its draw is pending. */
    static Object lotteryWinners(Call call) throws ApiError {
        ObjectNode lottery = call.store.find("lotteries", "id", call.require("lotteryId"));
        if (lottery == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such lottery");
        }
        return winners(call, lottery);
    }

    /** {"lotteryWinnerList": [...]}: a drawn lottery's winners with their names, avatars and mobiles. */
    static ObjectNode winners(Call call, ObjectNode lottery) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode winners = data.putArray("lotteryWinnerList");
        for (JsonNode id : lottery.path("winners")) {
            ObjectNode winner = host(call, id.asText());
            winner.put("id", id.asLong());
            ObjectNode user = call.store.find("users", "id", id.asText());
            winner.put("mobile", user == null ? "" : user.path("mobile").asText());
            winners.add(winner);
        }
        return data;
    }

    /** api/user/other?userId: a user as others see him. */
    static Object otherUser(Call call) throws ApiError {
        String userId = call.require("userId");
        if (call.store.find("users", "id", userId) == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such user " + userId);
        }
        return host(call, userId);
    }

    /** api/live/link/host/url (the guest) and api/live/link/guest/url (the anchor) ?liveroomId&guestId. */
    static Object linkUrl(Call call, boolean forGuest) throws ApiError {
        ObjectNode room = room(call, "liveroomId");
        String guestId = call.require("guestId");
        if (room.path("status").asInt() != LIVING) {
            throw new ApiError(400, "the room is not living");
        }
        String id = room.path("id").asText();
        ObjectNode data = Store.MAPPER.createObjectNode();
        if (forGuest) {
            data.put("accelerateUrl", "rtmp://127.0.0.1/acc/" + id).put("pushUrl", "rtmp://127.0.0.1/push/" + id + "-" + guestId);
        } else {
            data.put("accelerateUrl", "rtmp://127.0.0.1/acc/" + id + "-" + guestId);
        }
        return data;
    }

    /** api/live/link/mix/start (POST, the anchor): liveroomId, guestId; api/live/link/mix/stop: liveroomId. */
    static Object mix(Call call, boolean start) throws ApiError {
        ObjectNode room = room(call, "liveroomId");
        hostOf(call, room);
        synchronized (call.store) {
            if (start) {
                room.put("mixGuestId", call.require("guestId"));
            } else {
                room.remove("mixGuestId");
            }
        }
        return null;
    }

    /** The logged-in user's id, or null when nobody is logged in. */
    static String userIdOrNull(Call call) {
        try {
            return Handlers.loggedInUser(call).path("id").asText();
        } catch (ApiError notLoggedIn) {
            return null;
        }
    }

    /** api/live/upcoming?cityId&page&pageSize: {"totalCount", "liverooms"}: the city's trailers, each with forecastOn. */
    static Object upcoming(Call call) {
        String userId = userIdOrNull(call);
        List<JsonNode> rooms = page(call, room -> inCity(call, room) && room.path("status").asInt() == UPCOMING,
                Comparator.comparingLong(room -> room.path("scheduledTime").asLong()));
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode list = data.putArray("liverooms");
        for (JsonNode room : rooms) {
            ObjectNode item = list.addObject();
            for (String field : new String[]{"id", "hostId", "chatroomId", "status", "type", "title", "imageUrl", "cityId", "scheduledTime"}) {
                item.set(field, room.path(field));
            }
            item.set("host", host(call, room.path("hostId").asText()));
            item.set("tagEntities", room.path("tags"));
            boolean on = false;
            for (JsonNode id : room.path("reminded")) {
                on |= id.asText().equals(userId);
            }
            item.put("forecastOn", on);
        }
        data.put("totalCount", list.size());
        return data;
    }

    /** api/live/forecast/remind (POST, logged in): roomId, status "on" or "off"; only a room not started yet. */
    static Object remind(Call call) throws ApiError {
        String userId = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode room = room(call, "roomId");
        String status = call.require("status");
        if (room.path("status").asInt() != UPCOMING) {
            throw new ApiError(400, "the room has started");
        }
        synchronized (call.store) {
            ArrayNode reminded = room.withArray("reminded");
            for (int i = reminded.size() - 1; i >= 0; i--) {
                if (reminded.get(i).asText().equals(userId)) {
                    reminded.remove(i);
                }
            }
            if ("on".equals(status)) {
                reminded.add(userId);
            } else if (!"off".equals(status)) {
                throw new ApiError(400, "unknown status " + status);
            }
        }
        return null;
    }

    /** api/video/mine?page&pageSize (logged in): {"totalCount", "miniVideos"}: the user's short videos, the newest first. */
    static Object myVideos(Call call) throws ApiError {
        String userId = Handlers.loggedInUser(call).path("id").asText();
        List<ObjectNode> videos = call.store.select("miniVideos", "hostId", userId);
        videos.sort(Comparator.comparingLong((ObjectNode video) -> video.path("createTime").asLong()).reversed());
        int page = Math.max(1, Integer.parseInt(call.params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageSize", "20")));
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", videos.size());
        ArrayNode list = data.putArray("miniVideos");
        for (int i = (page - 1) * size; i < Math.min(videos.size(), page * size); i++) {
            list.add(videos.get(i));
        }
        return data;
    }

    /** api/video/delete (POST, the video's owner): videoId, a short video or a video room (type 3) as my videos list them. */
    static Object deleteVideo(Call call) throws ApiError {
        String userId = Handlers.loggedInUser(call).path("id").asText();
        String videoId = call.require("videoId");
        synchronized (call.store) {
            ArrayNode videos = call.store.table("miniVideos");
            ArrayNode rooms = call.store.table("rooms");
            for (int i = 0; i < rooms.size(); i++) {
                if (rooms.get(i).path("id").asText().equals(videoId) && "3".equals(rooms.get(i).path("type").asText())) {
                    videos = rooms;
                }
            }
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).path("id").asText().equals(videoId)) {
                    if (!videos.get(i).path("hostId").asText().equals(userId)) {
                        throw new ApiError(403, "not your video");
                    }
                    videos.remove(i);
                    return null;
                }
            }
        }
        throw new ApiError(Handlers.NOT_FOUND, "no such video " + videoId);
    }

    /** api/live/feed/label?cityId&labelId&page&pageSize: the city's rooms carrying the label (every room without one). */
    static Object feedLabel(Call call) {
        String label = call.params.getOrDefault("labelId", "");
        return feed(call, page(call, room -> {
            if (!inCity(call, room)) {
                return false;
            }
            for (JsonNode tag : room.path("tags")) {
                if (tag.path("id").asText().equals(label)) {
                    return true;
                }
            }
            return label.isEmpty();
        }, LIVING_FIRST));
    }

    /** api/live/host/tip: the tip for would-be anchors. */
    static Object hostTip(Call call) {
        ArrayNode tips = call.store.table("hostTips");
        return tips.size() == 0 ? null : tips.get(0);
    }

    /** api/video/sign (logged in): {"sign"}: a signature for one upload of this user. */
    static Object videoSign(Call call) throws ApiError {
        String userId = Handlers.loggedInUser(call).path("id").asText();
        String sign = "sign-" + userId + "-" + System.nanoTime();
        synchronized (call.store) {
            call.store.table("uploadSigns").addObject().put("sign", sign).put("userId", userId);
        }
        return Store.MAPPER.createObjectNode().put("sign", sign);
    }

    /** api/video/upload (multipart): sign, video, cover; a signature serves one upload (code 403 otherwise). */
    static Object videoUpload(Call call) throws ApiError {
        ObjectNode sign = call.store.find("uploadSigns", "sign", call.require("sign"));
        if (sign == null || sign.path("used").asBoolean()) {
            throw new ApiError(403, "wrong upload signature");
        }
        if (Long.parseLong(call.params.getOrDefault("video.size", "0")) == 0 || call.params.get("cover.filename") == null) {
            throw new ApiError(400, "missing video or cover");
        }
        String fileId = "f" + System.nanoTime();
        synchronized (call.store) {
            sign.put("used", true);
            call.store.table("uploads").addObject().put("fileId", fileId).put("userId", sign.path("userId").asText())
                    .put("video", call.params.get("video.filename")).put("cover", call.params.get("cover.filename"));
        }
        return Store.MAPPER.createObjectNode().put("fileId", fileId);
    }

    /** api/video/publish (POST, the uploader): fileId, title, tagIds, buildIds, videoType; the new video waits for review (status 0). */
    static Object videoPublish(Call call) throws ApiError {
        String userId = Handlers.loggedInUser(call).path("id").asText();
        String title = call.require("title");
        ObjectNode upload = call.store.find("uploads", "fileId", call.require("fileId"));
        if (upload == null || !upload.path("userId").asText().equals(userId)) {
            throw new ApiError(Handlers.NOT_FOUND, "no such upload");
        }
        synchronized (call.store) {
            String id = String.valueOf(8000 + call.store.table("miniVideos").size() + call.store.table("uploads").size());
            ObjectNode video = call.store.table("miniVideos").addObject().put("id", id).put("hostId", userId).put("status", 0)
                    .put("title", title).put("createTime", System.currentTimeMillis()).put("likeCount", 0)
                    .put("playUrl", "http://127.0.0.1/vod/" + upload.path("fileId").asText() + ".mp4")
                    .put("imgUrl", call.store.base + "/images/cover/" + upload.path("fileId").asText() + ".jpg")
                    .put("screenType", call.params.getOrDefault("videoType", "1"));
            ArrayNode tags = video.putArray("tags");
            for (String tagId : call.params.getOrDefault("tagIds", "").split(",")) {
                ObjectNode tag = tagId.isEmpty() ? null : call.store.find("liveTags", "id", tagId);
                if (tag != null) {
                    tags.add(tag);
                }
            }
            int count = call.store.select("miniVideos", "hostId", userId).size();
            return Store.MAPPER.createObjectNode().put("id", id).put("uploadCount", String.valueOf(count));
        }
    }

    /** api/live/anchor/auth (POST, logged in): realName, idCode (18 characters), cityCode, idPic; one application under review at a time. */
    static Object anchorAuth(Call call) throws ApiError {
        String userId = Handlers.loggedInUser(call).path("id").asText();
        String realName = call.require("realName");
        String idCode = call.require("idCode");
        if (!idCode.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(400, "wrong ID number");
        }
        synchronized (call.store) {
            for (ObjectNode row : call.store.select("anchorAuths", "userId", userId)) {
                if ("reviewing".equals(row.path("status").asText())) {
                    throw new ApiError(409, "an application is under review");
                }
            }
            call.store.table("anchorAuths").addObject().put("userId", userId).put("realName", realName).put("idCode", idCode)
                    .put("cityCode", call.params.getOrDefault("cityCode", "")).put("idPic", call.params.getOrDefault("idPic", ""))
                    .put("status", "reviewing");
        }
        return null;
    }
}
