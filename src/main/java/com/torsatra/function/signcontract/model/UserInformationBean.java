/*
 * Invoice details returned by getInvoiceInfoByOrderId and passed on by CompleteModel as its
 * success result. Monetary amounts are doubles except capitalAmount, which is a String, and
 * isSendOver is an int here though CompleteBean holds it as a String.
 */
package com.torsatra.function.signcontract.model;

public class UserInformationBean {

    public String pdfPath;
    public double discount;
    public double taxes;
    public int createBy;
    public String orderCode;
    public int code;
    public int isSendOver;
    public double amount;
    public String invoiceDate;
    public String customerTaxNumber;
    public String capitalAmount;
    public int orderId;
    public int versionNo;
    public int updateBy;
    public String customerEmail;
    public String customerPostCode;
    public double subtatol;
    public String customerAddress;
    public double total;
    public String description;
    public String updateTime;
    public int id;
    public String customerPhone;
    public String customerName;
    public String createTime;
}
