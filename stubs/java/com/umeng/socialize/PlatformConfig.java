// Stands in for Umeng U-Share's PlatformConfig: keeps the platform keys.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put("weixin", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("qzone", new String[]{appId, appKey});
    }

    public static void setTwitter(String consumerKey, String consumerSecret) {
        configs.put("twitter", new String[]{consumerKey, consumerSecret});
    }
}
