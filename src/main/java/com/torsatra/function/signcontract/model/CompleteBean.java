/*
 * Response data for submitting purchase info and for fetching invoice URLs.
 */
package com.torsatra.function.signcontract.model;

public class CompleteBean {

    public String isSendOver;
    public String pdfPath;

}
