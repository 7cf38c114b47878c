package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer.ApiError;
import com.sohu.focus.live.stub.StandInServer.Call;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the image host: /images/[shWxHsh|shWwpsh]path answers a generated PNG of that size
 * (16x16 without a size), grey with a tint taken from the path, so each picture differs; an image
 * uploaded to the store's files (an avatar) is served as it was uploaded.
 */
public class ImageHandlers {

    private static final Pattern SIZE = Pattern.compile("^sh(\\d+)(?:x(\\d+)|wp)sh");

    static void serve(HttpExchange exchange, Store store) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/images/", "");
        ObjectNode uploaded = store.find("files", "path", "images/" + path);
        if (uploaded != null) {
            send(exchange, "image/jpeg", uploaded.path("bytes").binaryValue());
            return;
        }
        int width = 16, height = 16;
        Matcher size = SIZE.matcher(path);
        if (size.find()) {
            width = Math.min(Integer.parseInt(size.group(1)), 2000);
            height = size.group(2) != null ? Math.min(Integer.parseInt(size.group(2)), 2000) : width * 3 / 4;
        }
        BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        int tint = path.hashCode() & 0x3f;
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(160 + tint, 160, 220 - tint));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    /** api/image/upload (POST, logged in): image (Base64); kept in the store's files, served under /images/, data.url its address. */
    static Object upload(Call call) throws ApiError {
        Handlers.loggedInUser(call);
        byte[] image = Base64.getDecoder().decode(call.require("image"));
        synchronized (call.store) {
            String path = "images/upload/" + (call.store.table("files").size() + 1) + ".jpg";
            call.store.table("files").addObject().put("path", path).put("size", image.length).put("bytes", image);
            return Store.MAPPER.createObjectNode().put("url", MeHandlers.webHost(call) + path);
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] image) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image);
        }
    }
}
