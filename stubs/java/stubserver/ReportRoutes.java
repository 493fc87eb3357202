// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reports: categories, report types, pages of a category's reports filtered by type ids, and each
 * user's favourite reports (kept in the user's record under favorite.reports).
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "/reports/categories", request -> server.data("reportCategories"));
        server.route("GET", "/reports/types", request -> server.data("reportTypes"));
        server.route("GET", "/reports", request -> {
            String category = request.query("category", null);
            String types = request.query("reportType", null);
            List<String> typeIds = types == null ? null : Arrays.asList(types.split(","));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement element : server.data("reports")) {
                JsonObject report = element.getAsJsonObject();
                if ((category == null || category.equals(report.get("category").getAsString()))
                        && (typeIds == null || typeIds.contains(report.get("reportTypeId").getAsString()))) {
                    matching.add(report);
                }
            }
            return StubServer.page(matching, request.queryInt("page", 1), request.queryInt("count", 10), report -> report);
        });
        server.route("POST", "/reports/favorite", request -> {
            String id = request.body.get("id").getAsString();
            boolean favorite = Boolean.parseBoolean(request.body.get("favorite").getAsString());
            JsonArray reports = server.find("users", request.userId).getAsJsonObject("favorite").getAsJsonArray("reports");
            JsonElement value = new com.google.gson.JsonPrimitive(id);
            reports.remove(value);
            if (favorite) {
                reports.add(value);
            }
            JsonObject answer = new JsonObject();
            answer.add("reports", reports);
            return answer;
        });
    }
}
