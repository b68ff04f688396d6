package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Stand-in for Umeng social share's WXCallbackActivity: a plain Activity. */
public class WXCallbackActivity extends Activity {
}
