/*
 * Rejects a null cached Location by throwing, which rx map turns into onError.
 */
package com.cyvofen.client.teenage.location;

import rx.functions.Func1;

final class NonNullLocationFunc implements Func1<Location, Location> {
    @Override
    public Location call(Location location) {
        if (location == null) {
            throw new RuntimeException("no cached location");
        }
        return location;
    }
}
