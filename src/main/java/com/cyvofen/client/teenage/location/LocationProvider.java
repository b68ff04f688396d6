package com.cyvofen.client.teenage.location;

import android.content.Context;

import com.cyvofen.client.teenage.helper.KvStore;
import com.baidu.location.BDLocation;
import com.baidu.location.g_2;

import e.bi;
import e.bn;
import e.cy;

public class LocationProvider {

    /**
     * Key under which the latest successful fix is stored and looked up.
     */
    static String cacheKey() {
        return KvStore.join(new String[]{"glob", "location"});
    }

    static Location toLocation(BDLocation d) {
        Location location = new Location();
        location.longitude = d.e();
        location.latitude = d.d();
        location.province = d.u();
        location.city = d.v();
        location.district = d.z();
        return location;
    }

    public static bn<Location> locate(final Context context) {
        return bi.a(new LocationOnSubscribe(context))
                .d(e.a.b.a_2.a())
                .n()
                .b();
    }

    /**
     * NonNullLocationFunc turns a missing cache entry into a "no cached location" exception
     * instead of a null Location.
     */
    private static bn<Location> cachedLocation() {
        return KvStore.getObject(cacheKey(), Location.class)
                .c(new NonNullLocationFunc());
    }

    public static class LocationOnSubscribe implements bi.a_2<Location> {
        private Context context;

        com.baidu.location.e_2 locationClient;
        private com.baidu.location.b_2 listener;

        public LocationOnSubscribe(Context context) {
            // Holds the application context so the location client does not keep a shorter-lived
            // caller context alive.
            this.context = context.getApplicationContext();
        }

        @Override
        public void a(final cy<? super Location> subscriber) {
            locationClient = new com.baidu.location.e_2(context);
            // Each subscription gets its own client and receiver, and the receiver sends fixes to
            // this subscriber.
            listener = new LocationReceiver(this, subscriber);
            locationClient.b(listener);
            g_2 option = new g_2();
            option.a(g_2.a_2.Battery_Saving);
            // gcj02 is the coordinate system requested for reported fixes.
            option.a("gcj02");
            option.a(5000);
            option.a(true);
            locationClient.a(option);
            locationClient.h();
            locationClient.c();
            locationClient.d();

            // StopLocationAction reads locationClient, so the client must be assigned above before
            // this line.
            subscriber.a(e.m.a_2.a(new StopLocationAction(this)));
        }
    }
}
