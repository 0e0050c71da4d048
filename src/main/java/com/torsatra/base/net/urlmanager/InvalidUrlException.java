/*
 * Unchecked exception for a URL that could not be parsed; null or empty input is reported as
 * EMPTY_OR_NULL_URL.
 */
package com.torsatra.base.net.urlmanager;

import android.text.TextUtils;

public class InvalidUrlException extends RuntimeException {
    public InvalidUrlException(String msg) {
        super("You've configured an invalid url : " + (TextUtils.isEmpty(msg) ? "EMPTY_OR_NULL_URL" : msg));
    }
}
