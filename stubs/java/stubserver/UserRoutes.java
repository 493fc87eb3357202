// Stand-in for the app's ERP server (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import static stubserver.StubServer.text;

/**
 * Users and sessions: log in, sign up, log out, the current user, organization settings, change
 * password. Users are seeded from users.json (each with its password "pass"), the organization
 * from organizationSettings.json.
 */
final class UserRoutes {

    /** How long a session is valid after it is opened; the answer to log in tells its end. */
    static final long SESSION_MILLIS = 24L * 60 * 60 * 1000;

    private UserRoutes() {
    }

    static void register(StubServer server) {
        server.openRoute("POST", "/users/login", request -> {
            String pass = text(request.body, "pass");
            JsonObject user = findByLogin(server, text(request.body, "login"));
            if (user == null || !pass.equals(text(user, "pass"))) {
                throw new StubServer.HttpError(400, "Incorrect login or password");
            }
            return openSession(server, request, user);
        });

        server.openRoute("POST", "/users/signUp", request -> {
            String email = text(request.body, "email");
            String pass = text(request.body, "pass");
            if (findByLogin(server, email) != null) {
                throw new StubServer.HttpError(400, "A user with this email already exists");
            }
            JsonObject user = new JsonObject();
            user.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            user.addProperty("login", email);
            user.addProperty("email", email);
            user.addProperty("pass", pass);
            user.addProperty("imageSrc", "");
            for (String field : new String[]{"first", "last", "phone", "company", "website"}) {
                user.addProperty(field, text(request.body, field));
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("_id", "user");
            profile.addProperty("profileName", (text(request.body, "first") + " " + text(request.body, "last")).trim());
            user.add("profile", profile);
            JsonObject favorite = new JsonObject();
            favorite.add("reports", new JsonArray());
            user.add("favorite", favorite);
            server.data("users").add(user);
            return openSession(server, request, user);
        });

        server.route("GET", "/users/logout", request -> {
            server.closeSession(request);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "Logged out");
            return answer;
        });

        server.route("GET", "/users/current", request -> withoutPassword(server.find("users", request.userId)));

        server.route("GET", "/organizationSettings", request -> {
            JsonObject answer = new JsonObject();
            answer.add("data", server.data("organizationSettings").get(0));
            return answer;
        });

        server.route("POST", "/users/changePassword", request -> {
            JsonObject user = server.find("users", request.userId);
            if (!text(request.body, "oldPass").equals(text(user, "pass"))) {
                throw new StubServer.HttpError(400, "Incorrect old password");
            }
            user.addProperty("pass", text(request.body, "pass"));
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "Password changed");
            return answer;
        });
    }

    private static JsonObject openSession(StubServer server, StubServer.Request request, JsonObject user) {
        String userId = user.get("_id").getAsString();
        server.openSession(request, userId);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.addProperty("sessionDate", format.format(new Date(System.currentTimeMillis() + SESSION_MILLIS)));
        return answer;
    }

    private static JsonObject findByLogin(StubServer server, String login) {
        for (JsonElement element : server.data("users")) {
            JsonObject user = element.getAsJsonObject();
            if (login.equalsIgnoreCase(text(user, "login")) || login.equalsIgnoreCase(text(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pass");
        return copy;
    }
}
