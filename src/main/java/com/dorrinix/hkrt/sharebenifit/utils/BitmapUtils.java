package com.dorrinix.hkrt.sharebenifit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Bitmap conversions for images the server sends as Base64 (picture captchas).
 */
public class BitmapUtils {

    /**
     * Decodes Base64 image data, with or without a "data:image/...;base64," prefix; null if it is
     * not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Without a comma indexOf returns -1, so +1 decodes from index 0, the whole string.
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
