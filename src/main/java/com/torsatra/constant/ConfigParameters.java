package com.torsatra.constant;

import android.os.Environment;

/**
 * App-wide settings.
 */
public class ConfigParameters {

    /** Whether the user accepted the registration terms. */
    public static boolean agreeTerms;

    /** Directory for camera captures and cropped photos. */
    public static String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/torsatra/cache";
}
