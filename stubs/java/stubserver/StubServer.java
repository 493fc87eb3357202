/*
 * Stand-in for the app's ERP server, which can't be had here. A small working server on the
 * JDK's HTTP server and Gson: data is held in memory, seeded from the JSON files beside it
 * (stubs/resources/stubserver/NAME.json), and each area of the app registers its endpoints in
 * a *Routes class of this package. Sessions are cookies; every endpoint but the open ones
 * refuses a request without a valid session.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.UnaryOperator;

public final class StubServer {

    public static final String SESSION_COOKIE = "connect.sid";

    /** Answers one request: the returned value is sent as JSON, a byte[] as it is. */
    public interface Handler {
        Object handle(Request request);
    }

    /** Ends a request with an HTTP status and a message, sent as {"error": ...}. */
    public static final class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body = new JsonObject();
        /** The id of the user whose session sent this request, or null. */
        public String userId;
        String sessionId;
        String newSession;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String query(String name, String fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int queryInt(String name, int fallback) {
            return Integer.parseInt(query(name, String.valueOf(fallback)));
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** A last part "*name" takes the rest of the path, slashes and all. */
        boolean matches(Request request, String[] path) {
            boolean rest = parts[parts.length - 1].startsWith("*");
            if (!method.equals(request.method) || (rest ? path.length < parts.length : path.length != parts.length)) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (rest && i == parts.length - 1) {
                    found.put(parts[i].substring(1), String.join("/", Arrays.copyOfRange(path, i, path.length)));
                } else if (parts[i].startsWith(":")) {
                    found.put(parts[i].substring(1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            request.params.putAll(found);
            return true;
        }
    }

    public final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> data = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        UserRoutes.register(this);
        IntegrationRoutes.register(this);
        ReportRoutes.register(this);
        FilterRoutes.register(this);
        LeadRoutes.register(this);
        InventoryRoutes.register(this);
        CrmRoutes.register(this);
        DashboardRoutes.register(this);
        HrRoutes.register(this);
        openRoute("GET", "/download/*shortPath", this::download);
    }

    /** The file of an attachment of any record that holds some, found by its short path; open, as the app hands the link to another app. */
    private Object download(Request request) {
        String shortPath = request.params.get("shortPath");
        for (String collection : Arrays.asList("leads", "opportunities", "persons", "companies", "invoices", "orders", "employees", "transfers")) {
            for (JsonElement record : data(collection)) {
                JsonElement attachments = record.isJsonObject() ? record.getAsJsonObject().get("attachments") : null;
                for (JsonElement attachment : attachments != null && attachments.isJsonArray() ? attachments.getAsJsonArray() : new JsonArray()) {
                    JsonObject file = attachment.getAsJsonObject();
                    if (file.has("shortPath") && shortPath.equals(file.get("shortPath").getAsString())) {
                        return ("Attachment " + file.get("name").getAsString()).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        }
        throw new HttpError(404, "No such file");
    }

    /** The records of one collection, loaded from NAME.json on first use and kept in memory. */
    public synchronized JsonArray data(String name) {
        JsonArray records = data.get(name);
        if (records == null) {
            InputStream in = StubServer.class.getResourceAsStream(name + ".json");
            if (in == null) {
                throw new IllegalStateException("No seed file " + name + ".json");
            }
            records = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            data.put(name, records);
        }
        return records;
    }

    /** The record of a collection whose field "_id" is id; a 404 where there is none. */
    public JsonObject find(String collection, String id) {
        for (JsonElement record : data(collection)) {
            if (id.equals(record.getAsJsonObject().get("_id").getAsString())) {
                return record.getAsJsonObject();
            }
        }
        throw new HttpError(404, "Not found");
    }

    /**
     * GET /COLLECTION: one page of the records whose nameField holds the search text, starts with
     * the letter (none or "All": any) and passes the filters (see {@link FilterRoutes#matches}),
     * each as shown; the filters are offered under contentType (where not null).
     */
    public void list(String collection, String contentType, String nameField, String[][] filters,
                     UnaryOperator<JsonObject> shown) {
        if (contentType != null) {
            FilterRoutes.provide(contentType, s -> FilterRoutes.groups(s, collection, filters));
        }
        route("GET", "/" + collection, request -> {
            String search = request.query("search", null);
            String letter = request.query("letter", null);
            if ("All".equalsIgnoreCase(letter)) {
                letter = null;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : data(collection)) {
                JsonObject record = element.getAsJsonObject();
                String name = text(record, nameField);
                if (search != null && !name.toLowerCase().contains(search.toLowerCase())) {
                    continue;
                }
                if (letter != null && !name.toUpperCase().startsWith(letter.toUpperCase())) {
                    continue;
                }
                if (FilterRoutes.matches(record, request, filters)) {
                    found.add(record);
                }
            }
            return page(found, request.queryInt("page", 1), request.queryInt("count", 20), shown);
        });
    }

    /** GET /NAME/images?ids=a,b: the image of each record asked for. */
    public void images(String collection) {
        route("GET", "/" + collection + "/images", request -> {
            List<String> ids = Arrays.asList(request.query("ids", "").split(","));
            JsonArray data = new JsonArray();
            for (JsonElement element : data(collection)) {
                JsonObject record = element.getAsJsonObject();
                if (ids.contains(text(record, "_id"))) {
                    JsonObject image = new JsonObject();
                    image.add("id", record.get("_id"));
                    image.addProperty("imageSrc", text(record, "imageSrc"));
                    data.add(image);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", data.size());
            answer.add("data", data);
            return answer;
        });
    }

    /** GET /NAME/alphabet: the first letters (digits as "0-9") that the records' names start with. */
    public void alphabet(String collection, Function<JsonObject, String> name) {
        route("GET", "/" + collection + "/alphabet", request -> {
            TreeSet<String> letters = new TreeSet<>();
            for (JsonElement element : data(collection)) {
                String first = name.apply(element.getAsJsonObject());
                if (!first.isEmpty()) {
                    letters.add(Character.isDigit(first.charAt(0)) ? "0-9" : first.substring(0, 1).toUpperCase());
                }
            }
            JsonArray data = new JsonArray();
            for (String letter : letters) {
                JsonObject item = new JsonObject();
                item.addProperty("id", letter);
                data.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
    }

    /** {"total": how many records, "data": page (from 1) of count records, each as shown}. */
    public static JsonObject page(List<JsonObject> records, int page, int count, UnaryOperator<JsonObject> shown) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(records.size(), page * count); i++) {
            data.add(shown.apply(records.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", records.size());
        answer.add("data", data);
        return answer;
    }

    /** A record's plain field as text; "" where it is missing, null or not a plain value. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route that answers without a session, as log in and sign up do. */
    public void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** Opens a session for userId: the answer to this request sets its cookie. */
    public void openSession(Request request, String userId) {
        request.newSession = UUID.randomUUID().toString();
        sessions.put(request.newSession, userId);
    }

    public void closeSession(Request request) {
        sessions.remove(request.sessionId);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            parseForm(rawQuery, request.query);
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith(SESSION_COOKIE + "=")) {
                    request.sessionId = cookie.substring(SESSION_COOKIE.length() + 1);
                    request.userId = sessions.get(request.sessionId);
                }
            }
        }
        int status = 200;
        byte[] answer;
        String type = "application/json";
        try {
            request.body = readBody(exchange);
            Object result = dispatch(request);
            if (result instanceof byte[]) {
                answer = (byte[]) result;
                type = "application/octet-stream";
            } else {
                answer = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
            if (request.newSession != null) {
                exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + request.newSession + "; Path=/");
            }
        } catch (HttpError error) {
            status = error.status;
            JsonObject message = new JsonObject();
            message.addProperty("error", error.getMessage());
            answer = message.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Object dispatch(Request request) {
        String[] path = request.path.split("/");
        for (Route route : routes) {
            if (route.matches(request, path)) {
                if (!route.open && request.userId == null) {
                    throw new HttpError(401, "Unauthorized");
                }
                return route.handler.handle(request);
            }
        }
        throw new HttpError(404, "No such endpoint: " + request.method + " " + request.path);
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        if (raw.length == 0) {
            return new JsonObject();
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            JsonObject body = new JsonObject();
            form.forEach(body::addProperty);
            return body;
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }
}
