package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the API server's "me" endpoints over the Store: profiles, follows and fans, the
 * blacklist, watch history, profile changes, hometowns, the app's newest version and feedback
 * (tables follows, blacklist, watchHistory, rooms, brokers, brokerEvaluates, userRecommends,
 * provinces, appVersions, feedback, files).
 */
class MeHandlers {

    /** The paths these handlers answer. */
    static void addRoutes(Map<String, StandInServer.Handler> routes) {
        routes.put("api/user/profile", MeHandlers::profile);
        routes.put("api/follow/status", MeHandlers::followStatus);
        routes.put("api/follow/add", MeHandlers::followAdd);
        routes.put("api/follow/cancel", MeHandlers::followCancel);
        routes.put("api/follow/list", MeHandlers::followList);
        routes.put("api/fans/list", MeHandlers::fansList);
        routes.put("api/follow/houses", MeHandlers::followedHouses);
        routes.put("api/blacklist/detail", MeHandlers::blacklistDetail);
        routes.put("api/blacklist/add", MeHandlers::blacklistAdd);
        routes.put("api/blacklist/remove", MeHandlers::blacklistRemove);
        routes.put("api/blacklist/list", MeHandlers::blacklistList);
        routes.put("api/user/lives", MeHandlers::anchorLives);
        routes.put("api/user/broker", MeHandlers::brokerInfo);
        routes.put("api/user/comments", MeHandlers::brokerComments);
        routes.put("api/user/recommend", MeHandlers::recommends);
        routes.put("api/history/list", MeHandlers::historyList);
        routes.put("api/history/delete", MeHandlers::historyDelete);
        routes.put("api/history/clear", MeHandlers::historyClear);
        routes.put("api/user/update", MeHandlers::updateProfile);
        routes.put("api/user/hometown", MeHandlers::hometowns);
        routes.put("api/app/version", MeHandlers::appVersion);
        routes.put("files/apk/focus-3.2.0.apk", MeHandlers::apkFile);
        routes.put("api/feedback", MeHandlers::feedback);
        routes.put("api/live/mine", MeHandlers::myLives);
        routes.put("api/live/delete", MeHandlers::deleteLive);
        routes.put("api/video/rooms", MeHandlers::myVideoRooms);
        routes.put("api/anchor/certify/realname", MeHandlers::certifyRealName);
        routes.put("api/anchor/certify/zhima", MeHandlers::certifyZhima);
        routes.put("api/anchor/certify/title", MeHandlers::certifyTitle);
    }


    static final int BAD_REQUEST = 400;
    static final int BLOCKED = 100301;

    static ObjectNode user(Call call, String id) throws ApiError {
        ObjectNode user = call.store.find("users", "id", id);
        if (user == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such user " + id);
        }
        return user;
    }

    /** The web host the app's pages are on (focus.web.host, as the app reads it; else this server's own address), with a slash. */
    static String webHost(Call call) {
        String host = System.getProperty("focus.web.host", call.store.base);
        return host.endsWith("/") ? host : host + "/";
    }

    static int intParam(Call call, String name, int value) {
        String text = call.params.get(name);
        return text == null || text.isEmpty() ? value : Integer.parseInt(text);
    }

    /** The rows of one page (pages from 1). */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static boolean follows(Call call, String followerId, String userId) {
        for (ObjectNode row : call.store.select("follows", "followerId", followerId)) {
            if (row.path("userId").asText().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static boolean blocks(Call call, String userId, String blockId) {
        for (ObjectNode row : call.store.select("blacklist", "userId", userId)) {
            if (row.path("blockId").asText().equals(blockId)) {
                return true;
            }
        }
        return false;
    }

    static void removeRows(Call call, String table, String field1, String value1, String field2, String value2) {
        synchronized (call.store) {
            ArrayNode rows = call.store.table(table);
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).path(field1).asText().equals(value1) && rows.get(i).path(field2).asText().equals(value2)) {
                    rows.remove(i);
                }
            }
        }
    }

