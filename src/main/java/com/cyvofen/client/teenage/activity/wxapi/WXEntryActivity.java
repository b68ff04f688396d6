package com.cyvofen.client.teenage.activity.wxapi;

import com.umeng.socialize.g.b.a_2;

/**
 * Has no body of its own; all behaviour comes from the superclass.
 */
public class WXEntryActivity extends a_2 {}
