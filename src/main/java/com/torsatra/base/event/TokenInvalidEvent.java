package com.torsatra.base.event;

/**
 * Posted when the server answers that the login token is no longer valid.
 */
public class TokenInvalidEvent {

    public String message;

    public TokenInvalidEvent(String message) {
        this.message = message;
    }
}
