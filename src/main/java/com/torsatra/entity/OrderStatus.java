package com.torsatra.entity;

/**
 * One order status code and the tip shown for it.
 */
public class OrderStatus {
    private int status;
    private String tip;

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }
}
