/*
 * Contract for loading push and in-app message images through Volley's ImageLoader. Callers get
 * either a callback per image or one completion listener for a whole list of carousel objects.
 */
package com.obsalio;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

/**
 * Downloads the pictures of pushes and in-app messages; PushImageFetcher does it with Volley.
 */
interface ImageFetcher {

    /**
     * Returns an ImageFetcher, so cache registration can be chained.
     */
    ImageFetcher addImageCache(ImageLoader.ImageCache imageCache);

    void clearCache(String cacheName);

    void fetchLargeIcon(String largeIconPath, ImageLoader.ImageListener listener);

    void fetchBigPicture(String bigPicturePath, ImageLoader.ImageListener listener);

    void fetchInAppMessagePicture(String picturePath, ImageLoader.ImageListener listener, int width, int height);

    void fetchSliderPictures(List<ObsalioCarouselObject> carouselObjects, PushImageFetcher$AllCompletedListener listener);

    void fetchCarouselPictures(List<ObsalioCarouselObject> carouselObjects, PushImageFetcher$AllCompletedListener listener);

    void fetchProductDiscoveryPictures(List<ObsalioCarouselObject> carouselObjects, PushImageFetcher$AllCompletedListener listener);

    /**
     * Returns Volley's ImageContainer, which the caller can keep to cancel the request or to read
     * a bitmap that is already cached.
     */
    ImageLoader.ImageContainer fetch(String picturePath, ImageLoader.ImageListener listener, int width, int height);
}
