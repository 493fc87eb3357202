// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The filters of the lists: GET filter/getFiltersValues?contentType=NAME answers
 * {"data": [{"key", "name", "values": [{"id", "name"}]}]}, the groups that the area of the list
 * registered under NAME with {@link #provide} (each computed from its data). A filter is
 * {query key, the records' field (a dotted path), its display name}: {@link #groups} offers the
 * values the records hold, {@link #matches} narrows a list by the ids a request names.
 */
final class FilterRoutes {

    private static final Map<String, Function<StubServer, JsonArray>> PROVIDERS = new ConcurrentHashMap<>();

    private FilterRoutes() {
    }

    static void provide(String contentType, Function<StubServer, JsonArray> groups) {
        PROVIDERS.put(contentType, groups);
    }

    static void register(StubServer server) {
        server.route("GET", "/filter/getFiltersValues", request -> {
            JsonObject answer = new JsonObject();
            answer.add("data", PROVIDERS.get(request.query("contentType", "")).apply(server));
            return answer;
        });
    }

    /** Whether the record holds, for each filter the request names, one of its comma-separated ids. */
    static boolean matches(JsonObject record, StubServer.Request request, String[][] filters) {
        for (String[] filter : filters) {
            String ids = request.query(filter[0], null);
            if (ids != null && !Arrays.asList(ids.split(",")).contains(value(record, filter[1], "_id"))) {
                return false;
            }
        }
        return true;
    }

    /** Each filter with the distinct values the collection's records hold. */
    static JsonArray groups(StubServer server, String collection, String[][] filters) {
        return groups(server, collection, filters, record -> true);
    }

    /** Each filter with the distinct values that the collection's records of the kind hold. */
    static JsonArray groups(StubServer server, String collection, String[][] filters, Predicate<JsonObject> kind) {
        JsonArray groups = new JsonArray();
        for (String[] filter : filters) {
            Map<String, String> values = new LinkedHashMap<>();
            for (JsonElement element : server.data(collection)) {
                if (!kind.test(element.getAsJsonObject())) {
                    continue;
                }
                String id = value(element.getAsJsonObject(), filter[1], "_id");
                if (id != null) {
                    values.put(id, value(element.getAsJsonObject(), filter[1], "name"));
                }
            }
            JsonArray items = new JsonArray();
            values.forEach((id, name) -> {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", name == null ? id : name);
                items.add(item);
            });
            JsonObject group = new JsonObject();
            group.addProperty("key", filter[0]);
            group.addProperty("name", filter[2]);
            group.add("values", items);
            groups.add(group);
        }
        return groups;
    }

    /** The value at a dotted path ("": the record): an object's field (its _id or name), or the plain value. */
    private static String value(JsonObject record, String path, String objectField) {
        JsonElement value = record;
        for (String part : path.isEmpty() ? new String[0] : path.split("\\.")) {
            if (value == null || !value.isJsonObject()) {
                return null;
            }
            value = value.getAsJsonObject().get(part);
        }
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonObject()) {
            JsonElement field = value.getAsJsonObject().get(objectField);
            if (field != null && field.isJsonObject()) {
                StringBuilder joined = new StringBuilder();
                for (Map.Entry<String, JsonElement> part : field.getAsJsonObject().entrySet()) {
                    joined.append(joined.length() == 0 ? "" : " ").append(part.getValue().getAsString());
                }
                return joined.toString().trim();
            }
            return field == null ? null : field.getAsString();
        }
        return value.getAsString();
    }
}
