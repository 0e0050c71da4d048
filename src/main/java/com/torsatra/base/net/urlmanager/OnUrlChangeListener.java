package com.torsatra.base.net.urlmanager;

import okhttp3.HttpUrl;

/**
 * Callbacks around rewriting a request url against a domain url: one before, one after.
 */
public interface OnUrlChangeListener {
    /**
     * @param domUrl         在根据要访问的method去修改url的时候, 这里回调原始的domUrl
     * @param httpServiceUrl 从网络请求中拿到的最终URL
     */
    void onUrlChanged(HttpUrl domUrl, HttpUrl httpServiceUrl);

    /**
     * @param httpServiceUrl 从网络请求中拿到的最终URL
     */
    void onUrlChangeBefore(HttpUrl newUrl, String httpServiceUrl);
}
