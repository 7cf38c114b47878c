/*
 * Answers the app's API paths from an in-memory Store instead of a real backend. serve looks a
 * path up in ROUTES, merges the query, form or multipart fields and the cookies into a Call, and
 * runs the handler. It wraps the handler's result or ApiError in the JSON envelope. Paths that
 * HomeHandlers.page knows get HTML, and a Page result is sent as it is. The same contexts run on a
 * loopback HTTP listener and on an HTTPS one, whose key keytool makes when the class loads.
 * forTests starts one shared instance and points the app's host properties and default HTTPS
 * socket factory at it.
 */
package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for the app's API server (the host of net.ApiConfig.BASE_URL): an HTTP server on
 * 127.0.0.1 (and HTTPS on the next port) that routes each path to a handler working over the Store. Every answer is the
 * envelope the app's BaseModel reads: {"code": 200, "msg": "success", "data": …}, or on an error
 * {"code": c, "msg": "…"} (HTTP 200 either way; an unknown path is code 404).
 * <p>
 * Tests: StandInServer.forTests() (started once on a free port, the app pointed at it), or
 * start(0) and getBaseUrl(). By hand:
 * java … com.sohu.focus.live.stub.StandInServer [port, default 8360] [data folder or file,
 * default stubs/server/data]. An area adds an endpoint with one line in ROUTES.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 8360;
    public static final String DEFAULT_DATA = "stubs/server/data";

    /** What a handler does with a call: the answer's data, or an ApiError. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** The routes: path (without the leading slash) to handler. */
    static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        ROUTES.put("api/user/info", Handlers::userInfo);
        ROUTES.put("api/city/list", Handlers::cityList);
        ROUTES.put("api/building/licence", Handlers::buildingLicences);
        ROUTES.put("api/live/feed/recommend", LiveHandlers::feedRecommend);
        ROUTES.put("api/live/feed/upcoming", LiveHandlers::feedUpcoming);
        ROUTES.put("api/live/feed/category", LiveHandlers::feedCategory);
        ROUTES.put("api/live/room/detail", LiveHandlers::roomDetail);
        ROUTES.put("api/live/room/brief", LiveHandlers::roomBrief);
        ROUTES.put("api/live/room/vod/count", LiveHandlers::vodCount);
        ROUTES.put("api/live/room/member/count", LiveHandlers::memberCount);
        ROUTES.put("api/live/room/init/msg", LiveHandlers::initMsg);
        ROUTES.put("api/live/room/recommendation", LiveHandlers::recommendation);
        ROUTES.put("api/live/room/create", LiveHandlers::createRoom);
        ROUTES.put("api/live/room/status", LiveHandlers::roomStatus);
        ROUTES.put("api/live/room/warn", LiveHandlers::warn);
        ROUTES.put("api/live/cover/random", LiveHandlers::randomCover);
        ROUTES.put("api/live/tags", LiveHandlers::tags);
        ROUTES.put("api/live/poster", LiveHandlers::poster);
        ROUTES.put("api/live/room/building", LiveHandlers::roomBuilding);
        ROUTES.put("api/live/room/building/bind", LiveHandlers::bindBuilding);
        ROUTES.put("api/live/host/buildings", LiveHandlers::buildings);
        ROUTES.put("api/live/room/buildings", LiveHandlers::buildings);
        ROUTES.put("api/live/host/news", LiveHandlers::news);
        ROUTES.put("api/live/room/news", LiveHandlers::news);
        ROUTES.put("api/live/host/activities", LiveHandlers::activities);
        ROUTES.put("api/live/room/activities", LiveHandlers::activities);
        ROUTES.put("api/live/host/lotteries", call -> LiveHandlers.lotteries(call, true));
        ROUTES.put("api/live/room/lotteries", call -> LiveHandlers.lotteries(call, false));
        ROUTES.put("api/live/push/error", LiveHandlers::pushError);
        ROUTES.put("api/live/room/message", LiveHandlers::roomMessage);
        ROUTES.put("api/live/room/call", LiveHandlers::roomCall);
        ROUTES.put("api/live/room/report", LiveHandlers::roomReport);
        ROUTES.put("api/live/room/comments", LiveHandlers::roomComments);
        ROUTES.put("api/live/answer/submit", LiveHandlers::answerSubmit);
        ROUTES.put("api/live/gifts", LiveHandlers::gifts);
        ROUTES.put("api/live/gift/send", LiveHandlers::sendGift);
        ROUTES.put("api/live/activity/signup", LiveHandlers::activitySignUp);
        ROUTES.put("api/live/room/silence", LiveHandlers::silence);
        ROUTES.put("api/live/room/silence/ids", LiveHandlers::silenceIds);
        ROUTES.put("api/live/room/mute", LiveHandlers::mute);
        ROUTES.put("api/live/lottery/winners", LiveHandlers::lotteryWinners);
        ROUTES.put("api/live/lottery/delete", LiveHandlers::lotteryDelete);
        ROUTES.put("api/user/other", LiveHandlers::otherUser);
        ROUTES.put("api/live/link/host/url", call -> LiveHandlers.linkUrl(call, true));
        ROUTES.put("api/live/link/guest/url", call -> LiveHandlers.linkUrl(call, false));
        ROUTES.put("api/live/link/mix/start", call -> LiveHandlers.mix(call, true));
        ROUTES.put("api/live/link/mix/stop", call -> LiveHandlers.mix(call, false));
        ROUTES.put("api/live/upcoming", LiveHandlers::upcoming);
        ROUTES.put("api/live/forecast/remind", LiveHandlers::remind);
        ROUTES.put("api/video/mine", LiveHandlers::myVideos);
        ROUTES.put("api/video/delete", LiveHandlers::deleteVideo);
        ROUTES.put("api/live/feed/label", LiveHandlers::feedLabel);
        ROUTES.put("api/live/host/tip", LiveHandlers::hostTip);
        ROUTES.put("api/video/sign", LiveHandlers::videoSign);
        ROUTES.put("api/video/upload", LiveHandlers::videoUpload);
        ROUTES.put("api/video/publish", LiveHandlers::videoPublish);
        ROUTES.put("api/live/anchor/auth", LiveHandlers::anchorAuth);
        ROUTES.put("api/image/upload", ImageHandlers::upload);
        ROUTES.put("api/ad/list", HomeHandlers::adList);
        ROUTES.put("api/ad/stat", HomeHandlers::adStat);
        ROUTES.put("api/ad/log", HomeHandlers::adLog);
        ROUTES.put("api/mission/report", HomeHandlers::missionReport);
        ROUTES.put("redenvelope/sign", HomeHandlers::redEnvelopeSign);
        ROUTES.put("api/live/host_tip", HomeHandlers::hostTip);
        ROUTES.put("api/headline/list", HomeHandlers::headlines);
        ROUTES.put("api/news/categories", HomeHandlers::newsCategories);
        ROUTES.put("api/news/list", HomeHandlers::newsList);
        ROUTES.put("api/home/ads", HomeHandlers::homeAds);
        ROUTES.put("api/home/directory", HomeHandlers::homeDirectory);
        ROUTES.put("api/home/marketing", HomeHandlers::homeMarketing);
        ROUTES.put("api/home/red_packet", HomeHandlers::redPacket);
        ROUTES.put("api/home/feed/newhouse", HomeHandlers::newHouseFeed);
        ROUTES.put("api/home/recommend", HomeHandlers::recommend);
        ROUTES.put("api/home/feed/live", HomeHandlers::liveFeed);
        ROUTES.put("api/home/feed/news", HomeHandlers::newsFeed);
        ROUTES.put("api/home/feed/fitment", HomeHandlers::fitmentFeed);
        ROUTES.put("api/decoration/ads", HomeHandlers::decorationAds);
        ROUTES.put("api/decoration/feed", HomeHandlers::decorationFeed);
        AccountHandlers.addRoutes(ROUTES);
        BuildingHandlers.addRoutes(ROUTES);
        ImHandlers.addRoutes(ROUTES);
        ROUTES.put("api/esf/filters", EsfHandlers::filters);
        ROUTES.put("api/esf/houses", EsfHandlers::houses);
        ROUTES.put("api/esf/detail", EsfHandlers::detail);
        ROUTES.put("api/esf/nearby_houses", EsfHandlers::nearbyHouses);
        ROUTES.put("api/esf/nearby_parks", EsfHandlers::nearbyParks);
        ROUTES.put("api/esf/park/detail", EsfHandlers::parkDetail);
        ROUTES.put("api/esf/price_history", EsfHandlers::priceHistory);
        ROUTES.put("api/esf/concern", EsfHandlers::concern);
        ROUTES.put("api/esf/concern/toggle", EsfHandlers::toggleConcern);
        ROUTES.put("api/esf/realtor/id", EsfHandlers::realtorId);
        ROUTES.put("api/esf/realtor/phone", EsfHandlers::realtorPhone);
        MeHandlers.addRoutes(ROUTES);
        LivePubHandlers.addRoutes(ROUTES);
        WalletHandlers.addRoutes(ROUTES);
        CrossHandlers.addRoutes(ROUTES);
        ROUTES.put("api/plus/dict", PlusHandlers::dict);
        ROUTES.put("api/plus/captcha", PlusHandlers::captcha);
        ROUTES.put("api/plus/sms_code", PlusHandlers::smsCode);
        ROUTES.put("api/plus/sms_check", PlusHandlers::smsCheck);
        ROUTES.put("api/plus/commit", PlusHandlers::commit);
        ROUTES.put("api/plus/communities", PlusHandlers::communities);
        ROUTES.put("api/search/suggest", SearchHandlers::suggest);
        ROUTES.put("api/search/hot_words", SearchHandlers::hotWords);
        ROUTES.put("api/search/recommend_lives", SearchHandlers::recommendLives);
        ROUTES.put("api/search/keyword", SearchHandlers::keyword);
        ROUTES.put("api/map/districts", MapHandlers::districts);
        ROUTES.put("api/map/buildings", MapHandlers::buildingsFound);
        ROUTES.put("api/map/conditions", MapHandlers::conditions);
    }

    /** A server error the app's callbacks get as code and msg. */
    public static class ApiError extends Exception {
        final int code;
        /** What the error answer carries as data, if anything. */
        final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** An answer that is not the JSON envelope: a page or an image, as it is. */
    public static class Page {
        final String contentType;
        final byte[] body;

        public Page(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: its parameters (query and form), its cookies and the store. */
    public static class Call {
        public final String method;
        public final Map<String, String> params;
        public final Map<String, String> cookies;
        public final Store store;
        /** Cookies the answer sets (Set-Cookie, path /), name to value. */
        public final Map<String, String> setCookies = new HashMap<>();
        /** How many rows the last paged query matched in all (a feed's totalCount). */
        int total;

        Call(String method, Map<String, String> params, Map<String, String> cookies, Store store) {
            this.method = method;
            this.params = params;
            this.cookies = cookies;
            this.store = store;
        }

        /** A parameter that must be there, else code 400. */
        public String require(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "missing parameter " + name);
            }
            return value;
        }
    }

    private final HttpServer server;
    private final HttpServer secure;
    private final Store store;

    private StandInServer(HttpServer server, HttpServer secure, Store store) {
        this.server = server;
        this.secure = secure;
        this.store = store;
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("focus.stub.data", DEFAULT_DATA)));
    }

    /**
     * Serves on port (HTTP) and on the next port (HTTPS; a free one when port is 0): the app opens the
     * web pages whose addresses the API server sends scheme-relative (//host/path) as https:.
     */
    public static StandInServer start(int port, File data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? 0 : port + 1), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(TLS));
        StandInServer stand = new StandInServer(http, https, new Store(data, "http://127.0.0.1:" + http.getAddress().getPort(),
                "https://127.0.0.1:" + https.getAddress().getPort()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", stand::serve);
            server.createContext("/images/", exchange -> ImageHandlers.serve(exchange, stand.store));
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        return stand;
    }

    /** The HTTPS listener's TLS: a key and certificate for 127.0.0.1 that the JDK's keytool makes, trusted by the same context. */
    static final SSLContext TLS = tls();

    private static SSLContext tls() {
        char[] password = "standin".toCharArray();
        try {
            File file = File.createTempFile("standin", ".p12");
            file.delete();
            try {
                Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                        "-keyalg", "EC", "-alias", "standin", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "3650",
                        "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(password)).redirectErrorStream(true).start();
                keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
                keytool.waitFor();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new java.io.FileInputStream(file)) {
                    keys.load(in, password);
                }
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(keys, password);
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagers.init(keys);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
                // sets up the JDK's TLS tables now: under Robolectric, its Conscrypt provider, put first later, fails them
                context.createSSLEngine();
                return context;
            } finally {
                file.delete();
            }
        } catch (IOException | InterruptedException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("no TLS key for the stand-in", e);
        }
    }

    private static StandInServer forTests;

    /**
     * The server the tests share, started once on a free port; the app's hosts (the system properties
     * focus.api.host and focus.web.host that net.ApiConfig reads) are pointed at it, and its https
     * connections trust the stand-in's certificate, as a device that has it installed.
     */
    public static synchronized StandInServer forTests() throws IOException {
        if (forTests == null) {
            forTests = start(0);
            System.setProperty("focus.api.host", forTests.getBaseUrl());
            System.setProperty("focus.web.host", forTests.getBaseUrl());
            HttpsURLConnection.setDefaultSSLSocketFactory(TLS.getSocketFactory());
        }
        return forTests;
    }

    public String getBaseUrl() {
        return store.base;
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String html = HomeHandlers.page(store, exchange.getRequestURI().getPath());
        if (html != null) {
            reply(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        ObjectNode answer = Store.MAPPER.createObjectNode();
        try {
            Handler handler = ROUTES.get(exchange.getRequestURI().getPath().replaceFirst("^/+", ""));
            if (handler == null) {
                throw new ApiError(404, "no such path " + exchange.getRequestURI().getPath());
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery(), "&");
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                params.putAll(multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length())));
            } else {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8), "&"));
            }
            Map<String, String> cookies = new HashMap<>();
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
                cookies.putAll(parse(header, ";"));
            }
            Call call = new Call(exchange.getRequestMethod(), params, cookies, store);
            Object data = handler.handle(call);
            call.setCookies.forEach((name, value) -> exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/"));
            if (data instanceof Page) {
                exchange.getResponseHeaders().set("Content-Type", ((Page) data).contentType);
                exchange.sendResponseHeaders(200, ((Page) data).body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(((Page) data).body);
                }
                return;
            }
            answer.put("code", 200).put("msg", "success").set("data", Store.MAPPER.valueToTree(data));
        } catch (ApiError e) {
            answer.put("code", e.code).put("msg", e.getMessage());
            if (e.data != null) {
                answer.set("data", Store.MAPPER.valueToTree(e.data));
            }
        } catch (RuntimeException e) {
            answer.put("code", 500).put("msg", String.valueOf(e));
        }
        reply(exchange, "application/json; charset=utf-8", Store.MAPPER.writeValueAsBytes(answer));
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String text, String separator) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq).trim(), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1).trim(), "UTF-8"));
            }
        }
        return values;
    }

    /** A multipart form's text fields; of a file, its name (field.filename) and its size in bytes (field.size). */
    private static Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> values = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find()) {
                continue;
            }
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
            // A file's bytes are not kept: only its name and size reach the handler. The body is
            // decoded as ISO-8859-1, which maps each byte to one char, so content.length() is the
            // byte count. The two chars cut from the end are the CRLF before the next boundary.
            if (file.find()) {
                values.put(name.group(1) + ".filename", file.group(1));
                values.put(name.group(1) + ".size", String.valueOf(content.length()));
            } else {
                values.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer stand = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("stand-in API server at " + stand.getBaseUrl() + " and " + stand.store.web);
    }
}
