package com.torsatra.entity;

import com.torsatra.function.ownerchild.entity.OrderEntity;

/**
 * One order with its amounts and pay info, as the payment screens show it.
 */
public class OrderDetail {
    public int id;
    public String orderCode;
    public String houseCode;
    public int orderType;
    public double orderAmount;
    public double vat;
    public double cardProcessingFee;
    public double platformServiceAmount;
    public double paymentAmount;
    public boolean finishedViewing;
    public String salesmanName;
    public String salesmanPhone;
    public OrderEntity.OrderPayInfo orderPayInfo;
}
