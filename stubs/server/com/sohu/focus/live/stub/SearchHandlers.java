package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stands in for the search suggestions: the rows of the store's tables whose names hold the keyword
 * (buildings, districts and their regions, metro lines and stations, communities with houses on
 * sale or for rent, news, users), by kind.
 */
class SearchHandlers {

    /** Per kind, rows per page: a few of each when all kinds are asked, more of one kind. */
    static final int PAGE_ALL = 3;
    static final int PAGE_ONE = 10;

    /**
     * api/search/suggest?cityId=&type=&keyword=&page=: type 0 all kinds, 1 buildings (with
     * districts, circles, lines, stations), 2 second-hand, 3 rent, 4 live rooms, 5 news, 6 short
     * videos, 7 users, 101 districts, 102 circles; code 400 without a keyword.
     */
    static Object suggest(Call call) throws ApiError {
        String cityId = call.require("cityId");
        String keyword = call.require("keyword").trim();
        int type = Integer.parseInt(call.params.getOrDefault("type", "0"));
        int page = Math.max(1, Integer.parseInt(call.params.getOrDefault("page", "1")));
        int size = type == 0 ? PAGE_ALL : PAGE_ONE;
        ObjectNode data = Store.MAPPER.createObjectNode();
        ObjectNode building = data.putObject("building");
        List<ObjectNode> districts = call.store.select("districts", "cityId", cityId);
        if (type == 0 || type == 1 || type == 101) {
            page(building.putArray("districtItems"), districts, d -> named(d, keyword, "name", "districtId", "distId", "districtName"), page, size);
        }
        if (type == 0 || type == 1 || type == 102) {
            List<ObjectNode> regions = new ArrayList<>();
            districts.forEach(d -> d.path("regions").forEach(r -> regions.add((ObjectNode) r)));
            page(building.putArray("circleItems"), regions, r -> named(r, keyword, "name", "circleId", "regId", "circleName"), page, size);
        }
        if (type == 0 || type == 1) {
            List<ObjectNode> metros = call.store.select("metros", "cityId", cityId);
            page(building.putArray("subwayItems"), metros, m -> named(m, keyword, "name", "lineId", "metroId", "lineName"), page, size);
            List<ObjectNode> stations = new ArrayList<>();
            metros.forEach(m -> m.path("stations").forEach(s -> stations.add((ObjectNode) s)));
            page(building.putArray("subwayStationItems"), stations, s -> named(s, keyword, "name", "stationId", "msId", "stationName"), page, size);
            page(building.putArray("buildingItems"), call.store.select("buildings", "cityId", cityId),
                    b -> b.path("name").asText().contains(keyword) ? Store.MAPPER.createObjectNode()
                            .put("projId", b.path("id").asText()).put("projName", b.path("name").asText()).put("district", "") : null, page, size);
        }
        if (type == 0 || type == 2) {
            page(data.putObject("esf").putArray("esfItems"), parksWith(call, cityId, 1), p -> community(call, p, keyword, "esf"), page, size);
        }
        if (type == 0 || type == 3) {
            page(data.putObject("rent").putArray("rentItems"), parksWith(call, cityId, 2), p -> community(call, p, keyword, "rent"), page, size);
        }
        if (type == 0 || type == 5) {
            page(data.putArray("news"), call.store.select("news", "cityId", cityId),
                    n -> news(call, n, keyword), page, size);
        }
        if (type == 0 || type == 7) {
            page(data.putArray("users"), users(call), u -> user(u, keyword), page, size);
        }
        if (type == 0 || type == 4) {
            page(data.putArray("liverooms"), call.store.select("liverooms", "cityId", cityId),
                    r -> r.path("title").asText().contains(keyword) ? room(r) : null, page, size);
        }
        if (type == 0 || type == 6) {
            List<ObjectNode> videos = new ArrayList<>();
            call.store.table("miniVideos").forEach(v -> videos.add((ObjectNode) v));
            page(data.putArray("miniVideos"), videos, v -> v.path("title").asText().contains(keyword) ? Store.MAPPER.createObjectNode()
                    .put("id", v.path("id").asText()).put("title", v.path("title").asText()).put("imgUrl", v.path("imgUrl").asText())
                    .put("tag", v.path("tags").path(0).path("name").asText("")).put("projName", v.path("buildings").path(0).path("projName").asText(""))
                    .put("duration", v.path("duration").asInt()).put("screenType", v.path("screenType").asText()) : null, page, size);
        }
        record(call, cityId, keyword);
        return data;
    }

