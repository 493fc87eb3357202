package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Leads: pages of the list (page, count; narrowed by search on the name and by the filters
 * workflow, source and salesPerson, each a comma-separated list of ids), the list's filters, a
 * lead's details, and its attachments' downloads. Seeded from leads.json.
 */
final class LeadRoutes {

    /** Filter key, the lead's field it matches, and its display name. */
    private static final String[][] FILTERS = {
            {"workflow", "workflow", "Stage"}, {"source", "source", "Source"}, {"salesPerson", "salesPerson", "Assigned to"}};

    private LeadRoutes() {
    }

    static void register(StubServer server) {
        FilterRoutes.provide("Leads", LeadRoutes::filters);

        server.route("GET", "/leads", request -> {
            String search = request.query("search", null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.data("leads")) {
                JsonObject lead = element.getAsJsonObject();
                if (search != null && !lead.get("name").getAsString().toLowerCase().contains(search.toLowerCase())) {
                    continue;
                }
                if (matchesFilters(lead, request)) {
                    found.add(lead);
                }
            }
            int page = request.queryInt("page", 1);
            int count = request.queryInt("count", 20);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(found.size(), page * count); i++) {
                data.add(listItem(found.get(i)));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", found.size());
            answer.add("data", data);
            return answer;
        });

        server.route("GET", "/leads/:id", request -> server.find("leads", request.params.get("id")));

        server.route("GET", "/download/:shortPath", request -> {
            String shortPath = request.params.get("shortPath");
            for (JsonElement lead : server.data("leads")) {
                JsonArray attachments = lead.getAsJsonObject().getAsJsonArray("attachments");
                for (JsonElement attachment : attachments == null ? new JsonArray() : attachments) {
                    if (shortPath.equals(attachment.getAsJsonObject().get("shortPath").getAsString())) {
                        return ("Attachment " + attachment.getAsJsonObject().get("name").getAsString())
                                .getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            throw new StubServer.HttpError(404, "No such file");
        });
    }

    /** A lead as the list shows it. */
    private static JsonObject listItem(JsonObject lead) {
        JsonObject item = new JsonObject();
        item.add("id", lead.get("_id"));
        for (String field : Arrays.asList("name", "workflow", "priority", "source", "salesPerson", "editedBy")) {
            if (lead.has(field)) {
                item.add(field, lead.get(field));
            }
        }
        return item;
    }

    private static boolean matchesFilters(JsonObject lead, StubServer.Request request) {
        for (String[] filter : FILTERS) {
            String ids = request.query(filter[0], null);
            if (ids != null && !Arrays.asList(ids.split(",")).contains(filterId(lead, filter[1]))) {
                return false;
            }
        }
        return true;
    }

    /** The id a lead has for a filter: an object's _id, or the plain value. */
    private static String filterId(JsonObject lead, String field) {
        JsonElement value = lead.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonObject() ? value.getAsJsonObject().get("_id").getAsString() : value.getAsString();
    }

    private static String filterName(JsonObject lead, String field) {
        JsonElement value = lead.get(field);
        return value.isJsonObject() ? value.getAsJsonObject().get("name").getAsString() : value.getAsString();
    }

    /** Each filter with the distinct values the leads have. */
    private static JsonArray filters(StubServer server) {
        JsonArray groups = new JsonArray();
        for (String[] filter : FILTERS) {
            Map<String, String> values = new LinkedHashMap<>();
            for (JsonElement element : server.data("leads")) {
                String id = filterId(element.getAsJsonObject(), filter[1]);
                if (id != null) {
                    values.put(id, filterName(element.getAsJsonObject(), filter[1]));
                }
            }
            JsonArray items = new JsonArray();
            values.forEach((id, name) -> {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", name);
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
}
