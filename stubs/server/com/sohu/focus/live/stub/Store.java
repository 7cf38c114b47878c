package com.sohu.focus.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the API server's database: the tables (cities, users, sessions, buildings, …) as
 * JSON arrays, seeded from the JSON files of stubs/server/data/ (each area's rows in a file of its own; tables of the
 * same name are joined) and changed in memory by the handlers.
 */
public class Store {

    static final ObjectMapper MAPPER = new ObjectMapper();

    /** The address the server listens on; the seed's http://127.0.0.1:8360 stands for it. */
    public final String base;

    /** The address of the server's HTTPS listener, which serves the same paths. */
    public final String web;

    private final ObjectNode tables;

    Store(File seed, String base, String web) throws IOException {
        this.base = base;
        this.web = web;
        tables = MAPPER.createObjectNode();
        File[] files = seed.isDirectory() ? seed.listFiles((dir, name) -> name.endsWith(".json")) : new File[]{seed};
        java.util.Arrays.sort(files);
        for (File file : files) {
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            MAPPER.readTree(text.replace("http://127.0.0.1:" + StandInServer.DEFAULT_PORT, base)).fields().forEachRemaining(e -> table(e.getKey()).addAll((ArrayNode) e.getValue()));
        }
    }

    /** An address of this server as the API server sends its web pages' (the app prefixes https:): //host:port/path of the HTTPS listener. */
    String schemeRelative(String url) {
        return url.replace(base, web).replaceFirst("^https:", "");
    }

    /** The rows of a table (empty if the table is absent); callers synchronize on the store to change them. */
    public synchronized ArrayNode table(String name) {
        JsonNode table = tables.get(name);
        return table instanceof ArrayNode ? (ArrayNode) table : tables.putArray(name);
    }

    /** The first row of a table whose field has the given value, as text, or null. */
    public synchronized ObjectNode find(String table, String field, String value) {
        for (JsonNode row : table(table)) {
            if (value != null && value.equals(row.path(field).asText(null))) {
                return (ObjectNode) row;
            }
        }
        return null;
    }

    /** The rows of a table whose field has the given value, as text. */
    public synchronized List<ObjectNode> select(String table, String field, String value) {
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : table(table)) {
            if (value != null && value.equals(row.path(field).asText(null))) {
                rows.add((ObjectNode) row);
            }
        }
        return rows;
    }
}
