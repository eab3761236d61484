/*
 * Read-only description of a notification's look. When no value is set, pushStyle reads 0 and so
 * falls back to big text.
 */
package com.obsalio;

import java.util.List;

/**
 * How a push notification looks. The style is 1 big picture, 2 slider, 3 carousel, 4 product
 * discovery, anything else big text.
 */
class ObsalioPushStyle {

    private int pushStyle;
    /**
     * When this is null or empty, ObsalioNotificationHelper shows the app's title instead.
     */
    private String contentTitle;
    private String contentText;
    private String bigContentTitle;
    private String bigContentText;
    private String subText;
    /**
     * A name, which ObsalioUtils.getSmallIconId turns into a drawable id.
     */
    private String smallIconName;
    private String largeIconPath;
    private String bigPicturePath;
    /**
     * The items of the slider, carousel and product-discovery styles; null when none were
     * supplied.
     */
    private List<ObsalioCarouselObject> carouselObjects;

    int getPushStyle() {
        return pushStyle;
    }

    String getContentTitle() {
        return contentTitle;
    }

    String getContentText() {
        return contentText;
    }

    String getBigContentTitle() {
        return bigContentTitle;
    }

    String getBigContentText() {
        return bigContentText;
    }

    String getSubText() {
        return subText;
    }

    String getSmallIconName() {
        return smallIconName;
    }

    String getLargeIconPath() {
        return largeIconPath;
    }

    String getBigPicturePath() {
        return bigPicturePath;
    }

    List<ObsalioCarouselObject> getCarouselObjects() {
        return carouselObjects;
    }
}
