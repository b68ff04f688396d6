package com.cyvofen.client.teenage.location;

import e.d.z;

final class NonNullLocationFunc implements z<Location, Location> {
    @Override
    public Location a(Location location) {
        // Null means nothing was cached. It becomes an exception instead of a null result.
        if (location == null) {
            throw new RuntimeException("no cached location");
        }
        return location;
    }
}
