package com.umeng.socialize;

import com.umeng.socialize.c.c_2;

/** Stand-in for Umeng social share's UMShareListener: the result of a share. */
public interface UMShareListener {
    void onResult(c_2 platform);

    void onError(c_2 platform, Throwable t);

    void onCancel(c_2 platform);
}
