package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stands in for the housing-demand campaign (api/plus/): the form's choices, the image captcha of a
 * token, the SMS code sent to a phone once the captcha is right, its check, and the demands kept in
 * the table plus_demands.
 */
class PlusHandlers {

    static final int BAD_REQUEST = 400;

    /** api/plus/dict?cityId=: {district: [{dist_id, name}], region: [{dist_id, reg_id, name}], price: [band, …]}. */
    static Object dict(Call call) throws ApiError {
        String cityId = call.require("cityId");
        ObjectNode data = Store.MAPPER.createObjectNode();
        ArrayNode districts = data.putArray("district");
        ArrayNode regions = data.putArray("region");
        for (ObjectNode district : call.store.select("districts", "cityId", cityId)) {
            districts.addObject().put("dist_id", district.path("distId").asInt()).put("name", district.path("name").asText());
            district.path("regions").forEach(region -> regions.addObject().put("dist_id", district.path("distId").asInt())
                    .put("reg_id", region.path("regId").asInt()).put("name", region.path("name").asText()));
        }
        ArrayNode prices = data.putArray("price");
        call.store.table("plus_prices").forEach(price -> prices.add(price.path("name").asText()));
        return data;
    }

    /** GET api/plus/captcha?token=: a new 4-digit code for the token, drawn as a PNG. */
    static Object captcha(Call call) throws ApiError {
        String token = call.require("token");
        String code = String.format("%04d", new Random().nextInt(10000));
        synchronized (call.store) {
            ObjectNode row = call.store.find("plus_captchas", "token", token);
            (row != null ? row : call.store.table("plus_captchas").addObject().put("token", token)).put("code", code);
        }
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.drawString(code, 20, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StandInServer.Page("image/png", png.toByteArray());
    }

    /** POST api/plus/sms_code phone, imageCode, token: sends a 6-digit code to phone (kept in plus_sms) when the captcha of token matches; each captcha serves once. */
    static Object smsCode(Call call) throws ApiError {
        String phone = phone(call);
        String imageCode = call.require("imageCode");
        synchronized (call.store) {
            ObjectNode captcha = call.store.find("plus_captchas", "token", call.require("token"));
            if (captcha == null || !imageCode.equals(captcha.path("code").asText())) {
                throw new ApiError(BAD_REQUEST, "图片验证码错误");
            }
            captcha.remove("code");
            ObjectNode sms = call.store.find("plus_sms", "phone", phone);
            (sms != null ? sms : call.store.table("plus_sms").addObject().put("phone", phone))
                    .put("code", String.format("%06d", new Random().nextInt(1000000))).put("verified", false);
        }
        return null;
    }

    /** POST api/plus/sms_check phone, code: marks the phone verified when the code is the one sent to it. */
    static Object smsCheck(Call call) throws ApiError {
        String phone = phone(call);
        ObjectNode sms = call.store.find("plus_sms", "phone", phone);
        if (sms == null || !call.require("code").equals(sms.path("code").asText())) {
            throw new ApiError(BAD_REQUEST, "短信验证码错误");
        }
        sms.put("verified", true);
        return null;
    }

    /**
     * POST api/plus/commit activityId, cityId, distId, placeId, phone, price, desc: keeps the demand
     * when its phone is the logged-in user's mobile or was verified by SMS.
     */
    static Object commit(Call call) throws ApiError {
        String phone = phone(call);
        call.require("activityId");
        call.require("distId");
        ObjectNode sms = call.store.find("plus_sms", "phone", phone);
        boolean own = phone.equals(Handlers.loggedInUser(call).path("mobile").asText());
        if (!own && (sms == null || !sms.path("verified").asBoolean())) {
            throw new ApiError(BAD_REQUEST, "请先验证手机号");
        }
        synchronized (call.store) {
            ObjectNode demand = call.store.table("plus_demands").addObject();
            call.params.forEach(demand::put);
            demand.put("userId", Handlers.loggedInUser(call).path("id").asText()).put("time", System.currentTimeMillis());
        }
        return null;
    }

    private static String phone(Call call) throws ApiError {
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        }
        return phone;
    }

    /** api/plus/communities?cityId=&keyword=: the city's communities named like the keyword, with their district and region. */
    static Object communities(Call call) throws ApiError {
        String keyword = call.require("keyword").trim();
        ArrayNode list = Store.MAPPER.createArrayNode();
        for (ObjectNode park : call.store.select("parks", "cityId", call.require("cityId"))) {
            if (park.path("groupName").asText().contains(keyword)) {
                list.addObject().put("group_id", park.path("groupId").asText()).put("group_name", park.path("groupName").asText())
                        .put("dist_id", park.path("distId").asText()).put("dist_name", park.path("districtName").asText())
                        .put("reg_id", park.path("regId").asText()).put("reg_name", park.path("regionName").asText());
            }
        }
        return list;
    }
}
