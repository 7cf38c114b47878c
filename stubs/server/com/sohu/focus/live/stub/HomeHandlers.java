package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the API server's start and home-page endpoints (ads by slot, headlines, news,
 * the home page's entrances and feeds, the decoration channel, ad statistics and mission reports)
 * and for the web pages the app opens (AppUrls: the protocols, news articles), over the Store.
 * A row with cityId 0 belongs to every city.
 */
class HomeHandlers {

    /** The rows of a table for a city, in their order. */
    static List<ObjectNode> ofCity(Call call, String table) {
        String cityId = call.params.getOrDefault("cityId", "0");
        List<ObjectNode> rows = new ArrayList<>();
        synchronized (call.store) {
            for (JsonNode row : call.store.table(table)) {
                String rowCity = row.path("cityId").asText("0");
                if (rowCity.equals("0") || rowCity.equals(cityId)) {
                    rows.add((ObjectNode) row);
                }
            }
        }
        return rows;
    }

    /** A page (from 1, "page" and "pageSize") of rows. */
    static ArrayNode page(Call call, List<? extends JsonNode> rows) {
        int page = Math.max(1, Integer.parseInt(call.params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageSize", "20")));
        ArrayNode out = Store.MAPPER.createArrayNode();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** api/ad/list?cityId=[&channelId=][&position=][&needPv=1]: slot id → ad; needPv counts a view of each. */
    static Object adList(Call call) throws ApiError {
        String channel = call.params.get("channelId");
        String position = call.params.get("position");
        ObjectNode ads = Store.MAPPER.createObjectNode();
        for (ObjectNode ad : ofCity(call, "ads")) {
            if ((channel == null || ad.path("channelId").asText().equals(channel)) && (position == null || ad.path("posId").asText().equals(position))) {
                if ("1".equals(call.params.get("needPv"))) {
                    synchronized (call.store) {
                        ad.put("pv", ad.path("pv").asInt() + 1);
                    }
                }
                ads.set(ad.path("posId").asText(), ad);
            }
        }
        return ads;
    }

    /** api/ad/stat (type exposure|click|build) and api/ad/log: one more line of the table; the count of its kind. */
    static Object adStat(Call call) throws ApiError {
        return record(call, "ad_stats", call.require("type"));
    }

    static Object adLog(Call call) throws ApiError {
        return record(call, "ad_logs", call.require("type"));
    }

    private static Object record(Call call, String table, String type) {
        synchronized (call.store) {
            call.store.table(table).add(Store.MAPPER.valueToTree(call.params));
            return call.store.select(table, "type", type).size();
        }
    }

    /** api/mission/report: the logged-in user's visit, counted for the red-envelope missions. */
    static Object missionReport(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        synchronized (call.store) {
            call.store.table("mission_reports").addObject().put("uid", user.path("id").asText());
            return call.store.select("mission_reports", "uid", user.path("id").asText()).size();
        }
    }

    /** redenvelope/sign (the address a red-envelope QR code carries): the logged-in user's sign-in there; the count of theirs. */
    static Object redEnvelopeSign(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        synchronized (call.store) {
            call.store.table("red_envelope_signs").addObject().put("uid", user.path("id").asText())
                    .put("x", call.require("x")).put("y", call.require("y"));
            return call.store.select("red_envelope_signs", "uid", user.path("id").asText()).size();
        }
    }

    /** api/live/host_tip: the newest tip for would-be hosts; code 404 without any. */
    static Object hostTip(Call call) throws ApiError {
        ArrayNode tips = call.store.table("host_tips");
        if (tips.size() == 0) {
            throw new ApiError(404, "no host tip");
        }
        return tips.get(tips.size() - 1);
    }

    /** api/headline/list?cityId=&page=&pageSize=: {"list": […]}. */
    static Object headlines(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("list", page(call, ofCity(call, "headlines")));
        return data;
    }

    /** api/news/categories?cityId=: {"categories": {id: title}} in the table's order. */
    static Object newsCategories(Call call) {
        ObjectNode categories = Store.MAPPER.createObjectNode();
        for (ObjectNode row : ofCity(call, "news_categories")) {
            categories.put(row.path("id").asText(), row.path("title").asText());
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("categories", categories);
        return data;
    }

    /** api/news/list?cityId=&categoryId=&page=: a page of the channel's news, newest first; category 0 is every news. */
    static Object newsList(Call call) throws ApiError {
        String category = call.require("categoryId");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode news : ofCity(call, "news")) {
            if (category.equals("0") || news.path("categoryId").asText().equals(category)) {
                rows.add(news);
            }
        }
        rows.sort((a, b) -> Long.compare(b.path("publishTime").asLong(), a.path("publishTime").asLong()));
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("list", page(call, rows));
        return data;
    }

    /** api/home/ads?cityId=: the home page's ads by kind (videoAd, textLineAd, carouselAd, …). */
    static Object homeAds(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        for (String kind : new String[]{"videoAd", "textLineAd", "preRollsAd", "carouselAd", "feedAd", "columnAd"}) {
            data.putArray(kind);
        }
        for (ObjectNode ad : ofCity(call, "home_ads")) {
            ((ArrayNode) data.get(ad.path("kind").asText())).add(ad);
        }
        return data;
    }

    /** api/home/directory?cityId=: the entrances and the building groups of the city's home page. */
    static Object homeDirectory(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("houseCityDirectories", Store.MAPPER.valueToTree(ofCity(call, "home_entrances")));
        data.set("opPositions", Store.MAPPER.valueToTree(ofCity(call, "home_positions")));
        return data;
    }

    /** api/home/marketing?cityId=: the marketing groups of the older home page, the city's building groups. */
    static Object homeMarketing(Call call) {
        return ofCity(call, "home_positions");
    }

    /** api/home/red_packet?cityId=: the address of the city's red packet page; "" without one. */
    static Object redPacket(Call call) {
        List<ObjectNode> rows = ofCity(call, "red_packets");
        return rows.isEmpty() ? "" : rows.get(0).path("url").asText();
    }

    /** api/home/recommend?cityId=&page= (from 0): {"content": [a page of 10 of the city's buildings], "totalElements", "totalPages"}. */
    static Object recommend(Call call) {
        List<ObjectNode> buildings = ofCity(call, "home_new_houses");
        int page = Integer.parseInt(call.params.getOrDefault("page", "0"));
        ArrayNode content = Store.MAPPER.createArrayNode();
        for (int i = page * 10; i < Math.min(buildings.size(), page * 10 + 10); i++) {
            content.add(buildings.get(i));
        }
        ObjectNode data = Store.MAPPER.createObjectNode().put("totalElements", buildings.size())
                .put("totalPages", (buildings.size() + 9) / 10);
        data.set("content", content);
        return data;
    }

    /** api/home/feed/newhouse: {"projectList": {"projectFeed": {"content": [buildings]}, "photoDomain"}}. */
    static Object newHouseFeed(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        ObjectNode projectList = data.putObject("projectList");
        projectList.putObject("projectFeed").set("content", page(call, ofCity(call, "home_new_houses")));
        projectList.put("photoDomain", "");
        return data;
    }

    /** api/home/feed/live: {"liveDetails": {"cityLiveList": {"list": [rooms], "totalCount"}}}. */
    static Object liveFeed(Call call) {
        List<ObjectNode> rooms = ofCity(call, "home_lives");
        ObjectNode data = Store.MAPPER.createObjectNode();
        ObjectNode list = data.putObject("liveDetails").putObject("cityLiveList");
        list.set("list", page(call, rooms));
        list.put("totalCount", rooms.size());
        return data;
    }

    /** api/home/feed/news: {"newsList": {"newsListData": {"list": [news, its url scheme-relative, its publishTime a date]}, "photoDomain"}}. */
    static Object newsFeed(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        ObjectNode newsList = data.putObject("newsList");
        ArrayNode list = newsList.putObject("newsListData").putArray("list");
        for (JsonNode news : page(call, ofCity(call, "home_news"))) {
            list.add(((ObjectNode) news.deepCopy()).put("url", call.store.schemeRelative(news.path("url").asText()))
                    .put("publishTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(news.path("publishTime").asLong()))));
        }
        newsList.put("photoDomain", "");
        return data;
    }

    /** api/home/feed/fitment: {"list": [articles]}. */
    static Object fitmentFeed(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("list", page(call, ofCity(call, "home_fitment")));
        return data;
    }

    /** api/decoration/ads?cityId=&channelId=: {"city_id", "ad_map": {slot id: ad}} of the channel. */
    static Object decorationAds(Call call) throws ApiError {
        String channel = call.require("channelId");
        ObjectNode data = Store.MAPPER.createObjectNode().put("city_id", call.params.getOrDefault("cityId", "0"));
        ObjectNode map = data.putObject("ad_map");
        for (ObjectNode ad : ofCity(call, "decoration_ads")) {
            if (ad.path("channelId").asText().equals(channel)) {
                map.set(ad.path("ad_pos_id").asText(), ad);
            }
        }
        return data;
    }

    /** api/decoration/feed?cityId=&page= (from 0): {"articleAry": [a page of articles, each with articleNum, the total]}. */
    static Object decorationFeed(Call call) {
        List<ObjectNode> articles = ofCity(call, "decoration_articles");
        int page = Integer.parseInt(call.params.getOrDefault("page", "0"));
        ArrayNode list = Store.MAPPER.createArrayNode();
        for (int i = page * 10; i < Math.min(articles.size(), page * 10 + 10); i++) {
            list.add(articles.get(i).deepCopy().put("articleNum", articles.size()));
        }
        ObjectNode data = Store.MAPPER.createObjectNode();
        data.set("articleAry", list);
        return data;
    }

    /**
     * A web page the app opens, as a small HTML page: a row of the "pages" table by path, a news
     * article (/{city suffix}/news/{desId}.html) from the "news" table, a building's news from
     * "buildingNews" by its url, or a community (/esf|rent/community/{groupId}) from "parks"; else null.
     */
    static String page(Store store, String path) {
        ObjectNode page = store.find("pages", "path", path);
        java.util.regex.Matcher article = java.util.regex.Pattern.compile("^/[^/]*/news/([^/]+)\\.html$").matcher(path);
        java.util.regex.Matcher community = java.util.regex.Pattern.compile("^/(esf|rent)/community/([^/]+)$").matcher(path);
        ObjectNode buildingNews = store.find("buildingNews", "url", store.base + path);
        ObjectNode park = community.matches() ? store.find("parks", "groupId", community.group(2)) : null;
        if (page == null && article.matches()) {
            ObjectNode news = store.find("news", "desId", article.group(1));
            if (news != null) {
                page = pageRow(news.path("title").asText(), news.path("newsAbstract").asText(), news.path("newsAbstract").asText());
            }
        } else if (page == null && buildingNews != null) {
            page = pageRow(buildingNews.path("title").asText(), buildingNews.path("publisher").asText(), buildingNews.path("publisher").asText());
        } else if (page == null && park != null) {
            page = pageRow(park.path("groupName").asText(), park.path("address").asText(), park.path("districtName").asText() + park.path("address").asText());
        }
        if (page == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.path("title").asText()
                + "</title><meta name=\"description\" content=\"" + page.path("description").asText() + "\"></head><body><h1>"
                + page.path("title").asText() + "</h1>" + page.path("body").asText() + "</body></html>";
    }

    /** A page row: its title, its description and a body of one paragraph. */
    private static ObjectNode pageRow(String title, String description, String paragraph) {
        return Store.MAPPER.createObjectNode().put("title", title).put("description", description).put("body", "<p>" + paragraph + "</p>");
    }
}
