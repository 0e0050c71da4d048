package com.torsatra.function.map.bean;

/**
 * One map cluster of house/searchInMap/quartList: a community with its position and how many
 * houses it holds.
 */
public class QuartListObject {
    public double latitude;
    public double longitude;
    public String community;
    public String subCommunity;
    public String address;
    public int count;
}
