/*
 * Builds one shared Retrofit instance for the API and hands out service proxies from it.
 * getInstance creates the singleton lazily, and its constructor builds an OkHttp client with fixed
 * timeouts, connection retry, a header interceptor, body-level logging and RetrofitUrlManager's
 * hooks, then Retrofit on baseUrl with Gson and RxJava2 adapters. Because the instance is built
 * once, a later change to the public static baseUrl does not reach it. The base address comes from
 * a system property, and getBaseImgUrl derives an image address from it by stripping a port.
 */
package com.welvono.http;

import android.text.TextUtils;

import com.torsatra.base.net.urlmanager.RetrofitUrlManager;
import com.torsatra.base.utils.LogUtil;
import com.welvono.HeaderInterceptor;
import com.welvono.JsonUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description:Retrofit封装
 */
@Deprecated
public class RetrofitHelper {

    /**
     * Read once at class load; if the torsatra.api property is unset the default address is used.
     */
    public static String baseip = System.getProperty("torsatra.api", "https://api.app.example");

    /**
     * Public and mutable: UploadRetrofitHelper reads it and its changeApiBaseUrl overwrites it.
     */
    public static String baseUrl = baseip + "/exterior/";

    private static volatile RetrofitHelper instance;
    private Retrofit retrofit;

    private static String baseImgUrl = baseip + "/";

    public static String getBaseImgUrl() {
        if (!TextUtils.isEmpty(baseImgUrl)) {
            if (baseImgUrl.contains(":8080")) {
                baseImgUrl = baseImgUrl.replace(":8080", "");
            } else if (baseImgUrl.contains(":9080")) {
                baseImgUrl = baseImgUrl.replace(":9080", "");
            }

        }
        return baseImgUrl;
    }

    public void initTime(final String time) {
    }


    /**
     * 单例模式,避免多次重新连接对象
     */
    public static RetrofitHelper getInstance() {

        // Double-checked locking: the volatile field makes the unsynchronized outer check see a
        // fully built instance, and the inner check stops two threads that both passed the outer
        // one from each creating an instance.
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }

        return instance;
    }

    private RetrofitHelper() {
        //全局日志拦截器
        initRetrofit();
    }

    private void initRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(20, TimeUnit.SECONDS);
        httpClient.writeTimeout(20, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);//不断的重新连接
        // HeaderInterceptor runs as an application interceptor and logging as a network
        // interceptor, so the logged request already includes the headers it adds.
        httpClient.addInterceptor(new HeaderInterceptor());
        httpClient.addNetworkInterceptor(loggingInterceptor);
        // RetrofitUrlManager receives the builder before build, so whatever it registers becomes
        // part of the client.
        RetrofitUrlManager.getInstance().with(httpClient);
        OkHttpClient client = httpClient.build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Collects the logging interceptor's lines into one buffer and prints them together; the
     * buffer is cleared only at a line starting with "--> POST" and printed at each line starting
     * with "<-- END HTTP".
     */
    private class HttpLogger implements HttpLoggingInterceptor.Logger {

        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求或者响应开始
            try {
                if (message.startsWith("--> POST")) {
                    mMessage.setLength(0);
                }
                // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
                if (JsonUtil.isJson(message)) {
                    message = JsonUtil.formatJson(JsonUtil.decodeUnicode(message));
                }
                mMessage.append(message.concat("\n"));
                // 请求或者响应结束，打印整条日志
                if (message.startsWith("<-- END HTTP")) {
                    LogUtil.d("[mwu - Okhttp]" + mMessage.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
