/*
 * Holds the static web addresses the app builds links from, plus two helpers that adjust them.
 * baseip is copied from RetrofitHelper when this class loads, and baseUrl and webBaseUrl are built
 * at the same moment. A later change to RetrofitHelper.baseip therefore does not reach them.
 */
package com.torsatra.common;

import android.text.TextUtils;

import com.welvono.http.RetrofitHelper;

public class Config {
    public static String baseip = RetrofitHelper.baseip;
    public static String baseShareUrl = "http://api.property-app.example/pages/house/index.html";
    public static String baseHtmlUrl = "http://m.property-app.example/pages/house/index.html";
    public static String newBaseHtmlUrl = "http://wap.property-app.example";
    public static String baseInviteFriendsHtmlUrl = "http://m.property-app.example/pages/house/index.html";

    public static String baseUrl = baseip + "/exterior/";
    public static String webBaseUrl = baseip + "/pages/house/index.html";

    /**
     * Replaces a :8080 or a :9080 port with :82, checking :8080 first. For example,
     * "h:9080/pages/house/index.html" becomes "h:82/pages/house/index.html".
     */
    public static String getShareUrl() {
        String url = webBaseUrl;
        if (!TextUtils.isEmpty(url)) {
            if(url.contains(":8080")){
                url = url.replace(":8080", ":82");
            }else if(url.contains(":9080")){
                url = url.replace(":9080", ":82");
            }
        }
        return url ;
    }

    /**
     * Removes "index.html" so the result ends in "/pages/house/". CommonWebViewActivity looks for
     * that text inside the URLs it loads.
     */
    public static String getPayUrl() {
        String url = baseShareUrl;
        if (url.contains("index.html")) {
            return url.replace("index.html",
                    "");
        } else {
            return url;
        }
    }
}
