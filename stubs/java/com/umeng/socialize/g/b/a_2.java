package com.umeng.socialize.g.b;

import android.app.Activity;

/** Stand-in for Umeng social share's WXCallbackActivity under its obfuscated name: a plain Activity. */
public class a_2 extends Activity {
}
