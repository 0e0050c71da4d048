package com.torsatra.base.net;

/**
 * Gives the app's Retrofit services; the client is the one com.welvono.http.RetrofitHelper builds.
 */
public class RetrofitHelper {

    private static volatile RetrofitHelper instance;

    private RetrofitHelper() {
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public <T> T getService(Class<T> clazz) {
        return com.welvono.http.RetrofitHelper.getInstance().createService(clazz);
    }
}
