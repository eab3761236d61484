/*
 * Routes incoming push payloads and the user's reactions to them. handlePush decodes the JSON
 * found under KEY_PUSH_DATA, applies show-once filtering and delivery reporting, then by push type
 * posts a notification, stores or presents a popup or in-app message, rebroadcasts silent data, or
 * asks for a newer app config. A notification is built in steps:
 * createBasicNotificationAndCallApplyStyle makes the base builder and may wait for a large icon,
 * applyStyleToNotificationAndNotifyManager picks a style, and that style's image callbacks finally
 * post it through notificationHelper. The open, carousel, button and dismiss handlers report
 * events, run the chosen action and release per-push images or notification state, while
 * ObsalioStateManager holds the shared sender id, token, notification flags, last push ids and
 * pending popups or messages.
 */
package com.obsalio;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import static com.obsalio.Obsalio.logger;

/**
 * Manages everything related with push actions: show the notification, perform the push's action when
 * the user clicks on the push, send generic events to server and get tokens from gcm.
 */
@Singleton
class PushManager {

    static final int PUSH_STATE_SOURCE_SYSTEM = 0;
    static final int PUSH_STATE_SOURCE_APP = 1;

    /**
     * Extra keys for the REGISTER and RECEIVE broadcasts; KEY_PUSH_DATA is the bundle key whose
     * string value holds the push object as JSON.
     */
    static final String KEY_SENDER_ID = "key.sender.id";
    static final String KEY_TOKEN = "key.token";
    static final String KEY_PUSH_DATA = "_nm";
    static final String KEY_CLICKED_BUTTON_INDEX = "key.clicked.button.index";

    private final ObsalioStateManager stateManager;
    final ActionPerformer actionPerformer;
    private final ObsalioRequestSender requestSender;
    private final Gson gson;
    private final InAppMessageProvider inAppMessageProvider;
    final CarouselBuilder carouselBuilder;
    private final ImageFetcher imageFetcher;
    private final NotificationHelper notificationHelper;

    @Inject PushManager(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                        ActionPerformer actionPerformer, CarouselBuilder carouselBuilder,
                        ImageFetcher imageFetcher, NotificationHelper notificationHelper, ObsalioLogger logger) {
        this.stateManager = stateManager;
        this.actionPerformer = actionPerformer;
        this.requestSender = requestSender;
        // This Gson instance is used only by createObsalioPushObject to decode push payloads.
        this.gson = new Gson();
        // The in-app message manager is created here rather than injected, sharing this object's
        // action performer, request sender, state manager and image fetcher, so its isShowing
        // check in handlePush reflects this singleton's own manager.
        this.inAppMessageProvider = new InAppMessageManager(context, actionPerformer, requestSender, stateManager, imageFetcher);
        this.carouselBuilder = carouselBuilder;
        this.imageFetcher = imageFetcher;
        this.notificationHelper = notificationHelper;
    }

    /**
     * Decodes the JSON string under KEY_PUSH_DATA into an ObsalioPushObject; Gson returns null for
     * a null string, so callers check that the key is present first, as handlePush does.
     */
    ObsalioPushObject createObsalioPushObject(Bundle bundle) {
        String pushData = bundle.getString(KEY_PUSH_DATA);
        return gson.fromJson(pushData, ObsalioPushObject.class);
    }

