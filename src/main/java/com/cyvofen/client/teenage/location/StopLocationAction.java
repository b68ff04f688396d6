package com.cyvofen.client.teenage.location;

class StopLocationAction implements e.d.b_2 {
    final LocationProvider.LocationOnSubscribe subscriber;

    StopLocationAction(LocationProvider.LocationOnSubscribe subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void a() {
        // Reads locationClient at run time, so it only works after LocationOnSubscribe has created
        // the client.
        subscriber.locationClient.i();
    }
}
