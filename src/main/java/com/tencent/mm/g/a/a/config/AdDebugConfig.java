/*
 * Static, mutable debug settings for the ad code; both paths are built once, when the class loads,
 * from the storage root path.
 */
package com.tencent.mm.g.a.a.config;

import com.tencent.mm.ad.sdk.core.util.AdStorage;

/**
 * 广告调试配置项
 */
public final class AdDebugConfig {
    public static final String debugConfigPath = AdStorage.getRootPath()+"/debug.cfg";
    public static boolean debugEnabled = false;
    
    public static int refreshSeconds = 15;//从后台抓取广告间隔时间
    public static double threshold = 0.0d;
    public static double offset = 0.0d;
    public static boolean isTest = false;
    public static final String mraidDir = AdStorage.getRootPath()+"/admogo/mraid";
    public static String sdkVersion = "1.0";
}