    /** api/user/profile?userId=&self=: a user's profile with the counts of fans and follows, isHost for one who hosts a live room; the private fields only to the user himself. */
    static Object profile(Call call) throws ApiError {
        String id = call.require("userId");
        ObjectNode data = user(call, id).deepCopy();
        data.remove("password");
        boolean own = Boolean.parseBoolean(call.params.get("self"));
        if (own && !Handlers.loggedInUser(call).path("id").asText().equals(id)) {
            throw new ApiError(Handlers.NOT_LOGGED_IN, "not logged in");
        }
        if (!own) {
            data.remove("mobile");
            if (data.path("showContactMobile").asInt() != 1) {
                data.remove("contactMobile");
            }
            if (data.path("showContactWechat").asInt() != 1) {
                data.remove("contactWechat");
            }
        }
        data.put("fansCount", call.store.select("follows", "userId", id).size());
        data.put("followCount", call.store.select("follows", "followerId", id).size());
        data.put("liveCount", call.store.select("rooms", "hostId", id).size());
        data.put("isHost", data.path("isHost").asBoolean() || !call.store.select("liverooms", "hostId", id).isEmpty());
        data.put("profileUrl", webHost(call) + "h5/profile/" + id);
        return data;
    }

    /**
     * api/follow/status?userId=: {"status": 1} when the logged-in user follows the user, else 0 (also with nobody logged in:
     * the live room, a user's profile and his card ask on opening).
     */
    static Object followStatus(Call call) throws ApiError {
        String me = LiveHandlers.userIdOrNull(call);
        ObjectNode data = Store.MAPPER.createObjectNode();
        return data.put("status", follows(call, me, call.require("userId")) ? 1 : 0);
    }

    /** api/follow/add?userId=: follows a user; not oneself, nor across a blacklist. */
    static Object followAdd(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String id = user(call, call.require("userId")).path("id").asText();
        if (me.equals(id)) {
            throw new ApiError(BAD_REQUEST, "cannot follow oneself");
        }
        if (blocks(call, me, id) || blocks(call, id, me)) {
            throw new ApiError(BLOCKED, "blacklisted");
        }
        if (!follows(call, me, id)) {
            synchronized (call.store) {
                call.store.table("follows").addObject().put("followerId", me).put("userId", id).put("time", System.currentTimeMillis());
            }
        }
        return null;
    }

    /** api/follow/cancel?userId=: stops following a user. */
    static Object followCancel(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        removeRows(call, "follows", "followerId", me, "userId", call.require("userId"));
        return null;
    }

    /** The users of follow rows (the latest first), as the follow lists show them, one page of 20. */
    static Object followUsers(Call call, List<ObjectNode> rows, String userField) {
        rows.sort(Comparator.comparingLong((ObjectNode row) -> row.path("time").asLong()).reversed());
        ArrayNode users = Store.MAPPER.createArrayNode();
        for (ObjectNode row : page(rows, intParam(call, "page", 1), 20)) {
            ObjectNode user = call.store.find("users", "id", row.path("userId".equals(userField) ? "userId" : "followerId").asText());
            if (user != null) {
                users.addObject().put("uid", user.path("id").asText()).put("nickName", user.path("nickName").asText(""))
                        .put("avatar", user.path("avatar").asText("")).put("gender", user.path("gender").asText(""))
                        .put("title", user.path("title").asText(""));
            }
        }
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", rows.size());
        data.set("users", users);
        return data;
    }

    /** api/follow/list?page=: the users the logged-in user follows. */
    static Object followList(Call call) throws ApiError {
        return followUsers(call, call.store.select("follows", "followerId", Handlers.loggedInUser(call).path("id").asText()), "userId");
    }

    /** api/fans/list?page=: the logged-in user's fans. */
    static Object fansList(Call call) throws ApiError {
        return followUsers(call, call.store.select("follows", "userId", Handlers.loggedInUser(call).path("id").asText()), "followerId");
    }

    /** api/blacklist/detail?userId=: 0 none, 1 the logged-in user blocks the other, 2 the other blocks him, 3 both. */
    static Object blacklistDetail(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String id = call.require("userId");
        return (blocks(call, me, id) ? 1 : 0) + (blocks(call, id, me) ? 2 : 0);
    }

