/*
 * Holds one position: the address names province, city and district, plus longitude and latitude.
 * LocationProvider fills it from a location fix, and KvStore caches it as JSON.
 */
package com.cyvofen.client.teenage.location;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Location {
    @JsonField
    public String province;

    @JsonField
    public String city;

    @JsonField
    public String district;

    /**
     * Coordinates that are never set stay 0.0.
     */
    @JsonField
    public double longitude;

    @JsonField
    public double latitude;

    @Override
    public String toString() {
        return "Location{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
