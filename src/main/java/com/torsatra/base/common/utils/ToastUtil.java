package com.torsatra.base.common.utils;

/**
 * The same toasts as com.torsatra.base.utils.ToastUtil.
 */
public class ToastUtil extends com.torsatra.base.utils.ToastUtil {
}
