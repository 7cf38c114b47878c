package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;
import com.sohu.focus.live.stub.StandInServer.Handler;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the API server's IM endpoints, over the Store (the IM login is AccountHandlers'): the user's
 * conversations (im_chats) and system conversations (im_sys_messages, by kind 2 system, 3 live rooms, 4
 * interactions), message history (im_messages), read marks, file upload (im_files), the blacklist (im_blacklist) and
 * the realtors' chat offers and praise (im_realtors). Every endpoint wants a logged-in user.
 */
class ImHandlers {
    static final int PAGE_SIZE = 20;
    static final int[] SYS_TYPES = {2, 3, 4};

    /**
     * Tells an IM group (a live room's), as the app's server does: a text element holding the message as JSON (the
     * form the room's ImLogicManager reads), from the server's account, to each member.
     */
    static void tellGroup(String groupId, ObjectNode message) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message.toString());
        TIMMessage sent = new TIMMessage();
        sent.addElement(elem);
        TIMManager.getInstance().deliverGroupMessage(groupId, "admin", sent);
    }

    static void addRoutes(Map<String, Handler> routes) {
        routes.put("api/im/chat/list", ImHandlers::chatList);
        routes.put("api/im/chat/sys", ImHandlers::sysConversations);
        routes.put("api/im/chat/delete", ImHandlers::chatDelete);
        routes.put("api/im/unread", ImHandlers::unread);
        routes.put("api/im/chat/detail", ImHandlers::chatDetail);
        routes.put("api/im/message/list", ImHandlers::messageList);
        routes.put("api/im/message/read", ImHandlers::messageRead);
        routes.put("api/im/upload", ImHandlers::upload);
        routes.put("api/im/blacklist/check", ImHandlers::blacklistCheck);
        routes.put("api/im/blacklist/add", ImHandlers::blacklistAdd);
        routes.put("api/im/realtor/like", ImHandlers::realtorLike);
        routes.put("api/im/realtor/status", ImHandlers::realtorStatus);
    }

    /** api/im/chat/list?page=: a page of the user's conversations, the latest first, with the peers' names. */
    static Object chatList(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        int page = Math.max(1, parseInt(call.params.get("page"), 1));
        List<ObjectNode> rows = call.store.select("im_chats", "uid", me);
        rows.sort(Comparator.comparingLong((ObjectNode row) -> row.path("lastTime").asLong()).reversed());
        ArrayNode chats = Store.MAPPER.createArrayNode();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            ObjectNode chat = rows.get(i).deepCopy();
            String peer = chat.path("toUid").asText();
            ObjectNode user = call.store.find("users", "id", peer);
            if (user != null) {
                chat.put("nickname", user.path("nickName").asText()).put("avatar", user.path("avatar").asText(""));
            }
            chat.put("lastTime", chat.path("lastTime").asText()).put("unread", chat.path("unread").asText("0"))
                    .put("blocked", isBlocked(call, me, peer));
            chats.add(chat);
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.put("curPage", page).put("hasNext", rows.size() > page * PAGE_SIZE).set("chats", chats);
        return data;
    }

    /** api/im/chat/sys: by kind, the latest system message of the user and how many are unread. */
    static Object sysConversations(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode data = Store.MAPPER.createObjectNode();
        for (int sysType : SYS_TYPES) {
            List<ObjectNode> messages = sysMessages(call, me, sysType);
            if (messages.isEmpty()) {
                continue;
            }
            int unread = 0;
            for (ObjectNode message : messages) {
                unread += message.path("read").asBoolean() ? 0 : 1;
            }
            ObjectNode latest = messages.get(0);
            data.putObject(String.valueOf(sysType)).put("id", "sys-" + sysType).put("toUid", String.valueOf(sysType))
                    .put("lastContent", latest.path("content").asText()).put("lastTime", latest.path("createTime").asText())
                    .put("unread", String.valueOf(unread));
        }
        return data;
    }

    /** api/im/unread: how many of the user's messages, private and system, are unread (as text). */
    static Object unread(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        long count = 0;
        for (ObjectNode chat : call.store.select("im_chats", "uid", me)) {
            count += chat.path("unread").asLong();
        }
        for (ObjectNode message : call.store.select("im_sys_messages", "uid", me)) {
            count += message.path("read").asBoolean() ? 0 : 1;
        }
        return Store.MAPPER.createObjectNode().put("unreadCount", String.valueOf(count));
    }

    /** api/im/chat/delete (id): deletes one of the user's conversations; code 404 for another's or none. */
    static Object chatDelete(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String id = call.require("id");
        synchronized (call.store) {
            for (Iterator<JsonNode> rows = call.store.table("im_chats").elements(); rows.hasNext(); ) {
                JsonNode row = rows.next();
                if (row.path("id").asText().equals(id) && row.path("uid").asText().equals(me)) {
                    rows.remove();
                    return null;
                }
            }
        }
        throw new ApiError(Handlers.NOT_FOUND, "no such conversation " + id);
    }

    /**
     * api/im/message/list?peer=&sysType=&lastId=: a page of the messages between the user and the peer (or, for a
     * sysType, of the user's system messages of that kind), the latest first (a system page oldest first), older than lastId
     * when it is given;
     * with the user (fromUser) and the peer (toUser).
     */
    static Object messageList(Call call) throws ApiError {
        ObjectNode meRow = Handlers.loggedInUser(call);
        String me = meRow.path("id").asText();
        String peer = call.params.getOrDefault("peer", "");
        int sysType = parseInt(call.params.get("sysType"), 0);
        List<ObjectNode> messages;
        if (sysType > 0) {
            messages = new ArrayList<>();
            for (ObjectNode row : sysMessages(call, me, sysType)) {
                messages.add(row.deepCopy().put("fromUid", String.valueOf(sysType)).put("toUid", me).put("type", 1));
            }
        } else {
            messages = new ArrayList<>();
            synchronized (call.store) {
                for (JsonNode row : call.store.table("im_messages")) {
                    String from = row.path("fromUid").asText();
                    String to = row.path("toUid").asText();
                    if (from.equals(me) && to.equals(peer) || from.equals(peer) && to.equals(me)) {
                        messages.add((ObjectNode) row);
                    }
                }
            }
            messages.sort(Comparator.comparingLong((ObjectNode row) -> row.path("createTime").asLong()).reversed());
        }
        int start = 0;
        String lastId = call.params.get("lastId");
        if (lastId != null && !lastId.isEmpty()) {
            while (start < messages.size() && !messages.get(start).path("id").asText().equals(lastId)) {
                start++;
            }
            start++;
        }
        ArrayNode page = Store.MAPPER.createArrayNode();
        for (int i = start; i < Math.min(messages.size(), start + PAGE_SIZE); i++) {
            // a page of system messages goes out oldest first (the app turns each page round; its system screens
            // take the latest first)
            page.insert(sysType > 0 ? 0 : page.size(), messages.get(i).deepCopy().put("id", messages.get(i).path("id").asText())
                    .put("createTime", messages.get(i).path("createTime").asText()));
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.put("curPage", start / PAGE_SIZE + 1).put("hasNext", messages.size() > start + PAGE_SIZE).set("messages", page);
        data.set("fromUser", userInfo(meRow));
        ObjectNode peerRow = call.store.find("users", "id", peer);
        if (peerRow != null) {
            data.set("toUser", userInfo(peerRow));
        }
        return data;
    }

    /** api/im/message/read (peer): the user's conversation with the peer, or the user's system messages, are read. */
    static Object messageRead(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String peer = call.params.getOrDefault("peer", "");
        synchronized (call.store) {
            for (ObjectNode chat : call.store.select("im_chats", "uid", me)) {
                if (chat.path("toUid").asText().equals(peer)) {
                    chat.put("unread", 0);
                }
            }
            for (ObjectNode message : call.store.select("im_sys_messages", "uid", me)) {
                if (message.path("sysType").asText().equals(peer)) {
                    message.put("read", true);
                }
            }
        }
        return null;
    }

    /** api/im/upload (name, file as base64): keeps the file; data.code 200 and data.msg its path. */
    static Object upload(Call call) throws ApiError {
        Handlers.loggedInUser(call);
        String name = call.require("name");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(call.require("file"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "file is not base64");
        }
        String path;
        synchronized (call.store) {
            ArrayNode files = call.store.table("im_files");
            path = "im/files/" + (files.size() + 1) + "/" + name;
            files.addObject().put("path", path).put("size", bytes.length);
        }
        return Store.MAPPER.createObjectNode().put("code", 200).put("msg", path);
    }

    /** api/im/blacklist/check?uid=: 0 neither blocked the other, 1 the user blocked uid, 2 uid blocked the user, 3 both. */
    static Object blacklistCheck(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String uid = call.require("uid");
        return (isBlocked(call, me, uid) ? 1 : 0) + (isBlocked(call, uid, me) ? 2 : 0);
    }

    /** api/im/blacklist/add (uid): the user blocks uid. */
    static Object blacklistAdd(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        String uid = call.require("uid");
        synchronized (call.store) {
            if (!isBlocked(call, me, uid)) {
                call.store.table("im_blacklist").addObject().put("uid", me).put("blockedUid", uid);
            }
        }
        return null;
    }

    /** api/im/chat/detail?realtorId=&userId=: the realtor's chat offers to the user; code 404 for one who is no realtor. */
    static Object chatDetail(Call call) throws ApiError {
        Handlers.loggedInUser(call);
        ObjectNode realtor = realtor(call, call.require("realtorId"));
        String userId = call.require("userId");
        ObjectNode data = Store.MAPPER.createObjectNode();
        return data.put("realtorId", realtor.path("realtorId").asText()).put("role", realtor.path("role").asInt())
                .put("status", realtor.path("status").asInt()).put("uid", parseInt(userId, 0))
                .put("wxAccount", realtor.path("wxAccount").asText("")).put("mobile", realtor.hasNonNull("mobile"))
                .put("isLike", contains(realtor.path("likes"), userId));
    }

    /** api/im/realtor/like (realtorId): the user praises the realtor, once. */
    static Object realtorLike(Call call) throws ApiError {
        String me = Handlers.loggedInUser(call).path("id").asText();
        ObjectNode realtor = realtor(call, call.require("realtorId"));
        synchronized (call.store) {
            if (!contains(realtor.path("likes"), me)) {
                (realtor.has("likes") ? (ArrayNode) realtor.get("likes") : realtor.putArray("likes")).add(me);
            }
        }
        return null;
    }

    /** api/im/realtor/status: the logged-in realtor's state and why it is restricted; code 404 for a user who is none. */
    static Object realtorStatus(Call call) throws ApiError {
        ObjectNode realtor = realtor(call, Handlers.loggedInUser(call).path("id").asText());
        ObjectNode data = Store.MAPPER.createObjectNode();
        return data.put("realtorId", realtor.path("realtorId").asText()).put("realtorStatus", realtor.path("status").asInt())
                .put("forbidReason", realtor.path("forbidReason").asText("")).put("type", realtor.path("forbidType").asInt());
    }

    private static ObjectNode realtor(Call call, String realtorId) throws ApiError {
        ObjectNode realtor = call.store.find("im_realtors", "realtorId", realtorId);
        if (realtor == null) {
            throw new ApiError(Handlers.NOT_FOUND, "no such realtor " + realtorId);
        }
        return realtor;
    }

    /** The user's system messages of a kind, the latest first. */
    private static List<ObjectNode> sysMessages(Call call, String me, int sysType) {
        List<ObjectNode> messages = new ArrayList<>();
        for (ObjectNode row : call.store.select("im_sys_messages", "uid", me)) {
            if (row.path("sysType").asInt() == sysType) {
                messages.add(row);
            }
        }
        messages.sort(Comparator.comparingLong((ObjectNode row) -> row.path("createTime").asLong()).reversed());
        return messages;
    }

    private static ObjectNode userInfo(ObjectNode user) {
        ObjectNode info = Store.MAPPER.createObjectNode();
        info.put("uid", user.path("id").asText()).put("nickname", user.path("nickName").asText())
                .put("avatar", user.path("avatar").asText("")).put("mobile", user.path("mobile").asText(""))
                .set("accreditRoleTypeList", user.path("accreditRoleTypeList"));
        return info;
    }

    private static boolean isBlocked(Call call, String uid, String blockedUid) {
        for (ObjectNode row : call.store.select("im_blacklist", "uid", uid)) {
            if (row.path("blockedUid").asText().equals(blockedUid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode item : array) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
