package com.torsatra.base.net;

import com.torsatra.base.net.bean.ResultModel;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its answer on the main thread.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<ResultModel<T>, ResultModel<T>> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
