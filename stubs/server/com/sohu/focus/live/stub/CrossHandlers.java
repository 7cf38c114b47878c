package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.Map;

/**
 * Stands in for the API server's cross-cutting endpoints over the Store: what to share of a live
 * room on a platform (tables liverooms, shareLinks).
 */
class CrossHandlers {

    /** The paths these handlers answer. */
    static void addRoutes(Map<String, StandInServer.Handler> routes) {
        routes.put("api/share/info", CrossHandlers::shareInfo);
    }

    /**
     * A live room's share card for wechat, qq or weibo: its title, a line on whether it is live,
     * its cover and its page. Weibo shows no link card, so there the link goes into the text.
     */
    static Object shareInfo(Call call) throws ApiError {
        ObjectNode room = LiveHandlers.room(call, "id");
        String platform = call.params.getOrDefault("platform", "");
        ObjectNode link = call.store.find("shareLinks", "type", "live");
        String url = link.path("url").asText() + room.path("id").asText();
        String state = room.path("status").asInt() == LiveHandlers.LIVING ? "正在直播" : "精彩直播";
        String desc = state + "：" + room.path("title").asText();
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.put("title", room.path("title").asText());
        data.put("circleTitle", desc);
        data.put("desc", "weibo".equals(platform) ? desc + " " + url : desc);
        data.put("imgUrl", room.path("imageUrl").asText());
        data.put("url", url);
        return data;
    }
}
