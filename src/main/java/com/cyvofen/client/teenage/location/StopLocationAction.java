package com.cyvofen.client.teenage.location;

import rx.functions.Action0;

class StopLocationAction implements Action0 {
    final LocationProvider.LocationOnSubscribe subscriber;

    StopLocationAction(LocationProvider.LocationOnSubscribe subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        // Reads locationClient at run time, so it only works after LocationOnSubscribe has created
        // the client.
        subscriber.locationClient.stop();
    }
}
