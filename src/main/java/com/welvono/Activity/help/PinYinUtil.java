package com.welvono.Activity.help;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese characters to pinyin (no tone marks, no spaces), for sorting names; other text comes
 * back as it is.
 */
public class PinYinUtil {

    private static Transliterator transliterator;

    public static String toPinyin(String name) {
        if (name == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return name;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(name).replace(" ", "");
    }
}
