package com.torsatra.base.net.base;

import android.util.Log;

import com.torsatra.base.event.TokenInvalidEvent;
import com.torsatra.base.net.bean.ResultModel;
import com.torsatra.base.utils.EventBusUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the server envelope: result 0 hands the data to onSuccess, 2001 (token no longer
 * valid) posts TokenInvalidEvent, any other result or error goes to onFailure. onFinish runs last.
 */
public abstract class BaseObserver<T> implements Observer<ResultModel<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(ResultModel<T> resultModel) {
        if (resultModel.isSuccess()) {
            onSuccess(resultModel.getData());
        } else if (resultModel.result == 2001) {
            EventBusUtil.post(new TokenInvalidEvent(resultModel.getMsg()));
            onFailure(new Exception(resultModel.getMsg()));
        } else {
            onFailure(new Exception(resultModel.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e instanceof Exception ? (Exception) e : new Exception(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected void onStart() {
    }

    protected abstract void onSuccess(T t);

    protected void onFailure(Exception e) {
        Log.e("BaseObserver", "request failed: " + e.getMessage());
    }

    protected void onFinish() {
    }
}
