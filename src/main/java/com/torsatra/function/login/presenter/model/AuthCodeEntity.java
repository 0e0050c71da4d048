/*
 * Payload of the verification-code reply, passed on as tag-2 success data.
 */
package com.torsatra.function.login.presenter.model;

public class AuthCodeEntity {
    public String authCode;
}
