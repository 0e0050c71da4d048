// Stands in for Twitter Kit's TwitterAuthClient. Sign-in needs Twitter's service, which is not
// available here, so authorize and requestEmail report failure (on the main thread, later, as
// the real client does after its sign-in screen).
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        fail(callback, "Authorization failed: Twitter sign-in is not available");
    }

    public void requestEmail(TwitterSession session, Callback<String> callback) {
        fail(callback, session == null ? "Session must not be null" : "Email request failed: Twitter is not available");
    }

    private static void fail(final Callback<?> callback, final String message) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.failure(new TwitterException(message));
            }
        });
    }
}
