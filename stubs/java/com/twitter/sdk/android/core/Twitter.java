// Stands in for Twitter Kit's Twitter (initialisation entry point).
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        if (config.logger != null && config.debug) {
            config.logger.log(android.util.Log.DEBUG, "Twitter", "initialized (no Twitter service available)");
        }
    }

    static TwitterConfig getConfig() {
        return config;
    }
}
