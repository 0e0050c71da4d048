/*
 * Maps the default Locale's language code to one of three int constants, returning 0 for any
 * language not matched.
 */
package com.welvono.until;

import java.util.Locale;

public class LanguageUtil {

    public static final int CHINESE = 1;
    public static final int ENGLISH = 2;
    public static final int ARABLE = 3;



    public static int getCurLanguage(){
        String lang = Locale.getDefault().getLanguage();

        int reLang;

        // Only the bare language code is compared, so "en_US" and "en_GB" both give ENGLISH, and
        // "ug" gives ARABLE.
        switch (lang) {
            case "ug":
                reLang = ARABLE;
                break;
            case "en":
                reLang = ENGLISH;
                break;
            case "zh":
                reLang = CHINESE;
                break;
            default:
                reLang = 0;
                break;
        }
        return reLang;
    }


}
