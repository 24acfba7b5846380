// Stand-in for Umeng share (com.umeng.socialize): keeps the share platform keys, shares nothing.
package com.umeng.socialize;

/**
 * Holds the WeChat and QQ app keys and FileProvider authorities given at start-up.
 */
public class PlatformConfig {

    public static String weixinId;
    public static String weixinSecret;
    public static String weixinFileProvider;
    public static String qqZoneId;
    public static String qqZoneKey;
    public static String qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
