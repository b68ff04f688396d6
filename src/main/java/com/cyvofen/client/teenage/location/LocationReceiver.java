/*
 * A Baidu location listener that turns each fix into a Location for the subscriber of
 * LocationProvider.locate.
 */
package com.cyvofen.client.teenage.location;

import com.baidu.location.BDLocationListener;
import com.cyvofen.client.teenage.helper.KvStore;
import com.baidu.location.BDLocation;

import rx.Subscriber;

class LocationReceiver implements BDLocationListener {
    final LocationProvider.LocationOnSubscribe onSubscribe;
    final Subscriber observer;

    LocationReceiver(LocationProvider.LocationOnSubscribe onSubscribe, Subscriber observer) {
        this.onSubscribe = onSubscribe;
        this.observer = observer;
    }

    @Override
    public void onReceiveLocation(BDLocation d) {
        int code = d.getLocType();
        if (code == BDLocation.TypeGpsLocation
            || code == BDLocation.TypeCacheLocation
            || code == BDLocation.TypeOffLineLocation
            || code == BDLocation.TypeNetWorkLocation) {
            // GPS, cached, offline and network fixes count as successes. The Location is stored in
            // KvStore under the shared cache key before it is emitted.
            Location location = LocationProvider.toLocation(d);
            KvStore.putObject(LocationProvider.cacheKey(), location);
            observer.onNext(location);
        } else if (code == BDLocation.TypeNetWorkException
            || code == BDLocation.TypeCriteriaException
            || code == BDLocation.TypeServerError) {
            // Network, criteria and server failures end the stream with an error whose message
            // says the location could not be obtained. Any other type code is ignored.
            observer.onError(new IllegalAccessException("获取定位失败"));
        }
    }
}
