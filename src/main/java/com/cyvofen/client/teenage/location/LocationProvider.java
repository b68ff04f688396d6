package com.cyvofen.client.teenage.location;

import android.content.Context;

import com.cyvofen.client.teenage.helper.KvStore;
import com.baidu.location.BDLocation;
import com.baidu.location.g_2;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.BooleanSubscription;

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

    public static Single<Location> locate(final Context context) {
        return Observable.create(new LocationOnSubscribe(context))
                .subscribeOn(AndroidSchedulers.mainThread())
                .first()
                .toSingle();
    }

    /**
     * NonNullLocationFunc turns a missing cache entry into a "no cached location" exception
     * instead of a null Location.
     */
    private static Single<Location> cachedLocation() {
        return KvStore.getObject(cacheKey(), Location.class)
                .map(new NonNullLocationFunc());
    }

    public static class LocationOnSubscribe implements Observable.OnSubscribe<Location> {
        private Context context;

        com.baidu.location.e_2 locationClient;
        private com.baidu.location.b_2 listener;

        public LocationOnSubscribe(Context context) {
            // Holds the application context so the location client does not keep a shorter-lived
            // caller context alive.
            this.context = context.getApplicationContext();
        }

        @Override
        public void call(final Subscriber<? super Location> subscriber) {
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
            subscriber.add(BooleanSubscription.create(new StopLocationAction(this)));
        }
    }
}
