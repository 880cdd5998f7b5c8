/*
 * Offers a constructor and setters but no getters, so Gson serialization reads the fields
 * directly. With the default Gson from JsonConverterFactory, the field names are the JSON keys,
 * with userID, deviceID and appVersion spelled exactly as written.
 */
package com.solvazo.travel.entity;

/**
 * The request envelope: the common fields that TravelApi stamps on every call, beside the caller's payload.
 */
public class TravelReq<T> {
    private String sign;
    private String appVersion;
    /**
     * Stays 0 unless setUserID is called, which is the same value UserInfoManger.getUserId gives
     * when it holds no user.
     */
    private int userID;
    private String token;
    private String platform;
    private String deviceID;
    private String longitude;
    private String latitude;
    /**
     * Set only by the constructor; the tests read the payload back under the top-level data key.
     */
    private T data;

    public TravelReq(T data) {
        this.data = data;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
