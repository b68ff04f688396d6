package b.b;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an obfuscated collections helper: c() makes a new mutable map. */
public final class bv {
    private bv() {
    }

    public static <K, V> Map<K, V> c() {
        return new HashMap<>();
    }
}
