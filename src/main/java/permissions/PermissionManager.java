/*
 * Every request goes through request(). If the permissions are already held, the granted action
 * runs at once. Otherwise an Activity context stores the granted and denied pair under the request
 * code and asks the system, and any other context is treated as a denial. The stored pair waits
 * until onPermissionsResult receives the same code; then exactly one action runs and the entry is
 * removed. Location, camera and gallery each have one fixed code, so a second request of the same
 * kind before the answer replaces the first request's actions.
 */
package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for the runtime permissions the screens need and reports the answer to a
 * callback: location for the map screens, the camera and the photo gallery for attachments. It is
 * built with the activity; BaseActivity passes every permission result to onPermissionsResult.
 */
public class PermissionManager {
    /**
     * Both location permissions must be granted; isGranted fails if either one is missing.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * These codes are the keys of pending and must differ from each other, so each answer finds
     * its own actions.
     */
    private static final int REQUEST_LOCATION = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_GALLERY = 1003;

    private final Context context;
    /**
     * The granted and denied actions of the requests waiting for the user's answer, by request
     * code.
     */
    private final SparseArray<Runnable[]> pending = new SparseArray<>();

    /**
     * Screens override the pair they listen to: onGranted/onDenied, onConfirm/onCancel or
     * onPermissionGranted/onPermissionDenied.
     */
    public interface PermissionCallback {
        default void onGranted() {
        }

        default void onDenied() {
        }

        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onPermissionGranted() {
        }

        default void onPermissionDenied() {
        }
    }

    public interface CameraCallback {
        void onGranted();

        void onDenied();
    }

    public interface GalleryCallback {
        void onGranted();

        void onDenied();
    }

    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Reports whether location is already allowed, without asking.
     */
    public void checkPermission(PermissionCallback callback) {
        if (isGranted(LOCATION)) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public void requestPermission(PermissionCallback callback) {
        // Calls only onGranted or onDenied. A screen listening to either of the other pairs hears
        // nothing from this method.
        request(REQUEST_LOCATION, LOCATION, callback::onGranted, callback::onDenied);
    }

    public void requestLocationPermission(PermissionCallback callback) {
        // Calls two callbacks in a row, onPermissionGranted then onConfirm (or onPermissionDenied
        // then onCancel), so screens listening to either pair are told. onGranted and onDenied are
        // not called.
        request(REQUEST_LOCATION, LOCATION, () -> {
            callback.onPermissionGranted();
            callback.onConfirm();
        }, () -> {
            callback.onPermissionDenied();
            callback.onCancel();
        });
    }

    public void requestCamera(CameraCallback callback) {
        request(REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA}, callback::onGranted, callback::onDenied);
    }

    public void requestGallery(GalleryCallback callback) {
        // READ_EXTERNAL_STORAGE alone decides access to the gallery.
        request(REQUEST_GALLERY, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, callback::onGranted, callback::onDenied);
    }

    public void onPermissionsResult(int requestCode, int[] grantResults) {
        Runnable[] actions = pending.get(requestCode);
        // A code with no pending entry is ignored, whether it came from another request in the
        // activity or was already answered.
        if (actions == null) {
            return;
        }
        // The entry is removed before the action runs, so an action that starts a new request of
        // the same kind keeps its new entry instead of having it deleted afterwards.
        pending.remove(requestCode);
        // An empty result array, which the system gives when the request is interrupted, counts as
        // denied. For example, [GRANTED, DENIED] for the two location permissions also gives
        // false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Index 0 holds the granted action and index 1 the denied one, in the order request()
        // stores them.
        actions[granted ? 0 : 1].run();
    }

    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void request(int requestCode, String[] permissions, Runnable granted, Runnable denied) {
        if (isGranted(permissions)) {
            granted.run();
        } else if (context instanceof Activity) {
            pending.put(requestCode, new Runnable[]{granted, denied});
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        } else {
            denied.run();
        }
    }
}
