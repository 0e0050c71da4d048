// Stands in for Twitter Kit's TwitterConfig and its Builder.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final Context context;
    final TwitterAuthConfig authConfig;
    final Logger logger;
    final boolean debug;

    private TwitterConfig(Builder b) {
        context = b.context;
        authConfig = b.authConfig;
        logger = b.logger;
        debug = b.debug;
    }

    public static class Builder {
        private final Context context;
        private TwitterAuthConfig authConfig;
        private Logger logger;
        private boolean debug;

        public Builder(Context context) {
            // A null context is kept as null here, while Twitter Kit's Builder throws
            // IllegalArgumentException.
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
