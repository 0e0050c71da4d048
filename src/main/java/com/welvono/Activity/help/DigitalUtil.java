/*
 * True only when the whole string is ASCII digits; the empty string also matches.
 */
package com.welvono.Activity.help;

import java.util.regex.Pattern;

public class DigitalUtil {

    static Pattern pattern = Pattern.compile("[0-9]*");

    public static boolean isDigital(String string){
        return pattern.matcher(string).matches();
    }
}
