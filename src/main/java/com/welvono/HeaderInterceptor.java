package com.welvono;

import android.text.TextUtils;

import com.torsatra.base.net.manager.MySelfInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common headers (client type and, when signed in, the user token) to each request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("x-user-agent", "Android");
        String token = MySelfInfo.get().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("x-user-token", token);
        }
        return chain.proceed(builder.build());
    }
}