    /**
     * api/search/keyword?cityId=&searchShowType=&keyword=: the older keyword search's rows by kind,
     * PAGE_ONE of each: buildings, secondHouse (communities with houses on sale, saleCount), users,
     * liverooms, news; searchShowType 0 all kinds, 1, 101, 102 buildings, 2 users, 3 live rooms,
     * 4 second-hand, 5 news (else none); code 400 without a keyword.
     */
    static Object keyword(Call call) throws ApiError {
        String cityId = call.require("cityId");
        String keyword = call.require("keyword").trim();
        int show = Integer.parseInt(call.params.getOrDefault("searchShowType", "0"));
        ObjectNode data = Store.MAPPER.createObjectNode();
        if (show == 0 || show == 1 || show == 101 || show == 102) {
            page(data.putArray("buildings"), call.store.select("buildings", "cityId", cityId),
                    b -> b.path("name").asText().contains(keyword) ? Store.MAPPER.createObjectNode().put("projId", b.path("id").asText())
                            .put("projName", b.path("name").asText()).put("district", b.path("districtName").asText()) : null, 1, PAGE_ONE);
        }
        if (show == 0 || show == 4) {
            page(data.putArray("secondHouse"), parksWith(call, cityId, 1), p -> {
                ObjectNode item = community(call, p, keyword, "esf");
                return item == null ? null : item.put("saleCount", String.valueOf(call.store.select("esf_houses", "groupId", p.path("groupId").asText())
                        .stream().filter(h -> h.path("houseType").asInt() == 1).count()));
            }, 1, PAGE_ONE);
        }
        if (show == 0 || show == 2) {
            page(data.putArray("users"), users(call), u -> user(u, keyword), 1, PAGE_ONE);
        }
        if (show == 0 || show == 3) {
            page(data.putArray("liverooms"), call.store.select("liverooms", "cityId", cityId),
                    r -> r.path("title").asText().contains(keyword) ? room(r) : null, 1, PAGE_ONE);
        }
        if (show == 0 || show == 5) {
            page(data.putArray("news"), call.store.select("news", "cityId", cityId),
                    n -> news(call, n, keyword), 1, PAGE_ONE);
        }
        record(call, cityId, keyword);
        return data;
    }

    /** Hot words shown a page at a time; past the last page they start again. */
    static final int PAGE_HOT = 8;

    /**
     * api/search/hot_words?cityId=&page=: the words searched most in the city (table search_words:
     * cityId, word, count; each suggestion asked counts), PAGE_HOT a page.
     */
    static Object hotWords(Call call) throws ApiError {
        String cityId = call.require("cityId");
        int page = Math.max(1, Integer.parseInt(call.params.getOrDefault("page", "1")));
        List<ObjectNode> words = call.store.select("search_words", "cityId", cityId);
        words.sort((a, b) -> b.path("count").asInt() - a.path("count").asInt());
        ArrayNode data = Store.MAPPER.createArrayNode();
        int pages = (words.size() + PAGE_HOT - 1) / PAGE_HOT;
        if (pages > 0) {
            int from = ((page - 1) % pages) * PAGE_HOT;
            words.subList(from, Math.min(words.size(), from + PAGE_HOT)).forEach(w -> data.add(w.path("word").asText()));
        }
        return data;
    }

