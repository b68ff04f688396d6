/*
 * Gets the device position from the Baidu LocationClient as an rx Single. locate subscribes
 * LocationOnSubscribe on the main thread, which starts the client with a LocationReceiver as its
 * listener. The first fix the receiver emits completes the Single. The unsubscribe that first()
 * triggers then runs StopLocationAction, which stops the client stored in
 * LocationOnSubscribe.locationClient. Each successful fix is also cached in KvStore under
 * cacheKey.
 */
package com.cyvofen.client.teenage.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyvofen.client.teenage.helper.KvStore;
import com.baidu.location.BDLocation;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.BooleanSubscription;

public class LocationProvider {

    static String cacheKey() {
        return KvStore.join(KvStore.GLOB_SCOPE, "location");
    }

    static Location toLocation(BDLocation d) {
        Location location = new Location();
        location.longitude = d.getLongitude();
        location.latitude = d.getLatitude();
        location.province = d.getProvince();
        location.city = d.getCity();
        location.district = d.getDistrict();
        return location;
    }

    public static Single<Location> locate(final Context context) {
        return Observable.create(new LocationOnSubscribe(context))
                .subscribeOn(AndroidSchedulers.mainThread())
                .first()
                .toSingle();
    }

    /**
     * A missing cached value becomes an error through NonNullLocationFunc rather than a null
     * Location.
     */
    private static Single<Location> cachedLocation() {
        return KvStore.getObject(cacheKey(), Location.class)
                .map(new NonNullLocationFunc());
    }

    public static class LocationOnSubscribe implements Observable.OnSubscribe<Location> {
        private Context context;

        LocationClient locationClient;
        private BDLocationListener listener;

        public LocationOnSubscribe(Context context) {
            // Only the application context is kept, so the client is not tied to the context the
            // caller passed.
            this.context = context.getApplicationContext();
        }

        @Override
        public void call(final Subscriber<? super Location> subscriber) {
            locationClient = new LocationClient(context);
            listener = new LocationReceiver(this, subscriber);
            locationClient.registerLocationListener(listener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            option.setCoorType("gcj02");
            // The client keeps scanning every 5000 ms until it is stopped, so a fix type that the
            // receiver ignores just waits for the next scan.
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.start();
            locationClient.requestLocation();
            locationClient.requestOfflineLocation();

            // When the subscriber unsubscribes, after the first fix or after an error, this runs
            // StopLocationAction.
            subscriber.add(BooleanSubscription.create(new StopLocationAction(this)));
        }
    }
}
