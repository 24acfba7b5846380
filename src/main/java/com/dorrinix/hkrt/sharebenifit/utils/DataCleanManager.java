package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache folders.
 */
public class DataCleanManager {

    /**
     * Deletes everything in the internal cache and, when present, the external cache.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for plain files and unreadable folders, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Contents go first, because File.delete fails on a folder that is not empty.
            deleteContents(file);
            file.delete();
        }
    }
}