    /** api/blacklist/add?blockId=: blocks a user and ends the follows between the two. */
    static Object blacklistAdd(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String id = user(call, call.require("blockId")).path("id").asText();
        if (me.equals(id)) {
            throw new ApiError(BAD_REQUEST, "cannot blacklist oneself");
        }
        if (!blocks(call, me, id)) {
            synchronized (call.store) {
                call.store.table("blacklist").addObject().put("userId", me).put("blockId", id).put("time", System.currentTimeMillis());
            }
        }
        removeRows(call, "follows", "followerId", me, "userId", id);
        removeRows(call, "follows", "followerId", id, "userId", me);
        return null;
    }

    /** api/blacklist/remove?blockId=: unblocks a user. */
    static Object blacklistRemove(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        removeRows(call, "blacklist", "userId", me, "blockId", call.require("blockId"));
        return null;
    }

    /** api/blacklist/list?page=&pageSize=: the users the logged-in user blocks, the latest first. */
    static Object blacklistList(Call call) throws ApiError {
        List<ObjectNode> rows = call.store.select("blacklist", "userId", Handlers.loggedInUser(call).path("id").asText());
        rows.sort(Comparator.comparingLong((ObjectNode row) -> row.path("time").asLong()).reversed());
        ArrayNode data = Store.MAPPER.createArrayNode();
        for (ObjectNode row : page(rows, intParam(call, "page", 1), intParam(call, "pageSize", 20))) {
            ObjectNode user = call.store.find("users", "id", row.path("blockId").asText());
            data.addObject().put("blockId", row.path("blockId").asText()).put("nickName", user == null ? "" : user.path("nickName").asText(""))
                    .put("headImg", user == null ? "" : user.path("avatar").asText(""));
        }
        return data;
    }

    /** api/user/lives?userId=&page=: an anchor's live rooms, the latest first, 10 a page. */
    static Object anchorLives(Call call) throws ApiError {
        String id = user(call, call.require("userId")).path("id").asText();
        List<ObjectNode> rooms = call.store.select("rooms", "hostId", id);
        rooms.sort(Comparator.comparingLong((ObjectNode room) -> room.path("scheduledTime").asLong()).reversed());
        int page = intParam(call, "page", 1);
        ObjectNode data = Store.MAPPER.createObjectNode().put("id", Long.parseLong(id)).put("totalLiveroomCount", rooms.size())
                .put("curPage", page).put("hasNext", page * 10 < rooms.size());
        data.set("liveroom", Store.MAPPER.valueToTree(page(rooms, page, 10)));
        return data;
    }

    /** api/user/broker?userId=: a broker's card; code 404 for one who is no broker. */
    static Object brokerInfo(Call call) throws ApiError {
        ObjectNode broker = call.store.find("brokers", "uid", call.require("userId"));
        if (broker == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such broker");
        }
        return broker;
    }

    /** api/user/comments?userId=&page=&pageSize=: the evaluations of a broker, the latest first. */
    static Object brokerComments(Call call) throws ApiError {
        List<ObjectNode> rows = call.store.select("brokerEvaluates", "brokerId", call.require("userId"));
        rows.sort(Comparator.comparingLong((ObjectNode row) -> row.path("createTime").asLong()).reversed());
        ObjectNode data = Store.MAPPER.createObjectNode().put("count", rows.size());
        data.set("brokerEvaluates", Store.MAPPER.valueToTree(page(rows, intParam(call, "page", 1), intParam(call, "pageSize", 10))));
        return data;
    }

    /** api/user/recommend?userId=&page=&pageSize=: the buildings a user recommends. */
    static Object recommends(Call call) throws ApiError {
        List<ObjectNode> rows = call.store.select("userRecommends", "userId", call.require("userId"));
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", rows.size());
        data.set("buildings", Store.MAPPER.valueToTree(page(rows, intParam(call, "page", 1), intParam(call, "pageSize", 10))));
        return data;
    }

