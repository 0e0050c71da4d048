/*
 * Singleton registry that maps tags chosen by callers to RxJava Disposables, so requests can be
 * cancelled by tag or all at once.
 */
package com.torsatra.base.net.manager;

import android.util.ArrayMap;

import io.reactivex.disposables.Disposable;

import java.util.Set;

public class RxApiManager implements IRxActionManager<Object> {
    private ArrayMap<Object, Disposable> maps;

    private RxApiManager() {
        maps = new ArrayMap<>();
    }

    public static RxApiManager getInstance() {
        return RxApiManagerHolder.instance;
    }


    @Override
    public void add(Object tag, Disposable item) {

        // Put semantics: a second add with an equal tag replaces the earlier entry in the map.
        maps.put(tag, item);
    }

    @Override
    public void remove(Object tag) {
        if (maps == null || maps.isEmpty()) {
            return;
        }
        // Only drops the map entry; the Disposable itself is not disposed.
        maps.remove(tag);
    }

    @Override
    public void cancel(Object tag) {
        if (maps == null || maps.isEmpty()) {
            return;
        }
        if (maps.get(tag) == null) {
            return;
        }
        // Disposes only while the subscription is still live; the entry stays in the map until
        // remove is called.
        if (!maps.get(tag).isDisposed()) {
            maps.get(tag).dispose();
        }
    }


    @Override
    public void cancelAll() {
        if (maps.isEmpty()) {
            return;
        }

        Set<Object> set = maps.keySet();
        for (Object o : set) {
            cancel(o);
        }
    }


    public static class RxApiManagerHolder {
        private static RxApiManager instance = new RxApiManager();
    }
}
