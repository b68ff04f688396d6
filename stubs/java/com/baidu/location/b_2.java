package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocationListener under its obfuscated name: a is onReceiveLocation. */
public interface b_2 {
    void a(BDLocation location);
}
