package com.umeng.socialize.c;

/** Stand-in for Umeng social share's SHARE_MEDIA under its obfuscated name: the platforms the app offers. */
public enum c_2 {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
