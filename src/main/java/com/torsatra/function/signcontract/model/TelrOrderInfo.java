/*
 * Payment status result from checkPayStatus: an order with reference, amount, currency and a
 * numeric status code and text, or an error message and note.
 */
package com.torsatra.function.signcontract.model;

public class TelrOrderInfo {

    public Order order;
    public String trace;
    public Error error;

    public class Error{
        public String message;
        public String note;
    }

    public class Order{

        public String ref;
        public String url;
        public String amount;
        public String cartid;
        public String currency;
        public String description;
        public Status status;

        public class Status{
            public int code;
            public String text;
        }
    }

}
