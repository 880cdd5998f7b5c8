/*
 * Gson fills userId and appToken from the answer's data; any absent key leaves 0 or null.
 */
package com.solvazo.travel.entity;

/**
 * The signed-in user, as the login calls answer it.
 */
public class UserInfo {
    private int userId;
    private String appToken;

    public int getUserId() {
        return userId;
    }

    public String getAppToken() {
        return appToken;
    }
}
