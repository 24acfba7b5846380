package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new apk on the thread that runs it, to rwzs&lt;versionName&gt;.apk in the app's
 * external Downloads folder (shared through the app's FileProvider), then hands the file to the
 * callback. A failed download deletes the partial file and does not call back.
 */
public class DownApk implements Runnable {

    private static final String TAG = "DownApk";

    private final String mApkUrl;
    private final File mApkFile;
    private final OnDownloaded mCallback;

    public DownApk(String desc, String apkUrl, String versionName, OnDownloaded callback, Context context) {
        Log.d(TAG, "new version " + versionName + ": " + desc);
        this.mApkUrl = apkUrl;
        this.mApkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "rwzs" + versionName + ".apk");
        this.mCallback = callback;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().get().url(mApkUrl).build();
        // execute blocks, so run must stay off the main thread. try-with-resources closes the
        // response on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Thrown so that non-2xx replies go through the same catch and its partial-file
                // cleanup.
                throw new IOException("HTTP " + response.code());
            }
            // This is -1 when the server sends no length; it is only logged.
            long total = response.body().contentLength();
            // FileOutputStream truncates any earlier file of the same name.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(mApkFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    Log.d(TAG, "progress " + done + "/" + total);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + mApkUrl, e);
            mApkFile.delete();
            return;
        }
        // Outside the try, so an exception from the callback is not taken for a download failure,
        // and the file is kept.
        mCallback.onDownloaded(mApkFile);
    }

    /**
     * Called on the download thread with the finished apk file.
     */
    public interface OnDownloaded {
        Void onDownloaded(File apkFile);
    }
}
