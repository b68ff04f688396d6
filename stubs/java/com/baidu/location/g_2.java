package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption under its obfuscated name. The stand-in client
 * reads none of the options, so they are not kept.
 */
public class g_2 {

    /** LocationMode. */
    public enum a_2 {
        Battery_Saving
    }

    /** setLocationMode. */
    public void a(a_2 mode) {
    }

    /** setCoorType. */
    public void a(String coordinateType) {
    }

    /** setScanSpan. */
    public void a(int scanSpanMillis) {
    }

    /** setIsNeedAddress. */
    public void a(boolean needAddress) {
    }
}
