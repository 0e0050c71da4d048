/*
 * Concrete Model implementation with one override for each Model method, so any request added to
 * Model needs a matching override here before this class compiles.
 */
package com.torsatra.base.net.model;

import com.torsatra.base.net.bean.ResultModel;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public class DataManager  implements Model{


    @Override
    public Observable<ResultModel<String>> login(String mobilePhone, String password, String device, String sobId) {
        return null;
    }

    @Override
    public Observable<ResultModel<String>> logout() {
        return null;
    }

    @Override
    public Observable<ResultModel<Map<String, String>>> getSobs() {
        return null;
    }

    @Override
    public Observable<ResultModel<Map<String, String>>> getDeliveryCount() {
        return null;
    }

    @Override
    public Observable<ResultModel<Map<String, String>>> getInnerWarehouseCount() {
        return null;
    }

    @Override
    public Observable<ResultModel<Map<String, String>>> getReceiveCount() {
        return null;
    }

    @Override
    public Observable<ResultModel<JSONObject>> test() {
        return null;
    }
}
