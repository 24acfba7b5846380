package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.util.Log;

/**
 * Privacy-compliance hook point for MAC address reads.
 */
public class HookUtils {

    /**
     * Called at start-up, before any SDK runs. This build installs no hook into the framework;
     * it only logs that the check point was reached, tagged with the caller.
     */
    public static void hookMacAddress(String tag, Context context) {
        // Needs a non-null context; the package name only appears in the log.
        Log.d(tag, "hookMacAddress: no hook installed for " + context.getPackageName());
    }
}
