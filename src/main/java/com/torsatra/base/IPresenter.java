package com.torsatra.base;

/**
 * Presenter of an MVP screen: the view is attached after the presenter is created.
 */
public interface IPresenter<V extends BaseView, M extends BaseModel> {

    void attachView(V view);
}
