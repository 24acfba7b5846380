package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads picked or captured photos at a size fit for upload.
 */
public class CameraUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at uri, sampled down by powers of two until its longer side is at most
     * 1280 px.
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the size. decode opens a fresh stream each time because this
        // one is used up.
        decode(context, uri, options);
        int sample = 1;
        // E.g. 4000×3000 gives sample 4 and a 1000×750 bitmap. Unreadable bounds are -1, so sample
        // stays 1 and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(context, uri, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
