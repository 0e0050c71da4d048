// Stands in for Smooch's Settings (the app id).
package io.smooch.core;

public class Settings {
    private final String appId;

    public Settings(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
