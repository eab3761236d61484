/*
 * Stores images on disk for Volley's ImageLoader. Each bitmap is PNG-encoded into a Volley cache
 * entry in a named folder under the app cache directory, which is capped at 10 MiB, and is decoded
 * back on lookup. A miss returns null, and ImageLoader then goes to the network.
 */
package com.obsalio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

class PushImageFetcher$ImageCache implements ImageLoader.ImageCache {
    private static final int DEFAULT_DISK_USAGE_BYTES = 10485760;
    private final DiskBasedCache diskBasedCache;

    PushImageFetcher$ImageCache(Context context, String uniqueName) {
        // Builds and indexes the store synchronously. initialize must run before get or put so
        // that entries left on disk by earlier runs are found.
        this.diskBasedCache = new DiskBasedCache(new File(context.getCacheDir(), uniqueName), 10485760);
        this.diskBasedCache.initialize();
    }

    void clear() {
        this.diskBasedCache.clear();
    }

    @Override
    public Bitmap getBitmap(String url) {
        Cache.Entry entry = this.diskBasedCache.get(url);
        return entry == null ? null : BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. The stored bytes are a fresh
        // encoding of the decoded bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, data);
        Cache.Entry entry = new Cache.Entry();
        entry.data = data.toByteArray();
        this.diskBasedCache.put(url, entry);
    }
}
