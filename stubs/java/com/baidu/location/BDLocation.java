package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation: the loc types the app checks and the getters it reads. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String province, city, district;
    private final double latitude, longitude;

    /**
     * The SDK's BDLocation has a public no-argument constructor and setters; here only classes of
     * this package, as LocationClient does, can build one, and its values never change.
     */
    BDLocation(int locType, String province, String city, String district, double latitude, double longitude) {
        this.locType = locType;
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getLocType() {
        return locType;
    }
}
