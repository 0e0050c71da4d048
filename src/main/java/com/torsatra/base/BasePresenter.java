package com.torsatra.base;

import android.content.Context;

/**
 * Presenter base: holds the attached view, the model and the context set by the subclass.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements IPresenter<V, M> {

    protected V mView;
    protected M mModel;
    protected Context mContext;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }
}
