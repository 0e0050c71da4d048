// Stands in for Twitter Kit's models.User (the fields read from users/show).
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Five of the real model's many fields; Gson skips other keys.
 */
public class User {
    @SerializedName("id")
    public final long id;
    @SerializedName("name")
    public final String name;
    @SerializedName("screen_name")
    public final String screenName;
    @SerializedName("email")
    public final String email;
    @SerializedName("profile_image_url")
    public final String profileImageUrl;

    public User(long id, String name, String screenName, String email, String profileImageUrl) {
        this.id = id;
        this.name = name;
        this.screenName = screenName;
        this.email = email;
        this.profileImageUrl = profileImageUrl;
    }
}
