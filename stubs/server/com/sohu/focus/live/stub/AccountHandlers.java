package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;
import com.sohu.focus.live.stub.StandInServer.Handler;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the API server's accounts: SMS codes (kept in the table smsCodes, where a test
 * reads them), logins by code, password and WeChat (a session row in sessions, its passport values
 * set as the cookies ppinf and pprdig), binding a mobile, retrieving a password, refreshing the
 * cookies, the IM identity and the push registration.
 */
class AccountHandlers {

    static final int CODE_SENT_RECENTLY = 56;
    static final int WRONG_CODE = 100101;
    static final int WRONG_PASSWORD = 100102;
    static final int WRONG_SIGN = 100103;
    static final int BAD_TOKEN = 100104;
    static final int MOBILE_TAKEN = 100114;
    static final int WRONG_CAPTCHA = 100105;
    static final long RESEND_MILLIS = 60_000;
    static final String SIGN_KEY = "focus_live_sign";
    static final String IM_APP_ID = "1400018644";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void addRoutes(Map<String, Handler> routes) {
        routes.put("api/user/cacodes", AccountHandlers::caCodes);
        routes.put("api/user/captcha/send", AccountHandlers::sendCode);
        routes.put("api/user/login/mobile", AccountHandlers::loginWithMobile);
        routes.put("api/user/login/password", AccountHandlers::loginWithPassword);
        routes.put("api/user/login/wechat", AccountHandlers::loginWithWeChat);
        routes.put("api/user/bind/mobile", AccountHandlers::bindMobile);
        routes.put("api/user/password/check", AccountHandlers::checkForPassword);
        routes.put("api/user/password/reset", AccountHandlers::resetPassword);
        routes.put("api/user/cookie/refresh", AccountHandlers::refreshCookies);
        routes.put("api/im/login", AccountHandlers::imLogin);
        routes.put("api/push/register", AccountHandlers::registerPush);
        routes.put("captcha.html", AccountHandlers::captchaPage);
        routes.put("api/captcha/ticket", AccountHandlers::captchaTicket);
        routes.put("api/user/imgcode", AccountHandlers::imageCode);
        routes.put("api/user/verifycode", AccountHandlers::sendVerifyCode);
        routes.put("api/user/cancel/check", AccountHandlers::checkCancel);
        routes.put("api/user/cancel", AccountHandlers::cancelAccount);
        routes.put("api/live/precreate", AccountHandlers::precreate);
        routes.put("api/user/protocol/confirm", AccountHandlers::confirmProtocol);
        routes.put("api/city/contact", AccountHandlers::cityContact);
        routes.put("api/user/exist", AccountHandlers::userExists);
        routes.put("api/user/imgcode/sms", AccountHandlers::imageCodeSms);
        routes.put("api/user/register", AccountHandlers::register);
        routes.put("api/user/service/hotline", AccountHandlers::serviceHotline);
        routes.put("api/user/service/account", AccountHandlers::serviceAccount);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** api/user/cacodes: the default calling code and the common ones. */
    static Object caCodes(Call call) {
        ObjectNode data = Store.MAPPER.createObjectNode();
        synchronized (call.store) {
            for (JsonNode code : call.store.table("cacodes")) {
                if (code.path("isDefault").asBoolean()) {
                    data.set("defaultCACode", code);
                } else {
                    data.withArray("topCACodes").add(code);
                }
            }
        }
        return data;
    }

    /**
     * api/user/captcha/send?mobile&type&ticket&randstr&cacode: an SMS code for the number once the
     * captcha's ticket and randstr check (each good once; else code 100105).
     */
    static Object sendCode(Call call) throws ApiError {
        String mobile = call.require("mobile");
        synchronized (call.store) {
            ObjectNode ticket = call.store.find("captchaTickets", "ticket", call.require("ticket"));
            if (ticket == null || !ticket.path("randstr").asText().equals(call.require("randstr"))) {
                throw new ApiError(WRONG_CAPTCHA, "captcha not passed");
            }
            call.store.table("captchaTickets").remove(indexOf(call.store, "captchaTickets", ticket));
            return textCode(call, mobile);
        }
    }

    /** A new 6-digit SMS code for the number, unless one went out less than a minute ago (code 56). */
    static Object textCode(Call call, String mobile) throws ApiError {
        synchronized (call.store) {
            ObjectNode sent = call.store.find("smsCodes", "mobile", mobile);
            long now = System.currentTimeMillis();
            if (sent != null && now - sent.path("sentAt").asLong() < RESEND_MILLIS) {
                throw new ApiError(CODE_SENT_RECENTLY, "code already sent");
            }
            if (sent == null) {
                sent = call.store.table("smsCodes").addObject().put("mobile", mobile);
            }
            sent.put("code", String.format("%06d", RANDOM.nextInt(1_000_000))).put("sentAt", now);
        }
        return null;
    }

    /** The SMS code sent to the number is used up if it matches, else code 100101. */
    static void checkCode(Call call, String mobile) throws ApiError {
        String code = call.require("captcha");
        synchronized (call.store) {
            ObjectNode sent = call.store.find("smsCodes", "mobile", mobile);
            if (sent == null || !code.equals(sent.path("code").asText())) {
                throw new ApiError(WRONG_CODE, "wrong code");
            }
            call.store.table("smsCodes").remove(indexOf(call.store, "smsCodes", sent));
        }
    }

    private static int indexOf(Store store, String table, JsonNode row) {
        int i = 0;
        for (JsonNode each : store.table(table)) {
            if (each == row) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** A new session for the user; setCookies puts its passport values in cookies. */
    static ObjectNode newSession(Call call, ObjectNode user, boolean setCookies) {
        ObjectNode session = call.store.table("sessions").addObject()
                .put("ppinf", UUID.randomUUID().toString()).put("pprdig", UUID.randomUUID().toString())
                .put("userId", user.path("id").asText());
        if (setCookies) {
            call.setCookies.put("ppinf", session.path("ppinf").asText());
            call.setCookies.put("pprdig", session.path("pprdig").asText());
        }
        return Store.MAPPER.createObjectNode().put("ppinf", session.path("ppinf").asText())
                .put("pprdig", session.path("pprdig").asText()).put("uid", user.path("id").asText());
    }

    static ObjectNode newUser(Call call) {
        String id = String.valueOf(10000 + call.store.table("users").size());
        return call.store.table("users").addObject().put("id", id).put("userName", "user" + id).put("nickName", "user" + id)
                .set("accreditRoleTypeList", Store.MAPPER.createArrayNode());
    }

    /** api/user/login/mobile?mobile&captcha: logs in, registering a number the server does not know. */
    static Object loginWithMobile(Call call) throws ApiError {
        String mobile = call.require("mobile");
        checkCode(call, mobile);
        synchronized (call.store) {
            ObjectNode user = call.store.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(call).put("mobile", mobile);
            }
            return newSession(call, user, true);
        }
    }

    static String passwordMd5(JsonNode user) {
        return user.has("passwordMd5") ? user.path("passwordMd5").asText() : md5(user.path("password").asText());
    }

    /** api/user/login/password?account&password (MD5): the account is a mobile number or a user name. */
    static Object loginWithPassword(Call call) throws ApiError {
        String account = call.require("account");
        String password = call.require("password");
        synchronized (call.store) {
            ObjectNode user = call.store.find("users", "mobile", account);
            if (user == null) {
                user = call.store.find("users", "userName", account);
            }
            if (user == null || user.path("cancelled").asBoolean() || !passwordMd5(user).equals(password)) {
                throw new ApiError(WRONG_PASSWORD, "wrong account or password");
            }
            return newSession(call, user, true);
        }
    }

    /**
     * api/user/login/wechat?openId&accessToken&appId&source&sign: the WeChat user's account (created
     * on the first login), its passport values in the answer with its mobile, if bound.
     */
    static Object loginWithWeChat(Call call) throws ApiError {
        String openId = call.require("openId");
        String signed = "accessToken=" + call.require("accessToken") + "source=" + call.require("source")
                + "appId=" + call.require("appId") + "openId=" + openId;
        if (!md5(signed + SIGN_KEY).equals(call.params.get("sign"))) {
            throw new ApiError(WRONG_SIGN, "bad sign");
        }
        synchronized (call.store) {
            ObjectNode user = call.store.find("users", "wechatOpenId", openId);
            if (user == null) {
                user = newUser(call).put("wechatOpenId", openId);
            }
            return newSession(call, user, false).put("passport", user.path("userName").asText())
                    .put("mobile", user.path("mobile").asText(""));
        }
    }

    /** The user whose passport values the parameters ppinf and pprdig give, else code 401. */
    static ObjectNode userOfParams(Call call) throws ApiError {
        ObjectNode session = call.store.find("sessions", "ppinf", call.params.get("ppinf"));
        if (session == null || !session.path("pprdig").asText().equals(call.params.get("pprdig"))) {
            throw new ApiError(Handlers.NOT_LOGGED_IN, "not logged in");
        }
        return call.store.find("users", "id", session.path("userId").asText());
    }

    /** api/user/bind/mobile?mobile&captcha&ppinf&pprdig: code 100114 if another account has the number. */
    static Object bindMobile(Call call) throws ApiError {
        String mobile = call.require("mobile");
        synchronized (call.store) {
            ObjectNode user = userOfParams(call);
            ObjectNode holder = call.store.find("users", "mobile", mobile);
            if (holder != null && holder != user) {
                throw new ApiError(MOBILE_TAKEN, "mobile bound to another account");
            }
            checkCode(call, mobile);
            user.put("mobile", mobile);
        }
        return null;
    }

    /** api/user/password/check?mobile&captcha: a token for resetting the password of the number's account. */
    static Object checkForPassword(Call call) throws ApiError {
        String mobile = call.require("mobile");
        synchronized (call.store) {
            ObjectNode user = call.store.find("users", "mobile", mobile);
            if (user == null) {
                throw new ApiError(Handlers.NOT_FOUND, "no account with this mobile");
            }
            checkCode(call, mobile);
            String token = UUID.randomUUID().toString();
            call.store.table("passwordTokens").addObject().put("token", token).put("userId", user.path("id").asText());
            return Store.MAPPER.createObjectNode().put("token", token);
        }
    }

    /** api/user/password/reset?token&password (MD5): sets the password, using up the token. */
    static Object resetPassword(Call call) throws ApiError {
        String token = call.require("token");
        String password = call.require("password");
        synchronized (call.store) {
            ObjectNode row = call.store.find("passwordTokens", "token", token);
            if (row == null) {
                throw new ApiError(BAD_TOKEN, "token expired");
            }
            call.store.table("passwordTokens").remove(indexOf(call.store, "passwordTokens", row));
            call.store.find("users", "id", row.path("userId").asText()).put("passwordMd5", password);
        }
        return null;
    }

    /**
     * api/user/cookie/refresh: a new session for the logged-in user; the old one stays good (the
     * app's other requests at start still carry its cookies).
     */
    static Object refreshCookies(Call call) throws ApiError {
        synchronized (call.store) {
            ObjectNode user = Handlers.loggedInUser(call);
            ObjectNode fresh = newSession(call, user, false);
            fresh.remove("uid");
            return fresh;
        }
    }

    /** api/im/login: the IM identity (the user id, or a new guest's) with a user sig for it. */
    static Object imLogin(Call call) {
        String identifier;
        boolean guest;
        try {
            identifier = Handlers.loggedInUser(call).path("id").asText();
            guest = false;
        } catch (ApiError e) {
            identifier = "guest_" + UUID.randomUUID().toString().substring(0, 8);
            guest = true;
        }
        return Store.MAPPER.createObjectNode().put("accountType", "8727").put("identifier", identifier)
                .put("userSig", md5(identifier + SIGN_KEY)).put("sdkAppId", IM_APP_ID).put("isGuest", guest);
    }

    /** api/push/register?registrationId: the device's pushes go to the logged-in user, or to no user. */
    static Object registerPush(Call call) throws ApiError {
        String id = call.require("registrationId");
        String userId;
        try {
            userId = Handlers.loggedInUser(call).path("id").asText();
        } catch (ApiError e) {
            userId = "";
        }
        synchronized (call.store) {
            ObjectNode device = call.store.find("pushDevices", "registrationId", id);
            if (device == null) {
                device = call.store.table("pushDevices").addObject().put("registrationId", id);
            }
            device.put("userId", userId);
        }
        return null;
    }

    /**
     * captcha.html: the captcha the login dialog shows in a WebView; passing it (a tap) fetches a
     * ticket and randstr and hands them to the dialog's jsBridge.
     */
    static Object captchaPage(Call call) {
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                + "<body style=\"margin:0;text-align:center;font-family:sans-serif\">"
                + "<p>Tap to prove you are not a robot</p><button id=\"pass\" style=\"font-size:20px\">&#10003;</button> "
                + "<button id=\"close\">&#10005;</button><script>"
                + "jsBridge.onReady(JSON.stringify({sdkView: {width: 260, height: 160}}));"
                + "document.getElementById('close').onclick = function () { jsBridge.close(); };"
                + "document.getElementById('pass').onclick = function () {"
                + " var x = new XMLHttpRequest(); x.open('GET', 'api/captcha/ticket');"
                + " x.onload = function () { var d = JSON.parse(x.responseText).data;"
                + " jsBridge.getData(JSON.stringify({ret: 0, ticket: d.ticket, randstr: d.randstr})); };"
                + " x.send(); };</script></body></html>";
        return new StandInServer.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** api/captcha/ticket: a passed captcha's ticket and randstr, good for one SMS code. */
    static Object captchaTicket(Call call) {
        ObjectNode ticket = Store.MAPPER.createObjectNode().put("ticket", UUID.randomUUID().toString())
                .put("randstr", Integer.toHexString(RANDOM.nextInt()));
        synchronized (call.store) {
            call.store.table("captchaTickets").add(ticket.deepCopy());
        }
        return ticket;
    }

    /** api/user/imgcode?imgKey: a PNG of a new 4-digit code kept under the key (table imgCodes). */
    static Object imageCode(Call call) throws ApiError {
        String key = call.require("imgKey");
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        synchronized (call.store) {
            ObjectNode row = call.store.find("imgCodes", "imgKey", key);
            (row != null ? row : call.store.table("imgCodes").addObject().put("imgKey", key)).put("code", code);
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 20));
        g.drawString(code, 14, 22);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new StandInServer.Page("image/png", png.toByteArray());
    }

    /**
     * api/user/verifycode?mobile&type[&imgKey&imgCode]: an SMS code for the logged-in user; type 2
     * (cancelling the account) needs the image code and the account's own number.
     */
    static Object sendVerifyCode(Call call) throws ApiError {
        String mobile = call.require("mobile");
        synchronized (call.store) {
            ObjectNode user = Handlers.loggedInUser(call);
            if ("2".equals(call.params.get("type"))) {
                ObjectNode img = call.store.find("imgCodes", "imgKey", call.require("imgKey"));
                if (img == null || !img.path("code").asText().equals(call.require("imgCode"))) {
                    throw new ApiError(WRONG_CAPTCHA, "wrong image code");
                }
                call.store.table("imgCodes").remove(indexOf(call.store, "imgCodes", img));
                if (!mobile.equals(user.path("mobile").asText())) {
                    throw new ApiError(WRONG_CODE, "not the account's mobile");
                }
            }
            return textCode(call, mobile);
        }
    }

    /**
     * api/user/cancel/check: 0 if the logged-in account may be cancelled, else why not: -1 no
     * mobile bound, -2 a sales permission (realtor roles), -3 a live room running.
     */
    static Object checkCancel(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        if (user.path("mobile").asText().isEmpty()) {
            return -1;
        }
        for (JsonNode role : user.path("accreditRoleTypeList")) {
            if (role.asText().matches("10000|20000|30000")) {
                return -2;
            }
        }
        return user.path("currentLiveroom").isObject() ? -3 : 0;
    }

    /**
     * api/user/cancel?mobile&captcha: cancels the logged-in account (its number freed, its
     * sessions ended) once the SMS code to its number checks.
     */
    static Object cancelAccount(Call call) throws ApiError {
        String mobile = call.require("mobile");
        synchronized (call.store) {
            ObjectNode user = Handlers.loggedInUser(call);
            if (!mobile.equals(user.path("mobile").asText()) || (Integer) checkCancel(call) != 0) {
                throw new ApiError(WRONG_CODE, "account cannot be cancelled");
            }
            checkCode(call, mobile);
            user.put("cancelled", true).put("cancelledMobile", mobile).remove("mobile");
            for (java.util.Iterator<JsonNode> it = call.store.table("sessions").elements(); it.hasNext(); ) {
                if (it.next().path("userId").asText().equals(user.path("id").asText())) {
                    it.remove();
                }
            }
        }
        return null;
    }

    /**
     * api/live/precreate: whether the logged-in user may start a live room ({"liveroom": the room
     * still running, or null}); an account in a
     * stopping state answers its code (gateCode, gateMsg: 100106 not certified, 100107 being
     * reviewed, 100110 certification refused, 100111 frozen, 100113 protocol not accepted).
     */
    static Object precreate(Call call) throws ApiError {
        ObjectNode user = Handlers.loggedInUser(call);
        if (user.has("gateCode")) {
            throw new ApiError(user.path("gateCode").asInt(), user.path("gateMsg").asText());
        }
        for (JsonNode room : call.store.select("liverooms", "hostId", user.path("id").asText())) {
            if (room.path("status").asInt() == LiveHandlers.LIVING) {
                call.params.put("id", room.path("id").asText());
                return LiveHandlers.roomDetail(call);
            }
        }
        return Store.MAPPER.createObjectNode().putNull("liveroom");
    }

    /** api/user/protocol/confirm: the logged-in user accepted the live protocol (gate 100113 lifted). */
    static Object confirmProtocol(Call call) throws ApiError {
        synchronized (call.store) {
            ObjectNode user = Handlers.loggedInUser(call);
            if (user.path("gateCode").asInt() == 100113) {
                user.remove("gateCode");
                user.remove("gateMsg");
            }
        }
        return null;
    }

    /** api/city/contact?cityId: the site's contact for the city (a frozen account writes to it), or none. */
    static Object cityContact(Call call) throws ApiError {
        return call.store.find("cityContacts", "cityId", call.require("cityId"));
    }

    /** api/user/exist?account: whether a live account has the mobile number or user name. */
    static Object userExists(Call call) throws ApiError {
        String account = call.require("account");
        synchronized (call.store) {
            ObjectNode user = call.store.find("users", "mobile", account);
            if (user == null) {
                user = call.store.find("users", "userName", account);
            }
            return user != null && !user.path("cancelled").asBoolean();
        }
    }

    /**
     * api/user/imgcode/sms?imgKey&imgCode&mobile&scene&type: a code for the number (by SMS or voice, one
     * store) once the image code drawn under imgKey is typed right (each good once; else 100105);
     * registering (scene 1) needs a number no account has (else 100114), retrieving a password (scene 4)
     * one an account has (else 404).
     */
    static Object imageCodeSms(Call call) throws ApiError {
        String mobile = call.require("mobile");
        synchronized (call.store) {
            ObjectNode img = call.store.find("imgCodes", "imgKey", call.require("imgKey"));
            if (img == null || !img.path("code").asText().equals(call.require("imgCode"))) {
                throw new ApiError(WRONG_CAPTCHA, "wrong image code");
            }
            call.store.table("imgCodes").remove(indexOf(call.store, "imgCodes", img));
            ObjectNode holder = call.store.find("users", "mobile", mobile);
            String scene = call.params.get("scene");
            if ("1".equals(scene) && holder != null) {
                throw new ApiError(MOBILE_TAKEN, "mobile already registered");
            }
            if ("4".equals(scene) && holder == null) {
                throw new ApiError(Handlers.NOT_FOUND, "no account with this mobile");
            }
            return textCode(call, mobile);
        }
    }

    /** api/user/register?mobile&captcha&password (MD5): a new account for the number, logged in. */
    static Object register(Call call) throws ApiError {
        String mobile = call.require("mobile");
        String password = call.require("password");
        synchronized (call.store) {
            if (call.store.find("users", "mobile", mobile) != null) {
                throw new ApiError(MOBILE_TAKEN, "mobile already registered");
            }
            checkCode(call, mobile);
            return newSession(call, newUser(call).put("mobile", mobile).put("passwordMd5", password), true);
        }
    }

    /** api/user/service/hotline: the customer service number. */
    static Object serviceHotline(Call call) {
        synchronized (call.store) {
            return call.store.table("serviceHotline").get(0);
        }
    }

    /** api/user/service/account: the customer-service account users chat with about a building without brokers. */
    static Object serviceAccount(Call call) {
        synchronized (call.store) {
            return call.store.table("serviceAccount").get(0);
        }
    }
}
