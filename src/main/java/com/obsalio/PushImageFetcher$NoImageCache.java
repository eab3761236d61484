package com.obsalio;

import com.obsalio.external.volley.toolbox.ImageLoader$ImageCache;

/**
 * Stands in when no cache is set: every lookup misses and writes are discarded.
 */
class PushImageFetcher$NoImageCache implements ImageLoader$ImageCache {
    @Override
    public byte[] getBinary(String url) {
        return null;
    }

    @Override
    public void putBinary(String url, byte[] data) {
    }
}
