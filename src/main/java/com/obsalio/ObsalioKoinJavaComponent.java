/*
 * Bridges Java code to the SDK's Koin container: it turns a Java class into its Kotlin class and
 * asks the container for it, either at once or lazily.
 */
package com.obsalio;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Java access to the SDK's own Koin container (ObsalioKoin.nmKoinInstance), which is kept apart
 * from the app's global Koin.
 */
final class ObsalioKoinJavaComponent {

    private ObsalioKoinJavaComponent() {
    }

    /**
     * Looks the single up when the value is first read, so it may be called before the container
     * is started.
     */
    static <T> Lazy<T> inject(final Class<T> clazz) {
        // Kotlin's lazy is synchronized by default, so concurrent first reads resolve the single
        // only once.
        return LazyKt.lazy(() -> get(clazz));
    }

    static <T> T get(Class<T> clazz) {
        // Passes no qualifier and no parameters, so only the plain definition for the type is
        // found.
        return ObsalioKoin.INSTANCE.getNmKoinInstance().getKoin().get(JvmClassMappingKt.getKotlinClass(clazz), null, null);
    }
}
