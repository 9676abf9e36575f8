/*
 * Part of the stand-in for the company's server: the in-memory data shared by all parts, and the
 * seed data read from seed.json.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public final JsonObject seed;
    /** token → account id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** mobile → the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** file name → bytes of an uploaded file. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    Store(String seedPath) {
        try {
            seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + seedPath, e);
        }
    }

    /** The rows of a table by id, in insertion order. */
    public Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Gives the row the table's next id (as a String) and adds it. */
    public Map<String, Object> insert(String name, Map<String, Object> row) {
        String id = String.valueOf(lastIds.merge(name, 1, Integer::sum));
        row.put("id", id);
        table(name).put(id, row);
        return row;
    }

    /** The row of the table with this id if it belongs to the requesting user's organisation, else fails with msg. */
    public Map<String, Object> own(String name, String id, ReplacementServer.Req r, String msg) {
        Map<String, Object> row = table(name).get(id);
        if (row == null || !r.user.get("orgId").equals(row.get("orgId"))) throw new ReplacementServer.Fail(msg);
        return row;
    }

    /** The rows whose field equals value. */
    public List<Map<String, Object>> find(String name, String field, String value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(name).values()) if (value.equals(row.get(field))) found.add(row);
        return found;
    }

    /** The first row whose field equals value, or null. */
    public Map<String, Object> first(String name, String field, String value) {
        List<Map<String, Object>> found = find(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }
}
