// Stand-in for the app's HTTP server: the in-memory data store behind the endpoints.
package com.dalvebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's data: named collections of JSON rows plus stored files.
 * <p>
 * Seed: the class path resource {@code /server-seed.json} (stubs/resources). Every top-level
 * key whose value is an array becomes a collection of that name ("users", "enterprises",
 * "app_versions", ...); other keys (comments) are ignored. A helper adding a collection only adds
 * a key there. Rows keep the field names of the app's beans, so replies can copy them.
 * <p>
 * Collections: users (one row per account, fields as UserModelBean.DataDTO plus mi_Salt/mi_userpass
 * = hex SHA-256 of salt + password, see {@link #passwordHash}), enterprises (id, code = the
 * enterprise code users type, name, affiliates [{c_id, c_name}]), app_versions (type 0 android,
 * androidCode, minCode).
 * <p>
 * Files: relative paths such as "UploadFiles/FaceImage/42380.png" map to bytes served by GET/HEAD;
 * a PUT to the server stores one. Seed users' photo/write_photo paths without a file get a drawn
 * placeholder picture.
 * <p>
 * Locking: all methods synchronize on the store, and the server runs each request while holding
 * that lock, so a handler may read and change the returned rows (they are the live objects)
 * without more locking. Code outside a request (tests) should wrap multi-step work in
 * {@code synchronized (store) { ... }}.
 */
public final class Store {

    /** A stored file: its bytes and content type. */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    /** The areas' own seed files, /seed/<area>.json, loaded after /server-seed.json when present. */
    static final String[] AREA_SEEDS = {"accounts", "home", "face", "training", "personnel", "inspection", "hidden", "records", "offline"};

    /** Loads /server-seed.json and the areas' seed files from the class path, and the privacy page (/yinsi.html). */
    public static Store seeded() {
        Store store = fromJson(resource("/server-seed.json"));
        for (String area : AREA_SEEDS) {
            if (Store.class.getResource("/seed/" + area + ".json") != null) {
                store.add(JsonParser.parseString(resource("/seed/" + area + ".json")).getAsJsonObject());
            }
        }
        store.drawMissingUserPictures();
        store.putFile("yinsi.html", "text/html; charset=utf-8", resource("/yinsi.html").getBytes(StandardCharsets.UTF_8));
        return store;
    }

    private static String resource(String name) {
        InputStream in = Store.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path");
        }
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /** Builds a store from a seed document (same shape as server-seed.json). */
    public static Store fromJson(String json) {
        Store store = new Store();
        store.add(JsonParser.parseString(json).getAsJsonObject());
        store.drawMissingUserPictures();
        store.putFile("yinsi.html", "text/html; charset=utf-8", resource("/yinsi.html").getBytes(StandardCharsets.UTF_8));
        return store;
    }

    /** Appends every top-level array of a seed document to the collection of that name. */
    private void add(JsonObject root) {
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = list(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    /** The live rows of a collection; an unknown name gives a new empty collection. */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> rows = collections.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            collections.put(name, rows);
        }
        return rows;
    }

    /** Rows whose field, read as text, equals value. */
    public synchronized List<JsonObject> findAll(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list(name)) {
            if (str(row, field).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized List<JsonObject> findAll(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list(name)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field, read as text, equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        List<JsonObject> rows = findAll(name, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized JsonObject find(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = findAll(name, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One more than the largest numeric idField in the collection (1 when empty). */
    public synchronized long nextId(String name, String idField) {
        long max = 0;
        for (JsonObject row : list(name)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, idField)));
            } catch (NumberFormatException ignored) {
                // a non-numeric id does not take part in numbering
            }
        }
        return max + 1;
    }

    /** Adds row; when it has no idField, a new numeric id is set first. Returns row. */
    public synchronized JsonObject insert(String name, String idField, JsonObject row) {
        if (idField != null && !row.has(idField)) {
            row.addProperty(idField, nextId(name, idField));
        }
        list(name).add(row);
        return row;
    }

    /** Removes the rows that pass test; returns how many went. */
    public synchronized int remove(String name, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonObject> it = list(name).iterator(); it.hasNext(); ) {
            if (test.test(it.next())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public synchronized void putFile(String path, String contentType, byte[] data) {
        files.put(normalize(path), new StoredFile(contentType, data));
    }

    /** The file stored under path (leading "/" ignored), or null. */
    public synchronized StoredFile file(String path) {
        return files.get(normalize(path));
    }

    /** The whole store as a seed-shaped JSON document (files left out). */
    public synchronized String toJson() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : collections.entrySet()) {
            root.add(e.getKey(), copies(e.getValue()));
        }
        return root.toString();
    }

    /** Copies of the rows as a JSON array, for a reply or a document (the rows stay the store's own). */
    public static JsonArray copies(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    /** The field as text: "" when absent or null, the JSON text for objects and arrays. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a number: 0 when absent, null or not numeric. */
    public static long num(JsonObject row, String field) {
        try {
            return Long.parseLong(str(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Hex SHA-256 of salt + password, the form users.mi_userpass keeps. */
    public static String passwordHash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String normalize(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private void drawMissingUserPictures() {
        for (JsonObject user : list("users")) {
            String photo = str(user, "photo");
            if (!photo.isEmpty() && !photo.startsWith("http") && file(photo) == null) {
                putFile(photo, "image/png", Pictures.face(num(user, "mi_id")));
            }
            String sign = str(user, "write_photo");
            if (!sign.isEmpty() && !sign.startsWith("http") && file(sign) == null) {
                putFile(sign, "image/png", Pictures.signature(num(user, "mi_id")));
            }
        }
    }
}
