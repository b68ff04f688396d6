package com.umeng.socialize;

/** Stand-in for Umeng social share's PlatformConfig: the stand-in share needs no platform keys, so none are kept. */
public class PlatformConfig {

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
