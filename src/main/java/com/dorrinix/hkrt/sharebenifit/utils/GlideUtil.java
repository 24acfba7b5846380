/*
 * Three one-line wrappers that load a URL into a view with Glide, scoped to the given context,
 * differing only in how the image is scaled.
 */
package com.dorrinix.hkrt.sharebenifit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads image URLs into ImageViews with Glide.
 */
public class GlideUtil {

    public static void loadImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImgCenterInside(Context context, ImageView imageView, String url) {
        // centerInside only shrinks an image to fit, unlike fitCenter, which also enlarges it.
        Glide.with(context).load(url).centerInside().into(imageView);
    }

    public static void loadImgFitCenter(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }
}
