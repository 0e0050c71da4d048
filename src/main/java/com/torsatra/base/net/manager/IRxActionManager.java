package com.torsatra.base.net.manager;

import io.reactivex.disposables.Disposable;

public interface IRxActionManager<T> {
    /**
     * 添加
     *
     * @param tag  tag
     * @param item 要添加的项
     */
    void add(T tag, Disposable item);

    /**
     * 删除,并没有取消订阅
     */
    void remove(T tag);

    /**
     * 取消订阅
     *
     * @param tag
     */
    void cancel(T tag);


    /**
     * 取消所有订阅
     */
    void cancelAll();
}
