// Stands in for Twitter Kit's TwitterApiClient. Requests need a session signed by Twitter's
// service, which is not available here, so every call fails with an IOException that reaches
// the Callback's failure().
package com.twitter.sdk.android.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    private final TwitterSession session;
    private final Retrofit retrofit;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                throw new IOException("Twitter API is not available: no signed-in Twitter session");
            }
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.twitter.com/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    protected <T> T getService(Class<T> cls) {
        return retrofit.create(cls);
    }
}