    /** api/search/recommend_lives?cityId=: {"liverooms": the city's rooms on air (status 1), most watched first, as hot lives}. */
    static Object recommendLives(Call call) throws ApiError {
        List<ObjectNode> rooms = new ArrayList<>(call.store.select("liverooms", "cityId", call.require("cityId")));
        rooms.removeIf(r -> r.path("status").asInt() != 1);
        rooms.sort((a, b) -> b.path("audience").size() - a.path("audience").size());
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode list = data.putArray("liverooms");
        rooms.forEach(r -> list.add(room(r).put("isHotLive", true)));
        return data;
    }

    private static ObjectNode news(Call call, ObjectNode n, String keyword) {
        return n.path("title").asText().contains(keyword) ? Store.MAPPER.createObjectNode().put("newsTitle", n.path("title").asText())
                .put("publishTime", n.path("publishTime").asLong())
                .put("url", call.store.base + "/" + n.path("citySuffix").asText() + "/news/" + n.path("desId").asText() + ".html") : null;
    }

    private static List<ObjectNode> users(Call call) {
        List<ObjectNode> users = new ArrayList<>();
        call.store.table("users").forEach(u -> users.add((ObjectNode) u));
        return users;
    }

    private static ObjectNode user(ObjectNode u, String keyword) {
        return u.path("nickName").asText().contains(keyword) ? Store.MAPPER.createObjectNode().put("id", u.path("id").asText())
                .put("nickName", u.path("nickName").asText()).put("title", u.path("userName").asText()).put("avatar", u.path("avatar").asText("")) : null;
    }

    private static ObjectNode room(ObjectNode r) {
        return Store.MAPPER.createObjectNode().put("id", r.path("id").asText()).put("title", r.path("title").asText())
                .put("imageUrl", r.path("imageUrl").asText()).put("status", r.path("status").asInt())
                .put("curAudienceCount", String.valueOf(r.path("audience").size())).put("totalAudienceCount", String.valueOf(r.path("audience").size()));
    }

    /** Counts a search of the keyword in the city for the hot words. */
    private static void record(Call call, String cityId, String keyword) {
        synchronized (call.store) {
            for (ObjectNode row : call.store.select("search_words", "cityId", cityId)) {
                if (row.path("word").asText().equals(keyword)) {
                    row.put("count", row.path("count").asInt() + 1);
                    return;
                }
            }
            call.store.table("search_words").addObject().put("cityId", Integer.parseInt(cityId)).put("word", keyword).put("count", 1);
        }
    }

    /** The row as a suggestion {idField: row[idColumn], nameField: row[nameColumn]} when its name holds the keyword, else null. */
    private static ObjectNode named(JsonNode row, String keyword, String nameColumn, String idField, String idColumn, String nameField) {
        return row.path(nameColumn).asText().contains(keyword)
                ? Store.MAPPER.createObjectNode().put(idField, row.path(idColumn).asInt()).put(nameField, row.path(nameColumn).asText()) : null;
    }

    private static ObjectNode community(Call call, ObjectNode park, String keyword, String kind) {
        return park.path("groupName").asText().contains(keyword) ? Store.MAPPER.createObjectNode().put("projName", park.path("groupName").asText())
                .put("district", park.path("districtName").asText()).put("url", call.store.base + "/" + kind + "/community/" + park.path("groupId").asText()) : null;
    }

    /** The city's communities with houses of houseType. */
    static List<ObjectNode> parksWith(Call call, String cityId, int houseType) {
        List<ObjectNode> parks = new ArrayList<>();
        for (ObjectNode park : call.store.select("parks", "cityId", cityId)) {
            for (ObjectNode house : call.store.select("esf_houses", "groupId", park.path("groupId").asText())) {
                if (house.path("houseType").asInt() == houseType) {
                    parks.add(park);
                    break;
                }
            }
        }
        return parks;
    }

    private static void page(ArrayNode into, List<ObjectNode> rows, Function<ObjectNode, ObjectNode> match, int page, int size) {
        int index = 0;
        for (ObjectNode row : rows) {
            ObjectNode item = match.apply(row);
            if (item != null && index++ >= (page - 1) * size && into.size() < size) {
                into.add(item);
            }
        }
    }
}
