package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu location SDK's LocationClient. No location service is
 * reached: once started, the client reports one fix to its listener, made from the system property
 * standin.location ("province,city,district,latitude,longitude") as a network fix, or, without it, the
 * SDK's failure TypeCriteriaException (no data to locate by).
 */
public class LocationClient {
    private BDLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    /** The options change nothing here. */
    public void setLocOption(LocationClientOption option) {
    }

    /** Reports the one fix. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.onReceiveLocation(locate());
        }
    }

    /** Asks for a fix; the one fix went out on start. */
    public void requestLocation() {
    }

    /** Asks for a fix; the one fix went out on start. */
    public void requestOfflineLocation() {
    }

    public void stop() {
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
