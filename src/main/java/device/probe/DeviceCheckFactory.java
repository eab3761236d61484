/*
 * Builds a RuntimeDeviceCheck from the context, the process Runtime, a PackageInfoChecker and one
 * static AtomicReference that every created check shares.
 */
package device.probe;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates {@link DeviceCheck} instances.
 */
@Deprecated
public final class DeviceCheckFactory {
    /**
     * Starts as null, and the same reference is passed to every instance.
     */
    private static final AtomicReference<Boolean> cachedResult = new AtomicReference<>(null);

    private DeviceCheckFactory() {
    }




    @NonNull
    @Deprecated
    public static DeviceCheck create(@NonNull Context context) {
        return new RuntimeDeviceCheck(context, Runtime.getRuntime(), new PackageInfoChecker(context, context.getPackageManager()), cachedResult);
    }
}
