// Stand-in for the app's HTTP server: a small JDK HTTP server that answers the endpoints the app
// calls (network.Constant) from an in-memory store, doing the real work of each one.
package com.dalvebex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One context "/" that dispatches by path (the part after the host, e.g.
 * "User/User_Login.asmx/Login"; matched without regard to case) to the handlers the areas in
 * {@link #AREAS} register. Parameters from the query string, a form-urlencoded body and a JSON
 * object body are merged into {@link Request#params} (multipart bodies are not read). Replies
 * are JSON (UTF-8, HTTP 200) and always carry "code". Besides endpoints: GET/HEAD of a stored
 * file returns its bytes (HTTP 404 when a path with a file extension is not stored), and PUT
 * stores the body as a file under the path (object-storage style), replying
 * {"code":"200","url":"<base>path"}.
 */
public class StubServer {

    /** Every area of the server; a new area class is added here once. */
    static final Endpoints[] AREAS = {
            new AccountEndpoints(),
            new HomeEndpoints(),
            new FaceEndpoints(),
            new TrainingEndpoints(),
            new PersonnelEndpoints(),
            new InspectionEndpoints(),
            new HiddenDangerEndpoints(),
            new RecordsEndpoints(),
            new OfflineEndpoints(),
    };

    /** Handles one endpoint; the returned object is the reply and must contain "code". */
    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    /** One received request. */
    public static final class Request {
        public final String method;
        /** Path without the leading "/" and without the query, e.g. "News/News.asmx/CheckVersion". */
        public final String path;
        /** Query, form and top-level JSON fields (objects/arrays as their JSON text). */
        public final Map<String, String> params;
        /** The JSON body when the request sent one, else null. */
        public final JsonElement json;

        Request(String method, String path, Map<String, String> params, JsonElement json) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.json = json;
        }

        /** The parameter, or "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<Request> received = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    /** A server over the seed data (/server-seed.json). */
    public StubServer() {
        this(Store.seeded());
    }

    public StubServer(Store store) {
        this.store = store;
        for (Endpoints area : AREAS) {
            area.register(this);
        }
    }

    /** Registers handler for path (leading "/" ignored, case ignored). */
    public void on(String path, Handler handler) {
        handlers.put(key(path), handler);
    }

    public Store store() {
        return store;
    }

    /** Starts on 127.0.0.1:port (0 = any free port); returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        return port();
    }

    public synchronized int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value the app's URL hosts take. */
    public synchronized String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The requests received so far (the latest 500), oldest first. */
    public List<Request> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** {"code":"200","msg":msg}. */
    public static JsonObject ok(String msg) {
        return reply("200", msg);
    }

    /** {"code":code,"msg":msg}. */
    public static JsonObject reply(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Starts on the port given as first argument (default 8090) and serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = new StubServer();
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = Store.normalize(ex.getRequestURI().getRawPath());
            path = URLDecoder.decode(path, "UTF-8");
            byte[] body = Store.readAll(ex.getRequestBody());
            if (method.equals("PUT")) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                store.putFile(path, type == null ? "application/octet-stream" : type, body);
                JsonObject o = ok("上传成功");
                o.addProperty("url", baseUrl() + path);
                send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = handlers.get(key(path));
            if (handler == null && (method.equals("GET") || method.equals("HEAD"))) {
                Store.StoredFile file = store.file(path);
                if (file != null) {
                    send(ex, 200, file.contentType, file.data);
                    return;
                }
                if (path.matches(".*\\.[A-Za-z0-9]{2,4}$")) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            JsonElement json = null;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.toLowerCase(Locale.ROOT).contains("json") && !text.trim().isEmpty()) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonNull()) {
                            JsonElement v = e.getValue();
                            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            } else if (type == null || type.toLowerCase(Locale.ROOT).contains("urlencoded")) {
                parseForm(text, params);
            }
            Request request = new Request(method, path, params, json);
            synchronized (received) {
                received.add(request);
                if (received.size() > 500) {
                    received.remove(0);
                }
            }
            JsonObject reply;
            if (handler == null) {
                reply = reply("500", "unknown endpoint " + path);
            } else {
                try {
                    synchronized (store) {
                        reply = handler.handle(request);
                    }
                    if (reply == null || !reply.has("code")) {
                        reply = reply("500", "reply without code from " + path);
                    }
                } catch (Exception e) {
                    reply = reply("500", "server error: " + e);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            byte[] b = reply("500", "bad request: " + e).toString().getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=utf-8", b);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String key(String path) {
        return Store.normalize(path).toLowerCase(Locale.ROOT);
    }
}
