/*
 * Holds the fields of an upload result, namely file id, file URL, numeric state and message, with
 * a toString that prints them for logging.
 */
package com.welvono.http;

public class BaseUploadCallModel<T> {

    public String fid;
    public String url;
    public int state;
    public String message;

    @Override
    public String toString() {
        return "BaseUploadCallModel{" +
                "fid='" + (fid == null ? "null" : fid) + '\'' +
                        ", url='" + url + '\'' +
                        ", state=" + state +
                        ", message='" + message + '\'' +
                        '}';
    }
}
