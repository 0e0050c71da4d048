/*
 * Holds one page of a paged result: the HousingContrastEntity rows plus page counters and
 * navigation flags, as returned by getFavoriteList.
 */
package com.torsatra.function.ownerchild.entity;

import java.util.List;

/**
 * 分页查询结果
 */
public class BaseEntity3 {

    /**
     * The counts are boxed Integers, so an unset one is null, and unboxing it into an int throws.
     */
    public Integer pageNum;
    public Integer pageSize;
    public Integer pages;
    public Integer startRow;
    public Integer endRow;
    public List<HousingContrastEntity> list;
    public Integer size;
    public Integer prePage;
    public Integer nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public Integer navigatePages;
    public Integer[] navigatepageNums;
    public Integer vigateFirstPage;
    public Integer navigateLastPage;

}
