/*
 * Reads the installed versionCode as text and builds a device id from Build constants.
 */
package com.solvazo.travel.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class AppUtil {
    /** The app's versionCode, as the manifest gives it. */
    public static String getVersionCode(Context context) {
        try {
            // versionCode is an int, and appending an empty string gives its decimal text, so 12
            // becomes "12".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A pseudo-unique id of this device, made from its build fields: the same on every call. */
    public static String getUniquePsuedoID() {
        String hardware = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER;
        String product = Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // Each int hashCode is sign-extended into one 64-bit half of the UUID, so no randomness is
        // involved, and toString gives the usual 36-character form.
        return new UUID(hardware.hashCode(), product.hashCode()).toString();
    }
}
