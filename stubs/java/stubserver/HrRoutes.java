// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * HR: employees (pages, letters, filters, images, details), birthdays computed from the seeded
 * birth dates, attendance and vacations computed from the seeded leave records, job positions and
 * job applications. Seeded from employees.json (employees and applicants, told apart by
 * isEmployee), leaves.json and jobPositions.json.
 */
public final class HrRoutes {

    /** The server's today, for birthdays and the default attendance year (tests fix it). */
    public static Supplier<LocalDate> today = LocalDate::now;

    private HrRoutes() {
    }

    static void register(StubServer server) {
        FilterRoutes.provide("Employees", s -> FilterRoutes.groups(s, "employees", FILTERS, person -> person.get("isEmployee").getAsBoolean()));
        FilterRoutes.provide("Applications", s -> FilterRoutes.groups(s, "employees", FILTERS, person -> !person.get("isEmployee").getAsBoolean()));
        server.route("GET", "/employees", request -> page(request, list(server, request, true)));
        server.alphabet("employees", person -> person.get("isEmployee").getAsBoolean() ? lastName(person) : "");
        server.images("employees");
        server.route("GET", "/employees/birthdays", request -> birthdays(server));
        server.route("GET", "/employees/:id", request -> person(server, request.params.get("id"), true));
        server.route("GET", "/attendance/:id", request -> attendance(server, request));
        server.route("GET", "/vacations/years", request -> vacationYears(server));
        server.route("GET", "/vacations/:year/:month", request -> vacationMonth(server, request));
        server.route("GET", "/jobPositions", request -> page(request, jobPositions(server)));
        server.route("GET", "/jobPositions/:id", request -> jobPosition(server, request.params.get("id")));
        server.route("GET", "/applications", request -> page(request, list(server, request, false)));
        server.route("GET", "/applications/:id", request -> person(server, request.params.get("id"), false));
    }

    private static List<JsonObject> list(StubServer server, StubServer.Request request, boolean employees) {
        String letter = request.query("letter", "All");
        String search = request.query("search", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data("employees")) {
            JsonObject person = e.getAsJsonObject();
            if (person.get("isEmployee").getAsBoolean() != employees || !startsWith(lastName(person), letter)) {
                continue;
            }
            if (!search.isEmpty() && !fullName(person).toLowerCase().contains(search)) {
                continue;
            }
            if (FilterRoutes.matches(person, request, FILTERS)) {
                found.add(person);
            }
        }
        found.sort(Comparator.comparing(HrRoutes::lastName).thenComparing(HrRoutes::fullName));
        return found;
    }

    /** The fields a list can be filtered by: query key, and the reference field it matches. */
    private static final String[][] FILTERS = {
            {"department", "department", "Department"},
            {"jobPosition", "jobPosition", "Job position"},
    };

    private static JsonObject person(StubServer server, String id, boolean employee) {
        JsonObject person = server.find("employees", id);
        if (person.get("isEmployee").getAsBoolean() != employee) {
            throw new StubServer.HttpError(404, "Not found");
        }
        return person;
    }

