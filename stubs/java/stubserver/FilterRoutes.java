package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * The filters of the lists: GET filter/getFiltersValues?contentType=NAME answers
 * {"data": [{"key", "name", "values": [{"id", "name"}]}]}, the groups that the area of the list
 * registered under NAME with {@link #provide} (each computed from its data).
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
            Function<StubServer, JsonArray> provider = PROVIDERS.get(request.query("contentType", ""));
            if (provider == null) {
                throw new StubServer.HttpError(404, "No filters for " + request.query("contentType", ""));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", provider.apply(server));
            return answer;
        });
    }
}
