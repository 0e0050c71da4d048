/*
 * Wraps one server response: a status code, a message, a server time, optional paging details and
 * a typed payload. Callers test isSuccess, which holds only when result is 0, and then read the
 * payload through getData, while getMsg returns the message field.
 */
package com.torsatra.base.net.bean;

import java.util.List;

/**
 * 自定义数据回调实体
 */
public class ResultModel<T> {

    /**
     *  正常请求 result   ==0
     */
    public int result;
    public String message;
    public String systemTime;
    public PageInfo pageInfo;
    /**
     * 返回的数据
     */
    private T dataSet;

    public boolean isSuccess() {
        return result == 0;
    }

    public T getData() {
        return dataSet;
    }


    public String getMsg() {
        return message;
    }

    public void setData(T dataSet) {
        this.dataSet = dataSet;

    }

    @Override
    public String toString() {
        return "ResultModel{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", systemTime='" + systemTime + '\'' +
                ", dataSet=" + dataSet +
                ", pageInfo=" + pageInfo +
                '}';
    }

    /**
     * Plain holder with public fields and no logic; its values are only carried along and printed
     * by the outer toString.
     */
    public static class PageInfo {
        public int total;
        public int pages;
        public int pageNum;
        public int pageSize;
        public boolean hasNextPage;
        public int size;
        public int navigateFirstPage;
        public boolean isLastPage;
        public int navigateLastPage;
        public List<Integer> navigatepageNums;
        public int startRow;
        public int nextPage;
        public boolean hasPreviousPage;
        public int prePage;
        public Object list;
        public int endRow;
        public boolean isFirstPage;
        public int navigatePages;
    }
}
