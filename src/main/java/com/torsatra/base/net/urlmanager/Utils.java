/*
 * checkUrl turns a string into an okhttp HttpUrl and throws InvalidUrlException where
 * HttpUrl.parse returns null.
 */
package com.torsatra.base.net.urlmanager;

import okhttp3.HttpUrl;

class Utils {
    private Utils() {
        throw new IllegalStateException("do not instantiation me");
    }

    static HttpUrl checkUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new InvalidUrlException(url);
        }
        return httpUrl;
    }
}
