/*
 * Downloads notification and in-app images through Volley. Each request size is given in
 * density-independent units and converted to device pixels. Single fetches go straight to an
 * ImageLoader. List fetches walk the carousel items one at a time: each success or failure
 * callback starts the next download, and completion is reported once the index passes the end of
 * the list. An optional cache set through addImageCache is used by every later fetch; without one,
 * every request goes to the network.
 */
package com.obsalio;

import android.content.Context;
import android.util.TypedValue;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class PushImageFetcher implements ImageFetcher {

    /**
     * Request sizes are in dp, and getPixelValueOfDpi turns them into pixels, so a 40 dp icon
     * becomes 80 px at density 2.0.
     */
    static final int LARGE_ICON_SIZE = 40;
    static final int BIG_PICTURE_WIDTH = 344;
    static final int BIG_PICTURE_HEIGHT = 192;

    static final int CAROUSEL_PICTURE_WIDTH = 206;
    static final int CAROUSEL_PICTURE_HEIGHT = 192;

    static final int PRODUCT_DISCOVERY_PICTURE_WIDTH = 172;
    static final int PRODUCT_DISCOVERY_PICTURE_HEIGHT = 256;

    private final Context context;
    private final RequestQueue requestQueue;
    /**
     * Null until addImageCache is called. It is read on each fetch, so a cache added later applies
     * only to later fetches.
     */
    private ImageLoader.ImageCache imageCache;

    @Inject
    PushImageFetcher(Context context) {
        this.context = context;

        BasicNetwork network;
        try {
            // Probes for OkHttp on the classpath and uses OkHttpStack when it is found, otherwise
            // falling back to HttpURLConnection through HurlStack.
            Class.forName("okhttp3.OkHttpClient");
            network = new BasicNetwork(new OkHttpStack());
        } catch (ClassNotFoundException e) {
            network = new BasicNetwork(new HurlStack());
        }
        // NoCache turns off Volley's HTTP response cache, which leaves caching to the ImageCache.
        // The single dispatcher thread runs network requests one at a time. The queue is started
        // here, so fetches work right after construction.
        requestQueue = new RequestQueue(new NoCache(), network, 1);
        requestQueue.start();
    }

    @Override
    public ImageFetcher addImageCache(ImageLoader.ImageCache imageCache) {
        this.imageCache = imageCache;
        return this;
    }

    @Override
    public void clearCache(String cacheName) {
        // Opens a cache over the folder with that name and wipes it, whichever cache is currently
        // installed.
        new PushImageFetcher$ImageCache(context, cacheName).clear();
    }

    @Override
    public void fetchLargeIcon(String largeIconPath, ImageLoader.ImageListener largeIconImageListener) {
        fetch(largeIconPath, largeIconImageListener, LARGE_ICON_SIZE, LARGE_ICON_SIZE);
    }

    @Override
    public void fetchBigPicture(String bigPicturePath, ImageLoader.ImageListener bigPictureImageListener) {
        fetch(bigPicturePath, bigPictureImageListener, BIG_PICTURE_WIDTH, BIG_PICTURE_HEIGHT);
    }

    @Override
    public void fetchInAppMessagePicture(String inAppMessagePicturePath, ImageLoader.ImageListener inAppMessageImageListener, int width, int height) {
        fetch(inAppMessagePicturePath, inAppMessageImageListener, width, height);
    }

    @Override
    public void fetchSliderPictures(List<ObsalioCarouselObject> carouselObjectList, PushImageFetcher$AllCompletedListener allCompletedListener) {
        // Slider pictures use the big-picture size.
        fetchAll(carouselObjectList, allCompletedListener, BIG_PICTURE_WIDTH, BIG_PICTURE_HEIGHT, 0);
    }

    @Override
    public void fetchCarouselPictures(List<ObsalioCarouselObject> carouselObjectList, PushImageFetcher$AllCompletedListener allCompletedListener) {
        fetchAll(carouselObjectList, allCompletedListener, CAROUSEL_PICTURE_WIDTH, CAROUSEL_PICTURE_HEIGHT, 0);
    }

    @Override
    public void fetchProductDiscoveryPictures(List<ObsalioCarouselObject> carouselObjectList, PushImageFetcher$AllCompletedListener allCompletedListener) {
        fetchAll(carouselObjectList, allCompletedListener, PRODUCT_DISCOVERY_PICTURE_WIDTH, PRODUCT_DISCOVERY_PICTURE_HEIGHT, 0);
    }

    @Override
    public ImageLoader.ImageContainer fetch(String picturePath, ImageLoader.ImageListener imageListener, int width, int height) {
        // Each call builds its own ImageLoader, so lookups use whichever cache is set at that
        // moment.
        ImageLoader imageLoader = new ImageLoader(requestQueue, imageCache == null ? new PushImageFetcher$NoImageCache() : imageCache);
        // Volley scales the decoded bitmap down to fit the pixel bounds, and the returned
        // container can cancel the request.
        return imageLoader.get(picturePath, imageListener, getPixelValueOfDpi(width), getPixelValueOfDpi(height));
    }

    final void fetchAll(final List<ObsalioCarouselObject> carouselObjectList, final PushImageFetcher$AllCompletedListener allCompletedListener, final int width, final int height, final int position) {
        // Base case: an empty list, or an index past the last item, completes at once. For
        // example, after items 0, 1 and 2 of three have loaded, position 3 ends the chain.
        if (position >= carouselObjectList.size()) {
            allCompletedListener.onCompleted();
            return;
        }

        // Only one item is in flight at a time, and its listener continues the chain from the next
        // index.
        fetch(carouselObjectList.get(position).getPicturePath(),
                new FetchNextListener(this, carouselObjectList, allCompletedListener, width, height, position + 1, position),
                width, height);
    }

    private int getPixelValueOfDpi(int dpi) {
        // The DIP conversion multiplies by the display density and the cast truncates, so 206 dp
        // at density 1.5 gives 309 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, context.getResources().getDisplayMetrics());
    }

    /**
     * Carries the chain's state from one download to the next: the list, the final listener, the
     * pixel size and both indexes.
     */
    static class FetchNextListener
    implements ImageLoader.ImageListener {
        final PushImageFetcher pushImageFetcher;
        final List carouselObjects;
        final PushImageFetcher$AllCompletedListener listener;
        final int width;
        final int height;
        /**
         * Always position + 1, as built by fetchAll.
         */
        final int nextPosition;
        final int position;

        FetchNextListener(PushImageFetcher pushImageFetcher, List list, PushImageFetcher$AllCompletedListener allCompletedListener, int width, int height, int nextPosition, int position) {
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
            // On a cache miss, Volley first answers immediately with a null bitmap. Skipping that
            // answer means the chain advances only when the real image arrives, so each item
            // starts the next fetch once.
            if (imageContainer.getBitmap() != null) {
                this.pushImageFetcher.fetchAll(this.carouselObjects, this.listener, this.width, this.height, this.nextPosition);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Drop the failed item; the next one moves into the same position
            this.carouselObjects.remove(this.position);
            // Retrying the same index rather than nextPosition keeps the walk from skipping the
            // item that shifted down. The caller's list ends up holding only the items that
            // loaded: if item 1 of three fails, the old item 2 is fetched at index 1 and the list
            // ends with two entries.
            this.pushImageFetcher.fetchAll(this.carouselObjects, this.listener, this.width, this.height, this.position);
        }
    }
}
