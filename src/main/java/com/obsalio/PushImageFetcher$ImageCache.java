package com.obsalio;

import android.content.Context;

import com.obsalio.external.volley.Cache$Entry;
import com.obsalio.external.volley.toolbox.DiskBasedCache;
import com.obsalio.external.volley.toolbox.ImageLoader$ImageCache;

import java.io.File;

/**
 * A disk cache of raw image bytes stored under the app cache directory in a folder named
 * uniqueName.
 */
class PushImageFetcher$ImageCache implements ImageLoader$ImageCache {
    /**
     * 10 × 1024 × 1024 bytes, i.e. 10 MiB.
     */
    private static final int DEFAULT_DISK_USAGE_BYTES = 10485760;
    private final DiskBasedCache diskBasedCache;

    PushImageFetcher$ImageCache(Context context, String uniqueName) {
        this.diskBasedCache = new DiskBasedCache(new File(context.getCacheDir(), uniqueName), 10485760);
    }

    void clear() {
        this.diskBasedCache.clear();
    }

    @Override
    public byte[] getBinary(String url) {
        Cache$Entry entry = this.diskBasedCache.get(url);
        // A cache miss returns null, so the loader goes to the network.
        return entry == null ? null : entry.data;
    }

    @Override
    public void putBinary(String url, byte[] data) {
        // Only the data field is set; all other entry fields keep their defaults.
        Cache$Entry entry = new Cache$Entry();
        entry.data = data;
        this.diskBasedCache.put(url, entry);
    }
}
