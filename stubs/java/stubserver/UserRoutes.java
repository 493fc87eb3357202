package stubserver;

/** Users and sessions: log in, sign up, log out, the current user, organization settings. */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StubServer server) {
    }
}
