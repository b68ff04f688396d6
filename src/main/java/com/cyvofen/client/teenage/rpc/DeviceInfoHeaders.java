/*
 * Holds key-value pairs describing the device, app and user, and turns them into a cookie string.
 * populate must run before buildCookie, because buildCookie recomputes a serial from the device id
 * that populate sets.
 */
package com.cyvofen.client.teenage.rpc;

import android.content.Context;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import com.cyvofen.client.teenage.common.DeviceInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class DeviceInfoHeaders implements CookieSource {

    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_VERSION = "version";
    public static final String KEY_SERIAL = "serial";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_CHANNEL = "channel";

    private String deviceId;

    private Map<String, String> headers = new ArrayMap<String, String>();

    private final DateFormat serialDateFormat = new SimpleDateFormat("ddHHmmss", Locale.US);

    public void populate(final Context context) {
        // Clearing drops any access token as well; ApiServices.getHeaders adds it back on its next
        // call.
        headers.clear();

        deviceId = DeviceInfo.getDeviceId(context);
        putHeader(KEY_DEVICE_NAME, "android/" + Build.MODEL + " - " + Build.MANUFACTURER);
        putHeader(KEY_VERSION, Build.VERSION.RELEASE);
        putHeader(KEY_DEVICE_ID, deviceId);
        putHeader(KEY_APP_NAME, Integer.toString(DeviceInfo.getVersionCode(context)));
        putHeader(KEY_CHANNEL, DeviceInfo.getChannel(context));
    }

    private static final String KV_SEPARATOR = "=";
    private static final String PAIR_SEPARATOR = ";";
    /**
     * Joins every entry as key=value with ; between pairs, in the map's iteration order. The
     * serial is put first, which also makes sure the map is not empty before the first
     * iter.next().
     */
    public String buildCookie() {
        putHeader(KEY_SERIAL, buildSerial());

        StringBuilder buffer = new StringBuilder();

        Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();
        Map.Entry<String, String> kv = iter.next();
        buffer.append(kv.getKey()).append(KV_SEPARATOR).append(kv.getValue());

        while (iter.hasNext()){
            kv = iter.next();
            buffer.append(PAIR_SEPARATOR);
            buffer.append(kv.getKey()).append(KV_SEPARATOR).append(kv.getValue());
        }

        return buffer.toString();
    }

    public void putHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    /**
     * Takes the first five and last five characters of the device id and appends day-of-month and
     * time, so it changes every second; e.g. id abcdefghijkl on day 07 at 09:30:05 gives
     * abcdehijkl07093005. The id must be at least five characters long.
     */
    private String buildSerial() {
        return String.format(Locale.US, "%s%s%s",
                deviceId.substring(0, 5),
                deviceId.substring(deviceId.length() - 5 , deviceId.length()),
                serialDateFormat.format(System.currentTimeMillis())
        );
    }

}
