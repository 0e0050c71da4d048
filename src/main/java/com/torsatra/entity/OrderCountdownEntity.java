package com.torsatra.entity;

/**
 * Seconds left to pay an order.
 */
public class OrderCountdownEntity {
    public int countdown;
}
