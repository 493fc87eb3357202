// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Dashboards: each module's charts (dashboardCharts.json), and a chart's data computed from the
 * records of its dataset (dashboardRecords.json: leads, opportunities, invoices, orders) that fall
 * in the period asked, grouped and summed as the chart type draws them; a table chart answers the
 * orders (orders.json) dated in the period.
 */
final class DashboardRoutes {

    /** The range's format: "Mon Mar 04 2024 00:00:00 UTC". */
    private static final String RANGE_FORMAT = "E MMM dd yyyy HH:mm:ss z";
    private static final String RECORD_FORMAT = "yyyy-MM-dd";

    private DashboardRoutes() {
    }

    static void register(StubServer server) {
        server.route("GET", "/dashboards/:moduleId/charts", request -> {
            JsonArray charts = new JsonArray();
            for (JsonElement chart : server.data("dashboardCharts")) {
                if (chart.getAsJsonObject().get("moduleId").getAsString().equals(request.params.get("moduleId"))) {
                    charts.add(chart);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("charts", charts);
            return answer;
        });
        server.route("GET", "/dashboards/chart", request -> chart(server, request,
                parse(request.query("startDate", null), RANGE_FORMAT), parse(request.query("endDate", null), RANGE_FORMAT)));
        server.route("GET", "/dashboards/chart/month", request -> {
            Calendar from = new GregorianCalendar(request.queryInt("year", -1), request.queryInt("month", -1), 1);
            Calendar to = (Calendar) from.clone();
            to.set(Calendar.DAY_OF_MONTH, from.getActualMaximum(Calendar.DAY_OF_MONTH));
            return chart(server, request, from.getTime(), to.getTime());
        });
    }

    private static Date parse(String date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).parse(date, new ParsePosition(0));
    }

    /** The field a chart type groups by, and whether it sums amounts (else counts records). */
    private static String groupField(String type) {
        switch (type) {
            case "DONUT":
            case "OVERVIEW":
            default:
                return "workflow";
            case "HORIZONTALBAR":
                return "salesPerson";
            case "REVERSEHORIZONTALBAR":
                return "source";
        }
    }

    private static boolean sumsAmounts(String type) {
        return !type.equals("DONUT") && !type.equals("REVERSEHORIZONTALBAR") && !type.equals("OVERVIEW");
    }

    private static Object chart(StubServer server, StubServer.Request request, Date from, Date to) {
        String dataset = request.query("dataset", "");
        String type = request.query("type", "").toUpperCase(Locale.US);
        if (type.equals("TABLE")) {
            JsonArray orders = new JsonArray();
            for (JsonElement element : server.data("orders")) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                Date date = parse(order.get("orderDate").getAsString(), RECORD_FORMAT);
                if (!date.before(from) && !date.after(to)) {
                    order.add("invoiceDate", order.get("orderDate"));
                    orders.add(order);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("orders", orders);
            return answer;
        }
        String field = groupField(type);
        Map<String, double[]> groups = new TreeMap<>();
        for (JsonElement element : server.data("dashboardRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (!record.get("dataset").getAsString().equals(dataset) || !record.has(field)) {
                continue;
            }
            Date date = parse(record.get("date").getAsString(), RECORD_FORMAT);
            if (date.before(from) || date.after(to)) {
                continue;
            }
            double[] sums = groups.computeIfAbsent(record.get(field).getAsString(), name -> new double[1]);
            sums[0] += sumsAmounts(type) ? record.get("amount").getAsDouble() : 1;
        }
        List<JsonObject> values = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, double[]> group : groups.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("name", group.getKey());
            value.addProperty("value", group.getValue()[0]);
            values.add(value);
            total += group.getValue()[0];
        }
        JsonObject answer = new JsonObject();
        answer.add("data", server.gson.toJsonTree(values));
        answer.addProperty("total", total);
        return answer;
    }
}
