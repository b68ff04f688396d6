package com.cyvofen.client.teenage.location;

import com.cyvofen.client.teenage.helper.KvStore;
import com.baidu.location.BDLocation;

import e.cy;

class LocationReceiver implements com.baidu.location.b_2 {
    final LocationProvider.LocationOnSubscribe subscriber;
    final cy observer;

    LocationReceiver(LocationProvider.LocationOnSubscribe subscriber, cy observer) {
        this.subscriber = subscriber;
        this.observer = observer;
    }

    @Override
    public void a(BDLocation d) {
        int code = d.m();
        // Only these result types carry a usable fix. Each one is cached before it is emitted.
        if (code == BDLocation.TypeGpsLocation
            || code == BDLocation.TypeCacheLocation
            || code == BDLocation.TypeOffLineLocation
            || code == BDLocation.TypeNetWorkLocation) {
            Location location = LocationProvider.toLocation(d);
            KvStore.putObject(LocationProvider.cacheKey(), location);
            observer.a_(location);
        } else if (code == BDLocation.TypeNetWorkException
            || code == BDLocation.TypeCriteriaException
            || code == BDLocation.TypeServerError) {
            observer.a(new IllegalAccessException("获取定位失败"));
        }
    }
}
