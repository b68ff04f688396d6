package com.bumptech.glide.load.b;

/** Stand-in for Glide's DiskCacheStrategy under its obfuscated name: each constant names the real one. */
public enum c_2 {
    NONE
}
