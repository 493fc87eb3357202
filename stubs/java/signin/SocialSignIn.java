/*
 * Stand-in for the social sign-in services (Facebook, LinkedIn, Google+), which can't be reached
 * here. It signs no one in: each request answers that the network's sign-in is unavailable.
 */
package signin;

import android.app.Activity;

public final class SocialSignIn {

    public interface Callback {
        void onFailed(String network, String message);
    }

    private SocialSignIn() {
    }

    public static void signIn(Activity activity, String network, Callback callback) {
        callback.onFailed(network, network + " sign-in is not available");
    }
}