    /**
     * Sends a register push request to GCM.
     *
     * @param context  context of the caller
     * @param senderId the string which contains GCM Sender ID which is provided by GCM.
     */
    void registerPush(@NonNull Context context, @NonNull String senderId) {
        // The sender id is stored before registration starts, so registerToken can later match
        // the returned token against it.
        stateManager.putGcmSenderId(senderId);
        // From Oreo on, apps can't freely start background services, so registration runs as a
        // scheduled job; older versions start the registration service directly. The job is built
        // with the current value of the shared notification id counter, read without incrementing
        // it.
        if (ObsalioUtils.isVersionOreo()) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo jobInfo = ObsalioGcmRegistrationJobService.newJobInfo(context, ObsalioNotificationHelper.NOTIFICATION_ID.get());
            jobScheduler.schedule(jobInfo);
        } else {
            Intent intent = ObsalioGcmRegistrationService.newIntent(context);
            context.startService(intent);
        }
    }

    /**
     * Enables the given notification state and informs the server if it was disabled.
     */
    void enablePush(int notificationType) {
        // Only a real change is stored and sent, so repeated enable calls for the same type
        // produce a single server request; disablePush follows the same rule in reverse.
        if (!stateManager.getNotificationState(notificationType)) {
            stateManager.putNotificationState(notificationType, true);
            requestSender.sendRequestPushEnable(notificationType);
        }
    }

    /**
     * Disables the given notification state and informs the server if it was enabled.
     */
    void disablePush(int notificationType) {
        if (stateManager.getNotificationState(notificationType)) {
            stateManager.putNotificationState(notificationType, false);
            requestSender.sendRequestPushDisable(notificationType);
        }
    }

    /**
     * Returns whether push is enabled or not for the current application.
     *
     * @return {@code true} if push is enabled, {@code false} otherwise.
     */
    boolean isPushEnabled() {
        // Push counts as enabled only when both notification types 0 and 1 are on; if either one
        // is off the result is false.
        return stateManager.getNotificationState(0) &&
                stateManager.getNotificationState(1);
    }

    /**
     * Stores a new token, registers it at the server and sends a broadcast with the given token.
     *
     * @param context  context of the caller
     * @param senderId that given while registering the device to GCM
     * @param token    that given from GCM after successful registration
     */
    void registerToken(@NonNull Context context, @Nullable String senderId, @Nullable String token) {
        String gcmToken = stateManager.getGcmToken();
        // The token is stored and sent to the server only when it comes for the sender id saved by
        // registerPush and differs from the stored token, so a repeated token or a token for
        // another sender id is not registered again.
        if (TextUtils.equals(senderId, stateManager.getGcmSenderId()) && !TextUtils.equals(gcmToken, token)) {
            logger().d("GCM registration succeeded.\n Token = %s" + token);
            stateManager.putGcmToken(token);
            requestSender.sendRequestPushRegister(token);
        }

        // The REGISTER broadcast goes out in every case, even when the token was not stored, and
        // setPackage limits it to this app's own receivers.
        Bundle data = new Bundle();
        data.putString(KEY_SENDER_ID, senderId);
        data.putString(KEY_TOKEN, token);
        Intent intent = new Intent("com.obsalio.push.intent.REGISTER");
        intent.putExtras(data);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Parses push data and calls appropriate methods to handle push: shows notification, etc.
     * If the push data contains a <i>obsalio object</i>, it parses general info and decides what to do.
     * A push may not contain obsalio object; in this case the push data is simply delivered
     * to the app as a broadcast.
     *
     * @param context  context of the caller
     * @param senderId the id (project number) to which sends push notifications
     * @param bundle   that contains data about notification
     */
    void handlePush(@NonNull Context context, @NonNull String senderId, @NonNull Bundle bundle) {
        // Bundles without the push data key skip all parsing, filtering and event reporting and go
        // straight to the RECEIVE broadcast in the else branch.
        if (bundle.containsKey(KEY_PUSH_DATA)) {
            ObsalioPushObject obsalioPushObject = createObsalioPushObject(bundle);
            logger().json(bundle.getString(KEY_PUSH_DATA));
            // Show-once pushes are dropped when their id equals the last shown id, otherwise that
            // id is recorded. Only the single latest id is kept, so show-once pushes arriving as
            // A, B, A are all handled, while A, A handles only the first.
            if (obsalioPushObject.isShowOnce() && TextUtils.equals(stateManager.getLastShownPushId(), obsalioPushObject.getPushId())) {
                return;
            } else if (obsalioPushObject.isShowOnce()) {
                stateManager.putLastShownPushId(obsalioPushObject.getPushId());
            }

            // The receive event is sent before the type switch, so it is reported even for types
            // the switch ignores and for notifications that are later not posted for lack of
            // content text.
            if (obsalioPushObject.isDeliveryRequested()) {
                requestSender.sendRequestEvent(new EventPushReceive(obsalioPushObject.getPushId()));
                logger().d("Send push received event.");
            }

            // Types 1 and 2 post a notification, 3 a popup, 6 a silent broadcast, 0, 7 and 10 an
            // in-app message, 8 a config check; any other value does nothing more.
            switch (obsalioPushObject.getPushType()) {
                case 1:
                case 2:
                    stateManager.updatePushId(obsalioPushObject.getPushId());
                    createBasicNotificationAndCallApplyStyle(context, bundle, obsalioPushObject);
                    sendPushReceivedBroadcast(context, senderId, bundle);
                    logger().d("Show push notification.");
                    break;
                case 3:
                    // The popup is stored before the foreground check, so it is kept in state
                    // whether or not it is presented right away.
                    Popup popup = new Popup(obsalioPushObject.getPushId(), obsalioPushObject.getPushAction(), obsalioPushObject.getPopupExpirationTime());
                    stateManager.putPopup(popup);

                    if (stateManager.isAppOnForeground() && stateManager.isAllowUIPresentation()) {
                        actionPerformer.performAction(context, obsalioPushObject.getPushAction());
                        logger().d("Present popup.");
                    } else {
                        logger().d("Store popup for future presentation.");
                    }
                    break;
                case 6:
                    sendPushReceivedBroadcast(context, senderId, bundle);
                    logger().d("Silent push received.");
                    break;
                case 0:
                case 7:
                case 10:
                    InAppMessage inAppMessage = new InAppMessage(obsalioPushObject.getInAppMessageAction(), obsalioPushObject.getPushId(), obsalioPushObject.getPushAction(), obsalioPushObject.getPopupExpirationTime());
                    stateManager.putInAppMessage(inAppMessage);

                    // An in-app message is shown at once only when the app is in front, UI
                    // presentation is allowed and no other message is on screen; otherwise only
                    // the stored copy remains.
                    if (stateManager.isAppOnForeground() && stateManager.isAllowUIPresentation() && !inAppMessageProvider.isShowing()) {
                        inAppMessageProvider.show(inAppMessage);
                        logger().d("Present in-app message.");
                    } else {
                        logger().d("Store in-app message for future presentation.");
                    }
                    break;
                case 8:
                    final int latestAppConfigVersionOnServer = obsalioPushObject.getAppConfigVersion();
                    final int currentAppConfigVersionOnClient = stateManager.getAppConfigVersion();

                    // A config request is sent only when the server's version is newer, e.g.
                    // client 3 and push 5 sends one, while client 5 with push 5 or client 6 with
                    // push 5 sends nothing.
                    if (currentAppConfigVersionOnClient < latestAppConfigVersionOnServer) {
                        requestSender.sendRequestAppConfig();
                    }

                    logger().d("Config push received.");
                    break;
            }
        } else {
            sendPushReceivedBroadcast(context, senderId, bundle);
        }
    }

    /**
     * Performs click action.
     *
     * @param context            context of the caller
     * @param obsalioPushObject  contains information about push
     */
    void handlePushOpen(@NonNull Context context, @NonNull ObsalioPushObject obsalioPushObject) {
        // Unlike the carousel and button handlers, this neither cancels the notification nor
        // resets notificationHelper's state for it.
        stateManager.updatePushId(obsalioPushObject.getPushId());
        requestSender.sendRequestEvent(new EventPushOpen(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId()));
        actionPerformer.performAction(context, obsalioPushObject.getPushAction());
        imageFetcher.clearCache(obsalioPushObject.getPushId());
        logger().d("Send push opened event.");
    }

    /**
     * Handles a tap on one carousel item: the notification is cancelled and system dialogs such as
     * the notification shade are closed first. carouselItemClicked indexes the style's carousel
     * list and must be in range, or get throws; the item's id goes with the open event and the
     * item's own action runs instead of the push action.
     */
    void handleCarouselPushOpen(@NonNull Context context, @NonNull ObsalioPushObject obsalioPushObject, int notificationId, int carouselItemClicked) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        stateManager.updatePushId(obsalioPushObject.getPushId());
        ObsalioCarouselObject carouselObject = obsalioPushObject.getPushStyle().getCarouselObjects().get(carouselItemClicked);
        requestSender.sendRequestEvent(new EventPushOpen(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId(), carouselObject.getId()));
        actionPerformer.performAction(context, carouselObject.getAction());
        imageFetcher.clearCache(obsalioPushObject.getPushId());
        notificationHelper.setNotificationState(notificationId, false);
        logger().d("Send carousel push opened event.");
    }

    /**
     * Performs dismiss action.
     *
     * @param obsalioPushObject  contains information about push
     */
    void handlePushDismiss(@NonNull ObsalioPushObject obsalioPushObject, int notificationId) {
        // A dismiss reports only the push id and runs no action; it frees the push's cached images
        // and marks the helper's state for that notification id as false.
        requestSender.sendRequestEvent(new EventPushDismiss(obsalioPushObject.getPushId()));
        imageFetcher.clearCache(obsalioPushObject.getPushId());
        notificationHelper.setNotificationState(notificationId, false);
        logger().d("Send push dismissed event.");
    }

    /**
     * Mirrors the carousel handler for an action button: the button's id goes into the open event
     * and its action runs, but the push's cached images are not cleared here.
     */
    void handlePushButtonClicked(@NonNull Context context, @NonNull ObsalioPushObject obsalioPushObject, @NonNull ObsalioInteractiveAction pushAction, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
         notificationManager.cancel(notificationId);
         context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        stateManager.updatePushId(obsalioPushObject.getPushId());
        requestSender.sendRequestEvent(new EventPushOpen(obsalioPushObject.getPushId(), obsalioPushObject.getPushInstanceId(), pushAction.getId()));
        actionPerformer.performAction(context, pushAction.getAction());
        notificationHelper.setNotificationState(notificationId, false);
        logger().d("Send push opened event for action button click.");
    }

    /**
     * Performs the push action, or shows a dialog with the interactive actions if the push has any.
     */
    @SuppressLint("SwitchIntDef")
    void handlePushObject(@NonNull Context context, @NonNull ObsalioPushObject obsalioPushObject) {

        // Only types 1 and 2 are handled; any other type does nothing. Type 1, and type 2 without
        // interactive actions, run the push action directly.
        switch (obsalioPushObject.getPushType()) {
            case 1:
                actionPerformer.performAction(context, obsalioPushObject.getPushAction());
                break;
            case 2:

                List<ObsalioInteractiveAction> actionList = obsalioPushObject.getInteractiveActions();
                if (actionList == null || actionList.isEmpty()) {
                    actionPerformer.performAction(context, obsalioPushObject.getPushAction());
                    break;
                }
                // With interactive actions the push text is shown in a dialog, so the push style
                // must be non-null here; the big content text is used as the message when present,
                // otherwise the plain content text.
                final ObsalioPushStyle style = obsalioPushObject.getPushStyle();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                if (!TextUtils.isEmpty(style.getContentTitle())) {
                    builder.setTitle(style.getContentTitle());
                }
                if (!TextUtils.isEmpty(style.getBigContentText())) {
                    builder.setMessage(style.getBigContentText());
                } else {
                    builder.setMessage(style.getContentText());
                }


                // At most two actions are offered: the first as the positive button and the
                // second, if present, as the negative one, so a list of three shows buttons for
                // entries 0 and 1 only.
                final ObsalioInteractiveAction action = actionList.get(0);
                builder.setPositiveButton(action.getActionTitle(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        actionPerformer.performAction(context, action.getAction());
                    }
                });
                if (actionList.size() >= 2) {
                    final ObsalioInteractiveAction action2 = actionList.get(1);
                    builder.setNegativeButton(action2.getActionTitle(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            actionPerformer.performAction(context, action2.getAction());
                        }
                    });
                }
                builder.show();
                break;
        }
    }

    private void sendPushReceivedBroadcast(@NonNull Context context, @NonNull String senderId,
                                           @NonNull Bundle bundle) {
        // The incoming bundle is copied so that adding the sender id leaves the caller's bundle
        // unchanged; receivers get every original extra plus KEY_SENDER_ID.
        Bundle data = new Bundle(bundle);
        data.putString(KEY_SENDER_ID, senderId);
        Intent intent = new Intent("com.obsalio.push.intent.RECEIVE");
        intent.putExtras(data);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    void createBasicNotificationAndCallApplyStyle(@NonNull final Context context, @NonNull final Bundle bundle,
                                                  @NonNull final ObsalioPushObject obsalioPushObject) {
        ObsalioPushStyle pushStyle = obsalioPushObject.getPushStyle();
        // Nothing is posted when the style is missing or has no content text.
        if (pushStyle == null || TextUtils.isEmpty(pushStyle.getContentText())) return;

        // The counter is incremented here, so each posted push gets a new id; the style steps read
        // their id back from the bundle under KEY_NOTIFICATION_ID.
        final NotificationCompat.Builder builder = notificationHelper.createNotification(bundle, obsalioPushObject, ObsalioNotificationHelper.NOTIFICATION_ID.incrementAndGet());

        if (!TextUtils.isEmpty(pushStyle.getLargeIconPath())) {
            // Volley's ImageLoader first calls onResponse immediately with a null bitmap when the
            // image is not cached, so the null check keeps styling from running twice; on an
            // error, styling continues without the large icon.
            imageFetcher.addImageCache(new PushImageFetcher$NoImageCache()).fetchLargeIcon(pushStyle.getLargeIconPath(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        builder.setLargeIcon(response.getBitmap());
                        applyStyleToNotificationAndNotifyManager(bundle, context, obsalioPushObject, builder);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    applyStyleToNotificationAndNotifyManager(bundle, context, obsalioPushObject, builder);
                }
            });
        } else {
            applyStyleToNotificationAndNotifyManager(bundle, context, obsalioPushObject, builder);
        }
    }

    final void applyStyleToNotificationAndNotifyManager(Bundle bundle, Context context, ObsalioPushObject obsalioPushObject, NotificationCompat.Builder builder) {
        ObsalioPushStyle pushStyle = obsalioPushObject.getPushStyle();
        // Style 1 is big picture, 2 slider, 3 carousel, 4 product discovery, and any other value
        // falls back to big text.
        switch (pushStyle.getPushStyle()) {
            case 1:
                applyStyleBigPicture(context, pushStyle, builder, bundle.getInt(ObsalioNotificationHelper.KEY_NOTIFICATION_ID));
                break;
            
            case 2:
                applyStyleSlider(bundle, context, obsalioPushObject, builder);
                break;

            case 3:
                applyStyleCarousel(bundle, context, obsalioPushObject, builder);
                break;

            case 4:
                applyStyleProductDiscovery(bundle, context, obsalioPushObject, builder);
                break;

            default:
                applyStyleBigText(context, pushStyle, builder, bundle.getInt(ObsalioNotificationHelper.KEY_NOTIFICATION_ID));
                break;
        }
    }

    /**
     * Fetches every carousel item's picture into a cache keyed by the push id and hands the
     * builder to carouselBuilder once all fetches finish; with an empty item list carouselBuilder
     * is not called.
     */
    private void applyStyleSlider(final Bundle bundle, Context context, final ObsalioPushObject obsalioPushObject, final NotificationCompat.Builder builder) {
        imageFetcher.addImageCache(new PushImageFetcher$ImageCache(context, obsalioPushObject.getPushId()))
                .fetchSliderPictures(obsalioPushObject.getPushStyle().getCarouselObjects(), new PushImageFetcher$AllCompletedListener() {
                    @Override
                    public void onCompleted() {
                        if (obsalioPushObject.getPushStyle().getCarouselObjects().size() != 0) {
                            carouselBuilder.build(bundle, builder);
                        }
                    }
                });
    }

    /**
     * Same flow as the slider, differing only in which fetch method loads the item pictures.
     */
    private void applyStyleCarousel(final Bundle bundle, Context context, final ObsalioPushObject obsalioPushObject, final NotificationCompat.Builder builder) {
        imageFetcher.addImageCache(new PushImageFetcher$ImageCache(context, obsalioPushObject.getPushId()))
                .fetchCarouselPictures(obsalioPushObject.getPushStyle().getCarouselObjects(), new PushImageFetcher$AllCompletedListener() {
                    @Override
                    public void onCompleted() {
                        if (obsalioPushObject.getPushStyle().getCarouselObjects().size() != 0) {
                            carouselBuilder.build(bundle, builder);
                        }
                    }
                });
    }

    /**
     * Same flow as the slider and carousel, using the product discovery fetch for the item
     * pictures.
     */
    private void applyStyleProductDiscovery(final Bundle bundle, Context context, final ObsalioPushObject obsalioPushObject, final NotificationCompat.Builder builder) {
        imageFetcher.addImageCache(new PushImageFetcher$ImageCache(context, obsalioPushObject.getPushId()))
                .fetchProductDiscoveryPictures(obsalioPushObject.getPushStyle().getCarouselObjects(), new PushImageFetcher$AllCompletedListener() {
                    @Override
                    public void onCompleted() {
                        if (obsalioPushObject.getPushStyle().getCarouselObjects().size() != 0) {
                            carouselBuilder.build(bundle, builder);
                        }
                    }
                });
    }

    private void applyStyleBigPicture(final Context context, final ObsalioPushStyle pushStyle, final NotificationCompat.Builder builder, final int notificationId) {
        final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // Passing null to bigLargeIcon hides the large icon while the picture is expanded.
        bigPictureStyle.bigLargeIcon((Bitmap) null);

        if (!TextUtils.isEmpty(pushStyle.getBigContentTitle()))
            bigPictureStyle.setBigContentTitle(pushStyle.getBigContentTitle());

        // The summary falls back to the content text only when there is no sub text.
        if (TextUtils.isEmpty(pushStyle.getSubText()))
            bigPictureStyle.setSummaryText(pushStyle.getContentText());

        // Posting happens inside the callback and only once a bitmap is present; a download error
        // downgrades the push to the big text style with the same builder and notification id.
        imageFetcher.addImageCache(new PushImageFetcher$NoImageCache()).fetchBigPicture(pushStyle.getBigPicturePath(), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    bigPictureStyle.bigPicture(response.getBitmap());
                    builder.setStyle(bigPictureStyle);
                    notifyManager(builder, notificationId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                logger().d("Push image cannot be downloaded. Simple text push will be shown!");
                applyStyleBigText(context, pushStyle, builder, notificationId);
            }
        });
    }

    /**
     * Serves both as the default style and as the fallback when the big picture fails; the
     * expanded text falls back to the plain content text when no big text is given.
     */
    final void applyStyleBigText(Context context, ObsalioPushStyle pushStyle, NotificationCompat.Builder builder, int notificationId) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        if (!TextUtils.isEmpty(pushStyle.getBigContentTitle()))
            bigTextStyle.setBigContentTitle(pushStyle.getBigContentTitle());

        if (!TextUtils.isEmpty(pushStyle.getBigContentText()))
            bigTextStyle.bigText(pushStyle.getBigContentText());
        else
            bigTextStyle.bigText(pushStyle.getContentText());

        builder.setStyle(bigTextStyle);

        notifyManager(builder, notificationId);
    }

    final void notifyManager(NotificationCompat.Builder builder, int notificationId) {
        // Uses the id the notification was created with (kept in the push bundle), not the counter.
        notificationHelper.notifyNotification(notificationId, builder.build());
    }
}
