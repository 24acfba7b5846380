package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Photo files and Base64 encoding of images for upload.
 */
public class FileUtil {

    /**
     * The file a camera capture is written to, in the app's files folder.
     */
    public static File getSaveFile(Context context) {
        // The name is fixed, so each capture replaces the previous one.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * JPEG (quality 80) bytes of the bitmap as one-line Base64.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 trades size for detail. compress writes to the stream and leaves the bitmap
        // unchanged.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
