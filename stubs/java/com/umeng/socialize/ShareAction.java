package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.c.c_2;

/** Stand-in for Umeng social share's ShareAction: the share is not rebuilt; share() reports it as done to the listener. */
public class ShareAction {
    private c_2 platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(c_2 platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
