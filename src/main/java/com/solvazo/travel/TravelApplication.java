/*
 * Stores the running Application in a static field during onCreate; getTravelApplication returns
 * it, or null if called before onCreate has run.
 */
package com.solvazo.travel;

import android.app.Application;

public class TravelApplication extends Application {
    private static TravelApplication sTravelApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sTravelApplication = this;
    }

    public static TravelApplication getTravelApplication() {
        return sTravelApplication;
    }
}
