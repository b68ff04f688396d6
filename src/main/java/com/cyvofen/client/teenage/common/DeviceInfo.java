/*
 * Supplies device facts: an id, the app's version code and a fixed channel name.
 */
package com.cyvofen.client.teenage.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceInfo {

    private static final String CHANNEL = "official";

    private DeviceInfo() {}

    /**
     * ANDROID_ID, or an id made from the build fingerprint where the device has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id, or one under 5 characters, falls back to a name-based UUID of the build
        // fingerprint, so the same build yields the same id each time. String.valueOf turns a null
        // fingerprint into "null" instead of throwing.
        if (TextUtils.isEmpty(id) || id.length() < 5) {
            id = UUID.nameUUIDFromBytes(String.valueOf(Build.FINGERPRINT).getBytes()).toString();
        }
        return id;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for an unknown version when the package lookup fails.
            return 0;
        }
    }

    public static String getChannel(Context context) {
        return CHANNEL;
    }
}
