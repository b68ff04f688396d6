package com.umeng.socialize.bean;

/** Stand-in for Umeng social share's SHARE_MEDIA: the platforms the app offers. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
