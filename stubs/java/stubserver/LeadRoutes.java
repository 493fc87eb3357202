// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * Leads: pages of the list (page, count; narrowed by search on the name and by the filters
 * workflow, source and salesPerson, each a comma-separated list of ids), the list's filters, a
 * lead's details (StubServer serves their attachments). Seeded from leads.json.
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
