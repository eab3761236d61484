/*
 * Renders expanded push notifications in three layouts, slider, carousel and product discovery,
 * onto RemoteViews and posts them through NotificationHelper. Each build turns the bundle into a
 * push object, picks a layout by push style, and reads the current item index from the bundle. It
 * then fills in images and texts and attaches broadcast PendingIntents whose extras carry the
 * index to show next. A later build with such a bundle reads that index, wraps it into range, and
 * redraws under the same notification id. Builders passed in through the two-argument build are
 * kept in a map so later rebuilds reuse them.
 */
package com.obsalio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class CarouselPushManager implements CarouselBuilder {

    /**
     * Lowest valid item index: getCarouselCurrentStartIndex compares against it and jumps back to
     * it when an index runs past the end.
     */
    static int CAROUSEL_PUSH_START_INDEX = 0;
    /**
     * This bundle key is read to find the item to show. getCarouselActionPendingIntent then
     * overwrites it with each button's target index.
     */
    static String KEY_CAROUSEL_PUSH_START_INDEX = "key.carousel.start.index";

    private final Context context;
    private final ImageFetcher imageFetcher;
    private final NotificationHelper notificationHelper;

    /**
     * Builders stored by build(Bundle, NotificationCompat.Builder), keyed by notification id, so later builds for that id
     * reuse them. Entries are never removed here.
     */
    private final Map<Integer, NotificationCompat.Builder> notificationMap;

    @Inject
    public CarouselPushManager(Context context,
                               ImageFetcher imageFetcher,
                               NotificationHelper notificationHelper) {
        this.context = context;
        this.imageFetcher = imageFetcher;
        this.notificationHelper = notificationHelper;
        notificationMap = new LinkedHashMap<>();
    }

    @Override
    public void build(Bundle bundle) {
        // A missing id reads as 0, so bundles without one share notification 0.
        int notificationId = bundle.getInt("key.notification.id");
        ObsalioPushObject pushObject = ObsalioKoinJavaComponent.get(PushManager.class).createObsalioPushObject(bundle);

        // Only the two-argument build stores builders. A builder made here by createNotification
        // serves this post and is not put in the map, so the next call for this id without a
        // stored builder creates another.
        if (notificationMap.containsKey(notificationId)) {
            build(bundle, pushObject, notificationMap.get(notificationId));
        } else {
            build(bundle, pushObject, notificationHelper.createNotification(bundle, pushObject, notificationId));
        }
    }

    @Override
    public void build(Bundle bundle, NotificationCompat.Builder builder) {
        int notificationId = bundle.getInt("key.notification.id");
        ObsalioPushObject pushObject = ObsalioKoinJavaComponent.get(PushManager.class).createObsalioPushObject(bundle);
        // Stored before rendering so rebuilds through build(Bundle) for this id reuse this
        // builder, together with anything set on it later, such as the only-alert-once flag.
        notificationMap.put(notificationId, builder);
        build(bundle, pushObject, builder);
    }

    private void build(Bundle bundle, ObsalioPushObject pushObject, NotificationCompat.Builder notificationBuilder) {

        // 2: slider, 3: carousel, 4: product discovery
        switch (pushObject.getPushStyle().getPushStyle()) {
            case 2:
                applySliderPushStyle(bundle, pushObject, notificationBuilder);
                break;

            case 3:
                applyCarouselPushStyle(bundle, pushObject, notificationBuilder);
                break;

            case 4:
                applyProductDiscoveryPushStyle(bundle, pushObject, notificationBuilder);
                break;
        }
    }


    private void applySliderPushStyle(final Bundle bundle, final ObsalioPushObject obsalioPushObject,
                                      final NotificationCompat.Builder notificationBuilder) {

        ObsalioPushStyle style = obsalioPushObject.getPushStyle();

        // Read before any PendingIntent is made, because each getCarouselActionPendingIntent call
        // rewrites this key in the same bundle.
        final int startIndex = getCarouselCurrentStartIndex(bundle, style);
        final int notificationId = bundle.getInt("key.notification.id");

        ObsalioCarouselObject carouselObject = (ObsalioCarouselObject) style.getCarouselObjects().get(startIndex);

        final RemoteViews views = new RemoteViews(
                context.getApplicationContext().getPackageName(),
                R.layout.obsalio_slider_notification_item
        );

        int iconResource = ObsalioUtils.getSmallIconId(context, style.getSmallIconName());
        views.setImageViewResource(R.id.ivAppIcon, iconResource);

        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // A response can come with no bitmap, so only a real bitmap replaces the layout
                // image. A bitmap set after notifyManager has posted the views appears only when
                // they are posted again.
                if (response.getBitmap() != null)
                    views.setImageViewBitmap(R.id.ivImage, response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        // Each fetch first registers a cache tied to this push id on the fetcher, then requests
        // the current item's picture.
        imageFetcher.addImageCache(new PushImageFetcher$ImageCache(context, obsalioPushObject.getPushId())).fetch(
                carouselObject.getPicturePath(),
                listener,
                344,
                192
        );

        // The slider shows the style-level title and text, not the item's own. An empty title
        // falls back to the application's title.
        if (!TextUtils.isEmpty(style.getContentTitle())) {
            views.setTextViewText(R.id.tvTitle, style.getContentTitle());
        } else {
            CharSequence appTitle = ObsalioUtils.getApplicationTitle(context);
            views.setTextViewText(R.id.tvTitle, appTitle);
        }

        views.setTextViewText(R.id.tvContent, style.getContentText());

        // Not wrapped here: from the last of 3 items (startIndex 2) this stores 3, which the next
        // build turns into 0.
        int nextIndex = startIndex + 1;

        views.setOnClickPendingIntent(R.id.ivNext,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.NEXT", nextIndex));

        // Equals startIndex - 1. From item 0 this stores -1, which getCarouselCurrentStartIndex
        // turns into the last index.
        int prevIndex = nextIndex - 1 - 1;
        views.setOnClickPendingIntent(R.id.ivPrev,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.PREV", prevIndex));

        // The pre-increment brings prevIndex back to startIndex, so tapping the image opens the
        // item on screen.
        views.setOnClickPendingIntent(R.id.ivImage,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", ++prevIndex));

        notifyManager(views, notificationBuilder, notificationId);
    }


    private void applyCarouselPushStyle(final Bundle bundle, final ObsalioPushObject obsalioPushObject,
                                        final NotificationCompat.Builder notificationBuilder) {

        ObsalioPushStyle pushStyle = obsalioPushObject.getPushStyle();

        final int startIndex = getCarouselCurrentStartIndex(bundle, pushStyle);
        final int notificationId = bundle.getInt("key.notification.id");

        ObsalioCarouselObject carouselObject = (ObsalioCarouselObject) pushStyle.getCarouselObjects().get(startIndex);

        final RemoteViews views = new RemoteViews(
                context.getApplicationContext().getPackageName(),
                R.layout.obsalio_carousel_notification_item
        );

        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null)
                    views.setImageViewBitmap(R.id.ivImageCurrent, response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        imageFetcher.addImageCache(new PushImageFetcher$ImageCache(context, obsalioPushObject.getPushId())).fetch(
                carouselObject.getPicturePath(),
                listener,
                206,
                192
        );

        // An empty title or text leaves the layout's default in place rather than clearing it.
        if (!TextUtils.isEmpty(carouselObject.getContextTitle())) {
            views.setTextViewText(R.id.tvTitleCurrent, carouselObject.getContextTitle());
        }

        if (!TextUtils.isEmpty(carouselObject.getContextText())) {
            views.setTextViewText(R.id.tvContentCurrent, carouselObject.getContextText());
        }

        // Wrapped with modulo because this index is used at once to fetch the second visible card:
        // with 3 objects and startIndex 2 it gives 0. With a single object the same item fills
        // both slots.
        int nextIndex = (startIndex + 1) % pushStyle.getCarouselObjects().size();

        final ObsalioCarouselObject nextCarouselObject = (ObsalioCarouselObject) pushStyle.getCarouselObjects()
                .get(nextIndex);

        listener = new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null)
                    views.setImageViewBitmap(R.id.ivImageNext, response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        imageFetcher.addImageCache(new PushImageFetcher$ImageCache(context, obsalioPushObject.getPushId())).fetch(
                nextCarouselObject.getPicturePath(),
                listener,
                206,
                192
        );

        if (!TextUtils.isEmpty(nextCarouselObject.getContextTitle())) {
            views.setTextViewText(R.id.tvTitleNext, nextCarouselObject.getContextTitle());
        }

        if (!TextUtils.isEmpty(nextCarouselObject.getContextText())) {
            views.setTextViewText(R.id.tvContentNext, nextCarouselObject.getContextText());
        }

        // Left unwrapped, as in the slider; the next build brings it back into range.
        int nextLoopCount = startIndex + 1;

        views.setOnClickPendingIntent(R.id.ivNext,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.NEXT", nextLoopCount));

        int prevLoopCount = nextLoopCount - 1 - 1;
        views.setOnClickPendingIntent(R.id.ivPrev,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.PREV", prevLoopCount));

        // After the increment this is startIndex again, so the first card opens the current item.
        views.setOnClickPendingIntent(R.id.ivImageCurrent,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", ++prevLoopCount));

        // The second card opens its own index, already wrapped by the modulo above.
        views.setOnClickPendingIntent(R.id.ivImageNext,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", nextIndex));

        notifyManager(views, notificationBuilder, notificationId);
    }


    private void applyProductDiscoveryPushStyle(final Bundle bundle, final ObsalioPushObject obsalioPushObject,
                                                final NotificationCompat.Builder notificationBuilder) {
        final ObsalioPushStyle style = obsalioPushObject.getPushStyle();

        // Read once before the loop, because every PendingIntent made inside the loop overwrites
        // the index key in the bundle.
        final int selectedItemIndex = getCarouselCurrentStartIndex(bundle, style);
        final int notificationId = bundle.getInt("key.notification.id");

        final RemoteViews views = new RemoteViews(
                context.getApplicationContext().getPackageName(),
                R.layout.obsalio_product_discovery_notification_item
        );

        // Does nothing. Only a bitmap already present on the container returned by fetch is drawn,
        // so a picture that arrives later is not shown until a later build.
        ImageLoader.ImageListener imageThumbLoaderListener = new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };

        // Clears whatever the layout holds in the thumbnail container before up to six thumbnails
        // are appended.
        views.removeAllViews(R.id.glThumps);
        // Caps the thumbnails at six: 9 objects give 6, and 4 objects give 4.
        int size = style.getCarouselObjects().size() >= 6 ? 6 : style.getCarouselObjects().size();

        for (int j = 0; j < size; j++) {
            ObsalioCarouselObject carouselObject = (ObsalioCarouselObject) style.getCarouselObjects().get(j);

            ImageLoader.ImageContainer imageThumbContainer = imageFetcher.addImageCache(
                    new PushImageFetcher$ImageCache(context, obsalioPushObject.getPushId()))
                    .fetch(
                            carouselObject.getPicturePath(),
                            imageThumbLoaderListener,
                            172,
                            256);

            // The selected index ranges over the whole list. With more than six objects, an index
            // of 6 or more matches no thumbnail, and the main image and texts keep the layout
            // defaults.
            if (j == selectedItemIndex) {
                if (imageThumbContainer.getBitmap() != null) {
                    views.setImageViewBitmap(R.id.ivImage, imageThumbContainer.getBitmap());
                }

                if (!TextUtils.isEmpty(carouselObject.getContextTitle())) {
                    views.setTextViewText(R.id.tvTitle, carouselObject.getContextTitle());
                }

                if (!TextUtils.isEmpty(carouselObject.getContextText())) {
                    views.setTextViewText(R.id.tvContent, carouselObject.getContextText());
                }

                if (!TextUtils.isEmpty(carouselObject.getButtonText())) {
                    views.setTextViewText(R.id.tvBuy, carouselObject.getButtonText());
                }

                if (!TextUtils.isEmpty(carouselObject.getButtonBackgroundColor())) {
                    try {
                        views.setInt(R.id.tvBuy, "setBackgroundColor", Color.parseColor(carouselObject.getButtonBackgroundColor()));
                    } catch (IllegalArgumentException ignored) {
                        // The button keeps the layout's own background color.
                    }
                }

                // Both the main image and the buy area open the selected item.
                views.setOnClickPendingIntent(R.id.ivImage,
                        getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", j));

                views.setOnClickPendingIntent(R.id.rlBuy,
                        getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.OPEN", j));

                RemoteViews product_discovery_thump_item = createProductDiscoveryThumpItem(bundle, imageThumbContainer, j, true);

                views.addView(R.id.glThumps, product_discovery_thump_item);

            } else {
                RemoteViews product_discovery_thump_item = createProductDiscoveryThumpItem(bundle, imageThumbContainer, j, false);
                views.addView(R.id.glThumps, product_discovery_thump_item);
            }
        }

        notifyManager(views, notificationBuilder, notificationId);
    }


    private RemoteViews createProductDiscoveryThumpItem(Bundle bundle, ImageLoader.ImageContainer customImageFetcherContainer, int index,
                                                        boolean selected) {
        final RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.obsalio_product_discovery_notification_thump_item);

        if (selected) {
            // Selected thumbnails get gray corner frames; the others get the transparent value.
            views.setInt(R.id.flLeftCorner, "setBackgroundColor", Color.parseColor("#C1C1C1"));
            views.setInt(R.id.flRightCorner, "setBackgroundColor", Color.parseColor("#C1C1C1"));
        } else {
            views.setInt(R.id.flLeftCorner, "setBackgroundColor", android.R.color.transparent);
            views.setInt(R.id.flRightCorner, "setBackgroundColor", android.R.color.transparent);
        }

        if (customImageFetcherContainer.getBitmap() != null) {
            views.setImageViewBitmap(R.id.ivItemImage, customImageFetcherContainer.getBitmap());
        }

        // Tapping a thumbnail broadcasts ITEM, not OPEN, carrying that thumbnail's index.
        views.setOnClickPendingIntent(R.id.ivItemImage,
                getCarouselActionPendingIntent(bundle, "com.obsalio.push.intent.carousel.ITEM", index));
        return views;
    }

    private int getCarouselCurrentStartIndex(Bundle bundle, ObsalioPushStyle pushStyle) {
        int index = bundle.getInt(KEY_CAROUSEL_PUSH_START_INDEX);

        // Wraps one step past either end: below 0 becomes the last index, and size or more becomes
        // 0. With 3 objects, -1 becomes 2 and 3 becomes 0. A missing key reads as 0.
        if (index < CAROUSEL_PUSH_START_INDEX)
            index = pushStyle.getCarouselObjects().size() - 1;
        else if (index >= pushStyle.getCarouselObjects().size())
            index = CAROUSEL_PUSH_START_INDEX;

        return index;
    }


    private PendingIntent getCarouselActionPendingIntent(Bundle bundle, String action, int startIndex) {
        Intent intent = new Intent(action);

        // Writes into the bundle shared by the whole render. putExtras then copies its current
        // mappings, so each intent keeps its own index even though the next call overwrites the
        // bundle.
        bundle.putInt(KEY_CAROUSEL_PUSH_START_INDEX, startIndex);
        intent.putExtras(bundle);
        // Limits the broadcast to receivers in this app's package.
        intent.setPackage(context.getPackageName());

        // A fresh random request code keeps each PendingIntent apart, so FLAG_UPDATE_CURRENT does
        // not replace the extras of another button with the same action, such as the two OPEN
        // targets.
        return PendingIntent.getBroadcast(context, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    private void notifyManager(RemoteViews views, NotificationCompat.Builder notificationBuilder, int notificationId) {
        // When a notification with this id is still showing, the update replaces it without
        // alerting again. The flag stays set on a stored builder for later rebuilds.
        if (notificationHelper.isNotificationActive(notificationId)) {
            notificationBuilder.setOnlyAlertOnce(true);
        }

        Notification notification = notificationBuilder.build();
        // Set after build() so the expanded view is this RemoteViews rather than whatever the
        // builder produced.
        notification.bigContentView = views;
        notificationHelper.notifyNotification(notificationId, notification);

    }
}
