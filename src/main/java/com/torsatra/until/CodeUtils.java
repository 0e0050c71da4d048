package com.torsatra.until;

import java.util.UUID;

/**
 * Tickets for the picture captcha: each ticket names one captcha image on the server, and the
 * code typed from that image is checked against the same ticket.
 */
public class CodeUtils {

    private static CodeUtils instance;

    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    /** A new random ticket. */
    public String createCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
