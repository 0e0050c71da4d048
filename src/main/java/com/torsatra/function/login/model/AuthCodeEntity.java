/*
 * Carries one authCode string, the dataSet type that LoginModel.getAuthCode requests.
 */
package com.torsatra.function.login.model;

public class AuthCodeEntity {

    public String authCode;
}
