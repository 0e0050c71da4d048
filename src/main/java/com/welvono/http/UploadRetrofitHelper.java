/*
 * Keeps a second Retrofit instance for uploads, with longer timeouts than RetrofitHelper and no
 * logging interceptor. It is built lazily from a shared builder when getInstance first creates the
 * singleton, using RetrofitHelper.baseUrl as it stands at that moment. uploadImage creates
 * services from whatever instance is current, so getInstance or changeApiBaseUrl must run first.
 * changeApiBaseUrl rewrites both RetrofitHelper.baseUrl and this instance.
 */
package com.welvono.http;

import com.welvono.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description:上传图片的Retrofit封装
 */
public class UploadRetrofitHelper {

    /**
     * Seconds for connect and read; the write timeout is set separately to 100 seconds.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    private static Retrofit retrofit;
    /**
     * Kept static so changeApiBaseUrl rebuilds from the same builder, keeping the client and call
     * adapter set in getApiRetrofit.
     */
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    private static volatile UploadRetrofitHelper instance;

    private UploadRetrofitHelper() {
        getApiRetrofit();
    }

    /**
     * Builds only while retrofit is null, and every later call returns the same instance; it takes
     * no lock itself and relies on getInstance's lock.
     */
    private static Retrofit getApiRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpBuilder.writeTimeout(100, TimeUnit.SECONDS);
            okHttpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            okHttpBuilder.addInterceptor(new HeaderInterceptor());

            OkHttpClient okHttpClient = okHttpBuilder.build();

            retrofit = retrofitBuilder
                    .client(okHttpClient)
                    .baseUrl(RetrofitHelper.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }


    /**
     * 单例模式,避免多次重新连接对象
     */
    public static UploadRetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (UploadRetrofitHelper.class) {
                if (instance == null) {
                    instance = new UploadRetrofitHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the static retrofit directly without calling getApiRetrofit, so it is null until
     * getInstance or changeApiBaseUrl has run.
     */
    public static <T> T uploadImage(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Each call appends another Gson converter to the shared builder; Retrofit uses the first
     * factory that accepts a type, so the earliest one keeps doing the conversion.
     * RetrofitHelper's instance, if already built, keeps its old base URL.
     */
    public static void changeApiBaseUrl(String baseUrl) {
        RetrofitHelper.baseUrl = baseUrl;
        retrofit = retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl).build();
    }
}
