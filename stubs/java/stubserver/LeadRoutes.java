package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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
        server.list("leads", "Leads", "name", FILTERS, LeadRoutes::listItem);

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
}
