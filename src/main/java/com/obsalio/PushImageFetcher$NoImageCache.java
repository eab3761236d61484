/*
 * Cache that never holds anything, so every ImageLoader lookup misses and every image is fetched
 * from the network.
 */
package com.obsalio;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

class PushImageFetcher$NoImageCache implements ImageLoader.ImageCache {
    @Override
    public Bitmap getBitmap(String url) {
        return null;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
    }
}
