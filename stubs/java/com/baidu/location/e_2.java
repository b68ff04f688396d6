package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu location SDK's LocationClient under its obfuscated name. No location service is
 * reached: once started, the client reports one fix to its listener, made from the system property
 * standin.location ("province,city,district,latitude,longitude") as a network fix, or, without it, the
 * SDK's failure TypeCriteriaException (no data to locate by).
 */
public class e_2 {
    private b_2 listener;
    private boolean started;

    public e_2(Context context) {
    }

    /** registerLocationListener. */
    public void b(b_2 listener) {
        this.listener = listener;
    }

    /** setLocOption: the options change nothing here. */
    public void a(g_2 option) {
    }

    /** start: reports the one fix. */
    public void h() {
        if (started) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.a(locate());
        }
    }

    /** Asks for a fix; the one fix went out on start. */
    public void c() {
    }

    /** Asks for a fix; the one fix went out on start. */
    public void d() {
    }

    /** stop. */
    public void i() {
        started = false;
    }

    private static BDLocation locate() {
        String setting = System.getProperty("standin.location");
        if (setting == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, null, null, null, 0, 0);
        }
        String[] parts = setting.split(",");
        return new BDLocation(BDLocation.TypeNetWorkLocation, parts[0], parts[1], parts[2],
                Double.parseDouble(parts[3]), Double.parseDouble(parts[4]));
    }
}
