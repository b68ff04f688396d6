package android.support.v4.m;

import android.support.v4.util.ArrayMap;

/** Stand-in for the support library's ArrayMap under its obfuscated name. */
public class a_2<K, V> extends ArrayMap<K, V> {

    public a_2() {
    }

    public a_2(int capacity) {
        super(capacity);
    }
}
