package com.bumptech.glide.load;

/** Stand-in for Glide's Transformation under its obfuscated name. */
public interface g<T> extends Transformation<T> {
}
