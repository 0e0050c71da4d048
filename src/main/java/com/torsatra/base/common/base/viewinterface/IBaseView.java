package com.torsatra.base.common.base.viewinterface;

import androidx.annotation.LayoutRes;

/**
 * What a common.base screen offers: loading dialog, toasts and its content layout.
 */
public interface IBaseView {

    void showLoading();

    void showLoading(CharSequence message);

    void closeLoading();

    void toastInfo(CharSequence msg);

    void toastNormal(CharSequence msg);

    void toastSuccess(CharSequence msg);

    void toastWarning(CharSequence msg);

    void toastError(CharSequence msg);

    @LayoutRes
    int getContentLayoutId();
}
