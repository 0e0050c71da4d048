package com.torsatra.base;

/**
 * View side of an MVP screen.
 */
public interface BaseView<T> {

    void showLoading();

    void hideLoading();

    void loadDataToView(T data);
}
