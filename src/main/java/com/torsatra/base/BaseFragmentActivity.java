package com.torsatra.base;

/**
 * Base of the screens that host fragments; the same surface as BaseActivity.
 */
public abstract class BaseFragmentActivity<P extends IPresenter> extends BaseActivity<P> {
}
