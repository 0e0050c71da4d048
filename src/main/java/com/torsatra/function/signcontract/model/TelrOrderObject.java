/*
 * Result of cancelAndCreateNewOnLinePay: an order reference and url, plus method and trace, or an
 * error.
 */
package com.torsatra.function.signcontract.model;

public class TelrOrderObject {

    public Order order;
    public String trace;
    public String method;
    public Error error;

    public class Error{
        public String message;
        public String note;
    }

    public class Order{
        public String ref;
        public String url;
    }



}
