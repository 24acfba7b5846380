package com.dorrinix.hkrt.sharebenifit.service;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the running app, used to name the downloaded update apk.
 */
public class AppUtil {

    /**
     * Version code of this app, or 0 if the package manager cannot find it.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure UpdateService names the update file rwzs0.apk, since it uses this value
            // as the name.
            return 0;
        }
    }
}
