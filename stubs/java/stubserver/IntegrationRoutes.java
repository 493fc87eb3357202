// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Sales channels: the list (all, or of one type), one channel by id, connect and disconnect. */
final class IntegrationRoutes {

    private IntegrationRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "/integrations/channels", request -> {
            String type = request.query("type", null);
            JsonArray found = new JsonArray();
            for (JsonElement channel : server.data("channels")) {
                if (type == null || type.equalsIgnoreCase(channel.getAsJsonObject().get("type").getAsString())) {
                    found.add(channel);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", found);
            return answer;
        });
        server.route("GET", "/integrations/channels/:id",
                request -> server.find("channels", request.params.get("id")));
        server.route("POST", "/integrations/channels/:id/connection", request -> {
            JsonObject channel = server.find("channels", request.params.get("id"));
            channel.addProperty("connected", Boolean.parseBoolean(request.body.get("connected").getAsString()));
            return channel;
        });
    }
}
