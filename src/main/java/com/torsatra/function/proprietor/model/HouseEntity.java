/*
 * Deprecated house record with public fields only. Unlike TodaySeeEntity, it holds ids as long,
 * coordinates as Float and rent as BigDecimal, so values need converting when copied across.
 */
package com.torsatra.function.proprietor.model;

import java.math.BigDecimal;

@Deprecated
public class HouseEntity {
    public int houseStatus;
    public long id;
    public String houseName;
    public String houseAcreage;
    public String property;
    public String address;
    public int leaseType;
    public String city;
    public Float longitude;
    public Float latitude;
    public long memberId;
    public int isCheck;
    public String community;
    public String subCommunity;
    public BigDecimal houseRent;
    public String villageName;
}
