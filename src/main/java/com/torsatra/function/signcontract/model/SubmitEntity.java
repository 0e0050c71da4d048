/*
 * Groups the personal and customer values that addPurchaseInfo also takes as form fields, with
 * name where that request says memberName.
 */
package com.torsatra.function.signcontract.model;

public class SubmitEntity {

    /**
     * The first six fields start as empty strings, so they are not null until reassigned; the four
     * customer fields below start null, and toString prints them as 'null'.
     */
    public String name = "";
    public String phone = "";
    public String email = "";
    public String idCard = "";
    public String nationality = "";
    public String passportNumber = "";
    public String customerAddress;
    public String customerPostCode;
    public String customerTaxNumber;
    public String description;

    @Override
    public String toString() {
        return "SubmitEntity{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", idCard='" + idCard + '\'' +
                ", nationality='" + nationality + '\'' +
                ", passportNumber='" + passportNumber + '\'' +
                ", customerAddress='" + customerAddress + '\'' +
                ", customerPostCode='" + customerPostCode + '\'' +
                ", customerTaxNumber='" + customerTaxNumber + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
