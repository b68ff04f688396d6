/*
 * Runs when the locate subscriber unsubscribes, and stops the LocationClient that
 * LocationOnSubscribe.call created and stored.
 */
package com.cyvofen.client.teenage.location;

import rx.functions.Action0;

class StopLocationAction implements Action0 {
    final LocationProvider.LocationOnSubscribe onSubscribe;

    StopLocationAction(LocationProvider.LocationOnSubscribe onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void call() {
        onSubscribe.locationClient.stop();
    }
}
