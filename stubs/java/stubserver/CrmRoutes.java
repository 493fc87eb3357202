package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * CRM: opportunities, persons, companies, invoices, orders and payments. Each list answers pages
 * (page, count) narrowed by search on its name, by its filters (each a comma-separated list of ids)
 * and, for persons and companies, by a first letter; persons and companies also answer their
 * letters and their images. Details by id join the related records: a person's company and
 * opportunities, a company's contacts and opportunities, an opportunity's customer and company.
 * Seeded from opportunities.json, persons.json, companies.json, invoices.json, orders.json and
 * payments.json; persons belong to companies, opportunities to persons.
 */
final class CrmRoutes {

    private CrmRoutes() {
    }

    static void register(StubServer server) {
        list(server, "opportunities", "Opportunities", "name",
                new String[][]{{"workflow", "workflow", "Stage"}, {"salesPerson", "salesPerson", "Assigned to"}});
        list(server, "persons", "Persons", "fullName",
                new String[][]{{"country", "address.country", "Country"}});
        list(server, "companies", "Companies", "fullName",
                new String[][]{{"country", "address.country", "Country"}});
        list(server, "invoices", "Invoices", "name",
                new String[][]{{"workflow", "workflow", "Status"}, {"supplier", "supplier", "Customer"}});
        list(server, "orders", "Orders", "name",
                new String[][]{{"workflow", "workflow", "Status"}, {"supplier", "supplier", "Customer"}});
        list(server, "payments", "Payments", "name",
                new String[][]{{"supplier", "supplier", "Customer"}});
        // The module's lists (invoices, orders, payments) share its filters: the customer.
        FilterRoutes.provide("module1", s -> filterGroups(s, "invoices", new String[][]{{"supplier", "supplier", "Customer"}}));
        letters(server, "persons", "fullName");
        letters(server, "companies", "fullName");
        images(server, "persons");
        images(server, "companies");

        server.route("GET", "/opportunities/:id", request -> {
            JsonObject details = server.find("opportunities", request.params.get("id")).deepCopy();
            if (details.has("customer")) {
                details.add("customer", brief(server.find("persons", details.get("customer").getAsString())));
            }
            if (details.has("company")) {
                details.add("company", server.find("companies", details.get("company").getAsString()));
            }
            return details;
        });
        server.route("GET", "/persons/:id", request -> {
            JsonObject details = server.find("persons", request.params.get("id")).deepCopy();
            if (details.has("company")) {
                JsonObject company = server.find("companies", details.get("company").getAsString()).deepCopy();
                company.add("id", company.get("_id"));
                details.add("company", company);
            }
            details.add("opportunities", related(server, "opportunities", "customer", details.get("_id").getAsString()));
            return details;
        });
        server.route("GET", "/companies/:id", request -> {
            JsonObject details = server.find("companies", request.params.get("id")).deepCopy();
            details.add("contacts", related(server, "persons", "company", details.get("_id").getAsString()));
            details.add("opportunities", related(server, "opportunities", "company", details.get("_id").getAsString()));
            return details;
        });
        server.route("GET", "/invoices/:id", request -> server.find("invoices", request.params.get("id")));
        server.route("GET", "/orders/:id", request -> server.find("orders", request.params.get("id")));
        server.route("GET", "/payments/:id", request -> server.find("payments", request.params.get("id")));
    }

    /** GET /NAME: one page, narrowed by search, letter and filters; its filters under contentType. */
    private static void list(StubServer server, String collection, String contentType, String nameField,
                             String[][] filters) {
        FilterRoutes.provide(contentType, s -> filterGroups(s, collection, filters));
        server.route("GET", "/" + collection, request -> {
            String search = request.query("search", null);
            String letter = request.query("letter", null);
            if ("All".equalsIgnoreCase(letter)) {
                letter = null;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.data(collection)) {
                JsonObject record = element.getAsJsonObject();
                String name = text(record, nameField);
                if (search != null && !name.toLowerCase().contains(search.toLowerCase())) {
                    continue;
                }
                if (letter != null && !name.toUpperCase().startsWith(letter.toUpperCase())) {
                    continue;
                }
                if (matches(record, request, filters)) {
                    found.add(record);
                }
            }
            int page = request.queryInt("page", 1);
            int count = request.queryInt("count", 20);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * count; i < Math.min(found.size(), page * count); i++) {
                JsonObject item = found.get(i).deepCopy();
                item.add("id", item.get("_id"));
                data.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", found.size());
            answer.add("data", data);
            return answer;
        });
    }

    /** GET /NAME/alphabet: the first letters the records' names start with. */
    private static void letters(StubServer server, String collection, String nameField) {
        server.route("GET", "/" + collection + "/alphabet", request -> {
            TreeSet<String> letters = new TreeSet<>();
            for (JsonElement element : server.data(collection)) {
                String name = text(element.getAsJsonObject(), nameField);
                if (!name.isEmpty()) {
                    letters.add(name.substring(0, 1).toUpperCase());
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

    /** GET /NAME/images?ids=a,b: the image of each record asked for. */
    private static void images(StubServer server, String collection) {
        server.route("GET", "/" + collection + "/images", request -> {
            List<String> ids = Arrays.asList(request.query("ids", "").split(","));
            JsonArray data = new JsonArray();
            for (JsonElement element : server.data(collection)) {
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

    private static JsonArray related(StubServer server, String collection, String field, String id) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.data(collection)) {
            if (id.equals(text(element.getAsJsonObject(), field))) {
                found.add(element.getAsJsonObject().deepCopy());
            }
        }
        return found;
    }

    private static JsonObject brief(JsonObject record) {
        JsonObject brief = new JsonObject();
        for (String field : new String[]{"_id", "fullName", "name", "email", "phones", "imageSrc"}) {
            if (record.has(field)) {
                brief.add(field, record.get(field));
            }
        }
        return brief;
    }

    private static boolean matches(JsonObject record, StubServer.Request request, String[][] filters) {
        for (String[] filter : filters) {
            String ids = request.query(filter[0], null);
            if (ids != null && !Arrays.asList(ids.split(",")).contains(filterValue(record, filter[1], "_id"))) {
                return false;
            }
        }
        return true;
    }

    /** The value at a dotted path: an object's field (its _id or name), or the plain value. */
    private static String filterValue(JsonObject record, String path, String objectField) {
        JsonElement value = record;
        for (String part : path.split("\\.")) {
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

    private static JsonArray filterGroups(StubServer server, String collection, String[][] filters) {
        JsonArray groups = new JsonArray();
        for (String[] filter : filters) {
            Map<String, String> values = new LinkedHashMap<>();
            for (JsonElement element : server.data(collection)) {
                String id = filterValue(element.getAsJsonObject(), filter[1], "_id");
                if (id != null) {
                    values.put(id, filterValue(element.getAsJsonObject(), filter[1], "name"));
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

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
