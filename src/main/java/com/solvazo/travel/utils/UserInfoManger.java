/*
 * One eagerly built instance holds the state. Until setUserInfo gets a non-null user, getUserId
 * gives 0 and getAppToken gives an empty string.
 */
package com.solvazo.travel.utils;

import com.solvazo.travel.entity.UserInfo;

/**
 * Keeps the signed-in user, as the login calls answered it, and the last location that the caller gave.
 */
public class UserInfoManger {
    private static final UserInfoManger sUserInfoManger = new UserInfoManger();

    private UserInfo mUserInfo;
    /**
     * Both fields start as empty strings, not null, so the getters give empty strings before
     * setLocation runs; after that, setLocation stores whatever it gets, including null.
     */
    private String mLongitude = "";
    private String mLatitude = "";

    public static UserInfoManger getInstance() {
        return sUserInfoManger;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public void setLocation(String longitude, String latitude) {
        mLongitude = longitude;
        mLatitude = latitude;
    }

    public int getUserId() {
        return mUserInfo != null ? mUserInfo.getUserId() : 0;
    }

    public String getAppToken() {
        return mUserInfo != null ? mUserInfo.getAppToken() : "";
    }

    public String getLontitude() {
        return mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }
}
