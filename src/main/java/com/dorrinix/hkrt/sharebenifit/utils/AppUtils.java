package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * App-level helpers: installed version and dialling a number.
 */
public class AppUtils {

    /**
     * Version code of the installed package, or 0 when it is not installed.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void call(String phone, Context context) {
        // ACTION_DIAL needs no call permission, unlike ACTION_CALL.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Required when context is not an Activity, e.g. the application context. Without it
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
