/*
 * Global ad flags held in static fields. Public ones can be changed by any caller; the private
 * ones have getters but no setters, so they keep their initial values.
 */
package com.tencent.mm.g.a.a.config;

import java.util.Hashtable;

public class AdSettings {
    
    public static boolean showAds = true;
    public static boolean verbose = false;
    public static boolean debugMode = false;
    public static boolean testMode = false;

    private static boolean sdkReady = true;
    private static boolean locked = false;
    private static boolean adsEnabled = true;
    private static String extraInfo = "";

    private static Hashtable<String, Integer> codeCache = new Hashtable<String, Integer>();

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns 0 whatever the other settings hold.
     */
    public static int getErrorCode() {
        return 0;
    }
}
