/*
 * Declares the network requests open to callers: login, logout, getSobs, three count queries and a
 * test call. Each one returns an RxJava Observable of ResultModel, whose isSuccess tells callers
 * whether result was 0.
 */
package com.torsatra.base.net.model;

import com.torsatra.base.net.bean.ResultModel;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public interface Model {


    Observable<ResultModel<String>> login(String mobilePhone,
                                          String password,
                                          String device,
                                          String sobId
    );

    Observable<ResultModel<String>> logout();

    Observable<ResultModel<Map<String, String>>> getSobs();

    Observable<ResultModel<Map<String, String>>> getDeliveryCount();

    Observable<ResultModel<Map<String, String>>> getInnerWarehouseCount();

    Observable<ResultModel<Map<String, String>>> getReceiveCount();

    Observable<ResultModel<JSONObject>>test();
}
