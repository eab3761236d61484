package com.obsalio;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.List;

/**
 * Continues the sequential fetch started by fetchAll, carrying its arguments from one item to the
 * next.
 */
class PushImageFetcher$1
implements ImageLoader.ImageListener {
    final PushImageFetcher pushImageFetcher;
    final List carouselObjects;
    final PushImageFetcher$AllCompletedListener listener;
    final int width;
    final int height;
    final int nextPosition;
    final int position;

    PushImageFetcher$1(PushImageFetcher pushImageFetcher, List list, PushImageFetcher$AllCompletedListener allCompletedListener, int width, int height, int nextPosition, int position) {
        this.pushImageFetcher = pushImageFetcher;
        this.carouselObjects = list;
        this.listener = allCompletedListener;
        this.width = width;
        this.height = height;
        this.nextPosition = nextPosition;
        this.position = position;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
        // A response without image data does not advance the chain; only a response carrying data
        // moves on to the next item.
        if (imageContainer.getBitmap() != null) {
            this.pushImageFetcher.fetchAll(this.carouselObjects, this.listener, this.width, this.height, this.nextPosition);
        }
    }

    /**
     * The caller's list is modified in place, so it must support removal, and afterwards it holds
     * only the items that loaded. position is an int, so this removes by index.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Drop the failed item; the next one moves into the same position
        this.carouselObjects.remove(this.position);
        this.pushImageFetcher.fetchAll(this.carouselObjects, this.listener, this.width, this.height, this.position);
    }
}
