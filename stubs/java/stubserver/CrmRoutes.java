// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * CRM: opportunities, persons, companies, invoices, orders and payments. Each list answers pages
 * (page, count) narrowed by search on its name, by its filters (each a comma-separated list of ids)
 * and, for persons and companies, by a first letter; persons and companies also answer their
 * letters and their images. Details by id join the related records: a person's company and
 * opportunities, a company's contacts and opportunities, an opportunity's customer and company, an
 * invoice's payments.
 * Seeded from opportunities.json, persons.json, companies.json, invoices.json, orders.json and
 * payments.json; persons belong to companies, opportunities to persons.
 */
final class CrmRoutes {

    private CrmRoutes() {
    }

    static void register(StubServer server) {
        server.list("opportunities", "Opportunities", "name",
                new String[][]{{"workflow", "workflow", "Stage"}, {"salesPerson", "salesPerson", "Assigned to"}}, CrmRoutes::withId);
        server.list("persons", "Persons", "fullName",
                new String[][]{{"country", "address.country", "Country"}}, CrmRoutes::withId);
        server.list("companies", "Companies", "fullName",
                new String[][]{{"country", "address.country", "Country"}}, CrmRoutes::withId);
        // The module's lists (invoices, orders, payments) share its filters: the invoices' customers.
        String[][] customer = {{"supplier", "supplier", "Customer"}};
        server.list("invoices", "module1", "name", customer, CrmRoutes::withId);
        server.list("orders", null, "name", customer, CrmRoutes::withId);
        server.list("payments", null, "name", customer, CrmRoutes::withId);
        server.alphabet("persons", person -> StubServer.text(person, "fullName"));
        server.alphabet("companies", company -> StubServer.text(company, "fullName"));
        server.images("persons");
        server.images("companies");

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
        server.route("GET", "/invoices/:id", request -> {
            JsonObject details = server.find("invoices", request.params.get("id")).deepCopy();
            JsonArray payments = new JsonArray();
            for (JsonElement payment : server.data("payments")) {
                if (details.get("_id").equals(payment.getAsJsonObject().getAsJsonObject("invoice").get("_id"))) {
                    payments.add(payment.deepCopy());
                }
            }
            details.add("payments", payments);
            return details;
        });
        server.route("GET", "/orders/:id", request -> server.find("orders", request.params.get("id")));
    }

    /** A record as the lists show it: with its _id also under id. */
    private static JsonObject withId(JsonObject record) {
        JsonObject item = record.deepCopy();
        item.add("id", item.get("_id"));
        return item;
    }

    private static JsonArray related(StubServer server, String collection, String field, String id) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.data(collection)) {
            if (id.equals(StubServer.text(element.getAsJsonObject(), field))) {
                found.add(element.getAsJsonObject().deepCopy());
            }
        }
        return found;
    }

    private static JsonObject brief(JsonObject record) {
        JsonObject brief = new JsonObject();
        for (String field : new String[]{"_id", "fullName", "name", "email", "phones", "imageSrc", "address", "jobPosition"}) {
            if (record.has(field)) {
                brief.add(field, record.get(field));
            }
        }
        return brief;
    }
}