    /** api/history/list?page=&pageSize=: the rooms the logged-in user watched, the latest first. */
    static Object historyList(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        List<ObjectNode> rows = call.store.select("watchHistory", "watcherId", me);
        rows.sort(Comparator.comparingLong((ObjectNode row) -> row.path("watchTime").asLong()).reversed());
        ArrayNode list = Store.MAPPER.createArrayNode();
        for (ObjectNode row : page(rows, intParam(call, "page", 1), intParam(call, "pageSize", 20))) {
            ObjectNode item = list.addObject().put("watchTime", row.path("watchTime").asLong()).put("watcherId", Long.parseLong(me));
            item.set("liveroom", call.store.find("rooms", "id", row.path("roomId").asText()));
        }
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", rows.size());
        data.set("historyLiveroomList", list);
        return data;
    }

    /** api/history/delete?roomId=: deletes one room from the logged-in user's history; code 404 if it is not there. */
    static Object historyDelete(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String roomId = call.require("roomId");
        int before = call.store.select("watchHistory", "watcherId", me).size();
        removeRows(call, "watchHistory", "watcherId", me, "roomId", roomId);
        if (call.store.select("watchHistory", "watcherId", me).size() == before) {
            throw new ApiError(Handlers.NOT_FOUND, "no such history " + roomId);
        }
        return null;
    }