    private static JsonObject birthdays(StubServer server) {
        LocalDate now = today.get();
        LocalDate weekStart = now.with(DayOfWeek.MONDAY);
        LocalDate nextWeekStart = weekStart.plusWeeks(1);
        LocalDate nextWeekEnd = nextWeekStart.plusWeeks(1);
        List<JsonObject[]> weekly = new ArrayList<>();
        List<JsonObject[]> nextWeek = new ArrayList<>();
        List<JsonObject[]> monthly = new ArrayList<>();
        for (JsonElement e : server.data("employees")) {
            JsonObject person = e.getAsJsonObject();
            if (!person.get("isEmployee").getAsBoolean()) {
                continue;
            }
            LocalDate born = LocalDate.parse(person.get("dateBirth").getAsString().substring(0, 10));
            LocalDate birthday = birthdayIn(born, weekStart.getYear());
            if (birthday.isBefore(weekStart)) {
                birthday = birthdayIn(born, weekStart.getYear() + 1);
            }
            JsonObject item = new JsonObject();
            for (String field : new String[]{"_id", "name", "department", "jobPosition", "dateBirth"}) {
                item.add(field, person.get(field));
            }
            item.addProperty("age", birthday.getYear() - born.getYear());
            JsonObject[] entry = {item, dateItem(birthday)};
            if (birthday.isBefore(nextWeekStart)) {
                weekly.add(entry);
            } else if (birthday.isBefore(nextWeekEnd)) {
                nextWeek.add(entry);
            } else if (YearMonth.from(birthday).equals(YearMonth.from(now))) {
                monthly.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("weekly", sortedByDate(weekly));
        answer.add("nextweek", sortedByDate(nextWeek));
        answer.add("monthly", sortedByDate(monthly));
        return answer;
    }

    private static LocalDate birthdayIn(LocalDate born, int year) {
        return born.getMonthValue() == 2 && born.getDayOfMonth() == 29 && !java.time.Year.isLeap(year)
                ? LocalDate.of(year, 2, 28) : born.withYear(year);
    }

    private static JsonObject dateItem(LocalDate date) {
        JsonObject item = new JsonObject();
        item.addProperty("date", date.toString());
        return item;
    }

    private static JsonArray sortedByDate(List<JsonObject[]> entries) {
        entries.sort(Comparator.comparing(entry -> entry[1].get("date").getAsString()));
        JsonArray array = new JsonArray();
        for (JsonObject[] entry : entries) {
            array.add(entry[0]);
        }
        return array;
    }

    /** The leave type of each day of the month for one employee: null, or V/P/S/E. */
    private static JsonArray monthMarks(StubServer server, String employeeId, YearMonth month) {
        String[] marks = new String[month.lengthOfMonth()];
        for (JsonElement e : server.data("leaves")) {
            JsonObject leave = e.getAsJsonObject();
            if (!leave.get("employee").getAsString().equals(employeeId)) {
                continue;
            }
            LocalDate from = LocalDate.parse(leave.get("from").getAsString());
            LocalDate to = LocalDate.parse(leave.get("to").getAsString());
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                if (YearMonth.from(day).equals(month)) {
                    marks[day.getDayOfMonth() - 1] = leave.get("type").getAsString();
                }
            }
        }
        JsonArray array = new JsonArray();
        boolean any = false;
        for (String mark : marks) {
            array.add(mark == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(mark));
            any |= mark != null;
        }
        return any ? array : null;
    }

    private static JsonObject monthDetail(JsonObject person, YearMonth month, JsonArray marks) {
        JsonObject detail = new JsonObject();
        detail.addProperty("year", month.getYear());
        detail.addProperty("month", month.getMonthValue());
        detail.add("vacArray", marks);
        JsonObject employee = new JsonObject();
        employee.add("_id", person.get("_id"));
        employee.add("name", person.get("name"));
        employee.add("employeeBase64Image", person.get("imageSrc"));
        detail.add("employee", employee);
        detail.add("department", person.get("department"));
        return detail;
    }

    private static TreeSet<Integer> leaveYears(StubServer server, Predicate<JsonObject> of) {
        TreeSet<Integer> years = new TreeSet<>();
        for (JsonElement e : server.data("leaves")) {
            JsonObject leave = e.getAsJsonObject();
            if (of.test(leave)) {
                for (int y = Integer.parseInt(leave.get("from").getAsString().substring(0, 4));
                     y <= Integer.parseInt(leave.get("to").getAsString().substring(0, 4)); y++) {
                    years.add(y);
                }
            }
        }
        return years;
    }

    private static JsonObject attendance(StubServer server, StubServer.Request request) {
        String employeeId = request.params.get("id");
        JsonObject person = server.find("employees", employeeId);
        int year = request.queryInt("year", today.get().getYear());
        JsonArray details = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            YearMonth month = YearMonth.of(year, m);
            JsonArray marks = monthMarks(server, employeeId, month);
            if (marks == null) {
                marks = new JsonArray();
                for (int d = 0; d < month.lengthOfMonth(); d++) {
                    marks.add(JsonNull.INSTANCE);
                }
            }
            details.add(monthDetail(person, month, marks));
        }
        TreeSet<Integer> years = leaveYears(server, leave -> leave.get("employee").getAsString().equals(employeeId));
        years.add(today.get().getYear());
        JsonArray yearItems = new JsonArray();
        for (Integer y : years.descendingSet()) {
            JsonObject item = idItem(String.valueOf(y));
            item.addProperty("name", String.valueOf(y));
            yearItems.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("details", details);
        answer.add("years", yearItems);
        return answer;
    }

    private static JsonObject vacationYears(StubServer server) {
        JsonArray data = new JsonArray();
        for (Integer y : leaveYears(server, leave -> true).descendingSet()) {
            data.add(idItem(String.valueOf(y)));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonArray vacationMonth(StubServer server, StubServer.Request request) {
        YearMonth month = YearMonth.of(Integer.parseInt(request.params.get("year")), Integer.parseInt(request.params.get("month")));
        JsonArray answer = new JsonArray();
        for (JsonElement e : server.data("employees")) {
            JsonObject person = e.getAsJsonObject();
            JsonArray marks = monthMarks(server, person.get("_id").getAsString(), month);
            if (marks != null) {
                answer.add(monthDetail(person, month, marks));
            }
        }
        return answer;
    }

    private static List<JsonObject> jobPositions(StubServer server) {
        List<JsonObject> positions = new ArrayList<>();
        for (JsonElement e : server.data("jobPositions")) {
            positions.add(withEmployeeCount(server, e.getAsJsonObject()));
        }
        positions.sort(Comparator.comparing(p -> p.get("name").getAsString()));
        return positions;
    }

    private static JsonObject jobPosition(StubServer server, String id) {
        return withEmployeeCount(server, server.find("jobPositions", id));
    }

    private static JsonObject withEmployeeCount(StubServer server, JsonObject position) {
        int count = 0;
        for (JsonElement e : server.data("employees")) {
            JsonObject person = e.getAsJsonObject();
            if (person.get("isEmployee").getAsBoolean()
                    && person.getAsJsonObject("jobPosition").get("_id").equals(position.get("_id"))) {
                count++;
            }
        }
        JsonObject answer = position.deepCopy();
        answer.addProperty("numberOfEmployees", count);
        return answer;
    }

    /** The page asked for (count: all records where not given). */
    private static JsonObject page(StubServer.Request request, List<JsonObject> records) {
        return StubServer.page(records, Math.max(1, request.queryInt("page", 1)),
                Math.max(1, request.queryInt("count", Math.max(1, records.size()))), record -> record);
    }

    private static JsonObject idItem(String id) {
        JsonObject item = new JsonObject();
        item.addProperty("_id", id);
        item.addProperty("id", id);
        return item;
    }

    private static String lastName(JsonObject person) {
        JsonObject name = person.getAsJsonObject("name");
        return name.has("last") ? name.get("last").getAsString() : "";
    }

    private static String fullName(JsonObject person) {
        JsonObject name = person.getAsJsonObject("name");
        return (name.get("first").getAsString() + " " + lastName(person)).trim();
    }

    private static boolean startsWith(String name, String letter) {
        if (letter.equalsIgnoreCase("All")) {
            return true;
        }
        if (name.isEmpty()) {
            return false;
        }
        if (letter.equals("0-9")) {
            return Character.isDigit(name.charAt(0));
        }
        return name.toUpperCase().startsWith(letter.toUpperCase());
    }
}
