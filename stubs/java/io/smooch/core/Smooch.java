// Stands in for Smooch core (io.smooch.core.Smooch). No Smooch service is reachable: init
// prepares the local conversation and reports 200; login cannot be verified and reports an
// error; logout always succeeds. Callbacks run on the main thread, as in the real SDK.
package io.smooch.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class Smooch {
    private static final Conversation conversation = new Conversation();
    private static Settings settings;

    public static void init(Application application) {
        init(application, null, null);
    }

    public static void init(Application application, Settings s, SmoochCallback callback) {
        settings = s;
        respond(callback, 200, null);
    }

    public static void login(String userId, String jwt, SmoochCallback callback) {
        respond(callback, 503, "Smooch service is not available; user " + userId + " is not logged in");
    }

    public static void logout(SmoochCallback callback) {
        respond(callback, 200, null);
    }

    /** The support conversation; never null once the class is loaded. */
    public static Conversation getConversation() {
        return conversation;
    }

    @SuppressWarnings("unchecked")
    private static void respond(final SmoochCallback callback, final int status, final String error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.run(new SmoochCallback.Response(status, error, null));
            }
        });
    }
}
