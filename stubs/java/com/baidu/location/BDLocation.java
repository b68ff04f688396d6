package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation: the loc types the app checks and the obfuscated getters it reads. */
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

    BDLocation(int locType, String province, String city, String district, double latitude, double longitude) {
        this.locType = locType;
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** getLongitude. */
    public double e() {
        return longitude;
    }

    /** getLatitude. */
    public double d() {
        return latitude;
    }

    /** getProvince. */
    public String u() {
        return province;
    }

    /** getCity. */
    public String v() {
        return city;
    }

    /** getDistrict. */
    public String z() {
        return district;
    }

    /** getLocType. */
    public int m() {
        return locType;
    }
}
