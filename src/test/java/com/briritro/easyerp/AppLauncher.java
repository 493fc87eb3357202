/*
 * Runs the app from a command line against a local stub server. The server starts first, then its
 * address and the launch flag go into system properties. AppSession then runs through JUnit in
 * this same process, and the exit code reports whether it passed.
 */
package com.briritro.easyerp;

import com.briritro.easyerp.data.api.Rest;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * Starts the stand-in server on 127.0.0.1:8089 (or -Dport=N) and the app's launcher activity
 * under Robolectric (AppSession), which prints each screen and takes commands from standard input.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("port", "8089"));
        StubServer server = new StubServer().start(port);
        // Both properties are set before the session starts so they are present while it runs; the
        // launch flag is what lets AppSession's assumption pass.
        System.setProperty(Rest.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        System.setProperty(AppSession.LAUNCH_PROPERTY, "true");
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/");
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