    /** api/history/clear: clears the logged-in user's history. */
    static Object historyClear(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        synchronized (call.store) {
            ArrayNode rows = call.store.table("watchHistory");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).path("watcherId").asText().equals(me)) {
                    rows.remove(i);
                }
            }
        }
        return null;
    }

    /**
     * api/user/update: changes the logged-in user's fields that are sent. The nickname needs 2 to 20
     * characters, the gender 0–2, the birthday yyyyMMdd in the past; the avatar (Base64 image bytes) is
     * stored in files and the profile points at it, where the /images/ handler serves it.
     */
    static Object updateProfile(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        String nickName = call.params.get("nickName");
        if (nickName != null && (nickName.trim().length() < 2 || nickName.length() > 20)) {
            throw new ApiError(BAD_REQUEST, "invalid nickName");
        }
        String gender = call.params.get("gender");
        if (gender != null && !gender.matches("[012]")) {
            throw new ApiError(BAD_REQUEST, "invalid gender");
        }
        Long birthDay = null;
        if (call.params.get("birthday") != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                format.setLenient(false);
                birthDay = format.parse(call.params.get("birthday")).getTime();
            } catch (ParseException e) {
                throw new ApiError(BAD_REQUEST, "invalid birthday");
            }
            if (birthDay > System.currentTimeMillis()) {
                throw new ApiError(BAD_REQUEST, "invalid birthday");
            }
        }
        synchronized (call.store) {
            if (nickName != null) {
                user.put("nickName", nickName);
            }
            if (gender != null) {
                user.put("gender", Integer.parseInt(gender));
            }
            if (birthDay != null) {
                user.put("birthDay", birthDay);
            }
            for (String field : new String[]{"job", "contactMobile", "contactWechat"}) {
                if (call.params.get(field) != null) {
                    user.put(field, call.params.get(field));
                }
            }
            for (String field : new String[]{"showContactMobile", "showContactWechat"}) {
                if (call.params.get(field) != null) {
                    user.put(field, Integer.parseInt(call.params.get(field)));
                }
            }
            if (call.params.get("avatar") != null) {
                byte[] image = Base64.getDecoder().decode(call.params.get("avatar"));
                String path = "images/avatar/" + user.path("id").asText() + "-" + System.currentTimeMillis() + ".jpg";
                call.store.table("files").addObject().put("path", path).put("size", image.length).put("bytes", image);
                user.put("avatar", webHost(call) + path);
            }
        }
        return null;
    }

    /** api/user/hometown: the provinces with their cities. */
    static Object hometowns(Call call) {
        return call.store.table("provinces");
    }

    /** api/app/version?platform=: the platform's newest release (the highest versionCode). */
    static Object appVersion(Call call) throws ApiError {
        ObjectNode newest = null;
        for (ObjectNode version : call.store.select("appVersions", "platform", call.require("platform"))) {
            if (newest == null || version.path("versionCode").asLong() > newest.path("versionCode").asLong()) {
                newest = version;
            }
        }
        // the APK is served by this server, on the port it runs on
        return newest == null ? null : newest.deepCopy().put("apkUrl", webHost(call) + newest.path("apkUrl").asText().replaceFirst("^https?://[^/]+/", ""));
    }

    /** files/apk/focus-3.2.0.apk: the newest release's package (stand-in bytes naming its version). */
    static Object apkFile(Call call) {
        return new StandInServer.Page("application/vnd.android.package-archive", "stand-in apk 3.2.0".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** api/feedback: keeps a user's feedback; the text must not be blank. */
    static Object feedback(Call call) throws ApiError {
        if (call.require("content").trim().isEmpty()) {
            throw new ApiError(BAD_REQUEST, "missing parameter content");
        }
        synchronized (call.store) {
            ObjectNode row = call.store.table("feedback").addObject();
            call.params.forEach(row::put);
            row.put("time", System.currentTimeMillis());
        }
        return null;
    }

    /**
     * api/follow/houses?houseType=&page=&recommend=&cityId=: a page of 10 of what the logged-in user follows of one
     * kind (1 new houses, 2 second-hand, 3 rent, 4 communities: rows of houseFollows), the latest first; with
     * recommend, the city's recommendations of that kind (houseRecommends), and for communities comingSoon where
     * the city has none.
     */
    static Object followedHouses(Call call) throws ApiError {
        String type = call.require("houseType");
        if (!type.matches("[1-4]")) {
            throw new ApiError(BAD_REQUEST, "invalid houseType");
        }
        String listName = type.equals("1") ? "buildings" : type.equals("4") ? "parks" : "houses";
        List<ObjectNode> rows = new ArrayList<>();
        if (Boolean.parseBoolean(call.params.get("recommend"))) {
            for (ObjectNode row : call.store.select("houseRecommends", "houseType", type)) {
                if (row.path("cityId").asText().equals(call.params.get("cityId"))) {
                    rows.add(row);
                }
            }
            if (type.equals("4")) {
                ArrayNode parks = Store.MAPPER.createArrayNode();
                rows.forEach(row -> parks.add(row.path("item")));
                ObjectNode data = Store.MAPPER.createObjectNode().put("comingSoon", rows.isEmpty());
                data.set("parksTop5BySaleCount", parks);
                return data;
            }
        } else {
            String me = Handlers.loggedInUser(call).path("id").asText();
            for (ObjectNode row : call.store.select("houseFollows", "userId", me)) {
                if (row.path("houseType").asText().equals(type)) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((ObjectNode row) -> row.path("time").asLong()).reversed());
        }
        ArrayNode items = Store.MAPPER.createArrayNode();
        page(rows, intParam(call, "page", 1), 10).forEach(row -> items.add(row.path("item")));
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", rows.size());
        data.set(listName, items);
        return data;
    }

    /** Video room statuses that are not (yet) published: deleted, refused, transcoding, in review. */
    static final List<Integer> VIDEO_PENDING = List.of(1, 7, 21, 22);

    /** The logged-in anchor's rooms of the given kind (type "3": videos), the latest first. */
    static List<ObjectNode> ownRooms(Call call, boolean videos) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        List<ObjectNode> rooms = new ArrayList<>();
        for (ObjectNode room : call.store.select("rooms", "hostId", me)) {
            if ("3".equals(room.path("type").asText()) == videos) {
                rooms.add(room);
            }
        }
        rooms.sort(Comparator.comparingLong((ObjectNode room) -> room.path("scheduledTime").asLong()).reversed());
        return rooms;
    }

    static ObjectNode roomsPage(List<ObjectNode> rooms, Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalCount", rooms.size());
        data.set("liverooms", Store.MAPPER.valueToTree(page(rooms, intParam(call, "page", 1), intParam(call, "pageSize", 20))));
        return data;
    }

    /** api/live/mine?page=&pageSize= (logged in): one's own live rooms. */
    static Object myLives(Call call) throws ApiError {
        return roomsPage(ownRooms(call, false), call);
    }

    /** api/video/rooms?done=&page= (logged in): one's video rooms, published (done=1) or not (done=0). */
    static Object myVideoRooms(Call call) throws ApiError {
        boolean done = "1".equals(call.params.get("done"));
        List<ObjectNode> rooms = new ArrayList<>();
        for (ObjectNode room : ownRooms(call, true)) {
            if (VIDEO_PENDING.contains(room.path("status").asInt()) != done) {
                rooms.add(room);
            }
        }
        return roomsPage(rooms, call);
    }

    /** api/live/delete (POST, the room's host): roomId. */
    static Object deleteLive(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String roomId = call.require("roomId");
        synchronized (call.store) {
            ArrayNode rooms = call.store.table("rooms");
            for (int i = 0; i < rooms.size(); i++) {
                if (rooms.get(i).path("id").asText().equals(roomId)) {
                    if (!rooms.get(i).path("hostId").asText().equals(me)) {
                        throw new ApiError(403, "not your room");
                    }
                    rooms.remove(i);
                    return null;
                }
            }
        }
        throw new ApiError(Handlers.NOT_FOUND, "no such room " + roomId);
    }

    /**
     * api/anchor/certify/realname (POST, logged in): name, idNumber (18 characters), cityId. Opens a
     * quick certification and answers the Zhima page to certify on; that page (the Alipay stand-in)
     * carries the biz_no and the sign it will hand back to the app.
     */
    static Object certifyRealName(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String name = call.require("name").trim();
        String idNumber = call.require("idNumber").trim();
        if (name.isEmpty() || !idNumber.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(BAD_REQUEST, "wrong name or ID number");
        }
        synchronized (call.store) {
            String bizNo = "ZM" + (70000 + call.store.table("certifications").size());
            String sign = Integer.toHexString((bizNo + me).hashCode());
            call.store.table("certifications").addObject().put("userId", me).put("name", name).put("idNumber", idNumber)
                    .put("bizNo", bizNo).put("sign", sign).put("status", "pending");
            return Store.MAPPER.createObjectNode().put("certifyUrl", webHost(call) + "zhima/certify?biz_no=" + bizNo + "&sign=" + sign);
        }
    }

    /**
     * api/anchor/certify/zhima (POST, logged in): bizContent ({"biz_no","passed"}, URL-encoded) and
     * sign as Zhima handed them back. A passed check of one's own pending certification, with its
     * sign, makes the user an anchor.
     */
    static Object certifyZhima(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        JsonNode content;
        try {
            content = Store.MAPPER.readTree(java.net.URLDecoder.decode(call.require("bizContent"), "UTF-8"));
        } catch (java.io.IOException e) {
            throw new ApiError(BAD_REQUEST, "unreadable biz content");
        }
        String sign = java.net.URLDecoder.decode(call.require("sign"), java.nio.charset.StandardCharsets.UTF_8);
        synchronized (call.store) {
            ObjectNode row = call.store.find("certifications", "bizNo", content.path("biz_no").asText());
            if (row == null || !row.path("userId").asText().equals(user.path("id").asText()) || !row.path("sign").asText().equals(sign)) {
                throw new ApiError(BAD_REQUEST, "certification not recognised");
            }
            if (!content.path("passed").asBoolean()) {
                row.put("status", "failed");
                throw new ApiError(BAD_REQUEST, "certification not passed");
            }
            row.put("status", "passed");
            user.put("isHost", true).put("realName", row.path("name").asText());
            return null;
        }
    }

    /** api/anchor/certify/title (POST, logged in): title and certificate1, certificate2, … (Base64 images); reviewed later. */
    static Object certifyTitle(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String title = call.params.getOrDefault("title", "").trim();
        if (title.isEmpty() || !call.params.containsKey("certificate1")) {
            throw new ApiError(BAD_REQUEST, "a title and a certificate are needed");
        }
        synchronized (call.store) {
            ObjectNode row = call.store.table("titleCertifications").addObject().put("userId", me).put("title", title).put("status", "reviewing");
            for (int i = 1; call.params.containsKey("certificate" + i); i++) {
                byte[] image = Base64.getDecoder().decode(call.params.get("certificate" + i));
                row.put("certificates", i).put("bytes", row.path("bytes").asInt() + image.length);
            }
            return null;
        }
    }
}
