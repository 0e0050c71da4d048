/*
 * Holds one shared dev-environment base URL and token for the process. Dev mode is on only after
 * setDevUrl has parsed a URL, and getToken falls back to MySelfInfo's token until setToken stores
 * a non-empty one here.
 */
package com.torsatra.base.net.urlmanager;

import android.text.TextUtils;

import com.torsatra.base.net.manager.MySelfInfo;

import okhttp3.HttpUrl;

/**
 * 开发环境URL配置
 */
public class DevUrlManager {
    private static DevUrlManager devUrlManager = DevUrlManagerHolder.INSTANCE;
    private HttpUrl devUrl;
    private String token;

    public static DevUrlManager get() {
        return devUrlManager;
    }

    private static class DevUrlManagerHolder {
        private static final DevUrlManager INSTANCE = new DevUrlManager();
    }

    public boolean isDev() {
        return devUrl != null;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            return MySelfInfo.get().getToken();
        }
        return token;
    }

    public void setToken(String token) {
        MySelfInfo.get().setToken(token);
        this.token = token;
    }

    public HttpUrl getDevUrl() {
        return devUrl;
    }

    public void setDevUrl(String devUrl) {
        // An unparseable string throws InvalidUrlException before the assignment, so the previous
        // URL stays in place.
        this.devUrl = Utils.checkUrl(devUrl);
    }

}
