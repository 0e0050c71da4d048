/*
 * Describes the common JSON envelope that the Gson converter maps responses onto: a numeric result
 * code, message, token, server time, a typed payload and optional paging data. BaseCallBack
 * switches on result and reads message, and toString prints every field for its log lines.
 */
package com.welvono.http;

import java.util.List;

@Deprecated
public class BaseCallModel<T> {
    /**
     * Status code that BaseCallBack switches on; 0 means success.
     */
    public int result;
    public String message;
    public String token;
    public String systemTime;
    public T dataSet;
    public PageInfo pageInfo;

    @Override
    public String toString() {
        return "BaseCallModel{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", token='" + token + '\'' +
                ", systemTime='" + systemTime + '\'' +
                ", dataSet='" + dataSet + '\'' +
                ", pageInfo='" + pageInfo + '\'' +
                '}';
    }

    public static class PageInfo {

        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int total;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;

        /**
         * Typed as Object, so Gson fills it with generic maps or lists rather than a specific
         * class.
         */
        public Object list;

        public List<Integer> navigatepageNums;
    }
}
